/*
 * Alert dialog with two 24-hour TimePicker widgets for a start and an end time, both set at first
 * to the same hour and minute. Confirming checks that the start is strictly earlier than the end,
 * comparing hours first and then minutes. A valid range is passed to OnTimeSetListener with both
 * pickers and their values, while an invalid one only shows a toast. During construction each
 * NumberPicker found inside each TimePicker is given a fixed width and margins.
 */
package com.app.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义时间选择器，可以分别设置时间段的起始时间
 */
public class DoubleTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {

    private final TimePicker startPicker;
    private final TimePicker endPicker;
    private final OnTimeSetListener callback;

    public interface OnTimeSetListener {

        /**
         * @param view
         *            The view associated with this listener.
         * @param hourOfDay
         *            The hour that was set.
         * @param minute
         *            The minute that was set.
         */
        void onTimeSet(TimePicker view, int hourOfDay, int minute,
                       TimePicker endPiker, int eHOD, int eM);
    }

    public DoubleTimePickerDialog(Context context, OnTimeSetListener callBack,
                                  int hourOfDay, int minute) {
        // Theme 0 uses the default alert dialog theme of the context.
        this(context, 0, callBack, hourOfDay, minute);
    }

    public DoubleTimePickerDialog(Context context, int theme,
                                  OnTimeSetListener callBack, int hourOfDay, int minute) {
        this(context, theme, callBack, hourOfDay, minute, true);
    }

    public DoubleTimePickerDialog(Context context, int theme,
                                  OnTimeSetListener callBack, int hourOfDay, int minute,
                                  boolean is24HourView) {
        super(context, theme);
        callback = callBack;
        Context themeContext = getContext();
        setButton(DialogInterface.BUTTON_POSITIVE, "确 定", this);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取 消", this);
        setIcon(0);
        LayoutInflater inflater = (LayoutInflater) themeContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.doubletimepicker, null);
        setView(view);
        startPicker = (TimePicker) view.findViewById(R.id.datePickerStart);
        endPicker = (TimePicker) view.findViewById(R.id.datePickerEnd);
        styleDialogPickers(startPicker);
        styleDialogPickers(endPicker);

        // Both pickers are set to 24-hour mode whatever is24HourView holds.
        startPicker.setIs24HourView(true);
        endPicker.setIs24HourView(true);
        startPicker.setCurrentHour(hourOfDay);
        startPicker.setCurrentMinute(minute);
        // Because both pickers start equal, confirming without changing either is rejected as an
        // equal range.
        endPicker.setCurrentHour(hourOfDay);
        endPicker.setCurrentMinute(minute);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                // Clearing focus commits any value still being typed into a picker field before it
                // is read.
                startPicker.clearFocus();
                endPicker.clearFocus();
                int HOD = startPicker.getCurrentHour();
                int eHOD = endPicker.getCurrentHour();
                int M = startPicker.getCurrentMinute();
                int em = endPicker.getCurrentMinute();
                // Example: 09:30 to 09:15 has equal hours and 30 > 15, so it is rejected; 09:30 to
                // 10:00 passes on the hour test alone.
                if (HOD > eHOD) {
                    Toast.makeText(getContext(), "开始时间不能比结束的晚", Toast.LENGTH_SHORT)
                            .show();
                    // Returning only skips the callback; the dialog's standard button handling
                    // still closes it.
                    return;
                } else if (HOD == eHOD && M > em) {
                    Toast.makeText(getContext(), "开始时间不能比结束的晚", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else if (HOD == eHOD && M == em) {
                    Toast.makeText(getContext(), "开始时间和结束时间不能相等",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                notifyTimeSet();

                break;
            case BUTTON_NEGATIVE:

                break;
        }
    }

    private void notifyTimeSet() {
        // With no callback, a valid confirmation only closes the dialog; the values are read again
        // after focus is cleared.
        if (callback != null) {
            startPicker.clearFocus();
            endPicker.clearFocus();
            callback.onTimeSet(startPicker, startPicker.getCurrentHour(),
                    startPicker.getCurrentMinute(), endPicker,
                    endPicker.getCurrentHour(), endPicker.getCurrentMinute());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void styleDialogPickers(FrameLayout fl) {
        // The cast holds because TimePicker is a FrameLayout and so a ViewGroup.
        List<NumberPicker> pickers = findNumberPickers((ViewGroup) fl);
        Iterator it = pickers.iterator();
        while (it.hasNext()) {
            final NumberPicker picker = (NumberPicker) it.next();
            styleNumberPicker(picker);
        }
    }

    /**
     * Depth-first search for NumberPicker children that descends only into LinearLayout children.
     * The first nested LinearLayout that yields any picker is returned at once, dropping pickers
     * already collected at the current level; otherwise the direct NumberPicker children are
     * returned.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup group) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();

        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private void styleNumberPicker(NumberPicker np) {
        // The width of 100 and the margins of 10 are raw pixels, not dp, so the picker's size on
        // screen varies with density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(10, 0, 10, 0);
        np.setLayoutParams(params);
    }

}
