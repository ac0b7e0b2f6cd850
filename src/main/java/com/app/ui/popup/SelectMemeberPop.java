/*
 * Wraps an inflated select_memeber_pop view as a bottom sheet that edits a private copy of the
 * chosen doctors. updateDocs replaces that copy and refreshes the count text and the rows. Each
 * row shows the name, title and department, plus a remove button unless the doctor's docId is in
 * the protected set. Remove goes through removeDoc, which shrinks the list, refreshes and reports
 * a copy through onSelectDoc. Finish closes the sheet and reports a copy through onFinish.
 * setNoDeleteDocs refreshes nothing, so call it before updateDocs.
 */
package com.app.ui.popup;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.utiles.other.DensityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom sheet listing the chosen doctors. Each doctor can be removed, except those set through
 * setNoDeleteDocs; every removal reports the remaining list through onSelectDoc, and the finish
 * button reports it through onFinish.
 * <p>
 * The content view (select_memeber_pop) holds a count TextView R.id.select_num_tv, a RecyclerView
 * R.id.rv and a finish button R.id.select_finish_tv.
 */
public class SelectMemeberPop extends CustomPopupWindow {

    private OnPopChangeDocLister changeListener;
    /**
     * Never null: it starts empty, and updateDocs turns a null argument into an empty list.
     */
    private List<SysDoc> docs = new ArrayList<>();
    /**
     * Protected doctors are matched by docId, so two entries with the same docId share the
     * protection.
     */
    private Set<String> noDeleteIds = new HashSet<>();
    private TextView numTv;
    /**
     * Created at field initialisation, so it already exists when the constructor attaches it to
     * the RecyclerView.
     */
    private DocAdapter adapter = new DocAdapter();

    public SelectMemeberPop(View view) {
        super(view);
        numTv = (TextView) view.findViewById(R.id.select_num_tv);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rv.setAdapter(adapter);
        View finishTv = view.findViewById(R.id.select_finish_tv);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (changeListener != null) {
                    // The listener gets a copy, so changing it does not change the rows shown.
                    changeListener.onFinish(new ArrayList<>(docs));
                }
            }
        });
    }

    public void setChangeListener(OnPopChangeDocLister changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Doctors that stay in the list: they get no remove button.
     */
    public void setNoDeleteDocs(List<SysDoc> noDeleteDocs) {
        // Clearing first makes each call replace the protected set instead of adding to it; a null
        // list leaves no doctor protected.
        noDeleteIds.clear();
        if (noDeleteDocs == null) {
            return;
        }
        for (SysDoc doc : noDeleteDocs) {
            noDeleteIds.add(doc.docId);
        }
    }

    /**
     * Shows these doctors; the popup works on its own copy of the list.
     */
    public void updateDocs(List<SysDoc> list) {
        // Copying keeps later removals from changing the caller's list.
        docs = list == null ? new ArrayList<SysDoc>() : new ArrayList<>(list);
        refresh();
    }

    private void refresh() {
        // For example, three doctors give "已选3人".
        numTv.setText("已选" + docs.size() + "人");
        adapter.notifyDataSetChanged();
    }

    private void removeDoc(int position) {
        // Drops stale positions, including the -1 that getAdapterPosition returns for a row that
        // no longer has an adapter position.
        if (position < 0 || position >= docs.size()) {
            return;
        }
        // remove(int) takes the index overload, not remove(Object).
        docs.remove(position);
        refresh();
        if (changeListener != null) {
            // Each removal reports the remaining doctors right away; onFinish is sent only from
            // the finish button.
            changeListener.onSelectDoc(new ArrayList<>(docs));
        }
    }

    class DocAdapter extends RecyclerView.Adapter<DocHolder> {

        @Override
        public DocHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout rowLl = new LinearLayout(parent.getContext());
            rowLl.setOrientation(LinearLayout.HORIZONTAL);
            rowLl.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtils.dp2px(parent.getContext(), 12);
            rowLl.setPadding(padding, padding, padding, padding);
            rowLl.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView nameTv = new TextView(parent.getContext());
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Zero width with weight 1 makes the name take the remaining space, which keeps the
            // remove button at the right edge.
            rowLl.addView(nameTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView deleteTv = new TextView(parent.getContext());
            deleteTv.setText("移除");
            deleteTv.setTextColor(Color.parseColor("#FF4848"));
            deleteTv.setPadding(padding, 0, 0, 0);
            rowLl.addView(deleteTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DocHolder(rowLl, nameTv, deleteTv);
        }

        @Override
        public void onBindViewHolder(final DocHolder holder, int position) {
            SysDoc doc = docs.get(position);
            // A null name starts as empty text; for example, name "A" with title "主任医师" and no
            // department gives "A  主任医师".
            String text = doc.docName == null ? "" : doc.docName;
            if (!TextUtils.isEmpty(doc.docTitle)) {
                text += "  " + doc.docTitle;
            }
            if (!TextUtils.isEmpty(doc.docDeptName)) {
                text += "  " + doc.docDeptName;
            }
            holder.nameTv.setText(text);
            // Rows are recycled, so visibility is set both ways on every bind.
            holder.deleteTv.setVisibility(noDeleteIds.contains(doc.docId) ? View.GONE : View.VISIBLE);
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time: after row 0 is removed, the row that was
                    // at 1 removes index 0.
                    removeDoc(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return docs.size();
        }
    }

    static class DocHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView deleteTv;

        DocHolder(View itemView, TextView nameTv, TextView deleteTv) {
            super(itemView);
            this.nameTv = nameTv;
            this.deleteTv = deleteTv;
        }
    }

    public interface OnPopChangeDocLister {
        void onSelectDoc(List<SysDoc> docs);

        void onFinish(List<SysDoc> docs);
    }
}
