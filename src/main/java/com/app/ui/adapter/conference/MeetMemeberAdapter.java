/*
 * Shows a meeting's attendees in a list that normally ends with a placeholder record named "add",
 * drawn as an add button instead of a person. The constructor and setNewData both append that
 * placeholder, and convert and the click listener recognise it by the name "add". Tapping the
 * placeholder opens OptionHosActivity with the attendees held in meetVo, while tapping a removable
 * attendee deletes it from the list. getDocIds expects the placeholder to be the last entry and
 * skips it.
 */
package com.app.ui.adapter.conference;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.account.SysDoc;
import com.app.net.res.conference.MeetingAttendeeRecords;
import com.app.net.res.conference.MeetingRecordsVo;
import com.app.ui.activity.conference.OptionHosActivity;
import com.app.ui.bean.OptionMemeberBean;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议成员列表适配器
 */
public class MeetMemeberAdapter extends BaseQuickAdapter<MeetingAttendeeRecords> {

    /**
     * Meeting whose attendeeRecordsList becomes the pre-selected doctors when the add row is
     * tapped. It may be null, in which case no doctor list is set on the bean that is sent.
     */
    public MeetingRecordsVo meetVo;

    /**
     * Starts from an empty list and then adds the placeholder, so a new adapter shows exactly one
     * add row.
     */
    public MeetMemeberAdapter(int itemLayoutResId, MeetingRecordsVo records) {
        super(itemLayoutResId, new ArrayList<>());
        this.meetVo = records;
        initAdapter();
    }

    private void initAdapter() {
        // The name "add" is the marker that convert and onClick test for, so a real attendee with
        // that name would also be drawn and handled as the add button.
        MeetingAttendeeRecords records = new MeetingAttendeeRecords();
        records.attendeeName = "add";
        getData().add(records);
    }
    @Override
    protected void convert(BaseViewHolder holder, MeetingAttendeeRecords item) {
        // A new listener is made on each bind and captures this row's record, so a recycled view
        // always acts on the item it currently shows.
        OnItemClickListener listener = new OnItemClickListener(item);
        holder.getConvertView().setOnClickListener(listener);
        ImageView memeberIconIv = holder.getView(R.id.memeber_icon_iv);
        // The delete icon is hidden first because views are recycled; below, it is shown again
        // only for attendees that can be removed.
        holder.setVisible(R.id.delete_iv,false);
        if (item.attendeeName.equals("add")) {
            holder.setVisible(R.id.memeber_name_tv,false);
            memeberIconIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_bg_round));
        } else {
           if (!item.noDelete) {
               holder.setVisible(R.id.delete_iv,true);
           }
            holder.setVisible(R.id.memeber_name_tv,true);
            holder.setText(R.id.memeber_name_tv, item.attendeeName);
            ImageLoadingUtile.loadCircleImage(mContext,item.attendeeAvatar, R.drawable.default_head_doc,memeberIconIv);
        }
    }

    @Override
    public void setNewData(List<MeetingAttendeeRecords> data) {
        // A null list is ignored and the current rows stay. A non-null list is changed in place:
        // the placeholder is appended to the caller's own list before it becomes the adapter data,
        // so [A, B] becomes [A, B, add].
        if (null != data) {
            MeetingAttendeeRecords records = new MeetingAttendeeRecords();
            records.attendeeName = "add";
            data.add(records);
            super.setNewData(data);
        }

    }

    /**
     * 获得已选择的医生id
     */
    public List<String> getDocIds() {
        List<String> ids = new ArrayList<>();
        List<MeetingAttendeeRecords> records = getData();
        // The loop stops before the last entry, which is the placeholder. With data [A, B, add] it
        // runs for i = 0 and 1 and returns the ids of A and B. If the placeholder were not last, a
        // real attendee would be dropped instead.
        for (int i = 0;i < records.size() - 1;i++) {
            MeetingAttendeeRecords meetingAttendeeRecords = records.get(i);
            ids.add(meetingAttendeeRecords.attendeeId);
        }
        return ids;
    }

    /**
     * Handles a tap on one row, either the add placeholder or an attendee, using the record
     * captured when the row was bound.
     */
    public class OnItemClickListener implements View.OnClickListener {

        MeetingAttendeeRecords records;

        public OnItemClickListener(MeetingAttendeeRecords records) {
            this.records = records;
        }

        @Override
        public void onClick(View v) {
            v.getId();
            DLog.logError("aaa", records.noDelete);
            //点击的是添加项
           if ("add".equals(records.attendeeName)) {
               OptionMemeberBean memeberBean = new OptionMemeberBean();
               if (meetVo != null) {
                   List<SysDoc> sysDocs = new ArrayList<>();
                   List<MeetingAttendeeRecords> attendeeRecordsList = meetVo.attendeeRecordsList;
                   if (attendeeRecordsList == null) {
                       attendeeRecordsList = new ArrayList<>();
                   }
                   // The loop stops one entry short of the end, so the last record of
                   // attendeeRecordsList is not copied. When this is the same list that was passed
                   // to setNewData, that last record is the appended placeholder.
                   for (int i = 0; i < attendeeRecordsList.size() - 1; i++) {
                       MeetingAttendeeRecords meetingAttendeeRecords = attendeeRecordsList.get(i);
                       // Each attendee is copied into a SysDoc, including its noDelete flag, so
                       // the selection screen receives the doctors together with which of them
                       // must stay.
                       SysDoc sysDoc = new SysDoc();
                       sysDoc.docId = meetingAttendeeRecords.attendeeId;
                       sysDoc.docAvatar = meetingAttendeeRecords.attendeeAvatar;
                       sysDoc.docName = meetingAttendeeRecords.attendeeName;
                       sysDoc.noDelete = meetingAttendeeRecords.noDelete;
                       sysDocs.add(sysDoc);
                   }
                   memeberBean.docList = sysDocs;
               }
               // The bean is sent even when meetVo is null; in that case it carries no docList.
               ActivityUtile.startActivityWithSerializable(OptionHosActivity.class, memeberBean);
           } else {
               // Attendees marked noDelete ignore taps. Others are removed by object identity in
               // the list, and the whole list is redrawn, which keeps the placeholder in last
               // place.
               if (!records.noDelete) {
                   getData().remove(records);
                   notifyDataSetChanged();
               }
           }

        }
    }
}
