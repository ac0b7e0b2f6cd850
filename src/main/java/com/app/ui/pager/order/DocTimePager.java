/*
 * Lists the schedules of one department on one day and leads the user from a schedule to a
 * specific number slot. onViewCreated configures an OfficessDocManager with the department and the
 * date string, and also creates a NumbrsManager; both are given this pager, and OnBack tells their
 * replies apart by the what code. Tapping a schedule checks its status and free count, stores the
 * doctor and scheme in OrderData, and requests the slots behind a waiting dialog. The slot reply
 * opens a popup whose list clicks come back to the same handler, and picking a slot sends
 * OrderData on.
 */
package com.app.ui.pager.order;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.net.common.BaseManager;
import com.app.net.manager.regeisted.NumbrsManager;
import com.app.net.manager.regeisted.OfficessDocManager;
import com.app.net.res.order.BookDocVo;
import com.app.net.res.order.BookNum;
import com.app.net.res.order.BookScheme;
import com.app.net.res.order.BookSchemeVo;
import com.app.net.res.order.OrderData;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.registered.ConfirmOrderInfoActivity;
import com.app.ui.activity.registered.RegisterDeptActivity;
import com.app.ui.activity.registered.RegisterDocActivity;
import com.app.ui.adapter.registered.DocOptionTimeAdapter;
import com.app.ui.adapter.registered.DocTimeOptionAdapter;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.popup.CustomPopupWindow;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：显示指定日期的医生排班列表，选择排班后弹出号源时段
 */
public class DocTimePager extends BaseViewPager implements AdapterView.OnItemClickListener {

    private RefreshMoreList refreshList;
    private DocTimeOptionAdapter timeAdapter;
    private LinearLayout emptyLayout;
    private OfficessDocManager docManager;

    private OrderData orderData;
    /**
     * Query-format day from DocOptionTimePager. It is sent with the schedule request and written
     * onto the first schedule group before the department page opens.
     */
    private String date;

    //获取号源时的等待对话框
    private DialogCustomWaiting waitingDialog;
    private NumbrsManager numbersManager;//获取三级号源管理类

    private CustomPopupWindow timePopup;//显示时段列表
    private TextView timeTextView;//显示时段名称
    private DocOptionTimeAdapter timeOptionAdapter;//时段Adapter
    private ListView timeListView;//时段列表

    public DocTimePager(BaseActivity context, OrderData orderData, String date) {
        super(context, true);
        this.orderData = orderData;
        this.date = date;
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_list_refresh_no_divider, null);
        refreshList = (RefreshMoreList) view.findViewById(R.id.lv);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_lt);

        timeAdapter = new DocTimeOptionAdapter(baseActivity);
        refreshList.setAdapter(timeAdapter);
        refreshList.setOnItemClickListener(this);
        refreshList.setOnLoadingListener(new LoadingListener());

        docManager = new OfficessDocManager(this);
        docManager.setDeptAndDate(orderData.dept.bookDeptId + "", date);

        numbersManager = new NumbrsManager(this);
        //获取号源时的等待对话框
        waitingDialog = new DialogCustomWaiting(baseActivity);

        doRequest();
        return view;
    }

    /**
     * 加载医生排班列表
     */
    @Override
    public void doRequest() {
        docManager.requestOfficesDoc();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        // The schedule list and the popup's slot list both use this pager as their listener, so
        // handleItemClick tells them apart by view id.
        handleItemClick(viewId, position);
    }

    private void handleItemClick(int viewId, int position) {

        switch (viewId) {
            case R.id.lv:
                // The list's pull-to-refresh header counts in position.
                BookDocVo bookDocVo = (BookDocVo) refreshList.getItemAtPosition(position);
                // Only a schedule whose status is the string "4" goes on; any other value,
                // including null, stops with a toast.
                if (!"4".equals(bookDocVo.schemeStatus)) {//表示号源已被抢完了
                    ToastUtile.showToast("号源已满");
                    return;
                }

                BookScheme mBookScheme = bookDocVo.getScheme();
                // A missing or non-positive numUnlock counts as no free numbers: 0 stops here,
                // while 1 continues.
                if (mBookScheme.numUnlock == null || mBookScheme.numUnlock <= 0) {
                    ToastUtile.showToast("该时段的号源已满");
                    return;
                }

                Integer schemeId = mBookScheme.bookSchemeId;
                // Stored before the request because the slot branch later reads
                // orderData.bookDocVo rather than the tapped row; tapping another schedule before
                // the reply arrives replaces it.
                orderData.bookDocVo = bookDocVo;
                orderData.bookScheme = mBookScheme;

                String time = mBookScheme.getTime();

                numbersManager.setBookSchemeId(String.valueOf(schemeId));
                //显示获取号源的对话框
                waitingDialog.show();
                // The scheme's time goes along with the request; the popup title is whatever
                // string OnBack receives with the slot reply.
                numbersManager.requestDocNumbers(time);
                break;
            case R.id.time_lv:
                timePopup.dismiss();
                // The popup list is a plain ListView with no headers added, so position indexes
                // the adapter directly.
                BookNum bookNum = (BookNum) timeOptionAdapter.getItem(position);
                //“确认订单页面的号源”
                BookDocVo docVo = orderData.bookDocVo;
                // The route depends on the doctor stored when the schedule was tapped: no doctor
                // ID takes the department route, otherwise the doctor route. Both routes open
                // confirmation when a slot is present.
                if (docVo.bookDocId == null) {
                    goToRegisterDept(docVo, bookNum);
                } else {
                    goToConfirmOrder(docVo, bookNum);
                }
                break;
        }
    }

    /**
     * 跳转到医生页面，有号源时跳转到确认订单
     */
    private void goToConfirmOrder(BookDocVo docVo, BookNum bookNum) {
        orderData.bookDocVo = docVo;
        // With no slot the user lands on the doctor page; with a slot, the slot is added to
        // OrderData first, so confirmation receives it.
        if (bookNum == null) {
            ActivityUtile.startActivityWithSerializable(RegisterDocActivity.class, orderData);
        } else {
            orderData.bookNum = bookNum;
            ActivityUtile.startActivityWithSerializable(ConfirmOrderInfoActivity.class, "0", orderData);
        }
    }

    /**
     * 跳转到科室页面，有号源时跳转到确认订单
     */
    private void goToRegisterDept(BookDocVo docVo, BookNum bookNum) {
        orderData.bookDocVo = docVo;
        // The first schedule group is stamped with this pager's date, so the OrderData sent on
        // carries the chosen day.
        docVo.deptSchemeList.get(0).date = date;
        if (bookNum == null) {
            ActivityUtile.startActivityWithSerializable(RegisterDeptActivity.class, orderData);
        } else {
            orderData.bookNum = bookNum;
            ActivityUtile.startActivityWithSerializable(ConfirmOrderInfoActivity.class, "0", orderData);
        }
    }


    /**
     * 弹出三级号源列表
     *
     * @param dataList 号源列表
     * @param time     时段名称
     */
    private void showTimePopup(List<BookNum> dataList, String time) {
        // The popup and its views are built on first use and then reused; later calls only swap
        // the items and the title.
        if (null == timePopup) {
            View contentView = LayoutInflater.from(baseActivity).inflate(R.layout.option_doc_time, null);
            timeTextView = (TextView) contentView.findViewById(R.id.time_tv);
            timeListView = (ListView) contentView.findViewById(R.id.time_lv);

            // Slot clicks reach onItemClick and are routed to the R.id.time_lv branch of
            // handleItemClick.
            timeListView.setOnItemClickListener(this);
            timeOptionAdapter = new DocOptionTimeAdapter();
            timeListView.setAdapter(timeOptionAdapter);

            timePopup = new CustomPopupWindow(contentView);
        }
        timeOptionAdapter.setItems(dataList);
        timeTextView.setText(time);
        // Shown dimmed at the bottom of the screen, anchored on the schedule list.
        timePopup.showAtLocationDimmed(baseActivity, refreshList, Gravity.BOTTOM);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void OnBack(int what, Object object, String msg, String time) {

        switch (what) {
            // Any code not matched below is treated as a failed list load.
            default:
                loadingFailed();
                break;
            case BaseManager.WHAT_SUCCEED:
                List<BookDocVo> docList = (List<BookDocVo>) object;
                if (null == docList || docList.size() == 0) {
                    docList = new ArrayList<>();
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                List<BookDocVo> list = arrangeDocs(docList);
                timeAdapter.setItems(list);
                loadingSucceed();
                break;
            // Slot reply: the dialog opened before the request is closed, and object is read as
            // the slot list.
            case NumbrsManager.REQUEST_CODE_FIRST:
                waitingDialog.dismiss();
                // The popup title comes from the time passed with code 900.
                showTimePopup((List<BookNum>) object, time);
                break;
            // This code only closes the waiting dialog and shows nothing.
            case NumbrsManager.REQUEST_CODE_SECOND:
                waitingDialog.dismiss();
                break;
        }
        // Runs after every branch, including the slot replies, so the refresh indicator is stopped
        // each time.
        refreshList.OnRenovationComplete();
        // time is used above as the popup title; the base class always gets an empty string
        // instead.
        super.OnBack(what, object, msg, "");
    }

    /**
     * Uses the same ordering as DocOptionPager, plus a split. An entry whose first schedule group
     * holds two or more schemes also yields a copy carrying only scheme index 1, placed right
     * behind its original; schemes past index 1 get no row. Example: [A(id, 2 schemes), 普通号P(no
     * id, 2 schemes), B(no id, 1 scheme)]. A adds A and A2 to newDocList. P inserts P2, then P, at
     * index 0, giving [P, P2]. B is appended, giving [P, P2, B]. The result is [P, P2, B, A, A2].
     */
    private List<BookDocVo> arrangeDocs(List<BookDocVo> docList) {

        List<BookDocVo> newDocList = new ArrayList<>();
        List<BookDocVo> selectDocList = new ArrayList<>();

        for (int i = 0; i < docList.size(); i++) {
            BookDocVo vo = docList.get(i);

            /*
             * 该医生有两个时间段时，拆成两个Item显示，
             * 第二个Item始终紧跟在第一个Item下面
             */
            BookDocVo mBookDocVo2 = null;//存放第二个时间段的医生
            List<BookSchemeVo> deptSchemeList = vo.deptSchemeList;
            List<BookScheme> schemeList = null;
            // A null or empty group list leaves schemeList null, so no copy is made for that
            // entry.
            if (deptSchemeList != null && deptSchemeList.size() > 0) {
                BookSchemeVo mBookSchemeVo = deptSchemeList.get(0);
                schemeList = mBookSchemeVo.schemeList;
            }
            if (schemeList != null && schemeList.size() > 1) {
                //如果有两个时间段，则需要显示两个Item
                mBookDocVo2 = new BookDocVo();
                mBookDocVo2.bookHosId = vo.bookHosId;
                mBookDocVo2.bookDeptId = vo.bookDeptId;
                mBookDocVo2.bookDocId = vo.bookDocId;
                mBookDocVo2.bookDocId = vo.bookDocId;
                mBookDocVo2.docName = vo.docName;
                mBookDocVo2.docTitle = vo.docTitle;
                mBookDocVo2.docDescription = vo.docDescription;
                mBookDocVo2.docAvatar = vo.docAvatar;
                mBookDocVo2.enable = vo.enable;
                mBookDocVo2.createTime = vo.createTime;
                mBookDocVo2.hosName = vo.hosName;
                mBookDocVo2.deptName = vo.deptName;
                mBookDocVo2.schemeStatus = vo.schemeStatus;

                List<BookSchemeVo> mBookSchemeVoList = new ArrayList();
                BookSchemeVo mBookSchemeVo2 = new BookSchemeVo();
                BookScheme mBookScheme2 = schemeList.get(1);
                mBookSchemeVo2.schemeList = new ArrayList<>();
                mBookSchemeVo2.schemeList.add(mBookScheme2);
                mBookSchemeVoList.add(mBookSchemeVo2);
                mBookDocVo2.deptSchemeList = mBookSchemeVoList;
            }


            //有医生ID的直接添加
            if (vo.bookDocId != null) {
                newDocList.add(vo);
                //“同一医生”的第二个时间段，分两个Item显示
                if (mBookDocVo2 != null) {
                    newDocList.add(mBookDocVo2);
                }
            }
            //没有医生ID的放在列表前面，其中普通号排在最前
            else {
                if ("普通号".equals(vo.docName)) {//前面显示普通号
                    if (mBookDocVo2 != null) {
                        // The copy is inserted at index 0 before the original, so the pair sits at
                        // the front with the original first.
                        selectDocList.add(0, mBookDocVo2);
                    }
                    selectDocList.add(0, vo);
                } else {
                    selectDocList.add(vo);
                    //“同一医生”的第二个时间段，分两个Item显示
                    if (mBookDocVo2 != null) {
                        selectDocList.add(mBookDocVo2);
                    }
                }
            }
        }

        // The count includes copies, so it is still the index of the first entry with a doctor ID:
        // 3 in the example.
        timeAdapter.setSelectedPosition(selectDocList.size());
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
         * Either gesture reruns the schedule request for the same department and day.
         */
        @Override
        public void onLoading(boolean fromTop) {
            doRequest();
        }

    }

}
