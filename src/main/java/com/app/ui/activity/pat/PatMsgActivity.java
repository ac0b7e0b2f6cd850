/*
 * Shows one patient's details from the "bean" extra and lets the user change the display name or
 * the VIP flag. Both changes go through PatChangeManager: prepareChange, then sendRequest. On
 * success OnBack stores the returned record in bean, redraws the views and posts a
 * PatDataChangeEvent, which makes PatListActivity reload. Without a bean the activity finishes at
 * once.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatChangeManager;
import com.app.net.res.pat.FollowDocpatResult;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.event.PatDataChangeEvent;
import com.app.ui.view.ImportTextDialog;
import com.app.utiles.other.ToastUtile;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class PatMsgActivity extends NormalActionBar implements
        CompoundButton.OnCheckedChangeListener, ImportTextDialog.TextInputLlistenr {

    @BindView(R.id.user_data_name_tv)
    TextView userDataNameTv;
    @BindView(R.id.user_data_displayname_tv)
    TextView userDataDisplaynameTv;
    @BindView(R.id.user_data_sex_tv)
    TextView userDataSexTv;
    @BindView(R.id.user_data_age_tv)
    TextView userDataAgeTv;
    @BindView(R.id.user_data_card_tv)
    TextView userDataCardTv;
    @BindView(R.id.user_data_phone_tv)
    TextView userDataPhoneTv;
    @BindView(R.id.user_data_level_tv)
    TextView userDataLevelTv;
    @BindView(R.id.pat_vip_btn)
    SwitchButton patVipBtn;
    FollowDocpatVoResult bean;
    PatChangeManager changeManager;
    ImportTextDialog inputDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_msg);

        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "基本信息");
        // A missing extra finishes the screen and returns before any view setup uses bean.
        bean = (FollowDocpatVoResult) getObjectExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        initview();
        // changeManager must exist before refreshUi: the switch listener is already attached, and
        // setChecked there can call onCheckedChanged, which uses changeManager.
        changeManager = new PatChangeManager(this);
        refreshUi();
    }

    private void initview() {
        inputDialog = new ImportTextDialog(this, R.style.TextDialog);
        inputDialog.setTitleAndContent("备注名", "" + bean.followDocpat.patDisplayname);
        inputDialog.setInputListener(this);
        patVipBtn.setOnCheckedChangeListener(this);
    }

    private void refreshUi() {
        userDataNameTv.setText(bean.sysPat.patName);
        // An empty or null display name is shown as empty text.
        userDataDisplaynameTv.setText(TextUtils.isEmpty(bean.followDocpat.patDisplayname) ? "" : bean.followDocpat.patDisplayname);
        userDataSexTv.setText(bean.sysPat.getSex());
        userDataAgeTv.setText(bean.sysPat.getAge());
        userDataCardTv.setText(bean.sysPat.patIdcard);
        userDataPhoneTv.setText(bean.sysPat.patMobile);
        patVipBtn.setChecked(bean.followDocpat.patVip);
    }

    @OnClick(R.id.user_data_display_rt)
    public void onClick() {
        inputDialog.showDialog(5);
    }

    @Override
    public void onInputText(String text, int inputType) {
        // Names over 10 characters are rejected with a toast and the dialog stays open; an
        // 11-character name sends nothing.
        if (text.length() > 10) {
            ToastUtile.showToast("备注名过长");
            return;
        }
        // The VIP argument is null here; only the new name is supplied.
        changeManager.prepareChange("" + bean.followDocpat.followId, null, text);
        changeManager.sendRequest();
        changeManager.setBackListener(this);
        // The dialog closes only after a request was sent.
        inputDialog.dismiss();
    }

    @Override
    public void OnBack(int action, Object obj, String msg, String msgExt) {
        // Only the success code is handled here; every action still reaches super.OnBack.
        if (action == PatChangeManager.firstCode) {
            changeManager.finishRequest();
            FollowDocpatResult result=(FollowDocpatResult)obj;
            // The whole followDocpat record is replaced, so refreshUi and later requests use the
            // server's values.
            bean.followDocpat=result;
            refreshUi();
            PatDataChangeEvent event=new PatDataChangeEvent();
            event.followResult=result;
            // PatListActivity's onPatDataChange reloads its list on this event.
            EventBus.getDefault().post(event);
        }
        super.OnBack(action, obj, msg, msgExt);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new switch state is sent with the current display name.
        changeManager.prepareChange("" + bean.followDocpat.followId, isChecked, bean.followDocpat.patDisplayname);
        changeManager.setBackListener(this);
        changeManager.sendRequest();
    }
}
