package com.app.ui.adapter.report;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.app.net.res.report.BodyReportDetail;
import com.app.net.res.report.TestItemBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

/**
 * 体检报告详情，一个列表：检验项（{@link BodyTestAdapter}）在前，检查项（{@link BodyCheckAdapter}）在后。
 * Rows are made and bound by the two adapters; at most one row of the whole list is expanded.
 */
public class BodyTestAdapter1 extends RecyclerView.Adapter<BaseViewHolder>
        implements BodyTestAdapter.OnSubItemClickListener, BodyCheckAdapter.OnCheckItemClickListener {
    private static final int TYPE_TEST = 0;
    private static final int TYPE_CHECK = 1;

    private BodyTestAdapter testAdapter = new BodyTestAdapter(R.layout.check_report_sub_item, new ArrayList<TestItemBean>());
    private BodyCheckAdapter checkAdapter = new BodyCheckAdapter(R.layout.check_report_sub_item1, new ArrayList<TestItemBean>());

    /**
     * @param rv the list this adapter is shown in
     */
    public BodyTestAdapter1(RecyclerView rv) {
        testAdapter.setOnSubItemClickListener(this);
        checkAdapter.setOnSubItemClickListener(this);
        // The two adapters redraw themselves on a click; the change is passed on to this list.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };
        testAdapter.registerAdapterDataObserver(observer);
        checkAdapter.registerAdapterDataObserver(observer);
    }

    public void setDatas(BodyReportDetail detail) {
        testAdapter.setNewData(detail.examinationDetailsTest);
        checkAdapter.setNewData(detail.examinationDetailsExamination);
    }

    @Override
    public int getItemCount() {
        return testAdapter.getData().size() + checkAdapter.getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < testAdapter.getData().size() ? TYPE_TEST : TYPE_CHECK;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_TEST ? testAdapter.onCreateViewHolder(parent, 0) : checkAdapter.onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int testCount = testAdapter.getData().size();
        if (position < testCount)
            testAdapter.convert(holder, testAdapter.getItem(position));
        else
            checkAdapter.convert(holder, checkAdapter.getItem(position - testCount));
    }

    /** A click in the tests closes the open check, and the other way round. */
    @Override
    public void onSubItemClick(TestItemBean testItemBean) {
        checkAdapter.expandItemId = "";
    }

    @Override
    public void onCheckItemClick(TestItemBean testItemBean) {
        testAdapter.expandItemId = "";
    }
}
