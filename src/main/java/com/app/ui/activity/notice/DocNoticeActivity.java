/*
 * Screen for editing and publishing a notice. On create it fetches the existing notice through
 * DocNoticeGetManager, and the result arrives in OnBack, which fills the header and editor. The
 * user picks start and end dates through one shared DateTimeDialog, toggles group sending, and
 * presses publish. After validation a confirmation dialog appears, and its right button sends the
 * notice through DocNoticeAddManager. Dialog clicks are told apart by their click argument: 1 for
 * publish and 2 for the discard prompt shown when Back is pressed with changed text.
 */
package com.app.ui.activity.notice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.notice.DocNoticeAddManager;
import com.app.net.manager.notice.DocNoticeGetManager;
import com.app.net.res.notice.SysDocNotice;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.view.countnum.CountNumImportView;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.time.DateTimeDialog;
import com.app.utiles.time.DateUtile;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Calendar;
import java.util.Date;

/**
 * 功能：公告
 */
public class DocNoticeActivity extends NormalActionBar implements CountNumImportView.OnTextChangeListener {

    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.notice_content_ed)
    CountNumImportView noticeContentEd;
    @BindView(R.id.notice_begin_tv)
    TextView noticeBeginTv;
    @BindView(R.id.notice_end_tv)
    TextView noticeEndTv;
    @BindView(R.id.send_all_tv)
    TextView sendAllTv;
    @BindView(R.id.pat_vip_btn)
    SwitchButton patVipBtn;
    /**
     * Mirrors the switch state and is sent with the notice; it is false until the switch is
     * toggled.
     */
    public boolean isSendAll;
    /**
     * Epoch milliseconds. beginTime defaults to now in bindView, while endTime stays 0 until an
     * end date is picked, and a 0 skips the order check on publish.
     */
    private long beginTime;
    private long endTime;
    /**
     * Null until the first fetch result arrives; after that it is never null, because OnBack
     * replaces an empty result with a blank object.
     */
    private SysDocNotice myBean;
    private DateTimeDialog dateTimeDialog;
    private DocNoticeGetManager getManager;
    private DocNoticeAddManager addManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_notice, true);
        setBarBack();
        setBarColor();
        //bar标题
        setBarTvText(1, "我的公告");
        // Must follow setContentView so the views exist, and precede bindView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        getManager = new DocNoticeGetManager(this);
        addManager = new DocNoticeAddManager(this);
        bindView();
        doRequest();
    }

    @Override
    protected void doRequest() {
        getManager.submit();

    }

    private void bindView() {
        noticeContentEd.setOnClickListener(null);
        // 500 is the same limit warned about in onTextChange and enforced on publish.
        noticeContentEd.setNumLimit(500);
        noticeContentEd.setHintText(getResources().getString(R.string.notice_text));
        //监听
        noticeContentEd.setOnTextChangeListener(this);
        noticeContentEd.setText("");
        //群发选择
        patVipBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSendAll = isChecked;
                if (isChecked) {
                    sendAllTv.setText("群发");
                } else {
                    sendAllTv.setText("不群发");
                }
            }
        });
        //开始日期
        noticeBeginTv.setText(DateUtile.formatDate(new Date(System.currentTimeMillis()), DateUtile.DATE_FORMAT_SHORT));
        beginTime = System.currentTimeMillis();
        // Created once; the same dialog serves both date fields, which are told apart by the
        // showType passed to showPicker.
        if (dateTimeDialog == null) {
            dateTimeDialog = new DateTimeDialog();
            dateTimeDialog.setListener(new Listener());
        }
    }

    /**
     * 填充数据
     */
    public void setView(SysDocNotice myBean) {
        // notice is null when none exists; then only the plain header text is shown and the editor
        // keeps the empty text from bindView.
        if (myBean != null) {
            String expiredTip;
            if (!myBean.expired) {
                expiredTip = "(已发布于" + DateUtile.formatDate(myBean.startTime, DateUtile.DATE_FORMAT_LONG) + ")";
            } else {
                expiredTip = "(该公告于" + DateUtile.formatDate(myBean.startTime, DateUtile.DATE_FORMAT_LONG) + "过期)";
            }
            String text=getResources().getString(R.string.notice_context)+expiredTip;
            SpannableString spannableString=new SpannableString(text);
            // Colours only the trailing status tip. For example, a 20-character header plus an
            // 18-character tip is coloured from index 20 to 38.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fff516")),
                    spannableString.length()-expiredTip.length(),spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeTv.setText(spannableString);
            noticeContentEd.setText(myBean.noticeContent);
        } else {
            String noticeTvText = getResources().getString(R.string.notice_context);
            noticeTv.setText(noticeTvText);
        }

    }

    @OnClick({R.id.notice_begin_tv, R.id.notice_end_tv, R.id.publish_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.notice_begin_tv:
                // Type 1 routes the picked date to the begin field in Listener, and type 2 routes
                // it to the end field.
                dateTimeDialog.showPicker(this, 1);
                dateTimeDialog.setInitialTime(System.currentTimeMillis());
                dateTimeDialog.show();
                break;
            case R.id.notice_end_tv:
                dateTimeDialog.showPicker(this, 2);
                dateTimeDialog.setInitialTime(System.currentTimeMillis());
                dateTimeDialog.show();
                break;
            case R.id.publish_tv:
                // The publish date shown in the confirmation dialog comes from the begin label
                // text, not from beginTime.
                String dateText="发布于"+noticeBeginTv.getText().toString();
                String content = noticeContentEd.getText().toString();
                if (content.isEmpty()) {
                    ToastUtile.showToast("公告内容不能为空");
                    return;
                } else if (content.length() > 500) {
                    ToastUtile.showToast("公告内容不能超过500字");
                    return;
                } else if ((!((endTime == 0) || (beginTime == 0))) && (endTime - beginTime < 0)) {
                    ToastUtile.showToast("结束的时间应晚于开始的时间");
                    return;
                }
                // Click argument 1 marks this as the publish dialog, so onDialogRightClick sends
                // the notice.
                dialogFunctionSelect = new DialogFunctionSelect(this);
                dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
                dialogFunctionSelect.setLeftRightColors(getResources().getColor(R.color.color00), getResources().getColor(R.color.doc_pic));
                dialogFunctionSelect.setTextsWithOther("公告内容", content, "返回修改", "确认发布",dateText, 1);
                dialogFunctionSelect.show();
                break;
        }
    }

    @Override
    protected void onDialogLeftClick(int clickArg) {
        super.onDialogLeftClick(clickArg);
        // Argument 2 is the discard prompt from onBackPressed, whose left button confirms leaving.
        if (clickArg == 2) {
            finish();
        }

    }

    @Override
    protected void onDialogRightClick(int clickArg) {
        super.onDialogRightClick(clickArg);
        // Re-reads the editor so the text sent is what is on screen at confirmation; the result
        // returns through OnBack as ADD_CODE or ADD_ERROR_CODE.
        if (clickArg==1){
            String content = noticeContentEd.getText().toString();
            addManager.setNoticeWithTime(content,beginTime,endTime,isSendAll);
            addManager.submit();
            addManager.setListener(this);
        }

    }

    @Override
    public void OnBack(int what, Object data, String errorMsg, String url) {
        switch (what) {
            case DocNoticeGetManager.GET_CODE:
                loadingSucceed();
                // data is null when no notice exists. setView still receives null so it shows the
                // plain header, while myBean gets an empty object.
                SysDocNotice notice = (SysDocNotice) data;
                myBean = notice;
                if (myBean == null) {
                    myBean = new SysDocNotice();
                }
                setView(notice);
                break;
            case DocNoticeGetManager.GET_ERROR_CODE:
                loadingFailed();
                break;
            case DocNoticeAddManager.ADD_CODE:
                addManager.dismissLoading();
                ToastUtile.showToast("发布成功");
                // Success closes the screen; on error only the loading indicator is dismissed and
                // the user stays on the form.
                finish();
                break;
            case DocNoticeAddManager.ADD_ERROR_CODE:
                addManager.dismissLoading();
                break;
        }
        // Base handling runs for every code, after the screen-specific cases.
        super.OnBack(what, data, errorMsg, url);
    }

    @Override
    public void onBackPressed() {
        String content = noticeContentEd.getText().toString();
        // Asks only when a saved notice with content exists and the text differs from it;
        // otherwise Back leaves without a prompt.
        if (myBean != null && !TextUtils.isEmpty(myBean.noticeContent) && !myBean.noticeContent.equals(content)) {
            //需要判断当前内容和原有内容是否相等
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
            dialogFunctionSelect.setLeftRightColors(getResources().getColor(R.color.color00), getResources().getColor(R.color.doc_pic));
            dialogFunctionSelect.setTextsWithClickArg("", getResources().getString(R.string.notice_pop), "确认取消", "再想想", 2);
            dialogFunctionSelect.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTextChange(String str) {
        // Only warns; the text is not cut here, and publish rejects content over 500 characters.
        if (str.toString().length() > 500) {
            ToastUtile.showToast("公告内容不能超过500字");
        }
    }

    /**
     * Receives picks from dateTimeDialog; only the four-argument date callback does any work.
     */
    class Listener implements DateTimeDialog.OnPickerDialogListener {

        @Override
        public void onPickerDate(int year, int month, int day) {

        }

        @Override
        public void onPickerDate(int year, int month, int day, int showType) {
            if (showType == 1) {
                // Zero-pads month and day, so month 3 and day 7 print as 03 and 07.
                noticeBeginTv.setText(year + "-" + (month < 10 ? 0 : "") + month + "-" + (day < 10 ? 0 : "") + day);
                // Calendar starts from now, so the stored time keeps the current time of day.
                // MONTH gets month minus 1 because Calendar months count from 0.
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.YEAR, year);
                mCal.set(Calendar.MONTH, month - 1);
                mCal.set(Calendar.DAY_OF_MONTH, day);
                beginTime = mCal.getTime().getTime();
            }
            if (showType == 2) {
                // Same conversion as the begin branch, stored in endTime for the order check on
                // publish.
                noticeEndTv.setText(year + "-" + (month < 10 ? 0 : "") + month + "-" + (day < 10 ? 0 : "") + day);
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.YEAR, year);
                mCal.set(Calendar.MONTH, month - 1);
                mCal.set(Calendar.DAY_OF_MONTH, day);
                endTime = mCal.getTime().getTime();
            }
        }

        @Override
        public void onPickerTime(int hour, int minute) {

        }

        @Override
        public void onPickerTime(int hour, int minute, int seconds) {

        }
    }
}
