/*
 * Minimal pager that only inflates the pat_pager_list1 layout, with no bindings, data or
 * listeners.
 */
package com.app.ui.pager.plus;

import android.view.View;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

public class PatListPager1 extends BaseViewPager{
    public PatListPager1(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        return View.inflate(baseActivity, R.layout.pat_pager_list1, null);
    }


}
