/*
 * Shows the signed-in doctor's profile and a menu of account entries inside a pager. onViewCreated
 * inflates and binds the layout, reads the SysDoc from the application and fills the header; each
 * DocInfoEvent repeats that read and refresh. Every menu tap reaches onClick, which either starts
 * a screen or shows the one DialogFunctionSelect shared by the logout prompt and the prescription
 * pilot notice. dialogType records which of the two was shown last, and the dialog button
 * overrides use it to decide between confirming logout and dialing the service phone. Dictionary
 * results for the notification guide are handled in OnBack.
 */
package com.app.ui.pager.main;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.app.DictionaryManager;
import com.app.net.res.account.SysDoc;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.AccountAboutActivity;
import com.app.ui.activity.account.DocAccessActivity;
import com.app.ui.activity.account.DocCardActivity;
import com.app.ui.activity.account.UesHelpActivity;
import com.app.ui.activity.account.UserDataActivity;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.bank.MoneyPasswordActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.prescription.MineSignActivity;
import com.app.ui.activity.prescription.PrescriptionRecordActivity;
import com.app.ui.activity.promotion.MinePromotionActivity;
import com.app.ui.activity.webview.WebActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.DialogHintUrl;
import com.app.ui.event.DocInfoEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.VersionUtile;
import com.gj.doctor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainUserPager extends BaseViewPager implements View.OnLongClickListener {

    @BindView(R.id.user_head_iv)
    ImageView userHeadIv;
    @BindView(R.id.user_sign_iv)
    ImageView userSignIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_post_tv)
    TextView userPostTv;
    @BindView(R.id.user_hos_tv)
    TextView userHosTv;
    @BindView(R.id.user_work_tv)
    TextView userWorkTv;
    @BindView(R.id.user_namecard_tv)
    RelativeLayout usernameCardTv;
    @BindView(R.id.user_myarticle_tv)
    RelativeLayout userMyarticleTv;
    @BindView(R.id.user_income_tv)
    RelativeLayout userIncomeTv;
    @BindView(R.id.user_evaluate_tv)
    RelativeLayout userEvaluateTv;
    @BindView(R.id.user_Instructions_tv)
    RelativeLayout userInstructionsTv;
    @BindView(R.id.user_head_rt)
    RelativeLayout userHeadRt;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.user_prescription_tv)
    RelativeLayout userPrescriptionTv;
    @BindView(R.id.user_sign_tv)
    RelativeLayout userSignTv;

    /**
     * 版本号
     */
    String version;

    /**
     * Profile snapshot taken from the application; it is replaced, not edited, on each
     * DocInfoEvent, and it is what UserDataActivity receives.
     */
    SysDoc doc;
    /**
     * 当前弹框类型：1 退出登录，2 开处方功能提示
     */
    int dialogType;
    /**
     * Constructed with this pager; OnBack handles its DICTIONARY_CODE and DICTIONARY_RETRY_CODE
     * results.
     */
    DictionaryManager dictionary;

    public MainUserPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied here.
        View v = LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_user, null);
        // Binding must come before refreshUserInfo, which writes into the bound views.
        ButterKnife.bind(this, v);
        // The avatar long-press that opens DialogHintUrl is registered only when DLog.enabled is
        // true.
        if (DLog.enabled) {
            userHeadIv.setOnLongClickListener(this);
        }

        dictionary = new DictionaryManager(this);

        // doc must be set before refreshUserInfo dereferences it.
        doc = baseActivity.baseApplication.getSysDoc();
        refreshUserInfo();
        //注册EventBus
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * Single place where both creation and DocInfoEvent repaint the header, always from the
     * current doc.
     */
    private void refreshUserInfo() {
        ImageLoadingUtile.loadCircleImage(baseActivity, doc.docAvatar, R.drawable.default_head_doc, userHeadIv);
        userNameTv.setText(doc.docName);
        // docTitle is split on '/' and only the first part is shown, with an ellipsis when more
        // parts follow: 'A/B' gives 'A...', while 'A/' gives just 'A' because split drops trailing
        // empty strings.
        String[] hospitals = doc.docTitle.split("/");
        String mainHosp;
        if (hospitals.length == 1) {
            mainHosp = hospitals[0];
        } else {
            mainHosp = hospitals[0];
            mainHosp += "...";
        }
        userPostTv.setText(mainHosp);
        userHosTv.setText(doc.docHosName);
        userWorkTv.setText(doc.docDeptName);

        version = VersionUtile.getVersion();
        versionTv.setText("V" + version);
    }

    @Override
    public void doRequest() {
        super.doRequest();
    }

    @OnClick({R.id.user_myarticle_tv, R.id.user_namecard_tv, R.id.user_income_tv, R.id.user_evaluate_tv, R.id.user_accountAbout_tv, R.id.user_checkversion_tv
            , R.id.user_exit_rl, R.id.user_Instructions_tv, R.id.user_head_rt, R.id.user_head_iv
            , R.id.user_prescription_tv, R.id.user_sign_iv, R.id.user_sign_tv, R.id.mine_inform_tv
            ,R.id.user_promotion_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_head_rt:
            case R.id.user_head_iv:
            case R.id.user_sign_iv:
                // Passes the current doc as a Serializable extra, so the profile screen sees the
                // snapshot from the last refresh.
                ActivityUtile.startActivityWithSerializable(UserDataActivity.class, doc);

                break;
            case R.id.user_namecard_tv:
                ActivityUtile.startActivity(DocCardActivity.class);
                break;
            case R.id.user_myarticle_tv:
                ActivityUtile.startActivity(ArticlePagerActivity.class, "0");
                break;
            case R.id.user_prescription_tv:

                // Without prescription permission the pilot notice replaces the record screen. The
                // dialog is rebuilt when it last served as the logout prompt, so that prompt's
                // centered gravity does not carry over; otherwise the existing instance is reused.
                if (!doc.prescriptionStatus) {
                    if (dialogFunctionSelect == null || dialogType == 1) {
                        dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
                        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
                    }
                    dialogFunctionSelect.setTexts("很抱歉，开处方功能在试点中，暂未全面开放", "若您希望使用开处方功能，可以联系我们为您尽快处理", "联系医助", "我知道了");
                    dialogFunctionSelect.setLeftRightColors(0xff1a96d5, 0xff999999);
                    dialogFunctionSelect.show();

                    // Tells the button overrides that the left button of this dialog should dial
                    // the service phone.
                    dialogType = 2;
                } else {
                    ActivityUtile.startActivity(PrescriptionRecordActivity.class);
                }

                break;

            case R.id.user_sign_tv:
                // Same permission gate and notice as the prescription entry, leading to
                // MineSignActivity when permitted.
                if (!doc.prescriptionStatus) {
                    if (dialogFunctionSelect == null || dialogType == 1) {
                        dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
                        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
                    }
                    dialogFunctionSelect.setTexts("很抱歉，开处方功能在试点中，暂未全面开放", "若您希望使用开处方功能，可以联系我们为您尽快处理", "联系医助", "我知道了");
                    dialogFunctionSelect.setLeftRightColors(0xff1a96d5, 0xff999999);
                    dialogFunctionSelect.show();

                    dialogType = 2;
                } else {
                    ActivityUtile.startActivity(MineSignActivity.class);
                }

                break;
            case R.id.user_promotion_tv:
                ActivityUtile.startActivity(MinePromotionActivity.class);
                break;
            case R.id.user_income_tv:
                ActivityUtile.startActivity(MoneyPasswordActivity.class,"2");
                break;

            case R.id.user_evaluate_tv:
                ActivityUtile.startActivity(DocAccessActivity.class);
                break;

            case R.id.user_accountAbout_tv:
                ActivityUtile.startActivity(AccountAboutActivity.class);
                break;

            case R.id.user_checkversion_tv:
                baseActivity.appUpdate(true);
                break;

            case R.id.mine_inform_tv:

                // Prepares the lookup key, submits it, then asks the manager to open the notice; a
                // DICTIONARY_CODE result later opens the guide page in OnBack.
                dictionary.prepare("ANDROID_DOC_OPEN_NOTICE", "");
                dictionary.submit();
                dictionary.openNotice(baseActivity);

                break;

            case R.id.user_Instructions_tv:
                ActivityUtile.startActivity(UesHelpActivity.class);
                break;
            case R.id.user_exit_rl:
                // Shares the field with the prescription notice. The instance is rebuilt when the
                // notice was shown last, so the centered content gravity always applies here.
                if (dialogFunctionSelect == null || dialogType == 2) {
                    dialogFunctionSelect = new DialogFunctionSelect(baseActivity);
                    dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                    dialogFunctionSelect.setDialogClickListener(new DialogSelect());
                }
                dialogFunctionSelect.setLeftRightColors(0xff999999, 0xffff0101);
                dialogFunctionSelect.setTexts("提示", "您确定退出登录吗？", "取消", "确认");
                // With dialogType 1, the confirm (right) button starts MainActivity with "1".
                dialogType = 1;
                dialogFunctionSelect.show();
                break;
        }
    }


    @Override
    public void OnBack(int what, Object data, String msg, String other) {
        switch (what) {
            case DictionaryManager.DICTIONARY_CODE:

                dictionary.clearCache();

                ActivityUtile.startActivity(WebActivity.class, (String) data, "Android打开通知指南");
                break;

            case DictionaryManager.DICTIONARY_RETRY_CODE:
                dictionary.clearCache();
                break;
        }
        super.OnBack(what, data, msg, other);
    }

    @Override
    protected void onDialogRightClick() {

        super.onDialogRightClick();
        if (dialogType == 1) {
            ActivityUtile.startActivity(MainActivity.class, "1");
        }

    }


    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        if (dialogType == 2) {
            String phon = baseActivity.getString(R.string.login_service_phone);
            ActivityUtile.dialPhone(phon);
        }
    }

    /**
     * Created lazily on the first long press and reused afterwards.
     */
    private DialogHintUrl hintDialog;

    @Override
    public boolean onLongClick(View v) {
        if (hintDialog == null) {
            hintDialog = new DialogHintUrl(baseActivity);
        }
        hintDialog.show();
        return true;
    }

    /**
     * Delivered on the main thread because refreshUserInfo touches views; replaces doc with the
     * application's current copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocInfoChange(DocInfoEvent event) {
        doc = baseActivity.baseApplication.getSysDoc();
        refreshUserInfo();
    }

    @Override
    public void eventBusUnregister(Object mainPager) {
        super.eventBusUnregister(this);
    }
}
