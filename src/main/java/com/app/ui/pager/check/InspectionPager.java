/*
 * Lists a patient's inspection records for a department in a RecyclerView and keeps a header text
 * view showing the complaint of the first visible record while scrolling. onViewCreated binds
 * views, sets up the list and its empty view, then doRequest creates the manager once and asks it
 * for the list for deptId and patId. OnBack swaps the new list into the adapter, hides the header
 * when there are no records, and marks loading succeeded or failed.
 */
package com.app.ui.pager.check;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.check.InspectionManager;
import com.app.net.res.check.BookEmrPatient;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.check.InspectionAdapter;
import com.app.ui.pager.BaseViewPager;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 *      检验
 */
public class InspectionPager extends BaseViewPager {
    InspectionManager inspectionManager;
    @BindView(R.id.tag_tv)
    TextView tagTv;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Kept as a field because the scroll listener reads findFirstVisibleItemPosition from it.
     */
    LinearLayoutManager layoutManager;
    InspectionAdapter inspectionAdapter;
    View emptyView;

    String patId;
    String deptId;

    public InspectionPager(BaseActivity baseActivity, String deptId, String patId) {
        super(baseActivity, true);
        this.deptId = deptId;
        this.patId = patId;
    }
    @Override
    protected View onViewCreated() {
        View inflate = View.inflate(baseActivity, R.layout.inspection_list_layout, null);
        ButterKnife.bind(this, inflate);
        initRv();
        doRequest();
        return inflate;
    }

    private void initRv() {
        //初始化RV
        layoutManager = new LinearLayoutManager(baseActivity);
        rv.setLayoutManager(layoutManager);
        inspectionAdapter = new InspectionAdapter(R.layout.inspection_item, new ArrayList<>());
        rv.setAdapter(inspectionAdapter);
        emptyView = View.inflate(baseActivity, R.layout.chang_pat_empty_view, null);
        emptyView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -1));
        inspectionAdapter.setEmptyView(emptyView);
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //第一个可见的Item (none while the list shows its empty view)
                if (inspectionAdapter.getData().isEmpty())
                    return;
                // E.g. once row 3 is the topmost visible row, the header shows row 3's complaint.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                BookEmrPatient item = inspectionAdapter.getItem(firstVisibleItemPosition);
                tagTv.setText(item.complaint);
            }
        });
    }

    @Override
    public void doRequest() {
        super.doRequest();
        // Created lazily so repeated doRequest calls reuse one manager, with the department and
        // patient set again each time.
        if (inspectionManager == null) {
            inspectionManager = new InspectionManager(this);
        }
        inspectionManager.setPatientParams(deptId, patId);
        inspectionManager.loadList();
    }

    @Override
    public void OnBack(int what, Object serializable, String bkmsg, String back) {
        switch (what) {
            case InspectionManager.INSPECT_TYPE:
                List<BookEmrPatient> list = (List<BookEmrPatient>) serializable;
                // A null or empty result becomes an empty list so setNewData shows the empty view,
                // and the header is hidden because there is no first record to describe.
                if (list == null || list.size() <= 0) {
                    tagTv.setVisibility(View.GONE);
                    list = new ArrayList<>();
                } else {
                    tagTv.setVisibility(View.VISIBLE);
                }
                inspectionAdapter.setNewData(list);
                loadingSucceed();
                break;
            // Any other code counts as a failed load.
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, serializable, bkmsg, back);
    }
}
