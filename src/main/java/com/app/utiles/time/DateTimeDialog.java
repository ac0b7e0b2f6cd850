package com.app.utiles.time;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date, and optionally a time after it, with the platform picker dialogs. Months are
 * reported 1-based (1 is January).
 * <p>
 * Prepare with {@link #init(Context, boolean)} (or {@link #initDialog(Context)}) or with
 * {@link #showPicker(Context, int)}, then call {@link #show()}. A picker prepared by init reports
 * {@link OnPickerDialogListener#onPickerDate(int, int, int)}; one prepared by showPicker reports
 * {@link OnPickerDialogListener#onPickerDate(int, int, int, int)} with the type it was given.
 */
public class DateTimeDialog {

    public interface OnPickerDialogListener {

        void onPickerDate(int year, int month, int day);

        /**
         * @param type the value passed to showPicker
         */
        void onPickerDate(int year, int month, int day, int type);

        void onPickerTime(int hour, int minute);

        void onPickerTime(int hour, int minute, int second);
    }

    /**
     * No type: the picker was prepared by init.
     */
    private static final int TYPE_NONE = -1;

    private OnPickerDialogListener listener;
    private Context context;
    private boolean withTime;
    private int type = TYPE_NONE;
    private long initialTime;
    private Dialog dialog;

    public void setListener(OnPickerDialogListener listener) {
        this.listener = listener;
    }

    public void setOnPickerDialogListener(OnPickerDialogListener listener) {
        setListener(listener);
    }

    /**
     * @param withTime true to ask for the time of day once a date is picked
     */
    public void init(Context context, boolean withTime) {
        this.context = context;
        this.withTime = withTime;
        this.type = TYPE_NONE;
    }

    /**
     * Date only, same as init(context, false).
     */
    public void initDialog(Context context) {
        init(context, false);
    }

    /**
     * Prepares a date-only picker whose result is reported with type.
     */
    public void showPicker(Context context, int type) {
        init(context, false);
        this.type = type;
    }

    /**
     * @param timeMillis the moment the picker starts on; 0 starts on now
     */
    public void setInitialTime(long timeMillis) {
        this.initialTime = timeMillis;
    }

    /**
     * Shows the date picker. Nothing happens before init, initDialog or showPicker.
     */
    public void show() {
        if (context == null) {
            return;
        }
        dismiss();
        Calendar calendar = initialCalendar();
        dialog = new DatePickerDialog(context, new DateListener(type, withTime),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private Calendar initialCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (initialTime > 0) {
            calendar.setTimeInMillis(initialTime);
        }
        return calendar;
    }

    private void showTimePicker() {
        Calendar calendar = initialCalendar();
        dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (listener != null) {
                    listener.onPickerTime(hourOfDay, minute);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    /**
     * Keeps the type and time flag the picker was opened with, so preparing another picker while
     * this one shows does not change where its result goes.
     */
    private class DateListener implements DatePickerDialog.OnDateSetListener {

        private final int type;
        private final boolean withTime;

        DateListener(int type, boolean withTime) {
            this.type = type;
            this.withTime = withTime;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (listener != null) {
                if (type == TYPE_NONE) {
                    listener.onPickerDate(year, month + 1, dayOfMonth);
                } else {
                    listener.onPickerDate(year, month + 1, dayOfMonth, type);
                }
            }
            if (withTime) {
                showTimePicker();
            }
        }
    }
}
