/*
 * Shows a doctor's schedule grouped by department and lets the user pick a slot and then a
 * bookable time. Those choices fill the OrderData passed in, and the confirmation screen opens.
 * onViewCreated binds the views, builds the slot list and asks DocWorkManager for the doctor's
 * schedule. OnBack then routes each manager result by its code: the schedule fills the department
 * tags, and number results open the time popup. selectedScheme joins the two taps, because the
 * time tap in the popup reads the slot stored by the earlier slot tap.
 */
package com.app.ui.pager.plus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.regeisted.DocWorkManager;
import com.app.net.manager.regeisted.NumbrsManager;
import com.app.net.res.order.BookDocVo;
import com.app.net.res.order.BookNum;
import com.app.net.res.order.BookScheme;
import com.app.net.res.order.BookSchemeVo;
import com.app.net.res.order.OrderData;
import com.app.net.res.plus.SysBookDocVo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.registered.ConfirmOrderInfoActivity;
import com.app.ui.adapter.registered.DocOptionTimeAdapter;
import com.app.ui.adapter.registered.DocOrderAdapter;
import com.app.ui.adapter.tag.DeptTabAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.popup.CustomPopupWindow;
import com.app.ui.view.tagflowlayout.FlowLayout;
import com.app.ui.view.tagflowlayout.TagFlowLayout;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PlusBookPager extends BaseViewPager implements AdapterView.OnItemClickListener, DocOrderAdapter.ItemClickListenr {
    @BindView(R.id.tgl_deptname)
    TagFlowLayout tglDeptname;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CustomPopupWindow timePopup;
    private TextView timeText;
    private ListView timeList;
    private DeptTabAdapter deptTabAdapter;
    private DocOrderAdapter docOrderAdapter;
    private DocWorkManager docWorkManager;
    private DocOptionTimeAdapter timeAdapter;
    private NumbrsManager numbersManager;
    /**
     * Set on each slot tap in onitemClick and copied into orderData when a time is picked from the
     * popup.
     */
    private BookScheme selectedScheme;//选中的排班
    /**
     * Gets bookDocVo when the schedule arrives, and bookScheme and bookNum when a time is picked,
     * then goes on to the confirmation screen.
     */
    OrderData orderData;
    SysBookDocVo sysBookDoc;
    public PlusBookPager(BaseActivity activity,OrderData orderData,SysBookDocVo sysBookDoc) {
        super(activity, true);
        this.orderData=orderData;
        this.sysBookDoc=sysBookDoc;
    }

    @Override
    protected View onViewCreated() {
        View view = View.inflate(baseActivity, R.layout.plus_book_pager_layout, null);
        // Must run before initViews, which uses rv and tglDeptname straight away.
        ButterKnife.bind(this, view);
        initViews();
        docWorkManager = new DocWorkManager(this);
        numbersManager = new NumbrsManager(this);
        // The doctor id comes from the SysBookDoc given to the constructor, and the schedule comes
        // back in OnBack under WHAT_SUCCEED.
        docWorkManager.setBookDocId(sysBookDoc.bookDocId);
        docWorkManager.setSchemeTypeDefault();
        docWorkManager.requestDocWork();
        return view;
    }

    private void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(baseActivity));
        tglDeptname.setMaxSelectCount(1);
        docOrderAdapter = new DocOrderAdapter(R.layout.book_order_item, new ArrayList<>());
        TextView tv = new TextView(baseActivity);
        tv.setText("没有该医生的排班信息");
        tv.setTextColor(baseActivity.getResources().getColor(R.color.color99));
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT for width and height, so the empty-schedule text fills the list area.
        tv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        docOrderAdapter.setEmptyView(tv);
        rv.setAdapter(docOrderAdapter);
    }

    @Override
    public void OnBack(int code, Object obj, String msg, String time) {
        switch (code) {
            case BaseManager.WHAT_SUCCEED:
                BookDocVo bookDocVos = (BookDocVo) obj;
                orderData.bookDocVo=bookDocVos;
                showDeptTabs(bookDocVos.deptSchemeList);
                loadingSucceed();
                break;
            // This result carries the numbers for the tapped slot plus its date text, which
            // becomes the popup title.
            case NumbrsManager.REQUEST_CODE_FIRST:
                numbersManager.dismissLoadingDialog();
                showTimePopup((List<BookNum>) obj, time);
                break;
            case NumbrsManager.REQUEST_CODE_SECOND:
                numbersManager.dismissLoadingDialog();
                break;
            // Any other code marks loading as failed; super.OnBack still runs after every case.
            default:
                loadingFailed();
                break;
        }
        super.OnBack(code, obj, msg, time);
    }

    private void showDeptTabs(final List<BookSchemeVo> schemes) {
        deptTabAdapter = new DeptTabAdapter(schemes, baseActivity, tglDeptname);
        tglDeptname.setAdapter(deptTabAdapter);
        tglDeptname.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Leaves only the tapped tag clickable, e.g. tapping position 1 of three tags
                // makes child 1 clickable and children 0 and 2 not.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (i != position) {
                        parent.getChildAt(i).setClickable(false);
                    } else {
                        parent.getChildAt(i).setClickable(true);
                    }
                }
                showSchemes(schemes.get(position).schemeList);
                return true;
            }
        });
        // With at least one department, the first tag is preselected and its slots are shown.
        // orderData.bookDocVo was just set in OnBack, so this is the same list as schemes. An
        // empty list leaves the adapter's empty text showing.
        if (schemes != null && schemes.size() > 0) {
            deptTabAdapter.setSelectedList(new int[]{0});
            tglDeptname.getChildAt(0).setClickable(true);
            showSchemes(orderData.bookDocVo.deptSchemeList.get(0).schemeList);
        }
    }
    /**
     * 显示号源信息
     */
    private void showSchemes(List<BookScheme> list) {
        // Replaces the whole slot list and sets the slot tap listener again on each call.
        docOrderAdapter.setNewData(list);
        docOrderAdapter.setItemClickListenr(this);
    }
    /**
     * 显示可预约时间段
     */
    private void showTimePopup(List<BookNum> tms, String ymd) {
        // The popup and its adapter are built once and reused; later calls only swap the items and
        // the date text.
        if (timePopup == null) {
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.option_doc_time, null);
            timeText = (TextView) view.findViewById(R.id.time_tv);
            timeList = (ListView) view.findViewById(R.id.time_lv);
            timeList.setOnItemClickListener(this);
            timeAdapter = new DocOptionTimeAdapter();
            timeList.setAdapter(timeAdapter);
            timePopup = new CustomPopupWindow(view);
        }
        timeAdapter.setItems(tms);
        timeText.setText(ymd);
        timePopup.showAtLocationDimmed(baseActivity, rv, Gravity.BOTTOM);
    }
     //order时段item点击事件
    @Override
    public void onitemClick(int position) {
        selectedScheme = docOrderAdapter.getItem(position);//获取当前时段大排班的信息 ，后面添加预约的时候要用
        // A null or zero unlocked count shows a toast instead, e.g. numUnlock 3 requests numbers
        // while 0 or null reports the slot as full.
        if (selectedScheme.numUnlock != null && selectedScheme.numUnlock > 0) {
            Integer bookSchemeId = selectedScheme.bookSchemeId;
            String time = selectedScheme.getTime();
            numbersManager.setBookSchemeId(String.valueOf(bookSchemeId));
            numbersManager.setSchemeTypeDefault();
            numbersManager.requestDocNumbers(time);

            // The dialog is dismissed in OnBack under either number request code.
            numbersManager.showLoadingDialog(baseActivity);
        } else {
            ToastUtile.showToast("该时段的号源已满");
        }
    }
//选择预约时间点的点击事件，完善订单数据
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the tapped BookNum through the popup's list, pairs it with the slot tapped before,
        // and finishes this activity once confirmation starts.
        timePopup.dismiss();
        BookNum num = (BookNum) parent.getItemAtPosition(position);
        orderData.bookScheme=selectedScheme;
        orderData.bookNum=num;
        ActivityUtile.startActivityWithSerializable(ConfirmOrderInfoActivity.class,"1",orderData);
        baseActivity.finish();
    }
}
