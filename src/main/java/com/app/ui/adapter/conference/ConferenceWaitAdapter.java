/*
 * Renders meeting records as cards with name, number, start time and organizer, and fits the
 * card's status label and action button to the meeting's status. The name gets an extra colored
 * segment when joinStatus is true and a lock icon when a password is set. Taps on the card and on
 * the action button go to one OnClick per row, which forwards them to the OnClickAdapter set
 * through setOnClickAdapter. With no OnClickAdapter set, taps are ignored. The status label's
 * original colors are cached on first bind so that later rows can restore them.
 */
package com.app.ui.adapter.conference;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.conference.MeetingRecordsVo;
import com.app.utiles.other.StringUtile;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

public class ConferenceWaitAdapter extends BaseQuickAdapter<MeetingRecordsVo> {
    private final int MEETING_WAIT = 1010;
    /**
     * Derived codes: MEETING_RECORD is 1010 + 90 = 1100, and MEETINT_SEARCH is 1100 + 100 = 1200.
     */
    private final int MEETING_RECORD = MEETING_WAIT + 90;
    private final int MEETINT_SEARCH = MEETING_RECORD + 100;

    private int type = -1;
    private OnClickAdapter onClickAdapter;
    private ColorStateList stateDefaultColors;

    public ConferenceWaitAdapter(int type) {
        super(R.layout.item_conference_wait, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeetingRecordsVo item) {

        TextView name_tv = helper.getView(R.id.meeting_name_tv);
        Spanned msp;
        //是否加入
        if (item.joinStatus) {
            String[] colors = {"#333333", "#F4888C"};
            String[] texts = {item.meetingName, "@我&nbsp;&nbsp;&nbsp;"};
            msp = StringUtile.colorText(colors, texts);
        } else {
            String[] colors = {"#333333"};
            String[] texts = {item.meetingName + "&nbsp;&nbsp;&nbsp;"};
            msp = StringUtile.colorText(colors, texts);
        }
        if (item.getHasPassword()) {//是否有密码
            ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.lock_meeting, ImageSpan.ALIGN_BASELINE);
            SpannableString spannableString = new SpannableString(msp);
            // The image span covers only the last character of the built text, so the lock is
            // drawn in place of the trailing padding instead of over the name.
            spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            name_tv.setText(spannableString);
        } else {
            name_tv.setText(msp);
        }

        helper.setText(R.id.meeting_id_tv, "会  议  ID：" + item.meetingNo);
        helper.setText(R.id.meeting_start_tv, "开始时间：" + DateUtile.formatDate(item.planStartTime, DateUtile.FORMAT_MEETING_TIME));
        helper.setText(R.id.meeting_initiate_doc_tv, "发  起  人：" + item.meetingOwnerName);

        TextView meeting_state_tv = helper.getView(R.id.meeting_state_tv);
        // Read once, from the first row bound, before this adapter has recolored any label.
        // NO_START rows reset to these colors because a recycled view may still carry the gray set
        // for FINISHED or CANCEL.
        if (stateDefaultColors == null) {
            stateDefaultColors = meeting_state_tv.getTextColors();
        }
        TextView meeting_ing_tv = helper.getView(R.id.meeting_ing_tv);
        View line_view = helper.getView(R.id.line_view);
        RelativeLayout into_meeting_rl = helper.getView(R.id.into_meeting_rl);
        TextView into_meeting_btn = helper.getView(R.id.into_meeting_btn);

        //进入会议
        into_meeting_btn.setOnClickListener(new OnClick(item));
        //查看会议
        helper.getView(R.id.item_rl).setOnClickListener(new OnClick(item));

        // Each case sets the visibility of all four views, since a recycled card keeps whatever
        // the last bound status left. An unknown status hides all four.
        switch (item.meetingStatus) {
            case "NO_START":
                meeting_ing_tv.setVisibility(View.GONE);
                meeting_state_tv.setVisibility(View.VISIBLE);
                line_view.setVisibility(View.GONE);
                into_meeting_rl.setVisibility(View.GONE);
                meeting_state_tv.setText(item.getMeetingStatusDescription());
                meeting_state_tv.setTextColor(stateDefaultColors);
                break;
            // A running meeting shows the in-progress marker and the action button, labeled for
            // entering the meeting room, and hides the status label.
            case "GOING":
                meeting_ing_tv.setVisibility(View.VISIBLE);
                meeting_state_tv.setVisibility(View.GONE);
                line_view.setVisibility(View.VISIBLE);
                into_meeting_rl.setVisibility(View.VISIBLE);
                into_meeting_btn.setText("进入会议室");
                break;
            case "FINISHED":
                meeting_ing_tv.setVisibility(View.GONE);
                meeting_state_tv.setVisibility(View.VISIBLE);

                //有密码别人创建的无权限就隐藏
                if (item.getHasPassword() && !item.joinStatus) {
                    line_view.setVisibility(View.GONE);
                    into_meeting_rl.setVisibility(View.GONE);
                } else {
                    line_view.setVisibility(View.VISIBLE);
                    into_meeting_rl.setVisibility(View.VISIBLE);
                }
                meeting_state_tv.setText("已结束");
                meeting_state_tv.setTextColor(mContext.getResources().getColor(R.color.colorbb));
                into_meeting_btn.setText("复制会议");
                break;
            case "CANCEL":
                meeting_ing_tv.setVisibility(View.GONE);
                meeting_state_tv.setVisibility(View.VISIBLE);
                //有密码别人创建的无权限就隐藏
                if (item.getHasPassword() && !item.joinStatus) {
                    line_view.setVisibility(View.GONE);
                    into_meeting_rl.setVisibility(View.GONE);
                } else {
                    line_view.setVisibility(View.VISIBLE);
                    into_meeting_rl.setVisibility(View.VISIBLE);
                }

                meeting_state_tv.setText("已取消");
                meeting_state_tv.setTextColor(mContext.getResources().getColor(R.color.colorbb));
                into_meeting_btn.setText("复制会议");
                break;
            default:
                meeting_ing_tv.setVisibility(View.GONE);
                meeting_state_tv.setVisibility(View.GONE);
                line_view.setVisibility(View.GONE);
                into_meeting_rl.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Per-row listener shared by the card and its action button. It tells them apart by view id
     * and forwards the row's meeting.
     */
    public class OnClick implements View.OnClickListener {

        private MeetingRecordsVo meeting;

        public OnClick(MeetingRecordsVo meeting) {
            this.meeting = meeting;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //进入会议
                case R.id.into_meeting_btn:
                    // GOING calls onGoMeeting, and FINISHED or CANCEL calls onCopyMeeting.
                    // NO_START or any other status does nothing here.
                    if (meeting.meetingStatus.equals("GOING")) {
                        if (onClickAdapter != null) {
                            onClickAdapter.onGoMeeting(meeting);
                        }
                    }
                    if (meeting.meetingStatus.equals("FINISHED") || meeting.meetingStatus.equals("CANCEL")) {
                        if (onClickAdapter != null) {
                            onClickAdapter.onCopyMeeting(meeting);
                        }
                    }
                    break;
                //查看会议
                case R.id.item_rl:
                    if (onClickAdapter != null) {
                        onClickAdapter.onLookMeeting(meeting);
                    }

                    break;
            }
        }
    }


    /**
     * Callbacks the host implements: copying a finished or cancelled meeting, entering a running
     * one, and opening any card.
     */
    public interface OnClickAdapter {
        void onCopyMeeting(MeetingRecordsVo item);

        void onGoMeeting(MeetingRecordsVo item);

        void onLookMeeting(MeetingRecordsVo item);
    }

    public void setOnClickAdapter(OnClickAdapter onClickAdapter) {
        this.onClickAdapter = onClickAdapter;
    }

}
