/*
 * Lists doctors, each with a round selection marker, and tracks the picked ones in selectDocs,
 * keyed by docId. Tapping a row toggles that doctor, redraws every row so the markers match
 * selectDocs, and then reports the doctor to an optional listener. Doctors registered through
 * setNoDeleteDoc are drawn disabled, so their selection cannot be changed from the list.
 * setDocsSelect preloads a selection before the list is shown.
 */
package com.app.ui.adapter.conference;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.account.SysDoc;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 好友列表适配器
 */
public class MemeberAdapter  extends BaseQuickAdapter<SysDoc> {

    private OnSysDocSelectListener onSysDocSelectListener;

    /**
     * 已经选择的联系人信息
     */
    public HashMap<String, SysDoc> selectDocs = new HashMap<>();
    /**
     * Doctors that must stay fixed. Rows are matched with List.contains, so SysDoc's equals
     * decides which rows are disabled.
     */
    public List<SysDoc> noDeleteDoc = new ArrayList<>();

    public MemeberAdapter(int itemLayoutResId) {
        super(itemLayoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SysDoc item) {
        holder.getConvertView().setOnClickListener(new OnMemeberClickListenr(item));
        TextView selectRoundTv = holder.getView(R.id.select_round_tv);
        // The marker state comes only from selectDocs, so the list must be redrawn after every
        // change to the map.
        selectRoundTv.setSelected(selectDocs.containsKey(item.docId));
        selectRoundTv.setEnabled(!noDeleteDoc.contains(item));
        // A disabled view does not deliver clicks, so the toggle listener set above never runs for
        // these doctors.
        holder.getConvertView().setEnabled(!noDeleteDoc.contains(item));
        ImageView memeberIconIv = holder.getView(R.id.memeber_icon_iv);
        ImageLoadingUtile.loadCircleImage(mContext,item.docAvatar, R.drawable.default_head_doc,memeberIconIv);
        holder.setText(R.id.memeber_name_tv, item.docName);
    }

    public class OnMemeberClickListenr implements View.OnClickListener {

        SysDoc doc;

        public OnMemeberClickListenr(SysDoc meetingAttendeeRecords) {
            doc = meetingAttendeeRecords;
        }

        @Override
        public void onClick(View v) {
            // 切换选中状态
           if (selectDocs.containsKey(doc.docId)) {
               selectDocs.remove(doc.docId);
           } else {
               selectDocs.put(doc.docId, doc);
           }
            // All rows are redrawn because only the tapped doctor is known here, not its position
            // in the list.
            notifyDataSetChanged();
            if (onSysDocSelectListener != null)
            onSysDocSelectListener.onSysDocSelect(doc);
        }
    }

    /**
     * 获得选择人的个数
     */
    public int getSelectDocCount() {
        return selectDocs.size();
    }

    public void setDocsSelect(List<SysDoc> docList) {
        // Null or empty input returns early and keeps the old selection instead of clearing it.
        // This method does not redraw, so the rows show the new selection only after the next
        // refresh.
        if (docList == null || docList.size() == 0) {
            return;
        }
        selectDocs.clear();
        for (SysDoc sysDoc : docList) {
            selectDocs.put(sysDoc.docId, sysDoc);
        }
    }

    /**
     * 设置不能删除的医生
     */
    public void setNoDeleteDoc(List<SysDoc> docList) {
        // Appends without clearing first, so a second call adds the same doctors again. A null
        // list throws NullPointerException.
        for (SysDoc doc : docList) {
            if (doc.noDelete) {
                noDeleteDoc.add(doc);
            }
        }
    }

    /**
     * 选择医生事件
     */
    public void setOnSysDocSelectListener(OnSysDocSelectListener onSysDocSelectListener) {
        this.onSysDocSelectListener = onSysDocSelectListener;
    }

    public interface OnSysDocSelectListener {
        void onSysDocSelect(SysDoc doc);
    }
}
