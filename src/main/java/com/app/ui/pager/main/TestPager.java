/*
 * Minimal pager whose whole view is a single TextView with fixed text; TestTabPager uses it to
 * fill each of its tabs.
 */
package com.app.ui.pager.main;

import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;

public class TestPager extends BaseViewPager {
    public TestPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        TextView textView = new TextView(baseActivity);
        textView.setText("123456");
        return textView;
    }
}
