/*
 * Loads the logged-in doctor's consult settings into switches and text fields, lets the doctor
 * edit them, and on 保存 checks them and sends them all in one request. Every switch change runs one
 * handler that recomputes all the row visibilities from the current switch states, so the order of
 * toggles does not matter. Prices and the reply limit are typed in a shared dialog, and the
 * do-not-disturb times come from a time picker. After a successful save, the doctor held by the
 * application is updated and the picture and video consult screens are notified.
 */
package com.app.ui.activity.doc;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.app.net.manager.doc.DocBusniessManager;
import com.app.net.req.doc.DocBusniessReq;
import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.pager.ConsultPicActivity;
import com.app.ui.activity.consult.pager.ConsultVideoActivity;
import com.app.ui.dialog.SetPriceDialog;
import com.app.ui.event.UserSettingEvent;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.time.DateUtile;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 业务设置: opens or closes picture and video consults, their prices, the patient's reply limit and
 * the do-not-disturb period; 保存 sends them all (nethos.doc.service.setup).
 */
public class DocSettingActivity extends NormalActionBar implements SetPriceDialog.TextInputLlistenr,
        TimePickerDialog.OnTimeSetListener, CompoundButton.OnCheckedChangeListener {

    SwitchButton videoSb;
    SwitchButton picSb;
    SwitchButton troubleSb;
    SwitchButton picLimitSb;
    LinearLayout picLimitLt;
    View picPriceReferenceTv;
    View videoPriceReferenceTv;
    TextView twOpenHintTv;
    TextView videoOpenHintTv;
    //0 视频价格，1 图文价格，2 免打扰，3 回复条数
    RelativeLayout[] rls;
    //0 视频价格，1 图文价格，2 回复条数（与 SetPriceDialog 的类型 1、2、3 对应）
    TextView[] priceEts;
    //0 免打扰开始，1 免打扰结束
    TextView[] timesTv;

    private SysDoc doc;
    private SetPriceDialog setPriceDialog;
    private DocBusniessManager manager;
    private DocBusniessReq req;
    /**
     * Do-not-disturb start and end in epoch milliseconds. Both are null until picked and are not
     * loaded from the doctor, so turning the switch on needs both picked on this screen.
     */
    private Long[] times = new Long[2];
    /**
     * Index into times and timesTv for the next pick: 0 start, 1 end. It is set just before the
     * picker opens.
     */
    private int timeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_setting);
        setBarColor();
        setBarBack();
        setBarTvText(1, "业务设置");
        setBarTvText(2, "保存");
        ButterKnife.bind(this);
        setPriceDialog = new SetPriceDialog(this, R.style.TextDialog);
        setPriceDialog.setListener(this);
        manager = new DocBusniessManager(this);

        doc = baseApplication.getSysDoc();
        videoSb.setChecked(doc.getIsOpenVideo());
        picSb.setChecked(doc.getIsOpenPic());
        priceEts[0].setText(doc.getPicVideo());
        priceEts[1].setText(doc.getPicPrice());
        // -1 (or none) means no limit
        Integer number = doc.consultCanReplyNumber;
        // A limit of 0 counts as set. For example, null or -1 leaves the switch off and the field
        // empty, while 5 turns it on and shows "5".
        picLimitSb.setChecked(number != null && number >= 0);
        priceEts[2].setText(number != null && number >= 0 ? String.valueOf(number) : "");
        // Listeners are attached after the initial setChecked calls, so loading the values does
        // not run the handler once per switch.
        videoSb.setOnCheckedChangeListener(this);
        picSb.setOnCheckedChangeListener(this);
        troubleSb.setOnCheckedChangeListener(this);
        picLimitSb.setOnCheckedChangeListener(this);
        // Called once by hand to lay out the rows for the loaded state; the handler ignores its
        // arguments.
        onCheckedChanged(null, false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads every switch rather than buttonView, which is null on this first call.
        picLimitLt.setVisibility(picSb.isChecked() ? View.VISIBLE : View.GONE);
        rls[3].setVisibility(picLimitSb.isChecked() ? View.VISIBLE : View.GONE);
        rls[0].setVisibility(videoSb.isChecked() ? View.VISIBLE : View.GONE);
        videoPriceReferenceTv.setVisibility(videoSb.isChecked() ? View.VISIBLE : View.GONE);
        timesTv[0].setVisibility(troubleSb.isChecked() ? View.VISIBLE : View.GONE);
        timesTv[1].setVisibility(troubleSb.isChecked() ? View.VISIBLE : View.GONE);
        twOpenHintTv.setText(picSb.isChecked() ? "已开通图文咨询" : "未开通图文咨询");
        videoOpenHintTv.setText(videoSb.isChecked() ? "已开通视频咨询" : "未开通视频咨询");
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.price_video_rl:
            case R.id.price_video_et:
                showPriceDialog(1, "视频咨询价格", "元");
                break;
            case R.id.price_pic_rl:
            case R.id.price_pic_et:
                showPriceDialog(2, "图文咨询价格", "元");
                break;
            case R.id.limit_pic_num_et:
                showPriceDialog(3, "患者在咨询时最多能回复", "条消息");
                break;
            case R.id.trouble_rl:
                troubleSb.toggle();
                break;
            case R.id.time_start_tv:
            case R.id.time_end_tv:
                timeIndex = id == R.id.time_start_tv ? 0 : 1;
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the current time, not at a time picked earlier.
                new TimePickerDialog(this, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
        }
    }

    private void showPriceDialog(int type, String title, String unit) {
        // type is 1-based, so type 1 edits priceEts[0] and the dialog's result comes back to the
        // same index.
        setPriceDialog.setData(title, priceEts[type - 1].getText(), unit);
        setPriceDialog.showForType(type);
    }

    @Override
    public void onInputText(String text, int priceType) {
        priceEts[priceType - 1].setText(text);
    }

    @Override
    public void onCancel(int priceType) {
    }

    @Override
    public void afterPriceChanged(Editable s, int priceType) {
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute come from the picker; the date is the day the pick is made.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        times[timeIndex] = calendar.getTimeInMillis();
        timesTv[timeIndex].setText(DateUtile.formatDate(calendar.getTime(), DateUtile.RECORD_TIME_FORMAT));
    }

    @Override
    protected void option() {
        String videoPrice = priceEts[0].getText().toString().trim();
        String picPrice = priceEts[1].getText().toString().trim();
        String replyNumber = priceEts[2].getText().toString().trim();
        // Each check applies only to a feature that is switched on. The reply count is needed only
        // when picture consults and the limit are both on.
        if (videoSb.isChecked() && TextUtils.isEmpty(videoPrice)) {
            ToastUtile.showToast("请输入视频咨询价格");
            return;
        }
        if (picSb.isChecked() && TextUtils.isEmpty(picPrice)) {
            ToastUtile.showToast("请输入图文咨询价格");
            return;
        }
        if (picSb.isChecked() && picLimitSb.isChecked() && TextUtils.isEmpty(replyNumber)) {
            ToastUtile.showToast("请填写条数");
            return;
        }
        if (troubleSb.isChecked() && (times[0] == null || times[1] == null)) {
            ToastUtile.showToast("请选择免打扰时段");
            return;
        }
        req = new DocBusniessReq();
        req.docId = doc.docId;
        req.docVideoConsultStatus = videoSb.isChecked();
        // 0 is passed as the fallback, so a feature that is off with an empty price field still
        // gives a number.
        req.docVideoConsultPrice = NumberUtile.parseDouble(videoPrice, 0);
        req.docPicConsultStatus = picSb.isChecked();
        req.docPicConsultPrice = NumberUtile.parseDouble(picPrice, 0);
        // -1 stands for no limit, which matches how onCreate reads consultCanReplyNumber.
        req.consultCanReplyNumber = picLimitSb.isChecked() ? NumberUtile.parseNumber(replyNumber) : -1;
        req.docDisturbSetting = troubleSb.isChecked();
        // Sent even when the switch is off, in which case they may be null.
        req.noDisturbStarttime = times[0];
        req.noDisturbEndtime = times[1];
        dialogShow();
        // req is kept in a field so OnBack can copy the values that were sent into the doctor.
        manager.setup(req);
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            case DocBusniessManager.SETUP_CODE:
                dialogDismiss();
                // The values come from req rather than from the reply, so the held doctor matches
                // what was sent.
                doc.consultVideoStatus = req.docVideoConsultStatus;
                doc.consultVideoPrice = req.docVideoConsultPrice;
                doc.consultPicStatus = req.docPicConsultStatus;
                doc.consultPicPrice = req.docPicConsultPrice;
                doc.consultCanReplyNumber = req.consultCanReplyNumber;
                baseApplication.setSysDoc(doc);
                //通知图文、视频咨询首页
                UserSettingEvent event = new UserSettingEvent();
                event.addClasses(ConsultPicActivity.class, ConsultVideoActivity.class);
                EventBus.getDefault().post(event);
                ToastUtile.showToast("保存成功");
                finish();
                break;
            // On failure the screen stays open with the edits kept, so 保存 can be tried again.
            case DocBusniessManager.SETUP_ERROR_CODE:
                dialogDismiss();
                break;
        }
        // The base handler runs for both codes and for any other code.
        super.OnBack(what, object, msg, other);
    }
}
