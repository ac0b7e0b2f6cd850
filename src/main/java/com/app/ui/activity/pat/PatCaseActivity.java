/*
 * Shows a patient's records in three swipeable tabs, using the patient passed in the "bean" extra.
 * onCreate inflates the layout and binds the views. It then titles the bar with the patient's name
 * and a label for the bar option, and builds the pager. The option action opens the patient info
 * screen with the same patient object.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.office.PatInfoActivity;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.app.ui.pager.check.InspectionPager;
import com.app.ui.pager.check.PatCasePager;
import com.app.utiles.other.ActivityUtile;

/**
 * 患者的病历
 */

public class PatCaseActivity extends NormalActionBar {

    private BookEmrPatient mPat;
    private ViewPagerStringIconAdapter adapter;

    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_case);
        // Binding must come before setupViewPager, which uses viewPager and viewPagerIndicator.
        ButterKnife.bind(this);

        setBarColor();
        setBarBack();

        // The extra is cast to BookEmrPatient; if it yields null, the name lookup on the next line
        // throws.
        mPat = (BookEmrPatient) getObjectExtra("bean");
        setBarTvText(1, mPat.name);
        setBarTvText(2, "基本信息");

        setupViewPager();
    }


    @Override
    protected void option() {
        ActivityUtile.startActivityWithSerializable(PatInfoActivity.class, mPat);
    }

    /**
     * 初始化viewPager
     */
    public void setupViewPager() {
        adapter = new ViewPagerStringIconAdapter();

        // The first tab is built from the patient's id card number and access id; the other two
        // use one pager type that differs only by the type code "2" or "3".
        adapter.addItem(new InspectionPager(this, mPat.idCardNo, mPat.accessPatId), "住院病历", 0);
        adapter.addItem(new PatCasePager(this, mPat, "2"), "门诊病历", 0);
        adapter.addItem(new PatCasePager(this, mPat, "3"), "检验检查", 0);

        viewPager.setAdapter(adapter);
        // This runs after setAdapter so the tab layout can build its tabs from the adapter already
        // set on the pager.
        viewPagerIndicator.setupWithViewPager(viewPager);
    }

}
