package com.app.ui.activity.hos;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.AllMsgReadManager;
import com.app.net.manager.hos.MessageNoReadManager;
import com.app.net.manager.hos.MsgItemManager;
import com.app.net.manager.other.MessageSetReadManager;
import com.app.net.manager.other.MsgBoxManager;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.hos.SysMessageboxVo;
import com.app.net.res.other.SysMessagebox;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.conference.ConferenceDetailActivity;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.adapter.main.HomeAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.MsgCanterEvent;
import com.app.ui.getui.PushVo;
import com.app.ui.pager.main.MainHomePager;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.Json;
import com.app.utiles.time.DateUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgBoxActivity extends NormalActionBar implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private MsgBoxManager msgBoxManager;//消息盒子 对象
    HomeAdapter adpter;
    View headView;
    private MessageNoReadManager noReadManager;
    private MsgItemManager msgItemManager;
    private AllMsgReadManager allMsgReadManager;
    int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_box, true);
        ButterKnife.bind(this);
        setBarBack();//设置返回图片
        setBarColor();
        setBarTvText(1, "消息中心");
        noReadManager = new MessageNoReadManager(this);
        msgItemManager = new MsgItemManager(this);
        allMsgReadManager = new AllMsgReadManager(this);
        initview();
        doRequest();
    }

    private void initview() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(0xff1a96d5);
        headView = View.inflate(this,R.layout.msg_assist_head,null);
        adpter = new HomeAdapter();
        adpter.openLoadMore(30,true);
        adpter.setOnRecyclerViewItemClickListener(this);
        adpter.setOnLoadMoreListener(this);
        ImageView emptyView = new ImageView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        adpter.setEmptyView(emptyView);

        headView = View.inflate(this,R.layout.msg_assist_head,null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        adpter.addHeaderView(headView);
        headView.findViewById(R.id.head_view_lt).setOnClickListener(this);
        headView.findViewById(R.id.set_allRead_tv).setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adpter);
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        if (null != msgBoxManager) {
            msgBoxManager.refresh();
        } else {
            noReadManager.loadUnreadCount();//消息中心的未读消息数据
        }
    }

    @Override
    protected void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.head_view_lt://头部小助手view
                ActivityUtile.startActivity(HosHelperActivity.class);//跳转到消息小助手页面
                break;
            case R.id.set_allRead_tv://全部已读
                if (null == dialogFunctionSelect) {
                    dialogFunctionSelect = new DialogFunctionSelect(this);
                    dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
                    dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                    dialogFunctionSelect.setTexts("提示","确认设置全部已读？","取消","确认");
                }
                dialogFunctionSelect.show();
                break;
        }
    }

    @Override
    public void OnBack(int what, Object data,String msg, String other) {
        switch (what) {
            case MsgBoxManager.MSG_BOX_CODE:
                ResultObject wrapper = (ResultObject) data;
                if(wrapper.paginator.isFirstPage()){
                    adpter.setNewData(wrapper.getList());
                } else {

                    adpter.addData(wrapper.getList());
                }
                if(wrapper.paginator.isHasNextPage()){
                    adpter.notifyDataChangedAfterLoadMore(true);
                }else{
                    adpter.notifyDataChangedAfterLoadMore(false);
                }
                msgItemManager.doRequest();
                break;
            case MsgBoxManager.MSG_BOX_ERROR_CODE:
                loadingFailed();
                break;
            case MsgItemManager.MSG_ITEM_CODE:
                SysMessageboxVo head = (SysMessageboxVo) data;
                showHead(head);
                loadingSucceed();
                break;
            case MsgItemManager.MSG_ITEM_ERROR_CODE:
                loadingFailed();
                break;
            case MessageNoReadManager.NO_READ_CODE:
                number = (int) data;
                setMsgNumber(number);
                startEvent();
                msgBoxManager = new MsgBoxManager(this);
                doRequest();
                break;
            case MessageNoReadManager.NO_READ_ERROR_CODE:
                loadingFailed();
                break;
            case MessageSetReadManager.SET_READ_CODE:
                noReadManager.loadUnreadCount();//重新获取未读消息数
                break;
            case AllMsgReadManager.ALL_READ_CODE:
                noReadManager.loadUnreadCount();//重新获取未读消息数
                break;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        dialogDismiss();
        super.OnBack(what, data, msg, other);
    }

    private void startEvent() {
        MsgCanterEvent event = new MsgCanterEvent();
        event.targetClass = MainHomePager.class;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onLoadMoreRequested() {
        if (null != msgBoxManager) {
            msgBoxManager.loadNextPage();
        }
    }

    /**
     * 设置头部
     */
    public void showHead(SysMessageboxVo head) {
        TextView helperUnreadTv = (TextView)headView.findViewById(R.id.helper_unread_tv);
        TextView msgContentTv = (TextView)headView.findViewById(R.id.msg_content_tv);
        TextView msgTimeTv = (TextView)headView.findViewById(R.id.msg_time_tv);
        msgContentTv.setText(head.messagebox.messageBody);//消息内容
        msgTimeTv.setText(DateUtile.formatTime(head.messagebox.createTime));//消息时间
        helperUnreadTv.setVisibility(head.sysNoreadCount == 0 ? View.GONE : View.VISIBLE);
        helperUnreadTv.setText(head.sysNoreadCount > 99 ? "99+" : head.sysNoreadCount + "");
    }

    @Override
    public void onItemClick(View itemView, int position) {
        SysMessagebox sysVo = adpter.getItem(position);
        PushVo pushVo = Json.fromJson(sysVo.messageJson,PushVo.class);
        if (null == setReadManager) {
            setReadManager = new MessageSetReadManager(this);
        }
        setReadManager.setMessageId(sysVo.messageId);
        setReadManager.submit();
        sysVo.isread = true;
        adpter.notifyDataSetChanged();
        openMessage(pushVo);
    }

    /** Opens the screen a message points to (also for the home tab's messages). */
    public static void openMessage(PushVo pushVo) {
        if (!TextUtils.isEmpty(pushVo.consultType)) {
            switch (pushVo.consultType) {
                case "PIC":
                case "VIDEO":
                case "DOCVIDEO":
                    ConsultInfo consultInfo = new ConsultInfo();
                    consultInfo.consultId = pushVo.consultId;
                    ActivityUtile.startActivityWithSerializable(ConsultDetailActivity1.class, consultInfo);
                    break;
                case "DOCPIC":
                    ActivityUtile.startActivity(ConsultPicTxtDetailActivity.class,pushVo.consultId);
                    break;

            }
        }
        if (TextUtils.isEmpty(pushVo.consultType) && !TextUtils.isEmpty(pushVo.type)) {
            switch (pushVo.type) {
                case "B1":
                case "B2":
                case "B3":
                case "B4":
                case "B5":
                case "B6":
                case "B8":
                case "B9":
                    ActivityUtile.startActivity(ConsultRemoteDetailActivity.class, "", pushVo.consultId);
                    break;
                case "f1":
                    ActivityUtile.startActivity(PatVIPChatActivity.class,pushVo.followId,"1");
                    break;
                case "MEETING_CREATE":
                case "MEETING_MODIFY":
                case "MEETING_CANCEL"://会议相关消息
                    ActivityUtile.startActivity(ConferenceDetailActivity.class,pushVo.id);
                    break;
            }
        }
    }

    private MessageSetReadManager setReadManager;

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        dialogShow();
        allMsgReadManager.requestAllRead();
    }
}
