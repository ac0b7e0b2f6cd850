/*
 * Hosts two pages in one pager, a group page at index 0 and a type 0 patient list at index 1, and
 * switches between them through the two tab labels above it. onViewCreated inflates the layout,
 * binds the views and only then builds the pages, because initPagers uses the bound pager and
 * label. The group label starts selected to match page 0, and onClick keeps the labels and the
 * current page in step.
 */
package com.app.ui.pager.pat;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.ViewPagerNotSlide;
import com.gj.doctor.R;

import java.util.ArrayList;

public class PatOptionPager extends BaseViewPager {

    @BindView(R.id.pat_group_tv)
    TextView patGroupTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;
    private ViewPagerAdapter pagerAdapter;

    public PatOptionPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.pat_option_pager, null);
        ButterKnife.bind(this, view);

        initPagers();

        return view;
    }

    private void initPagers() {

        pagerAdapter = new ViewPagerAdapter(createPagers());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        patGroupTv.setSelected(true);
    }

    private ArrayList<BaseViewPager> createPagers() {
        ArrayList<BaseViewPager> pagers = new ArrayList<>();

        PatGroupPager patGroupPager = new PatGroupPager(baseActivity);
        PatsListPager patsListPager = new PatsListPager(baseActivity, 0);

        pagers.add(patGroupPager);
        pagers.add(patsListPager);

        return pagers;
    }

    /** Both pages listen to events: they are released with this one. */
    @Override
    public void onDestroy() {
        // pagerAdapter is assigned only in initPagers, so the null check covers a destroy before
        // the view was ever created.
        if (pagerAdapter != null)
            pagerAdapter.destroyPages();
        super.onDestroy();
    }

    @OnClick({R.id.pat_name_tv, R.id.pat_group_tv})
    public void onClick(View view) {
        // Choosing one label always deselects the other, so exactly one label is marked and it
        // matches the page being shown.
        switch (view.getId()) {
            case R.id.pat_name_tv:
                patGroupTv.setSelected(false);
                patNameTv.setSelected(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.pat_group_tv:
                patGroupTv.setSelected(true);
                patNameTv.setSelected(false);
                viewPager.setCurrentItem(0);
                break;
        }
    }
}
