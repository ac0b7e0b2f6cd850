/*
 * Wraps an inflated reply_pop_rv view as a popup for picking how many more replies the patient
 * gets. The constructor fills the RecyclerView with one row per preset and wires the custom entry
 * and cancel. Preset rows and the custom entry both go through select, which closes the popup and
 * then reports a single int to the listener. Cancel only closes the popup. showPopupWindow shows
 * it through the base class's dimmed display.
 */
package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.activity.R;
import com.app.utiles.other.DensityUtils;

/**
 * Bottom sheet to give the patient more replies: the preset counts in the list report their
 * position (0, 1, 2 for 1, 3, 5 replies), the custom entry reports R.id.write_ll.
 * <p>
 * The content view (reply_pop_rv) holds a RecyclerView R.id.rv, the custom entry R.id.write_ll and
 * a cancel R.id.cancel_tv.
 */
public class ReplyLimitPopWin extends CustomPopupWindow {

    /**
     * The array order defines what 0, 1 and 2 mean to the listener, and getItemCount uses its
     * length, so reordering changes the reported choices.
     */
    private static final String[] PRESETS = {"1条", "3条", "5条"};

    private OnReplyNumPoPSelelct selectListener;

    public ReplyLimitPopWin(View view) {
        super(view);
        // The passed view must already contain rv, write_ll and cancel_tv, because each is used
        // without a null check.
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rv.setAdapter(new PresetAdapter());
        View writeLl = view.findViewById(R.id.write_ll);
        writeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom entry reports its own view id; app resource ids are large values, so
                // the id cannot be mistaken for the positions 0 to 2.
                select(R.id.write_ll);
            }
        });
        View cancelTv = view.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener.
                dismiss();
            }
        });
    }

    public void setSelectListener(OnReplyNumPoPSelelct selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Same as showAtLocationDimmed.
     */
    public void showPopupWindow(Activity activity, View parent, int gravity) {
        showAtLocationDimmed(activity, parent, gravity);
    }

    private void select(int which) {
        // The popup closes before the listener runs, and a null listener makes any choice just
        // close it.
        dismiss();
        if (selectListener != null) {
            selectListener.onreplySelect(which);
        }
    }

    class PresetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int padding = DensityUtils.dp2px(parent.getContext(), 14);
            tv.setPadding(0, padding, 0, padding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The ViewHolder is an empty anonymous subclass because RecyclerView.ViewHolder is
            // abstract; the row is the TextView itself.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(PRESETS[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so tapping "3条" reports 1.
                    select(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return PRESETS.length;
        }
    }

    public interface OnReplyNumPoPSelelct {
        /**
         * @param which 0, 1 or 2 for 1, 3 or 5 replies; R.id.write_ll for a custom count
         */
        void onreplySelect(int which);
    }
}
