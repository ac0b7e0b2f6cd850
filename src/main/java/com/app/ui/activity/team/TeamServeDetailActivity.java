/*
 * Shows the details of one team consultation service. onCreate sets up the action bar and binds
 * the text views. It reads the service id and group id from the "arg0" and "arg1" extras, gives
 * them to the detail manager and starts the load. The result comes back through OnBack: code 300
 * stores the ServeBaseInfoVo and fills the views in setData, and any other code shows the
 * loading-failed state. initCurrView must run before doRequest so the views exist when the
 * response is applied.
 */
package com.app.ui.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.manager.team.TeamConsultServeDetailManager;
import com.app.net.res.team.ServeBaseInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;

//团队咨询服务详情页
public class TeamServeDetailActivity extends NormalActionBar {

    private TeamConsultServeDetailManager mTeamConsultServeDetailManager;
    private ServeBaseInfoVo mServeBaseInfoVo;
    private TextView serveDetailBuyNameTv;//购买人姓名
    private TextView serveDetailPatNameTv;//就诊人姓名
    private TextView serveDetailServeNameTv;//服务名字
    private TextView serveDetailServePriceTv;//服务价格
    private TextView serveDetailServePeriodTv;//服务周期
    private TextView serveDetailReplyNumTv;//每日回复数
    private TextView serveDetailTimeStartTv;//服务开始时间
    private TextView serveDetailTimeEndTv;//服务结束时间
    private LinearLayout serveEndLl;//服务结束时间布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serve_detail,true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "服务详情");
        initCurrView();
        String serveId = getStringExtra("arg0");
        String groupId = getStringExtra("arg1");
        //初始化
        mTeamConsultServeDetailManager = new TeamConsultServeDetailManager(this);
        //添加参数
        mTeamConsultServeDetailManager.setServeParams(serveId,groupId);
        //请求数据
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The manager keeps the ids set in onCreate, so every call here fetches the same service
        // again.
        super.doRequest();
        //请求数据
        mTeamConsultServeDetailManager.load();
    }

    private void initCurrView() {
        serveDetailBuyNameTv = (TextView)findViewById(R.id.serve_detail_buy_name_tv);
        serveDetailPatNameTv = (TextView)findViewById(R.id.serve_detail_pat_name_tv);
        serveDetailServeNameTv = (TextView)findViewById(R.id.serve_detail_serve_name_tv);
        serveDetailServePriceTv = (TextView)findViewById(R.id.serve_detail_serve_price_tv);
        serveDetailServePeriodTv = (TextView)findViewById(R.id.serve_detail_serve_period_tv);
        serveDetailReplyNumTv = (TextView)findViewById(R.id.serve_detail_reply_num_tv);
        serveDetailTimeStartTv = (TextView)findViewById(R.id.serve_detail_time_start_tv);
        serveDetailTimeEndTv = (TextView)findViewById(R.id.serve_detail_time_end_tv);
        serveEndLl = (LinearLayout)findViewById(R.id.serve_end_ll);
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        super.OnBack(what, object, msg, other);
        // Only 300 counts as success; every other code ends in loadingFailed and leaves any
        // previously shown data as it was.
        if (what != 300) {
            loadingFailed();
        } else {
            loadingSucceed();
            // On success the object is cast straight to ServeBaseInfoVo, so the manager must
            // deliver that type with code 300.
            mServeBaseInfoVo = (ServeBaseInfoVo)object;
            setData();
        }
    }

    private void setData() {
        // The buyer row is filled from patName and the patient row from compatName.
        serveDetailBuyNameTv.setText(mServeBaseInfoVo.patName);
        serveDetailPatNameTv.setText(mServeBaseInfoVo.compatName);
        serveDetailServeNameTv.setText(mServeBaseInfoVo.serveName);
        // The price is prefixed with the yuan sign, so a getPrice() of "99" displays as "¥99".
        serveDetailServePriceTv.setText("¥" + mServeBaseInfoVo.getPrice());
        serveDetailServePeriodTv.setText(mServeBaseInfoVo.getTime());
        serveDetailReplyNumTv.setText(mServeBaseInfoVo.getEverydayReply());
        serveDetailTimeStartTv.setText(mServeBaseInfoVo.serveBaseInfoStartTime);
        // The end-time row is shown only when an end time exists; a null or empty value hides the
        // whole row with GONE so it takes no space.
        if (!TextUtils.isEmpty(mServeBaseInfoVo.serveBaseInfoEndTime)) {
            serveEndLl.setVisibility(View.VISIBLE);
            serveDetailTimeEndTv.setText(mServeBaseInfoVo.serveBaseInfoEndTime);
        } else {
            serveEndLl.setVisibility(View.GONE);
        }
    }
}
