/*
 * Shows one doctor's bookable schedule across tags and leads the user from a tag to a slot to a
 * number before the order is confirmed. onCreate takes the OrderData under "bean", leaves if it
 * has no schedule, and asks DocWorkManager for that doctor's work by bookDocId. OnBack fills the
 * header and tags from the reply, a tapped slot with free places asks NumbrsManager for numbers,
 * and the returned list opens a popup. Choosing a number stores the slot and number in orderData
 * and opens ConfirmOrderInfoActivity.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.app.net.manager.regeisted.DocWorkManager;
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
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;

import java.util.ArrayList;
import java.util.List;

public class RegisterDocActivity extends NormalActionBar implements AdapterView.OnItemClickListener
        , DocOrderAdapter.ItemClickListenr {

    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_hos_tv)
    TextView docHosTv;
    @BindView(R.id.doc_dept_tv)
    TextView docDeptTv;
    @BindView(R.id.tgl_deptname)
    TagFlowLayout tglDeptname;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DocWorkManager docWorkManager;
    private NumbrsManager numbrsManager;
    private DeptTabAdapter tagAdapter;
    private DocOrderAdapter adapter;
    /**
     * Waiting dialog shown for the numbers request and dismissed on either number reply code.
     */
    private DialogCustomWaiting diaog;
    private CustomPopupWindow customPopupWindow;
    private TextView timeTv;
    private ListView timeLv;
    private DocOptionTimeAdapter docTimeOptionAdapter;
    private String bookDeptId;
    /**
     * Slot from the latest row tap, set even when that slot is full; onItemClick copies it into
     * orderData.
     */
    BookScheme bookScheme;
    /**
     * Carried from the intent, updated with the fresh BookDocVo and then the chosen slot and
     * number, and handed whole to ConfirmOrderInfoActivity.
     */
    private OrderData orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_doc, true);
        ButterKnife.bind(this);

        setBarColor();
        setBarBack();
        setBarTvText(1, "医生");

        orderData = (OrderData) getObjectExtra("bean");
        List<BookSchemeVo> bookSchemeVo = orderData.bookDocVo.deptSchemeList;
        // Null and empty schedules both end the screen with a toast before any manager is created,
        // so no request is sent.
        if (bookSchemeVo == null) {
            ToastUtile.showToast("当前医生没有排班信息");
            finish();
            return;
        }
        if (bookSchemeVo.size() == 0) {
            ToastUtile.showToast("当前医生没有排班信息");
            finish();
            return;
        }
        bookDeptId = String.valueOf(bookSchemeVo.get(0).bookDeptId);

        docWorkManager = new DocWorkManager(this);
        // The schedule request is keyed by the doctor's id, not by a department or date.
        docWorkManager.setBookDocId(orderData.bookDocVo.bookDocId);
        numbrsManager = new NumbrsManager(this);
        diaog = new DialogCustomWaiting(this);

        initview();
        doRequest();
    }

    private void initview() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        tglDeptname.setMaxSelectCount(1);
        // Starts empty; setdaySocListView fills it with the selected tag's slots.
        adapter = new DocOrderAdapter(R.layout.book_order_item, new ArrayList<BookScheme>());
        rv.setAdapter(adapter);
    }

    @Override
    protected void doRequest() {
        docWorkManager.requestDocWork();
    }

    /**
     * Hospital, department and avatar come straight from bookDocVo, with R.mipmap.default_head_doc
     * passed to the image loader.
     */
    public void setDoc(BookDocVo bookDocVo) {
        String docName = bookDocVo.docName;
        String docTitle = bookDocVo.docTitle;

        // The spanned form is used only when docName and docTitle are both non-empty; every
        // other case shows the plain docName.
        if (!TextUtils.isEmpty(docName) && !TextUtils.isEmpty(docTitle)) {
            Spanned spanned = StringUtile.buildSpannedText(new String[]{docName}, new String[]{docTitle});
            docNameTv.setText(spanned);
        } else {
            docNameTv.setText(docName);
        }

        docHosTv.setText(bookDocVo.hosName);
        docDeptTv.setText(bookDocVo.deptName);
        ImageLoadingUtile.loadCircleImage(this, bookDocVo.docAvatar, R.mipmap.default_head_doc, docIv);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every click on this listener is treated as a number choice; only timeLv registers it
        // here. The popup closes before the confirm screen opens.
        customPopupWindow.dismiss();
        BookNum bookNum = (BookNum) parent.getItemAtPosition(position);

        // The slot is the one stored by the latest onitemClick, the tap that led to this number
        // list.
        orderData.bookScheme = bookScheme;
        orderData.bookNum = bookNum;
        ActivityUtile.startActivityWithSerializable(ConfirmOrderInfoActivity.class, "0", orderData);
    }

    /**
     * The popup view is inflated once and reused; each call refills the numbers, sets the header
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

    @Override
    public void OnBack(int type, Object object, String msg, String option) {
        switch (type) {
            default:
                loadingFailed();
                break;
            case BaseManager.WHAT_SUCCEED://获取医生排班
                BookDocVo bookDocVo = (BookDocVo) object;

                // There is no empty check here: a null or empty schedule still reaches
                // setTagFlowLayout, which then selects nothing, and loadingSucceed still runs.
                setDoc(bookDocVo);

                // Stored before setTagFlowLayout because the tag listener and the preselection
                // read the schedule through orderData.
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


    private void setTagFlowLayout(List<BookSchemeVo> bookSchemeVos) {
        tagAdapter = new DeptTabAdapter(bookSchemeVos, this, tglDeptname);
        tglDeptname.setAdapter(tagAdapter);

        // After a tap only the tapped tag stays clickable; for example, tapping tag 1 of three
        // sets children 0 and 2 unclickable and shows deptSchemeList.get(1).schemeList.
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
        // getChildAt(0) needs at least one tag, so the first tag is preselected and its slots
        // loaded only for a non-null, non-empty list; otherwise the slot list keeps its previous
        // rows.
        if (bookSchemeVos != null && bookSchemeVos.size() > 0) {
            tagAdapter.setSelectedPositions(new int[]{0});
            tglDeptname.getChildAt(0).setClickable(true);
            setdaySocListView(orderData.bookDocVo.deptSchemeList.get(0).schemeList);

        }
    }

    /**
     * Replaces the rows with the given slots and sets this activity as the row listener again on
     * every call.
     */
    private void setdaySocListView(List<BookScheme> schemes) {
        adapter.setNewData(schemes);
        adapter.setItemClickListenr(this);
    }

    @Override
    public void onitemClick(int position) {
        bookScheme = adapter.getItem(position);
        Integer numUnlock = bookScheme.numUnlock;//可预约数
        // A null or non-positive free count, such as 0, ends with a toast and no request; 1 or
        // more goes on.
        if (null == numUnlock || numUnlock.intValue() <= 0) {
            ToastUtile.showToast("该时段的号源已满");
            return;
        }
        Integer bookSchemeId = bookScheme.bookSchemeId;
        String time = bookScheme.getTime();

        numbrsManager.setBookSchemeId(String.valueOf(bookSchemeId));

        diaog.show();

        // The slot time goes with the request; the 900 reply's option becomes the popup header in
        // optionTime.
        numbrsManager.requestDocNumbers(time);
    }
}
