/*
 * Shows doctor search results. A tap adds that doctor to selectDocs, posts a SysDocOptionEvent
 * carrying the whole selection and aimed at AddMeetCenterActivity, hides the keyboard, and
 * switches to that activity. setDocsSelect seeds selectDocs with the doctors chosen earlier, so
 * the posted event keeps them along with the new pick.
 */
package com.app.ui.adapter.conference;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.account.SysDoc;
import com.app.ui.activity.conference.AddMeetCenterActivity;
import com.app.ui.activity.conference.SearchMemeberActivity;
import com.app.ui.event.SysDocOptionEvent;
import com.app.ui.manager.KeyboardManager;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友列表适配器
 */
public class SearchMemeberAdapter  extends BaseQuickAdapter<SysDoc> {

    /**
     * 已经选择的联系人信心
     */
    public HashMap<String, SysDoc> selectDocs = new HashMap<>();

    public SearchMemeberAdapter(int itemLayoutResId) {
        super(itemLayoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SysDoc item) {
        holder.getConvertView().setOnClickListener(new OnMemeberClickListenr(item));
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
           // A tap never deselects. A doctor already stored (by equals) is left alone, while a
           // different object with the same docId replaces the stored one.
           if (!selectDocs.containsValue(doc)) {
               selectDocs.put(doc.docId, doc);
           }
            SysDocOptionEvent event = new SysDocOptionEvent();
            event.targetClass = AddMeetCenterActivity.class;
            // The map values are copied into a new list, so the event's list does not change when
            // the map changes later.
            event.doctors = new ArrayList<>(selectDocs.values());
            EventBus.getDefault().post(event);
            KeyboardManager.hideKeyboard(v);
            // The adapter's context is cast to SearchMemeberActivity, so the adapter must be
            // created with that activity as its context.
            ActivityUtile.startActivityClearTop(((SearchMemeberActivity)mContext),AddMeetCenterActivity.class);
        }
    }

    public void setDocsSelect(List<SysDoc> docList) {
        // Null or empty input keeps the current selection. Otherwise the selection is replaced and
        // the rows are redrawn.
        if (docList == null || docList.size() == 0) {
            return;
        }
        selectDocs.clear();
        for (SysDoc sysDoc : docList) {
            selectDocs.put(sysDoc.docId, sysDoc);
        }
        notifyDataSetChanged();
    }
}
