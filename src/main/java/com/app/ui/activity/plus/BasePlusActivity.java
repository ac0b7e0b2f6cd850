/*
 * Shared add-appointment flow for screens built on this class. checkPlus either starts the binding
 * check at once or first shows a confirmation dialog, whose right button starts the same check.
 * When the binding reply says the patient is bound, the flow opens PlusGuideActivity. Otherwise it
 * asks for a real-name check, which either opens the guide or shows a failure dialog. initPlus
 * must run first, and the chosen patient is kept in selectPat across the asynchronous replies.
 */
package com.app.ui.activity.plus;

import android.view.Gravity;

import com.app.net.manager.plus.CheckBindManager;
import com.app.net.manager.plus.CheckRealNameManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.prescription.BasePrescriptionActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.view.dialog.BindingDialog;
import com.app.utiles.other.ActivityUtile;

public class BasePlusActivity extends BasePrescriptionActivity implements BindingDialog.onSubmitClickListenr {

    private BindingDialog bindingDialog;
    /**
     * Passed unchanged to PlusGuideActivity together with the patient.
     */
    protected String canSelect = "";

    private CheckBindManager checkBindManager;
    private CheckRealNameManager checkRealNameManager; // 校验实名认证的
    /**
     * The replies carry only a Boolean, so the patient chosen in checkPlus is kept here for the
     * follow-up request and the guide screen.
     */
    private FollowDocpatVoResult selectPat;
    /**
     * Set to 1 when checkPlus shows the confirmation dialog. onDialogRightClick acts only on that
     * value.
     */
    protected int dialogtype;

    /**
     * Both managers are created here. Calling checkPlus before this would dereference a null
     * manager.
     */
    protected void initPlus() {
        checkBindManager = new CheckBindManager(this);
        checkRealNameManager = new CheckRealNameManager(this);
    }

    public void checkPlus(FollowDocpatVoResult followItem, boolean isDialog) {
        selectPat = followItem;
        if (!isDialog) {
            checkBindManager.setBindIds(followItem.followDocpat.patId, followItem.followDocpat.compatId);
            checkBindManager.sendRequest();
            checkBindManager.setCallback(this);
        } else {
            // The inherited dialog is created once and then reused with new texts on each call.
            if (dialogFunctionSelect == null) {
                dialogFunctionSelect = new DialogFunctionSelect(this);
                dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
            }
            // The text has two spaces between fields. For example, name N, sex S and age 30 give
            // "N  S  30岁".
            dialogFunctionSelect.setTexts("确认就诊信息", followItem.getPatName() + "  " + followItem.sysPat.getSex() + "  " + followItem.sysPat.getAge() + "岁", "取消", "确认");
            dialogFunctionSelect.show();
            dialogtype = 1;
        }
    }

    @Override
    public void OnBack(int what, Object object, String message, String status) {
        switch (what) {
            case CheckBindManager.REQUEST_CODE:
                checkBindManager.handleResult();
                // The reply object is unboxed as a Boolean. A bound patient skips the real-name
                // check.
                if ((Boolean) object) { // 如果已绑定，则跳入下一步引导
                    ActivityUtile.startActivityWithSerializable(PlusGuideActivity.class, canSelect, selectPat);
                } else {
                    // The real-name request is sent only for a patient who is not bound, using the
                    // same patId and compatId.
                    checkRealNameManager.setRealNameIds(selectPat.followDocpat.patId, selectPat.followDocpat.compatId);
                    checkRealNameManager.sendRequest();
                    checkRealNameManager.setCallback(this);
                }
                break;
            case CheckRealNameManager.REQUEST_CODE:
                checkRealNameManager.handleResult();
                if ((Boolean) object) { // 认证通过
                    ActivityUtile.startActivityWithSerializable(PlusGuideActivity.class, canSelect, selectPat);
                } else {
                    // The failure dialog is created on first use and reused afterward. This
                    // activity is its submit listener.
                    if (bindingDialog == null) {
                        bindingDialog = new BindingDialog(this, R.style.BindingDialog);
                        bindingDialog.setOnSubmitClickListener(this);
                    }
                    bindingDialog.setContent(R.drawable.bindingfail, "加号失败", " 原因：该就诊人未通过实名认证建议患者前往系统个人中心先进行实名认证，认证通过后才可加号", "", "我知道了");
                    bindingDialog.showDialog(4);
                }
                break;
            // These response codes only let the manager handle its result, with no navigation.
            case CheckRealNameManager.RESPONSE_CODE:
                checkRealNameManager.handleResult();
                break;
            case CheckBindManager.RESPONSE_CODE:
                checkBindManager.handleResult();
                break;
        }
        // The superclass sees every reply code after the local handling.
        super.OnBack(what, object, message, status);
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // Any dialogtype other than 1 leaves only the superclass handling.
        switch (dialogtype) {
            case 1:
                checkBindManager.setBindIds(selectPat.followDocpat.patId, selectPat.followDocpat.compatId);
                checkBindManager.sendRequest();
                checkBindManager.setCallback(this);
                break;
        }
    }

    @Override
    public void onSubmit(int code) {
        // The failure dialog's button only closes it and does not retry the check.
        bindingDialog.dismiss();
    }
}
