/*
 * Lets the doctor pick a date and then a time for a consult, and sends that time through the
 * manager chosen by arg1. On success it posts an event to the matching detail screen and closes.
 * The calendar starts from the Date passed in bean, or from now, and carries the chosen values
 * from the date dialog to the time dialog. Only a type of "1" or "2" creates a manager, and option
 * and OnBack branch on the same two values.
 */
package com.app.ui.activity.consult;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.net.manager.consult.PlanConsultTimeManager;
import com.app.net.manager.meet.MeetConsultManager;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.details.ConsultDetailActivity1;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.event.ConsultDetailEvent;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.time.DateUtile;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

//安排咨询时间：arg0 consultId，arg1 "1" 视频咨询 / "2" 远程会诊，bean 已安排的时间
public class ConsultPlanTimeActivity extends NormalActionBar implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private TextView planTimeTv;

    private String id;
    private String type;
    /**
     * Each dialog opens at this calendar's current value and writes the pick back into it.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Stays null until the time dialog returns, even when bean supplied a time, so 完成 needs a
     * fresh pick.
     */
    private Date planTime;

    private PlanConsultTimeManager planConsultTimeManager;
    private MeetConsultManager meetConsultManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_plan_time);
        setBarTvText(1, "安排时间");
        setBarTvText(2, "完成");
        setBarColor();
        setBarBack();
        planTimeTv = (TextView) findViewById(R.id.plan_time_tv);
        planTimeTv.setOnClickListener(this);

        id = getStringExtra("arg0");
        type = getStringExtra("arg1");
        Serializable time = getObjectExtra("bean");
        if (time instanceof Date) {
            calendar.setTime((Date) time);
            planTimeTv.setText(DateUtile.formatDate((Date) time, DateUtile.FORMAT_PLAN));
        }
        if ("1".equals(type)) {
            planConsultTimeManager = new PlanConsultTimeManager(this);
        }
        if ("2".equals(type)) {
            meetConsultManager = new MeetConsultManager(this);
        }
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.plan_time_tv) {
            new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the day changes here; hour and minute are kept, so the time dialog opens at the
        // previous time.
        calendar.set(year, month, dayOfMonth);
        // The last argument true gives a 24-hour picker.
        new TimePickerDialog(this, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed, so the sent time is an exact minute, for example
        // 14:05:00.000.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        planTime = calendar.getTime();
        planTimeTv.setText(DateUtile.formatDate(planTime, DateUtile.FORMAT_PLAN));
    }

    @Override
    protected void option() {
        if (planTime == null) {
            ToastUtile.showToast("请选择时间");
            return;
        }
        dialogShow();
        if ("1".equals(type)) {
            // The time is sent as epoch milliseconds.
            planConsultTimeManager.setConsultInfo(id, planTime.getTime());
            planConsultTimeManager.requestPlanConsultTime();
        }
        if ("2".equals(type)) {
            meetConsultManager.processConsult(id, planTime.getTime());
            meetConsultManager.submit("");
        }
    }

    @Override
    public void OnBack(int what, Object object, String error, String whatStr) {
        // The progress dialog is closed for every reply, including errors, before the reply's code
        // is checked.
        dialogDismiss();
        switch (what) {
            case PlanConsultTimeManager.requestCode:
                //通知详情页并关闭当前页面（时间放在 createTime）
                ConsultDetailEvent event = new ConsultDetailEvent();
                event.targetClass = ConsultDetailActivity1.class;
                event.code = 2;
                event.createTime = planTime;
                EventBus.getDefault().post(event);
                finish();
                break;
            case MeetConsultManager.CODE_OPERATE:
                ConsultRemoteDetailEvent remoteEvent = new ConsultRemoteDetailEvent();
                remoteEvent.targetClass = ConsultRemoteDetailActivity.class;
                remoteEvent.code = 2;
                // The remote event also carries consultId, which the picture and video event does
                // not set.
                remoteEvent.consultId = id;
                remoteEvent.createTime = planTime;
                EventBus.getDefault().post(remoteEvent);
                finish();
                break;
        }
        // The base handler still runs for every code, after any event is posted.
        super.OnBack(what, object, error, whatStr);
    }
}
