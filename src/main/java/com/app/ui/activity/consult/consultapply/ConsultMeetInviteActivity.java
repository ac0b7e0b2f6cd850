/*
 * Lets the user pick a hospital, then a department, then a doctor, and submits an invitation of
 * that doctor to the consultation whose id arrives in the "arg0" extra. Each row click opens
 * ConsultImportActivity with the current selections and a position code. The chosen item comes
 * back as a ConsultGroupSelectEvent on the main thread, and onBack stores and displays it. Picking
 * a different hospital clears the department and doctor, and picking a different department clears
 * the doctor, so lower choices never outlive a changed parent. option sends the request through
 * MeetConsultInviteManager, and OnBack closes the screen once the invite succeeds.
 */
package com.app.ui.activity.consult.consultapply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.meet.MeetConsultInviteManager;
import com.app.net.req.meet.MeetConsultInviteReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.SelectBean;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultMeetInviteActivity extends NormalActionBar {

    @BindView(R.id.apply_hos_tv)
    TextView applyHosTv;
    @BindView(R.id.apply_dept_tv)
    TextView applyDeptTv;
    @BindView(R.id.apply_doc_tv)
    TextView applyDocTv;

    /**
     * Id of the consultation the doctor is invited to, read from the "arg0" extra.
     */
    private String id;
    private MeetConsultInviteManager manager;
    /**
     * Current selections; each stays null until its picker returns a result.
     */
    SysHos seletHos;
    SysDept selectDept;
    SysDoc selectDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_meet_invite);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "邀请会诊");
        setBarTvText(2, "提交");
        id = getStringExtra("arg0");
        setBarColor();
        manager = new MeetConsultInviteManager(this);
        // Registering here is what lets onBack receive the picker results; the registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void option() {
        // Only the doctor's id goes into the request, so only the doctor is checked here.
        if (selectDoc == null) {
            ToastUtile.showToast("请选择邀请医生");
            return;
        }

        MeetConsultInviteReq req = new MeetConsultInviteReq();
        req.inviteeId = selectDoc.docId;
        req.inviteeType = "DOC";
        req.consultId = id;
        manager.setReq(req);
        // The callback is set before submit so that the reply reaches OnBack, which clears it
        // again.
        manager.setCallback(this);
        manager.submit();
    }

    @OnClick({R.id.apply_hos_rl, R.id.apply_dept_rl, R.id.apply_doc_rl})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The bean carries the current selections, so the picker screen can start from them.
        SelectBean bean = new SelectBean();
        bean.selectDoc = selectDoc;
        bean.seletHos = seletHos;
        bean.selectDept = selectDept;
        switch (v.getId()) {
            case R.id.apply_hos_rl:
                // The fourth argument is the position code that onBack later switches on: "2"
                // hospital, "3" department, "4" doctor.
                ActivityUtile.startActivityWithSerializable(ConsultImportActivity.class, "2", "2", bean);
                break;
            case R.id.apply_dept_rl:
                // A department can be picked only after a hospital; otherwise a toast asks for the
                // hospital first and nothing opens.
                if (seletHos == null) {
                    ToastUtile.showToast("请先选择医院信息");
                    return;
                }
                ActivityUtile.startActivityWithSerializable(ConsultImportActivity.class, "2", "3", bean);
                break;
            case R.id.apply_doc_rl:
                // The doctor picker needs both a hospital and a department.
                if (seletHos == null || selectDept == null) {
                    ToastUtile.showToast("请先选择医院和科室信息");
                    return;
                }
                ActivityUtile.startActivityWithSerializable(ConsultImportActivity.class, "2", "4", bean);
                break;
        }
    }

    @Override
    public void OnBack(int what, Object data, String e, String errorType) {
        // The callback is cleared on every result, so each later submit depends on option setting
        // it again.
        manager.clearCallback();
        switch (what) {
            case MeetConsultInviteManager.CODE_INVITE:
                // On success, the errorType text is replaced with a success message before
                // super.OnBack receives it.
                errorType = "邀请成功";
                finish();
                break;
        }
        super.OnBack(what, data, e, errorType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultGroupSelectEvent bean) {
        // Events addressed to other screens are ignored by comparing class names.
        if (!bean.matchesName(getClass().getName())) {
            return;
        }

        switch (bean.position) {
            case 2:
                SysHos hos = bean.hospital;
                // Example: if hospital A is held and hospital B arrives, the department and doctor
                // and their texts are cleared; if A arrives again, or nothing was held before,
                // they are kept.
                if (seletHos != null && !seletHos.hosId.equals(hos.hosId)) {
                    selectDept = null;
                    selectDoc = null;
                    applyDeptTv.setText("");
                    applyDocTv.setText("");
                }

                seletHos = hos;
                applyHosTv.setText(seletHos.hosName);
                break;
            case 3:
                SysDept dept = bean.department;
                // The same rule applies one level down: only a different department clears the
                // doctor.
                if (selectDept != null && !selectDept.deptId.equals(dept.deptId)) {
                    selectDoc = null;
                    applyDocTv.setText("");
                }

                selectDept = dept;
                applyDeptTv.setText(selectDept.deptName);

                break;
            case 4:
                // The doctor has nothing below it, so it is stored directly.
                selectDoc = bean.doctor;
                applyDocTv.setText(selectDoc.docName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
