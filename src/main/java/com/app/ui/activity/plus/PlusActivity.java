/*
 * Screen where the signed-in doctor books an extra appointment slot for a patient whose id arrives
 * as the "arg0" extra. On create, the doctor's card is filled and the doctor's own hospital and
 * department become the defaults. The user then picks a date in a dialog and a half-day in a
 * popup, and picks a hospital and department through ConsultImportActivity, whose choices come
 * back as ConsultGroupSelectEvent. The send button validates the fields, builds a PatPlusReq and
 * sends it through PatPlusManager. OnBack receives the result and closes the screen on success.
 */
package com.app.ui.activity.plus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.pat.PatPlusManager;
import com.app.net.req.pat.PatPlusReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.SelectBean;
import com.app.net.res.hospital.SysDept;
import com.app.net.res.hospital.SysHos;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.consultapply.ConsultImportActivity;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.ui.manager.KeyboardManager;
import com.app.ui.popup.OptionSinglePopupView;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.time.DateTimeDialog;
import com.app.utiles.time.DateUtile;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  医生 - 病人加号
 */
public class PlusActivity extends NormalActionBar {


    @BindView(R.id.doc_iv)
    ImageView docIv;

    @BindView(R.id.doc_name_tv)
    TextView docNameTv;

    @BindView(R.id.doc_title_tv)
    TextView docTitleTv;

    @BindView(R.id.doc_hospital_tv)
    TextView docHospitalTv;

    @BindView(R.id.doc_dept_tv)
    TextView docDeptTv;

    @BindView(R.id.plus_time_tv)
    TextView plusTimeTv;

    @BindView(R.id.plus_am_tv)
    TextView plusAmTv;

    @BindView(R.id.plus_hospital_tv)
    TextView plusHospitalTv;

    @BindView(R.id.plus_dept_tv)
    TextView plusDeptTv;

    @BindView(R.id.doc_remark_tv)
    EditText docRemarkTv;

    @BindView(R.id.scroll_view)
    ScrollView scrollvView;

    /**
     * These two edit fields hold the hospital and department text that is actually sent. Picked
     * names update both the text views and these fields.
     */
    @BindView(R.id.plus_hospital_et)
    EditText plusHospitalEt;

    @BindView(R.id.plus_dept_et)
    EditText plusDeptEt;

    /**
     * Created on the first send and reused for later sends.
     */
    private PatPlusManager patPlusManager;

    private String patId;

    private DateTimeDialog dateTimeDialog;

    private OptionSinglePopupView optionSinglePopupView;

    //上下午
    private String halfDay;
    //就诊时间
    private String time;

    /**
     * hosId gates the department picker and is passed to it. hosName is overwritten from
     * plusHospitalEt on send.
     */
    private String hosId, hosName;

    private String deptId, deptName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus);
        setBarColor();
        setBarBack();
        // Must run before setDoc, which writes into the bound views.
        ButterKnife.bind(this);
        setBarTvText(1, "加号");
        patId = getStringExtra("arg0");
        setDoc();

        KeyboardManager manager = new KeyboardManager();
        manager.attachTo(this);
        manager.setStateListener(new BoardListener());
        // Registration lets onBack receive picker results; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    //设置医生信息
    private void setDoc() {
        SysDoc doc = baseApplication.getSysDoc();
        ImageLoadingUtile.loadRoundImage(this, doc.docAvatar, R.mipmap.default_head_doc, docIv);
        docNameTv.setText(doc.docName);
        docTitleTv.setText(doc.docTitle);
        docHospitalTv.setText(doc.docHosName);
        docDeptTv.setText(doc.docDeptName);
        setData(doc);
    }

    //设置默认传值
    private void setData(SysDoc doc) {
        hosId = doc.docHosId;
        deptId = doc.docDeptId;
        hosName = doc.docHosName;
        deptName = doc.docDeptName;
        plusHospitalTv.setText(hosName);
        plusDeptTv.setText(deptName);
        plusHospitalEt.setText(hosName);
        plusDeptEt.setText(deptName);
    }

    @Override
    @OnClick({R.id.doc_plus_btn, R.id.plus_time_rl, R.id.plus_am_rl, R.id.plus_hospital_rl, R.id.plus_dept_rl})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.doc_plus_btn:
                if (patPlusManager == null) {
                    patPlusManager = new PatPlusManager(this);
                }
                // The sent names are taken from the edit fields, not from the picked values, so
                // text typed by hand overrides a pick.
                hosName = plusHospitalEt.getText().toString();
                deptName = plusDeptEt.getText().toString();
                // The checks run in order: date, half-day, hospital, then department. Only the
                // first failure is toasted, and nothing is sent.
                if (TextUtils.isEmpty(time)) {
                    ToastUtile.showToast("请选择日期");
                    return;
                }

                if (TextUtils.isEmpty(halfDay)) {
                    ToastUtile.showToast("请选择上下午");
                    return;
                }

                if (TextUtils.isEmpty(hosName)) {
                    ToastUtile.showToast("请输入机构");
                    return;
                }

                if (TextUtils.isEmpty(deptName)) {
                    ToastUtile.showToast("请输入科室");
                    return;
                }
                // Only "上午" and "下午" map to "AM" and "PM"; any other half-day text leaves
                // arrangeAmpm as an empty string.
                String hosKey = "";
                if ("上午".equals(halfDay)) {
                    hosKey = "AM";
                }
                if ("下午".equals(halfDay)) {
                    hosKey = "PM";
                }
                // Only the names are sent. hosId and deptId are not part of the request.
                PatPlusReq req = new PatPlusReq();
                req.patId = patId;
                req.arrangeAmpm = hosKey;
                req.arrangeTime = DateUtile.parseDate(time, new Date());
                req.hosName = hosName;
                req.deptName = deptName;
                req.remark = docRemarkTv.getText().toString();
                patPlusManager.setRequest(req);
                // The activity is set again on each send, so the result reaches this screen's
                // OnBack.
                patPlusManager.setActivity(this);
                patPlusManager.send();
                break;
            case R.id.plus_time_rl:
                // The dialog and its listener are built once; init runs before every show.
                if (dateTimeDialog == null) {
                    dateTimeDialog = new DateTimeDialog();
                    dateTimeDialog.setOnPickerDialogListener(new Listener());
                }
                dateTimeDialog.init(this, false);
                dateTimeDialog.show();
                break;
            case R.id.plus_am_rl:
                if (optionSinglePopupView == null) {
                    optionSinglePopupView = new OptionSinglePopupView(this, 2);
                    optionSinglePopupView.setOptionListener(new SingleListener());
                }
                optionSinglePopupView.showAtBottom(scrollvView);
                break;
            case R.id.plus_hospital_rl:
                // onBack below accepts group type 3, position 2 as a hospital and position 3 as a
                // department, which matches the extras passed here.
                ActivityUtile.startActivity(ConsultImportActivity.class, "3", "2");
                break;
            case R.id.plus_dept_rl:
                // Without a hospital id, the department picker would have nothing to filter by, so
                // the click stops here.
                if (TextUtils.isEmpty(hosId)) {
                    ToastUtile.showToast("请先选择医院信息");
                    return;
                }
                SelectBean selectBean = new SelectBean();
                SysHos sysHos = new SysHos();
                sysHos.hosId = hosId;
                selectBean.seletHos = sysHos;
                ActivityUtile.startActivityWithSerializable(ConsultImportActivity.class, "3", "3", selectBean);
                break;
        }
    }

    @Override
    public void OnBack(int type, Object result, String succeed, String error_code) {
        // finishRequest runs for every result type. Only a success closes the screen, and super
        // still gets the result afterwards.
        patPlusManager.finishRequest();
        if (type == BaseManager.WHAT_SUCCEED) {
            finish();
        }
        super.OnBack(type, result, succeed, error_code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultGroupSelectEvent event) {
        // Events addressed to other screens are ignored.
        if (!event.matchesName(getClass().getName())) {
            return;
        }
        if (event.groupType != 3) {
            return;
        }

        switch (event.position) {
            case 2:
                SysHos sysHos = event.hospital;
                String hosId = sysHos.hosId;
                // Picking the current hospital again is a no-op, which keeps the department
                // already chosen.
                if (hosId.equals(this.hosId)) {
                    return;
                }
                this.hosId = hosId;
                this.hosName = sysHos.hosName;
                // A new hospital clears both department fields, so the old department is not sent
                // with it. Until a department is picked or typed, send stops at the "请输入科室" check.
                plusDeptTv.setText("");
                plusDeptEt.setText("");
                plusHospitalTv.setText(this.hosName);
                plusHospitalEt.setText(this.hosName);
                break;
            case 3:
                SysDept sysDept = event.department;
                String deptId = sysDept.deptId;
                // Re-picking the same department returns early without touching the fields.
                if (deptId.equals(this.deptId)) {
                    return;
                }
                this.deptId = deptId;
                this.deptName = sysDept.deptName;
                plusDeptTv.setText(this.deptName);
                plusDeptEt.setText(this.deptName);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class SingleListener implements OptionSinglePopupView.OptionSingleListener {

        @Override
        public void onOptionSingle(String extra) {
            // The chosen text is stored as shown. The send button later maps it to AM or PM.
            halfDay = extra;
            plusAmTv.setText(halfDay);
        }

    }

    class Listener implements DateTimeDialog.OnPickerDialogListener {
        @Override
        public void onPickerDate(int year, int month, int day) {
            dateTimeDialog.dismiss();
            // Builds "year-MM-dd" by zero-padding values under 10: month 3 and day 7 append
            // "-03-07", while month 12 and day 15 append "-12-15". The result is what send later
            // parses.
            String date = year + "";
            if (month < 10) {
                date += "-0" + month;
            } else {
                date += "-" + month;
            }
            if (day < 10) {
                date += "-0" + day;
            } else {
                date += "-" + day;
            }
            time = date;
            plusTimeTv.setText(date);
        }

        @Override
        public void onPickerTime(int hour, int minute, int second) {

        }

        @Override
        public void onPickerTime(int hour, int minute) {

        }

        @Override
        public void onPickerDate(int year, int month, int day, int hour) {

        }
    }


    class BoardListener implements KeyboardManager.OnKeyboardStateListener {
        @Override
        public void onKeyboardStateChanged(boolean mIsKeyboardShowing, int keyboardHeight) {

            // Acts only when the keyboard opens while the remark field has focus.
            if (docRemarkTv.hasFocus() && mIsKeyboardShowing) {
                // fullScroll with FOCUS_DOWN can move focus to another view, so focus is given
                // back to the remark field right after.
                scrollvView.fullScroll(ScrollView.FOCUS_DOWN);
                docRemarkTv.requestFocus();
            }
        }

    }
}
