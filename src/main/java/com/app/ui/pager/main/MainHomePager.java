/*
 * Builds the home tab of the main screen and keeps its badges and message list in step with the
 * server. onViewCreated sets the title from the logged-in doctor, wires the nine entry views to
 * onClick, and creates four managers that all report back to this pager. It then registers with
 * EventBus and calls doRequest, which starts three independent requests. OnBack routes each
 * response by its what code: the message list, the unread badge, and the three consult badges
 * along with the team flag. Tapping a message submits it as read, and the response to that makes
 * the pager reload the unread count.
 */
package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.net.manager.consult.PicCountManager;
import com.app.net.manager.hos.MessageNoReadManager;
import com.app.net.manager.other.MessageSetReadManager;
import com.app.net.manager.other.MsgBoxManager;
import com.app.net.res.ResultObject;
import com.app.net.res.account.SysDoc;
import com.app.net.res.other.IndexModel;
import com.app.net.res.other.SysMessagebox;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.conference.ConferenceCenterActivity;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.activity.consult.pager.ConsultTeamActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.app.ui.activity.doc.DocQrCodeActivity;
import com.app.ui.activity.hos.MsgBoxActivity;
import com.app.ui.activity.notice.DocNoticeActivity;
import com.app.ui.activity.office.TelecommutingActivity;
import com.app.ui.adapter.main.HomeAdpter;
import com.app.ui.event.MsgCanterEvent;
import com.app.ui.getui.PushVo;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.Json;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: the home tab of MainActivity: the consult entries with their counts, the message centre
 * with its unread count, and the latest messages. Events for it name this class as their target.
 */
public class MainHomePager extends BaseViewPager implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Each id must exist in pager_main_home, because onViewCreated attaches a listener to every
     * one of them without a null check; onClick handles exactly these nine.
     */
    private static final int[] ENTRY_IDS = {R.id.home_pic_consult_rl, R.id.home_video_consult_rl,
            R.id.home_team_consult_rl, R.id.home_remote_consult_rl, R.id.home_msg_box_rl,
            R.id.home_notice_tv, R.id.home_telecommuting_tv, R.id.home_qr_code_tv, R.id.home_conference_tv};

    private MsgBoxManager msgBoxManager;
    private MessageNoReadManager noReadManager;
    private PicCountManager countManager;
    private MessageSetReadManager setReadManager;
    private HomeAdpter adapter;
    private View view;
    /**
     * Comes from the last count response and stays false until the first one arrives, so a team
     * tap before then passes "2".
     */
    private boolean teamOpen;

    public MainHomePager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        view = LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_home, null);
        SysDoc doc = baseActivity.baseApplication.getSysDoc();
        TextView titleTv = (TextView) view.findViewById(R.id.home_title_tv);
        // With no doctor the title is 首页; a doctor whose docHosName is null gets the name followed
        // by a single space.
        titleTv.setText(doc == null ? "首页" : doc.docName + " " + (doc.docHosName == null ? "" : doc.docHosName));
        for (int id : ENTRY_IDS)
            view.findViewById(id).setOnClickListener(this);
        adapter = new HomeAdpter();
        ListView listView = (ListView) view.findViewById(R.id.home_msg_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // All four managers must exist before doRequest and any event, because both use them
        // straight away.
        msgBoxManager = new MsgBoxManager(this);
        noReadManager = new MessageNoReadManager(this);
        countManager = new PicCountManager(this);
        setReadManager = new MessageSetReadManager(this);
        // Registration is undone in eventBusUnregister, which always passes this instance.
        EventBus.getDefault().register(this);
        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        // The three responses can arrive in any order; each one updates only its own part of the
        // screen.
        msgBoxManager.refresh();
        noReadManager.loadUnreadCount();
        countManager.requestPicCount();
    }

    /** Code 1: a consult list changed its counts; otherwise the message centre changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgCanterEvent event) {
        // Events aimed at other classes are ignored.
        if (!event.matchesClass(getClass()))
            return;
        // Code 1 reloads only the consult counts; any other code reloads the messages, the unread
        // count and the counts.
        if (event.code == 1) {
            countManager.requestPicCount();
            return;
        }
        doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case MsgBoxManager.MSG_BOX_CODE:
                adapter.setItems(((ResultObject<SysMessagebox>) obj).getList());
                break;
            case MessageNoReadManager.NO_READ_CODE:
                // The response object is unboxed from Integer.
                setCount(R.id.home_msg_number_tv, (Integer) obj);
                break;
            case PicCountManager.requestCode:
                IndexModel index = (IndexModel) obj;
                setCount(R.id.home_pic_count_tv, index.picConsultNeedHandleCount);
                setCount(R.id.home_video_count_tv, index.videoConsultNeedHandleCount);
                setCount(R.id.home_remote_count_tv, index.consultGroupNeedHandleCount);
                // Only stored here; onClick reads it when the team entry is tapped.
                teamOpen = index.teamPicConsultStatus;
                break;
            case MessageSetReadManager.SET_READ_CODE:
                // After the server accepts a read mark, the unread count is fetched again so the
                // badge drops.
                noReadManager.loadUnreadCount();
                break;
        }
        // The base class also sees every response, after the pager has handled it.
        super.OnBack(what, obj, msg, other);
    }

    private void setCount(int id, int count) {
        TextView tv = (TextView) view.findViewById(id);
        // For example, 7 shows "7", 150 shows "99+", and 0 or any negative count hides the badge.
        tv.setText(count > 99 ? "99+" : String.valueOf(count));
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_pic_consult_rl:
                ActivityUtile.startActivity(ConsultPicActivity.class);
                break;
            case R.id.home_video_consult_rl:
                ActivityUtile.startActivity(ConsultVideoActivity.class);
                break;
            case R.id.home_team_consult_rl:
                // "2": the doctor's team consult is not open yet.
                ActivityUtile.startActivity(ConsultTeamActivity.class, teamOpen ? "1" : "2");
                break;
            case R.id.home_remote_consult_rl:
                ActivityUtile.startActivity(ConsultRemoteActivity.class);
                break;
            case R.id.home_msg_box_rl:
                ActivityUtile.startActivity(MsgBoxActivity.class);
                break;
            case R.id.home_notice_tv:
                ActivityUtile.startActivity(DocNoticeActivity.class);
                break;
            case R.id.home_telecommuting_tv:
                ActivityUtile.startActivity(TelecommutingActivity.class);
                break;
            case R.id.home_qr_code_tv:
                ActivityUtile.startActivity(DocQrCodeActivity.class);
                break;
            case R.id.home_conference_tv:
                ActivityUtile.startActivity(ConferenceCenterActivity.class);
                break;
        }
    }

    /** Marks the message read and opens the screen it points to, as the message centre does. */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        SysMessagebox message = adapter.getItems().get(position);
        setReadManager.setMessageId(message.messageId);
        setReadManager.submit();
        // The row is marked read locally at once, without waiting for the server's reply.
        message.isread = true;
        adapter.notifyDataSetChanged();
        // messageJson is parsed into a PushVo and handed to MsgBoxActivity.openMessage.
        MsgBoxActivity.openMessage(Json.fromJson(message.messageJson, PushVo.class));
    }

    @Override
    public void eventBusUnregister(Object object) {
        // Always passes this, whatever argument it receives, so the same instance registered in
        // onViewCreated is unregistered.
        super.eventBusUnregister(this);
    }
}
