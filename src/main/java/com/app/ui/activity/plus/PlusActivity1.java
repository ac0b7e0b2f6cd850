/*
 * Collects the inputs for a patient booking request and submits it through PatPlusManager:
 * patient, date, period, hospital, department and an optional remark. Every input change funnels
 * into onDataSelect, which keeps the submit button enabled only while all required values are
 * present and the remark fits its limit. The patient comes either from the "bean" extra, which
 * also locks the picker row, or from a ConsultGroupSelectEvent posted after PatListActivity1 is
 * opened. A successful send shows a dialog whose confirm closes the screen. The activity is
 * registered on EventBus from onCreate until onDestroy.
 */
package com.app.ui.activity.plus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.pat.PatPlusManager;
import com.app.net.req.pat.PatPlusReq;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.plus.pager.PatListActivity1;
import com.app.ui.event.ConsultGroupSelectEvent;
import com.app.ui.manager.KeyboardManager;
import com.app.ui.popup.OptionSinglePopupView;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.ui.view.dialog.SuccessDialog;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.time.DateTimeDialog;
import com.app.utiles.time.DateUtile;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusActivity1 extends NormalActionBar
        implements CountNumImportView.OnTextChangeListener
        , SuccessDialog.onSubmitClickListenr {
    /**
     * Fields bound by ButterKnife in onCreate and nulled when the bindings are released.
     */
    @BindView(R.id.plus_time_tv)
    TextView plusTimeTv;
    @BindView(R.id.plus_am_tv)
    TextView plusAmTv;
    @BindView(R.id.doc_remark_tv)
    CountNumImportView docRemarkTv;

    @BindView(R.id.doc_plus_btn)
    Button docPlusBtn;
    @BindView(R.id.plus_select_pat_name_tv)
    TextView plusSelectPatNameTv;
    @BindView(R.id.plus_hospital_et)
    EditText plusHospitalEt;
    @BindView(R.id.plus_dept_et)
    EditText plusDeptEt;
    @BindView(R.id.plus_select_pat_rl)
    LinearLayout plusSelectPatRl;
    @BindView(R.id.pat_sex_and_age)
    TextView patSexAndAge;

    /**
     * Created lazily on the first click and reused afterwards.
     */
    private DateTimeDialog dateTimeDialog;
    /**
     * Both stay null until the user picks a value, and that keeps the submit button disabled. time
     * holds the padded date text, and period holds the option text shown to the user.
     */
    private String time;
    private String period;
    /**
     * Refreshed from the edit texts on every onDataSelect call, so the request carries the latest
     * typed values.
     */
    private String hosName;
    private String deptName;
    private String remark;
    private PatPlusManager patPlusManager;
    private String patId;
    private String hosId;
    private String deptId;
    private SuccessDialog successDialog;
    private OptionSinglePopupView optionSinglePopupView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus1);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        setBarTvText(1, "加号");
        KeyboardManager mgr = new KeyboardManager();
        mgr.attachTo(this);
        mgr.setStateListener(new BoardListener());

        // A passed-in patient fills the display and disables the row, so the patient can no longer
        // be changed from this screen.
        FollowDocpatVoResult bean = (FollowDocpatVoResult) getObjectExtra("bean");
        if (bean != null) {
            patId = bean.sysPat.patId;
            plusSelectPatNameTv.setText(bean.getPatName());
            patSexAndAge.setText(bean.sysPat.getSex() + "     " + bean.sysPat.getAge() + "岁");
            plusSelectPatRl.setEnabled(false);
        }

        // Disabled until onDataSelect confirms that every required input is present.
        docPlusBtn.setEnabled(false);
        // The limit of 80 matches the length check in onDataSelect.
        docRemarkTv.setNumLimit(80);
        docRemarkTv.setHintText("请输入文字内容");
        docRemarkTv.setOnTextChangeListener(this);
        docRemarkTv.setText("");
        // Prefilled from the signed-in doctor's record, so normally only the patient, date and
        // period are left to choose.
        plusHospitalEt.setText(baseApplication.getSysDoc().docHosName);
        plusDeptEt.setText(baseApplication.getSysDoc().docDeptName);
        onDataSelect();
        plusHospitalEt.addTextChangedListener(new TextChangeListener());
        plusDeptEt.addTextChangedListener(new TextChangeListener());
        // Needed for onBack to receive the patient chosen in the list screen. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    @OnClick({R.id.doc_plus_btn, R.id.plus_time_rl, R.id.plus_am_rl, R.id.plus_select_pat_rl,
            R.id.plus_dept_rl, R.id.plus_hos_rl})
    public void onClick(View view) {
        // The base class runs first and handles its own ids. This switch covers only the screen's
        // rows and button.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.doc_plus_btn:
                // Created on the first submit and reused. The listener is reset on each send, so
                // results always reach OnBack.
                if (patPlusManager == null) {
                    patPlusManager = new PatPlusManager(this);
                }

                // The period text equal to the first label gives "AM", and the second gives "PM".
                // Any other value leaves it empty.
                String arrangeAmpm = "";
                if ("上午".equals(period)) {
                    arrangeAmpm += "AM";
                }
                if ("下午".equals(period)) {
                    arrangeAmpm += "PM";
                }
                PatPlusReq plusReq = new PatPlusReq();
                plusReq.patId = patId;
                plusReq.arrangeAmpm = arrangeAmpm;
                plusReq.arrangeTime = DateUtile.formatDate(time, new Date());
                plusReq.hosName = hosName;
                plusReq.deptName = deptName;
                plusReq.remark = docRemarkTv.getText().toString();

                patPlusManager.setRequest(plusReq);
                patPlusManager.setListener(this);
                patPlusManager.send();
                break;
            case R.id.plus_time_rl:
                if (dateTimeDialog == null) {
                    dateTimeDialog = new DateTimeDialog();
                    dateTimeDialog.setListener(new Listener());
                }
                // init is called before every show, so the dialog is set up afresh on each open.
                dateTimeDialog.init(this, false);
                dateTimeDialog.show();
                break;
            case R.id.plus_am_rl:
                if (optionSinglePopupView == null) {
                    optionSinglePopupView = new OptionSinglePopupView(this, 2);
                    optionSinglePopupView.setOptionListener(new SingleListener());
                }
                // The popup is anchored to the scroll view. The choice comes back through
                // SingleListener.
                optionSinglePopupView.showAtBottom(scrollView);
                break;
            case R.id.plus_select_pat_rl:
                // The chosen patient returns as a ConsultGroupSelectEvent, which onBack handles.
                ActivityUtile.startActivity(PatListActivity1.class, "1");
                break;
        }
    }

    class SingleListener implements OptionSinglePopupView.OptionSingleListener {

        @Override
        public void onOptionSingle(String content) {
            // The raw option text is stored because onClick matches period against the same
            // labels.
            period = content;
            plusAmTv.setText(period);
            onDataSelect();
        }
    }

    class Listener implements DateTimeDialog.OnPickerDialogListener {
        /**
         * Reset on each pick so that a repeated pick does not append to the previous text.
         */
        String strTime="";
        @Override
        public void onPickerDate(int year, int month, int day, int week) {
        }

        @Override
        public void onPickerDate(int year, int month, int day) {
            dateTimeDialog.dismiss();
            strTime="";
            strTime += year;
            // Month and day are zero-padded to two digits. For example, month 3 and day 12 append
            // "-03" and "-12" to the year.
            if(month<10){
                strTime+="-0"+month;
            }else{
                strTime+="-"+month;
            }
            if(day<10){
                strTime+="-0"+day;
            }else{
                strTime+="-"+day;
            }
            time = strTime;
            plusTimeTv.setText(strTime);
            onDataSelect();
        }

        @Override
        public void onPickerTime(int hour, int minute) {
        }

        @Override
        public void onPickerTime(int hour, int minute, int second) {
        }
    }

    /**
     * Runs on the main thread because it updates views. Only group type 3 is handled: position 6
     * sets the patient, and other positions only revalidate. Any other group type returns without
     * revalidating.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultGroupSelectEvent event) {
        switch (event.groupType) {
            case 3:
                switch (event.position) {
                    case 6:
                        //选择患者
                        FollowDocpatVoResult bean = event.patient;
                        patId = bean.sysPat.patId;
                        plusSelectPatNameTv.setText(bean.getPatName());
                        patSexAndAge.setText(bean.sysPat.getSex() + "     " + bean.sysPat.getAge() + "岁");
                        break;
                }
                break;
            default:
                return;
        }
        onDataSelect();
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        // Hidden before the switch, so any result code ends the loading state.
        patPlusManager.hideLoading();
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                // Built once and reused. Its confirm callback is onSubmit, which closes the
                // screen.
                if (successDialog == null) {
                    successDialog = new SuccessDialog(this, R.style.BindingDialog);
                    successDialog.setOnSubmitClickListener(this);
                    successDialog.setAlert(R.drawable.bindingsuccess, "加号成功");
                }
                successDialog.showWithCode(1);
                break;
        }
        // The base class still sees every result, including the success handled above.
        super.OnBack(what, object, msg, other);
    }

    @Override
    public void onSubmit(int type) {
        finish();
    }


    @Override
    public void onTextChange(String content) {
        // Stored for the length check in onDataSelect.
        remark = content;
        onDataSelect();
    }

    /**
     * 判断按钮是否可选
     */
    public void onDataSelect() {
        // The button is disabled first, so every early return leaves it off. A remark over 80
        // characters returns before the hospital and department are re-read. For example, with a
        // patient and date set but no period, the check stops at period and the button stays
        // disabled.
        docPlusBtn.setEnabled(false);
        if (remark.length() > 80) {
            return;
        }
        hosName = plusHospitalEt.getText().toString();
        deptName = plusDeptEt.getText().toString();
        if (TextUtils.isEmpty(patId))
            return;
        if (TextUtils.isEmpty(time))
            return;
        if (TextUtils.isEmpty(period))
            return;
        if (TextUtils.isEmpty(hosName))
            return;
        if (TextUtils.isEmpty(deptName))
            return;
        docPlusBtn.setEnabled(true);
    }


    /**
     * Revalidates on every text change once the base class has handled it.
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        onDataSelect();
    }

    /**
     * When the keyboard opens while the remark box has focus, the view scrolls to the bottom and
     * the box is refocused, so it stays visible above the keyboard.
     */
    class BoardListener implements KeyboardManager.OnKeyboardStateListener {

        @Override
        public void onKeyboardStateChanged(boolean openState, int keyboardHeight) {
            if (docRemarkTv.hasFocus() && openState) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                docRemarkTv.requestFocus(0, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate, so the destroyed activity no longer receives
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
