/*
 * Screen for arranging a conference, driven by the arg0 extra: "0" starts a blank meeting titled
 * after the current SysDoc's name, "1" first fetches the meeting passed in the bean extra and
 * fills the form from the reply, and "2" edits the passed meeting. Clicks open a start-time
 * picker, a password dialog and a duration list, and their callbacks write into the form. Attendee
 * changes arrive as SysDocOptionEvent over EventBus. Submitting reads the form into a
 * BookConferenceReq, which is sent as a modify request for "2" and as a create request otherwise.
 * On success OnBack notifies the conference list and detail screens, opens
 * AddMeetingSuccessActivity and closes this one.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.conference.BookConferenceManager;
import com.app.net.manager.conference.MeetingDetailManager;
import com.app.net.req.conference.BookConferenceReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.conference.MeetingAttendeeRecords;
import com.app.net.res.conference.MeetingRecords;
import com.app.net.res.conference.MeetingRecordsVo;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseUnImageActivity;
import com.app.ui.adapter.conference.MeetMemeberAdapter;
import com.app.ui.bean.MeetTimeItem;
import com.app.ui.dialog.AddGroupDialog;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.dialog.MeetStartTimePop;
import com.app.ui.event.ConferenceEvent;
import com.app.ui.event.SysDocOptionEvent;
import com.app.ui.popup.BankSelectPopupWindow;
import com.app.ui.popup.BasePopItem;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.time.DateUtile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMeetCenterActivity extends BaseUnImageActivity implements AddGroupDialog.TextInputLlistenr, MeetStartTimePop.TimeCallBack, BankSelectPopupWindow.OnPopupSelectListener {
    /**
     * Request code passed to addGroupDialog.show and checked in onInputText, so only text from the
     * password dialog updates meetKeyTv.
     */
    public static final int KEY_CODE = 455;
    /**
     * Mode taken from the arg0 extra; "2" means editing, and every other value submits as a create
     * request.
     */
    String tpye;
    MeetingRecordsVo meetVo;
    @BindView(R.id.meet_id_tv)
    TextView meetIdTv;
    @BindView(R.id.meet_title_tv)
    EditText meetTitleTv;
    @BindView(R.id.meet_time_tv)
    TextView meetTimeTv;
    @BindView(R.id.meet_key_tv)
    TextView meetKeyTv;
    @BindView(R.id.meet_durtion_tv)
    TextView meetDurtionTv;
    @BindView(R.id.meet_membernum_tv)
    EditText meetMembernumTv;
    @BindView(R.id.add_content_ed)
    CountNumImportView addContentEd;
    @BindView(R.id.meet_memeber_rv)
    RecyclerView meetMemeberRv;
    @BindView(R.id.meet_content_rt)
    RelativeLayout meetContentRt;
    @BindView(R.id.meet_id_rl)
    RelativeLayout meetIdRl;
    private AddGroupDialog addGroupDialog;
    /**
     * Planned start in epoch milliseconds; it stays null until refreshLayout or onOptionTime sets
     * it, and upMeeting refuses to submit while it is null.
     */
    Long startTime;
    MeetMemeberAdapter memeberAdapter;
    MeetStartTimePop meetStartTimePop;
    BankSelectPopupWindow optionTimePop;
    /**
     * True until the first refresh in mode "2". That refresh is the only one that calls
     * getMemeberNodetele(true) and passes getnoDeleteIndex()-1 to setImageShow.
     */
    boolean isInit = true;
    BookConferenceManager bookConferenceManager;
    DialogCustomWaiting dialogCustomWaiting;
    private MeetingDetailManager detailManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meet_center);
        ButterKnife.bind(this);
        showLineView();
        setBarTvText(1, "安排会议");
        setBarBack();
        setBarColor();
        bookConferenceManager = new BookConferenceManager(this);
        // A missing bean is replaced with an empty MeetingRecordsVo, so later reads of its fields
        // do not hit a null object.
        meetVo = (MeetingRecordsVo) getObjectExtra("bean");
        tpye = getStringExtra("arg0");
        if (meetVo == null) {
            meetVo = new MeetingRecordsVo();
        }
        initview();
        // Registered here and unregistered in onDestroy; attendee picks reach
        // onBack(SysDocOptionEvent) only while this registration holds.
        EventBus.getDefault().register(this);
        // In mode "1" the form is filled later, when the detail reply reaches OnBack and calls
        // refreshLayout.
        if(tpye.equals("1")){
            doRequest();
        }else{
            refreshLayout();
        }
    }



    @Override
    protected void doRequest() {
        if(detailManager==null){
            detailManager=new MeetingDetailManager(this);
        }
        detailManager.setDetailParams(meetVo.id,meetVo.meetingPassword);
        detailManager.submit();
    }

    private void initview() {
        initPhotoView();
        // Hides the meeting-number row when there is no id. refreshLayout overrides this in every
        // mode except "0", which returns before that step.
        meetIdRl.setVisibility(TextUtils.isEmpty(meetVo.id)?View.GONE:View.VISIBLE);
        addGroupDialog = new AddGroupDialog(this, R.style.TextDialog);
        addGroupDialog.setTextInputListener(this);
        addContentEd.setNumLimit(255);
        addContentEd.setHintText("输入会议内容");
        addContentEd.setEditTextStyle(15, -10066330);
        addContentEd.setCountTxt(15);
        View inflate = View.inflate(this, R.layout.option_date_min_layout, null);
        meetStartTimePop = new MeetStartTimePop(inflate);
        meetStartTimePop.setTimeCallBack(this);
        meetMemeberRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter holds the same meetVo, so OnBack has to reassign memeberAdapter.meetVo
        // whenever the detail reply replaces it.
        memeberAdapter = new MeetMemeberAdapter(R.layout.meet_member_item, meetVo);
        meetMemeberRv.setAdapter(memeberAdapter);
        dialogCustomWaiting=new DialogCustomWaiting(this);
    }




    /**
     * Copies meetVo into the form according to the mode. The password dialog is prefilled in every
     * mode except "1". The time row shows planStartTime in mode "2" and the current time
     * otherwise. Mode "0" stops after setting the default title, so its other fields keep their
     * layout defaults.
     */
    private void refreshLayout() {
        String text = "1".equals(tpye) ? "" : meetVo.meetingPassword;
        addGroupDialog.setTitlesAndText("输入会议密码", "确定", text);
        if("1".equals(tpye)){
            startTime = System.currentTimeMillis();
        }
        if ("2".equals(tpye)) {
            startTime = meetVo.planStartTime.getTime();
            meetIdTv.setText(meetVo.meetingNo);
            meetTimeTv.setText(DateUtile.formatDate(meetVo.planStartTime, DateUtile.FORMAT_PATTERN));
        }else{
            meetTimeTv.setText(DateUtile.formatDate(new Date(System.currentTimeMillis()), DateUtile.FORMAT_PATTERN));
        }
        if ("0".equals(tpye)) {
            startTime = System.currentTimeMillis();
            meetTitleTv.setText(baseApplication.getSysDoc().docName + "的会议");
            return;
        }
        meetIdRl.setVisibility("2".equals(tpye) ? View.VISIBLE : View.GONE);
        meetTitleTv.setText(meetVo.meetingName);
        meetKeyTv.setText(meetVo.meetingPassword);
        meetDurtionTv.setText(meetVo.expectedTime);
        meetMembernumTv.setText(meetVo.getNumString());
        addContentEd.setText(meetVo.meetingContent);
        // Only the first refresh in mode "2" takes this branch; every later refresh, and every
        // other mode, uses getMemeberNodetele(false) and the one-argument setImageShow.
        if(isInit&&"2".equals(tpye)){
            memeberAdapter.setNewData(meetVo.getMemeberNodetele(true));
            setImageShow(meetVo.getImageSysAtta(),meetVo.getnoDeleteIndex()-1);
            isInit=false;
        }else{
            memeberAdapter.setNewData(meetVo.getMemeberNodetele(false));
            setImageShow(meetVo.getImageSysAtta());
        }
    }

    /**
     * Validates the input and submits a create request, or a modify request when editing a meeting.
     */
    public void upMeeting(String id, String title, Long startTime, String key, String dutr, String content, List<String> pics, int num, List<String> doctors) {
        if(TextUtils.isEmpty(title)){
            ToastUtile.showToast("请填写会议名称");
            return;
        }
        if(startTime==null){
            ToastUtile.showToast("请选择会议开始时间");
            return;
        }
        // Checked after the field checks, so an empty title is reported before a pending image
        // upload.
        if (isUping()) {
            ToastUtile.showToast("图片正在上传");
            return;
        }

        BookConferenceReq req = new BookConferenceReq();
        req.meetingName = title;
        req.planStartTime = startTime;
        req.meetingPassword = key;
        req.expectedTime = dutr;
        req.meetingContent = content;
        req.attaIdList = pics;
        req.planAttendNumber = num;
        req.attendeeList = doctors;
        req.id=id;
        // Only mode "2" modifies; modes "0" and "1" create, even though in mode "1" req.id carries
        // the id of the loaded meeting.
        if(!"2".equals(tpye)){
            bookConferenceManager.setCreateParams(req);
        }else{
            bookConferenceManager.setModifyParams(req);
        }
        bookConferenceManager.submit();
        dialogCustomWaiting.show();
    }

    @Override
    @OnClick({R.id.meet_time_tv, R.id.meet_key_tv, R.id.meet_durtion_tv, R.id.add_meet_center_tv})
    public void onClick(View view) {
        super.onClick(view);
        int viewid = view.getId();
        switch (viewid) {
            case R.id.meet_time_tv:
                meetStartTimePop.showAtLocationWithDim(this, meetContentRt, Gravity.CENTER);
                break;
            case R.id.meet_key_tv:
                addGroupDialog.show(KEY_CODE);
                break;
            case R.id.meet_durtion_tv:
                showDuartionTimePop();
                break;
            case R.id.add_meet_center_tv:
                String title=meetTitleTv.getText().toString();
                String key=meetKeyTv.getText().toString();
                // An empty password is sent as null rather than as an empty string.
                key=TextUtils.isEmpty(key)?null:key;
                String dutr=meetDurtionTv.getText().toString();
                String content=addContentEd.getText().toString();
                // Strips the 人 suffix before parsing, so "12人" becomes 12; text that does not
                // parse, including an empty field, falls back to 0.
                String num=meetMembernumTv.getText().toString().replace("人","");
                String id=meetVo.id;
                List<String> pics=getIds();
                if("2".equals(tpye)){
                    // In mode "2" the attachment ids from meetVo.addSysAtta() are appended to
                    // those returned by getIds().
                    pics.addAll(meetVo.addSysAtta());
                }
                upMeeting(id,title,startTime,key,dutr,content,pics,NumberUtile.parseIntOrDefault(num,0),memeberAdapter.getDocIds());
                break;
        }
    }

    @Override
    public void OnBack(int what, Object vo, String msg,
                       String error) {
       switch (what){
           case BaseManager.WHAT_SUCCEED:
               // The same event object is posted twice: first with code 4 for
               // ConferenceCenterActivity, then retargeted with code 6 for
               // ConferenceDetailActivity.
               MeetingRecords data= (MeetingRecords) vo;
               ConferenceEvent event = new ConferenceEvent();
               event.targetClass = ConferenceCenterActivity.class;
               event.code=4;
               EventBus.getDefault().post(event);
               event.code=6;
               event.targetClass=ConferenceDetailActivity.class;
               EventBus.getDefault().post(event);
               // Passes the mode along so the success screen can word its message for an edit or
               // for a new meeting.
               ActivityUtile.startActivityWithSerializable(AddMeetingSuccessActivity.class,tpye,data);
               finish();
               break;
           // meeting detail loaded
           case MeetingDetailManager.DETAIL_REQUEST_CODE:
               // Replaces the form's meeting with the loaded one and points the adapter at it
               // before the refresh.
               meetVo= (MeetingRecordsVo) vo;
               memeberAdapter.meetVo=meetVo;
               refreshLayout();
               break;
       }
        // Runs after the switch for every reply code, including codes that match no case, so any
        // reply closes the waiting dialog.
        dialogCustomWaiting.dismiss();
        super.OnBack(what, vo, msg, error);

    }

        private void showDuartionTimePop() {
        // The five duration options are built once and then reused; onPopupSelectListener writes
        // the chosen option's text into meetDurtionTv, and that text is sent as expectedTime.
        if (optionTimePop == null) {
            List<BasePopItem> list = new ArrayList<>();
            list.add(new MeetTimeItem("不限定"));
            list.add(new MeetTimeItem("1小时以内"));
            list.add(new MeetTimeItem("1-2小时"));
            list.add(new MeetTimeItem("2-4小时"));
            list.add(new MeetTimeItem("4小时以上"));
            optionTimePop = new BankSelectPopupWindow(this, list);
            optionTimePop.setSelectListener(this);
        }
        optionTimePop.showAtLocationDimmed(meetContentRt, Gravity.BOTTOM, 0, 0, this);
    }

    private void setDocs(List<MeetingAttendeeRecords>docs){
        // Updates meetVo as well as the adapter, so the attendee list stays in step with the
        // meeting object the adapter also holds.
        meetVo.attendeeRecordsList=docs;
        memeberAdapter.setNewData(docs);
    }

    @Override
    public void onInputText(String text, int code) {
        if(code==KEY_CODE){
            // An empty entry clears the password. Otherwise only numeric text of at most 8
            // characters is accepted, so a 9-digit entry is rejected with a toast and the old
            // password stays.
            if(TextUtils.isEmpty(text)){
                meetKeyTv.setText("");
            }else if (NumberUtile.isNumeric(text)&&text.length()<=8){
                meetKeyTv.setText(text);
            }else {
                ToastUtile.showToast("密码必须为1-8位数字");
            }

        }

    }

    @Override
    public void onPopupSelectListener(int pos, BasePopItem item) {
        meetDurtionTv.setText(item.getContent());
    }

    @Override
    public void afterPriceChanged(Editable s) {

    }

    @Override
    public void onCancel(int code) {

    }

    @Override
    public void onOptionTime(int pyear, int pmonth, int pdate, int phour, int pminute) {
        // Starts from the current time and overwrites year, month, day, hour and minute; the
        // picker's month is 1-based, hence pmonth-1 for Calendar's 0-based month field.
        Calendar instance = Calendar.getInstance();
        instance.set(1,pyear);
        instance.set(2,pmonth-1);
        instance.set(5,pdate);
        instance.set(Calendar.HOUR_OF_DAY,phour);
        instance.set(Calendar.MINUTE,pminute);
        Date time = instance.getTime();
        long time1 = time.getTime();
        // A chosen time earlier than now is rejected and leaves both startTime and the label
        // unchanged.
        if(time1 < System.currentTimeMillis()){
            ToastUtile.showToast("请不要选择过去时间");
            return;
        }
        startTime=time1;
        StringBuilder sb=new StringBuilder();
        // Numbers are appended without zero padding, so a minute of 5 shows as :5.
        sb.append(pyear).append("/").append(pmonth).append("/").append(pdate).append(" ").append(phour).append(":").append(pminute);
        String s = sb.toString();
        meetTimeTv.setText(s);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SysDocOptionEvent event) {
        // Ignores events meant for other screens.
        if (!event.matchesClass(getClass())) {
            return;
        }
        List<MeetingAttendeeRecords>docs=new ArrayList<>();
        // Each chosen SysDoc becomes an attendee record with its id, avatar, name and noDelete
        // flag; the resulting list replaces the whole attendee list rather than adding to it.
        for(SysDoc doc:event.doctors){
            MeetingAttendeeRecords meetingAttendeeRecords=new MeetingAttendeeRecords();
            meetingAttendeeRecords.attendeeId=doc.docId;
            meetingAttendeeRecords.attendeeAvatar=doc.docAvatar;
            meetingAttendeeRecords.attendeeName=doc.docName;
            meetingAttendeeRecords.noDelete=doc.noDelete;
            docs.add(meetingAttendeeRecords);
        }
        setDocs(docs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
