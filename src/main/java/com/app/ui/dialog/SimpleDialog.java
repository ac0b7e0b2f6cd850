/*
 * Dialog that shows one string in a padded text view built in code. setContent only stores the
 * text; onCreate builds the view and applies it. So the text must be set before the dialog is
 * first created, and later calls do not update a view that already exists.
 */
package com.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.dialog.base.BaseDialog;
import com.app.utiles.other.APKInfo;
import com.gj.doctor.R;

/**
 * 简单的dialog
 */

public class SimpleDialog extends BaseDialog {

    private TextView contentView;
    private String content;

    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyContent();
    }

    private void applyContent() {
        // Null or empty content leaves the text view blank.
        if (!TextUtils.isEmpty(content))
            contentView.setText(content);
    }

    public View createContentView() {
        // The padding is 10 dp. The text size is 8 dp converted to pixels and set in px units, so
        // it does not follow the user's font scale.
        contentView = new TextView(context);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.colorff));
        int padding = APKInfo.getInstance().dpToPx(10);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setTextColor(context.getResources().getColor(R.color.color99));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, APKInfo.getInstance().dpToPx(8));
        return contentView;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
