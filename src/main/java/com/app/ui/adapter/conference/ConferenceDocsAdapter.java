package com.app.ui.adapter.conference;

import android.widget.ImageView;

import com.app.net.res.conference.MeetingAttendeeRecords;
import com.app.utiles.image.ImageLoadingUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most four attendees until expanded and keeps the full list in data.
 */
public class ConferenceDocsAdapter extends BaseQuickAdapter<MeetingAttendeeRecords> {

    //全部数据
    List<MeetingAttendeeRecords> data = new ArrayList<>();

    public ConferenceDocsAdapter() {
        super(R.layout.item_conference_doc, null);
    }


    @Override
    public void setNewData(List<MeetingAttendeeRecords> data) {
        // A list longer than four is kept whole for setShowData, while only its first four rows
        // are shown. Example: 6 attendees give 4 rows, with all 6 held. Shorter lists are shown
        // whole and clear the kept list.
        this.data = new ArrayList<>();
        if (data != null && data.size() != 0) {
            if (data.size() > 4) {
                this.data = data;
                data = data.subList(0, 4);
            }
        }
        super.setNewData(data);
    }

    //type  1 查看全部  2收起
    public void setShowData(int type) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (type == 1) {
            super.setNewData(data);
        }
        if (type == 2) {
            super.setNewData(data.subList(0, 4));
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, MeetingAttendeeRecords item) {

        ImageView iv = helper.getView(R.id.head_iv);
        ImageLoadingUtile.loadCircleImage(mContext, item.attendeeAvatar, R.mipmap.default_head_doc, iv);
        helper.setText(R.id.name_tv, item.attendeeName);

    }
}
