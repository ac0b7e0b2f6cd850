/*
 * Popup that lets the user pick a date and a 24-hour time and hands the chosen values to a
 * registered callback. The constructor looks up the date and time pickers in the supplied view and
 * wires the cancel and confirm labels to onClick, so that view must already contain those ids. On
 * confirm, onClick reads both pickers, turns the zero-based month into a calendar month and calls
 * the callback if one is set. Both buttons then dismiss the popup.
 */
package com.app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class MeetStartTimePop extends ChoicePopupWindow implements View.OnClickListener {

    DatePicker datePicker;
    TimePicker timePicker;

    public MeetStartTimePop(View view) {
        super(view);
        initViews(view);
    }

    private void initViews(View view) {
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.sure_tv).setOnClickListener(this);
        // getCurrentHour reports 0–23 in either mode, so this only changes how the picker displays
        // hours.
        timePicker.setIs24HourView(true);
    }

    /**
     * Gives every NumberPicker found under the frame the same fixed width and side margins.
     */
    private void layoutPickers(FrameLayout pickerFrameLayout) {
        List<NumberPicker> numbpicker = findNumberPickers((ViewGroup) pickerFrameLayout);
        for (NumberPicker root : numbpicker) {
            layoutPicker(root);
        }
    }

    /**
     * Recursive search. NumberPickers directly under viewGroup are collected. The first
     * LinearLayout child whose subtree yields any pickers returns that subtree's list at once, and
     * pickers already gathered at this level are dropped. A null group gives an empty list.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (null == viewGroup)
            return npList;
        View child;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            child = viewGroup.getChildAt(i);
            if (child instanceof NumberPicker) {
                npList.add((NumberPicker) child);
            } else if (child instanceof LinearLayout) {
                List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                if (result.size() > 0) {
                    return result;
                }
            }
        }
        return npList;
    }

    private void layoutPicker(NumberPicker numberPicker) {
        // Width is 100 raw pixels, not dp, so it does not scale with screen density. Height wraps
        // the content, and the margins are 15 px on the left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 0, 15, 0);
        numberPicker.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                int year = datePicker.getYear();
                // DatePicker months run 0–11, so January is read as 0 and passed on as 1.
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                // The callback is optional; without one the popup still dismisses and the chosen
                // values are discarded.
                if (null != callBack) {
                    datePicker.clearFocus();
                    timePicker.clearFocus();
                    callBack.onOptionTime(year, month, day, hour, minute);
                }
                dismiss();
                break;
        }
    }

    /**
     * Set through setTimeCallBack and may stay null.
     */
    private TimeCallBack callBack;

    public void setTimeCallBack(TimeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface TimeCallBack {
        void onOptionTime(int year, int month, int day, int hour, int minute);
    }
}
