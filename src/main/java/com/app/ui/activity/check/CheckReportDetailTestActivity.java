/*
 * Shows one examination report and opens its image viewer. onCreate reads a TestReportResult from
 * the "bean" extra and fills the text views, hiding the msg block when the report has no image. A
 * tap on examine_dicom_see_tv sets dicomType to "2" and calls reqDicom. reqDicom first lets
 * startShow reuse a URL fetched in the last five minutes; otherwise it checks the check number and
 * record number and asks CheckDicomManager to load. The reply arrives in OnBack, which either
 * starts a second load or stores the URL with a timestamp and calls startShow to open it.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.check.CheckDicomManager;
import com.app.net.res.check.CheckDicomResult;
import com.app.net.res.check.TestReportResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.webview.WebActivity;
import com.app.ui.popup.ChoicePopupWindow;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.other.UmShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;

public class CheckReportDetailTestActivity extends NormalActionBar {

    @BindView(R.id.examine_hos_name_tv)
    TextView examineHosNameTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.check_doc_name_send_tv)
    TextView checkDocNameSendTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.check_confirm_doc_name_tv)
    TextView checkConfirmDocNameTv;
    @BindView(R.id.examine_send_date_tv)
    TextView examineSendDateTv;
    @BindView(R.id.examine_date_tv)
    TextView examineDateTv;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.examine_result_tv)
    TextView examineResultTv;
    @BindView(R.id.examine_result_describe_tv)
    TextView examineResultDescribeTv;
    @BindView(R.id.msg)
    RelativeLayout msg;

    /**
     * Created on the first request and kept, so the check number and record number are taken from
     * the first call only.
     */
    private CheckDicomManager checkDicomManager;
    /**
     * URL from the last reply that had isShow true. startShow reuses it while it is under five
     * minutes old.
     */
    private String url;
    /**
     * Milliseconds since the epoch when url was stored; it starts the reuse window in startShow.
     */
    private long time;
    private String dicomType;
    String compatName;
    TestReportResult bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_examine_detail);
        ButterKnife.bind(this);
        setBarTvText(1, "检查详情");
        setBarBack();
        setBarColor();
        findViewById(R.id.examine_dicom_see_tv).setOnClickListener(this);

        bean = (TestReportResult) getObjectExtra("bean");
        compatName = getStringExtra("arg0");
        bingData(bean);
    }

    private void bingData(TestReportResult bean) {
        examineHosNameTv.setText(bean.checkName);
        patNameTv.setText(bean.patName);
        patSexTv.setText(bean.showGender());
        patAgeTv.setText(bean.returnAge());

        checkDocNameSendTv.setText(bean.sendDoc);
        checkConfirmDocNameTv.setText(bean.examineDoc);

        examineSendDateTv.setText(bean.sendTime);
        examineDateTv.setText(bean.checkTime);

        examineResultTv.setText(bean.checkResult);
        examineResultDescribeTv.setText(bean.checkDetail);
        // msg also serves as the anchor for the share popup in startShow, so it stays in the
        // layout even when hidden.
        msg.setVisibility(bean.hasImage ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.examine_dicom_see_tv:
                // Set before reqDicom because startShow and the manager both read it. With "2", a
                // cached URL opens in WebActivity instead of the share popup.
                dicomType = "2";
                reqDicom();
                break;
            case R.id.wx_friends_tv:
                UmShare.getInstance().shareWebToMediaOptionalThumb(this, url, "", bean.checkName, "影像报告查看", SHARE_MEDIA.WEIXIN, true);
                popupWindows.dismiss();
                break;
            case R.id.wx_circle_tv:
                UmShare.getInstance().shareWebToMediaOptionalThumb(this, url, "", bean.checkName, "影像报告查看", SHARE_MEDIA.WEIXIN_CIRCLE, true);
                popupWindows.dismiss();
                break;
            case R.id.share_view:
            case R.id.share_cnacel_tv:
                popupWindows.dismiss();
                break;
        }
    }

    private ChoicePopupWindow popupWindows;

    private void reqDicom() {
        // A true result means a recent URL was just shown, so no new request is sent.
        if (startShow())
            return;
        String accessionNo = bean.checkNo;
        String mediId = bean.medicalRecord;
        // Both identifiers are required for the request. A missing one shows a toast and returns
        // before any dialog opens.
        if (TextUtils.isEmpty(accessionNo)) {
            ToastUtile.showToast("此检查单，没有检查编号");
            return;
        }
        if (TextUtils.isEmpty(mediId)) {
            ToastUtile.showToast("此检查单，没有病案号");
            return;
        }
        if (checkDicomManager == null) {
            checkDicomManager = new CheckDicomManager(this);
            checkDicomManager.setAccessionAndMediId(accessionNo, mediId);
        }
        // The first argument is false here; OnBack repeats the call with true when the reply's
        // isShow is false.
        checkDicomManager.loadImage(false, String.valueOf(dicomType));
        // The dialog is dismissed in OnBack on the paths that do not start a second load.
        dialogShow();
    }

    private boolean startShow() {
        long nTime = new Date().getTime();
        // An empty url means nothing has been fetched yet, so the caller must request one.
        if (TextUtils.isEmpty(url)) return false;
        // The window is 5 * 60 * 1000 = 300,000 ms. A URL stored at time 1,000,000 is reused until
        // just before 1,300,000; from then on a new request is made.
        if ((nTime - time) >= 5 * 60 * 1000) return false;
        if ("2".equals(dicomType)) {
            //界面
            ActivityUtile.startActivity(WebActivity.class, url);
            return true;
        }
        // The popup view is inflated once and reused. Its four clickable views route back to
        // onClick, where each branch dismisses it.
        if (popupWindows == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
            view.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            view.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            view.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            view.findViewById(R.id.share_view).setOnClickListener(this);
            popupWindows = new ChoicePopupWindow(view);
        }
        popupWindows.showAtLocationDimmed(this, msg, Gravity.TOP);
        return true;
    }

    @Override
    public void OnBack(int what, Object object, String error, String message) {
        if (what == BaseManager.WHAT_SUCCEED) {
            CheckDicomResult result = (CheckDicomResult) object;
            if (result != null) {
                // Only the "0000" code is handled as success. Any other code replaces error with
                // the server's msg before it is passed on.
                if ("0000".equals(result.result)) {
                    // When isShow is false a second load is sent with true, and the early return
                    // keeps the dialog open while that request runs.
                    if (!result.isShow) {
                        checkDicomManager.loadImage(true, dicomType);
                        return;
                    }
                    url = result.mdUrl;
                    time = new Date().getTime();
                    // url and time are now fresh, so startShow passes both checks and opens the
                    // viewer or the popup.
                    startShow();
                } else
                    error = result.msg;
            }
        }
        dialogDismiss();
        // The message argument is passed empty; for a non-"0000" reply, error carries the server
        // text instead.
        super.OnBack(what, object, error, "");
    }
}
