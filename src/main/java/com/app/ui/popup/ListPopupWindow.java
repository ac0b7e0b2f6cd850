package com.app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Drop-down list under a field: shows the adapter's rows, and a tap on a row reports it and
 * closes the list.
 */
public class ListPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private OnPopupSelectListener selectListener;

    public ListPopupWindow(Activity activity, ListAdapter adapter) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With a background set, a touch outside or Back closes the list.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setSelectListener(OnPopupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (selectListener != null) {
            selectListener.onPopupItemSelect(parent, view, position, id);
        }
    }

    public interface OnPopupSelectListener {
        void onPopupItemSelect(AdapterView<?> parent, View view, int position, long id);
    }
}
