/*
 * Shows the unknow_layout view and nothing else: no binding, data loading or click handling of its
 * own.
 */
package com.app.ui.pager.pat;

import android.view.View;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

public class UnKnowPager extends BaseViewPager {
    public UnKnowPager(BaseActivity ac) {
        super(ac);
    }

    @Override
    protected View onViewCreated() {
        return View.inflate(baseActivity, R.layout.unknow_layout, null);
    }
}
