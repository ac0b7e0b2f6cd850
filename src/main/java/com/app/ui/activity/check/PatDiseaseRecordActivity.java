/*
 * Shows one patient's medical records of one kind as swipeable pages. The title bar names the kind
 * and gives the position, such as (2/5). onCreate reads the patient bean and the kind code from
 * "arg0". doRequest then asks PatDiseaseListManager for the records by ID card number and
 * accessPatId, and OnBack builds one PatDiseasePager per record and registers the page listener.
 * The arrow buttons and swipes share nowPager (counted from 1) and maxPager, and every change
 * re-renders the title through getbarString.
 */
package com.app.ui.activity.check;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.check.PatDiseaseListManager;
import com.app.net.res.check.BookEmrPatient;
import com.app.net.res.check.Emr3VGpBrryjl;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.check.PatDiseasePager;

import java.util.ArrayList;
import java.util.List;

public class PatDiseaseRecordActivity extends NormalActionBar implements ViewPager.OnPageChangeListener {
    @BindView(R.id.bar_content_tv)
    TextView barContentTv;
    @BindView(R.id.bar_last_tv)
    TextView barLastTv;
    @BindView(R.id.bar_next_tv)
    TextView barNextTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.emtpy_lt)
    LinearLayout emptyView;

    /**
     * nowPager runs from 1 to maxPager while the ViewPager index starts at 0, so every move
     * converts with nowPager - 1 or position + 1.
     */
    int maxPager, nowPager;
    List<Emr3VGpBrryjl> list;
    int type;
    BookEmrPatient patient;
    ViewPagerAdapter adapter;
    PatDiseaseListManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_disease_record, true);
        ButterKnife.bind(this);
        patient = (BookEmrPatient) getObjectExtra("bean");
        // Parsed as an int because getbarString picks the title by codes 2 to 5; any other code
        // gives an empty label.
        type = Integer.valueOf(getStringExtra("arg0"));
        setBarColor();
        setBarBack();
        setBarTvText(1, patient.name);
        doRequest();
    }

    private ArrayList<BaseViewPager> getViewPager(List<Emr3VGpBrryjl> list) {
        ArrayList<BaseViewPager> pagerArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            pagerArrayList.add(new PatDiseasePager(this, list.get(i)));
        return pagerArrayList;
    }

    @Override
    protected void doRequest() {
        if (manager == null)
            manager = new PatDiseaseListManager(this);
        manager.setParams(type, patient.idCardNo, patient.accessPatId);
        manager.loadList();
    }


    @Override
    public void OnBack(int type, Object bean, String msg, String errorStr) {
        switch (type) {
            case PatDiseaseListManager.LIST_CODE:

                list = (List<Emr3VGpBrryjl>) bean;
                // A null reply is treated as no records, so maxPager becomes 0 and getbarString
                // shows the empty view.
                if (list == null) {
                    list = new ArrayList<>();
                }
                nowPager = 1;
                maxPager = list.size();
                barContentTv.setText(getbarString(list));
                // Each successful reply restarts at page 1 and rebuilds all pages from the new
                // list.
                adapter = new ViewPagerAdapter(getViewPager(list));
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(this);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(type, bean, msg, errorStr);
    }

    /**
     * Besides returning the title, this toggles views. With at most one record, both arrows hide
     * and no (x/y) suffix is added; with none, the empty view replaces the pager. For example,
     * type 3 with five records on the second page gives the label followed by (2/5).
     */
    private String getbarString(List<Emr3VGpBrryjl> list) {
        String str = "";
        switch (type) {
            case 2://入院记录
                str = "入院记录";
                break;
            case 3://病程记录
                str = "病程记录";
                break;
            case 4://手术记录
                str = "手术记录";
                break;
            case 5://出院记录
                str = "出院记录";
                break;
        }
        if (list == null || list.size() <= 1) {
            barLastTv.setVisibility(View.GONE);
            barNextTv.setVisibility(View.GONE);
        } else {
            str += String.format("(%d/%d)", nowPager, maxPager);
            barLastTv.setVisibility(View.VISIBLE);
            barNextTv.setVisibility(View.VISIBLE);
        }
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
        return str;
    }

    @Override
    @OnClick({R.id.bar_last_tv, R.id.bar_next_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bar_last_tv:
                // Already on the first page, so the tap is ignored and the title stays unchanged.
                if (nowPager <= 1) {
                    return;
                }
                nowPager--;
                // For example, with nowPager 3 going back makes it 2 and shows index 1.
                viewPager.setCurrentItem(nowPager - 1);
                barContentTv.setText(getbarString(list));
                break;
            case R.id.bar_next_tv:
                if (nowPager >= maxPager) {
                    return;
                }
                nowPager++;
                viewPager.setCurrentItem(nowPager - 1);
                barContentTv.setText(getbarString(list));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps nowPager in step with swipes. Arrow taps also land here through setCurrentItem,
        // which sets the same value again.
        nowPager = position + 1;
        barContentTv.setText(getbarString(list));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
