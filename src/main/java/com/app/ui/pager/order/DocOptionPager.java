/*
 * Shows the doctors of the department held in the shared OrderData as a refreshable list, and
 * opens the next booking screen for the tapped entry. onViewCreated builds the list and an
 * OfficessDocManager that reports back to this pager, then starts the first request. OnBack
 * reorders the reply with arrangeDocs and hands it to DocOptionAdapter. A tap writes the chosen
 * entry into OrderData and passes the whole object to the next activity.
 */
package com.app.ui.pager.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.app.net.common.BaseManager;
import com.app.net.manager.regeisted.OfficessDocManager;
import com.app.net.res.order.BookDocVo;
import com.app.net.res.order.OrderData;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.registered.RegisterDeptActivity;
import com.app.ui.activity.registered.RegisterDocActivity;
import com.app.ui.adapter.registered.DocOptionAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择科室，显示该科室下的医生列表viewPager
 */
public class DocOptionPager extends BaseViewPager implements AdapterView.OnItemClickListener {

    private RefreshMoreList docListView;
    private DocOptionAdapter docAdapter;
    private LinearLayout emptyLayout;
    private OfficessDocManager docManager;

    /**
     * Booking state shared with the host; dept must already be set when onViewCreated runs,
     * because the manager is configured from dept.bookDeptId.
     */
    private OrderData orderData;

    public DocOptionPager(BaseActivity context, OrderData orderData) {
        super(context, true);
        this.orderData = orderData;
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_list_refresh_no_divider, null);
        docListView = (RefreshMoreList) view.findViewById(R.id.lv);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_lt);

        docAdapter = new DocOptionAdapter(baseActivity);
        docListView.setAdapter(docAdapter);
        docListView.setOnItemClickListener(this);
        docListView.setOnLoadingListener(new LoadingListener());

        docManager = new OfficessDocManager(this);
        // The department id becomes a string by concatenation, and no date is passed; DocTimePager
        // passes its day here instead.
        docManager.setDeptAndDate(orderData.dept.bookDeptId + "", null);

        doRequest();
        return view;
    }

    /**
     * 加载医生列表
     */
    @Override
    public void doRequest() {
        docManager.requestOfficesDoc();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        if (viewId == R.id.lv) {
            BookDocVo bookDocVo = (BookDocVo) parent.getItemAtPosition(position);
            orderData.bookDocVo = bookDocVo;
            //科室名称
            if (TextUtils.isEmpty(bookDocVo.deptName)) {
                bookDocVo.deptName = orderData.dept.deptName;
            }

            // Entries with no doctor ID, which arrangeDocs moves to the top, open the department
            // page; entries with a doctor ID open the doctor page.
            if (orderData.bookDocVo.bookDocId == null) {
                ActivityUtile.startActivityWithSerializable(RegisterDeptActivity.class, orderData);
            } else {
                ActivityUtile.startActivityWithSerializable(RegisterDocActivity.class, orderData);
            }
        }
    }


    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {
            default:
                loadingFailed();
                break;
            case BaseManager.WHAT_SUCCEED:
                List<BookDocVo> docList = (List<BookDocVo>) object;
                if (null == docList || docList.size() == 0) {
                    // A null or empty reply becomes an empty list, so arrangeDocs and the adapter
                    // still run while the empty view is shown.
                    docList = new ArrayList<>();
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                List<BookDocVo> list = arrangeDocs(docList);
                docAdapter.setItems(list);
                loadingSucceed();
                break;
        }
        // Runs after both success and failure, so the refresh indicator stops every time and the
        // base class sees every result.
        docListView.OnRenovationComplete();
        super.OnBack(what, object, msg, other);
    }

    /**
     * Entries without a doctor ID come first, and each one named 普通号 is pushed to the very front;
     * doctors with IDs follow in reply order. Example: [A(id), 普通号X, B(no id), 普通号Y] gives
     * selectDocList [Y, X, B] and the result [Y, X, B, A]. A later 普通号 entry lands ahead of an
     * earlier one.
     */
    private List<BookDocVo> arrangeDocs(List<BookDocVo> docList) {
        List<BookDocVo> newDocList = new ArrayList<>();
        List<BookDocVo> selectDocList = new ArrayList<>();

        for (int i = 0; i < docList.size(); i++) {
            BookDocVo vo = docList.get(i);
            //有医生ID的直接添加
            if (vo.bookDocId != null) {
                newDocList.add(vo);
            }
            //没有医生ID的放在列表前面，其中普通号排在最前
            else {
                if ("普通号".equals(vo.docName)) {
                    selectDocList.add(0, vo);
                } else {
                    selectDocList.add(vo);
                }
            }
        }

        // The count of ID-less entries (3 in the example) is also the index of the first entry
        // with a doctor ID in the returned list.
        docAdapter.setSelectedPosition(selectDocList.size());
        if (selectDocList.size() > 0) {
            newDocList.addAll(0, selectDocList);
        }

        return newDocList;
    }


    /**
     * 加载更多
     */
    class LoadingListener implements RefreshMoreList.OnLoadingListener {

        /**
         * Both pull-to-refresh and load-more rerun the same department request.
         */
        @Override
        public void onLoading(boolean fromTop) {
            doRequest();
        }
    }
}
