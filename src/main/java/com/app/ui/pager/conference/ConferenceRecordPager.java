/*
 * Builds its page as a single TextView with a fixed label; it inflates no layout, binds no views
 * and loads no data.
 */
package com.app.ui.pager.conference;

import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;

public class ConferenceRecordPager extends BaseViewPager {

    public ConferenceRecordPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        TextView textView = new TextView(baseActivity);
        textView.setText("历史记录");
        return textView;
    }
}
