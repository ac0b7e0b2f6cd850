/*
 * Shows one department's bookable schedule and leads the user from a day to a slot to a number
 * before the order is confirmed. onCreate takes the OrderData passed under "bean", leaves if it
 * has no schedule, and asks DeptWorkManager for the first scheme's department and date. Replies
 * arrive in OnBack: the schedule fills the header and day tags, a tapped slot with free places
 * asks NumbrsManager for numbers, and the number list opens a popup. Picking a number writes the
 * slot and number into orderData and opens ConfirmOrderInfoActivity.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.BaseManager;
import com.app.net.manager.regeisted.DeptWorkManager;
import com.app.net.manager.regeisted.NumbrsManager;
import com.app.net.res.order.BookDocVo;
import com.app.net.res.order.BookNum;
import com.app.net.res.order.BookScheme;
import com.app.net.res.order.BookSchemeVo;
import com.app.net.res.order.OrderData;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.registered.DocOptionTimeAdapter;
import com.app.ui.adapter.registered.DocOrderAdapter;
import com.app.ui.adapter.tag.DeptTabAdapter;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.popup.CustomPopupWindow;
import com.app.ui.view.tagflowlayout.FlowLayout;
import com.app.ui.view.tagflowlayout.TagFlowLayout;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;
import java.util.List;

public class RegisterDeptActivity extends NormalActionBar implements AdapterView.OnItemClickListener
        , DocOrderAdapter.ItemClickListenr {

    @BindView(R.id.dept_iv)
    ImageView deptIv;
    @BindView(R.id.dept_type_tv)
    TextView deptTypeTv;
    @BindView(R.id.dept_hos_name_tv)
    TextView deptHosNameTv;
    @BindView(R.id.dept_name_tv)
    TextView deptNameTv;
    @BindView(R.id.tgl_deptname)
    TagFlowLayout tglDeptname;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DeptWorkManager deptWorkManager;
    private NumbrsManager numbrsManager;
    private DeptTabAdapter tagAdapter;
    private DocOrderAdapter adapter;
    /**
     * Position of the slot last tapped in onitemClick; onItemClick reads that slot back from the
     * adapter once a number is chosen.
     */
    private int index;
    /**
     * Waiting dialog shown while numbers load; OnBack dismisses it on both number reply codes.
     */
    private DialogCustomWaiting diaog;
    private CustomPopupWindow customPopupWindow;
    private TextView timeTv;
    private ListView timeLv;
    private DocOptionTimeAdapter docTimeOptionAdapter;
    private BookScheme bookScheme;
    /**
     * The order being built across the flow: it arrives from the intent, gets the fresh BookDocVo,
     * then the chosen BookScheme and BookNum, and is passed whole to ConfirmOrderInfoActivity.
     */
    private OrderData orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_dept, true);
        // Binding has to follow setContentView so the ids resolve, and has to precede setDoc and
        // initview, which write to the bound views.
        ButterKnife.bind(this);

        setBarColor();
        setBarBack();
        setBarTvText(1, "科室");

        orderData = (OrderData) getObjectExtra("bean");
        List<BookSchemeVo> deptSchemeList = orderData.bookDocVo.deptSchemeList;

        // A null or empty schedule ends the screen with a toast; returning here means no manager
        // is created and doRequest is never called.
        if (deptSchemeList == null) {
            ToastUtile.showToast("当前科室，没有排班");
            finish();
            return;
        }
        if (deptSchemeList.size() == 0) {
            ToastUtile.showToast("当前科室，没有排班");
            finish();
            return;
        }
        // Only the first schedule entry sets the department and date of the request.
        BookSchemeVo schemeVo = orderData.bookDocVo.deptSchemeList.get(0);
        deptWorkManager = new DeptWorkManager(this);
        deptWorkManager.setDeptAndDate(schemeVo.bookDeptId, schemeVo.date);

        // The header is filled from the passed-in data now and filled again from the server's
        // BookDocVo when the schedule reply arrives.
        setDoc(orderData.bookDocVo);
        numbrsManager = new NumbrsManager(this);
        diaog = new DialogCustomWaiting(this);

        initview();
        doRequest();
    }

    @Override
    protected void doRequest() {
        deptWorkManager.requestDeptWork();
    }

    private void initview() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        tglDeptname.setMaxSelectCount(1);
        adapter = new DocOrderAdapter(R.layout.book_order_item, new ArrayList<BookScheme>());
        rv.setAdapter(adapter);
    }

    /**
     * The doctor's name goes into deptTypeTv, and the avatar is loaded as a circle into deptIv
     * with R.mipmap.dept passed to the loader.
     */
    public void setDoc(BookDocVo bookDocVo) {
        String docName = bookDocVo.docName;
        deptTypeTv.setText(docName);
        deptHosNameTv.setText(bookDocVo.hosName);
        deptNameTv.setText(bookDocVo.deptName);
        ImageLoadingUtile.loadCircleImage(this, bookDocVo.docAvatar, R.mipmap.dept, deptIv);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks from the popup's time_lv list are handled; any other parent id does nothing.
        switch (parent.getId()) {
            case R.id.time_lv:
                customPopupWindow.dismiss();
                BookNum bookNum = (BookNum) parent.getItemAtPosition(position);
                // The slot comes from index, the row saved when the numbers were requested, so the
                // chosen number is paired with that slot.
                bookScheme = adapter.getItem(index);

                orderData.bookScheme = bookScheme;
                orderData.bookNum = bookNum;
                ActivityUtile.startActivityWithSerializable(ConfirmOrderInfoActivity.class, "0", orderData);
                break;
        }
    }

    /**
     * The popup view is inflated once and kept; each call refills the list, sets the header text
     * and shows the popup dimmed at the bottom over rv.
     */
    private void optionTime(List<BookNum> bookNumList, String time) {
        if (customPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.option_doc_time, null);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            timeLv = (ListView) view.findViewById(R.id.time_lv);

            timeLv.setOnItemClickListener(this);

            docTimeOptionAdapter = new DocOptionTimeAdapter();
            timeLv.setAdapter(docTimeOptionAdapter);
            customPopupWindow = new CustomPopupWindow(view);
        }
        docTimeOptionAdapter.setItems(bookNumList);
        timeTv.setText(time);

        customPopupWindow.showAtLocationDimmed(this, rv, Gravity.BOTTOM);

    }

    /**
     * 300 means the schedule arrived, 900 means a number list arrived with option as its time
     * text, and 901 only closes the waiting dialog. Any other type counts as a failed load. super
     * gets every type but 900, always with an empty option.
     */
    @Override
    public void OnBack(int type, Object object, String msg, String option) {
        switch (type) {
            default:
                loadingFailed();
                break;
            case BaseManager.WHAT_SUCCEED:
                BookDocVo bookDocVo = (BookDocVo) object;

                setDoc(bookDocVo);
                // A reply with no schedule closes the screen; break still lets super.OnBack run.
                if (bookDocVo.deptSchemeList == null || bookDocVo.deptSchemeList.size() == 0) {
                    ToastUtile.showToast("当前科室，没有排班");
                    finish();
                    break;
                }

                // orderData must hold the new BookDocVo before setTagFlowLayout, because that
                // method and its tag listener read the schedule through orderData rather than
                // through the argument.
                orderData.bookDocVo = bookDocVo;
                setTagFlowLayout(bookDocVo.deptSchemeList);
                loadingSucceed();
                break;
            case NumbrsManager.REQUEST_CODE_FIRST:
                diaog.dismiss();
                List<BookNum> bookNumList = (List<BookNum>) object;
                String time = option;
                optionTime(bookNumList, time);
                // BaseActivity takes 900 for the app-version reply, so the numbers stop here.
                return;
            case NumbrsManager.REQUEST_CODE_SECOND:
                diaog.dismiss();
                break;
        }
        super.OnBack(type, object, msg, "");
    }


    /**
     * Each schedule reply builds a new tag adapter and preselects day 0; tapping tag 2 of three
     * leaves only child 2 clickable and loads deptSchemeList.get(2).schemeList.
     */
    private void setTagFlowLayout(List<BookSchemeVo> bookSchemeVos) {
        tagAdapter = new DeptTabAdapter(bookSchemeVos, this, tglDeptname);
        tglDeptname.setAdapter(tagAdapter);
        tagAdapter.setSelectedPositions(new int[]{0});
        // getChildAt(0) needs at least one tag, which holds here because OnBack finishes the
        // screen on an empty schedule before calling this.
        tglDeptname.getChildAt(0).setClickable(true);
        setdaySocListView(orderData.bookDocVo.deptSchemeList.get(0).schemeList);

        tglDeptname.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (i != position) {
                        parent.getChildAt(i).setClickable(false);
                    } else {
                        parent.getChildAt(i).setClickable(true);
                    }
                }
                setdaySocListView(orderData.bookDocVo.deptSchemeList.get(position).schemeList);
                return true;
            }
        });
    }

    /**
     * setNewData swaps in the given day's rows, and the row listener is set again on each swap.
     */
    private void setdaySocListView(List<BookScheme> schemes) {
        adapter.setNewData(schemes);
        adapter.setItemClickListenr(this);
    }

    @Override
    public void onitemClick(int position) {
        index = position;
        bookScheme = adapter.getItem(position);
        Integer numUnlock = bookScheme.numUnlock;//可预约数
        // A null or non-positive free count stops here with a toast and sends no request; for
        // example 0 or null shows the toast, while 1 goes on to the request.
        if (null == numUnlock || numUnlock.intValue() <= 0) {
            ToastUtile.showToast("该时段的号源已满");
            return;
        }
        Integer bookSchemeId = bookScheme.bookSchemeId;
        String time = bookScheme.getTime();

        numbrsManager.setBookSchemeId(String.valueOf(bookSchemeId));

        diaog.show();

        // The slot's time text goes with the request; on reply 900, OnBack hands the reply's
        // option to optionTime as the popup header.
        numbrsManager.requestDocNumbers(time);
    }
}
