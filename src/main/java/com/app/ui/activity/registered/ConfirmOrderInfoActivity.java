/*
 * Shows a booking summary passed in under the "bean" extra. When the confirm button is pressed, it
 * sends one of two confirm requests, chosen by the "arg0" extra. "1" goes through
 * PlusComfirmManager with the book number, patient, hospital and compat ids, and any other value
 * goes through OrderConfirmManager with the book number and sysPat details. Results return through
 * OnBack keyed by each manager's codes. The success codes open OrderSuccessActivity and finish
 * this screen, while the other codes only stop the loading state.
 */
package com.app.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.plus.PlusComfirmManager;
import com.app.net.manager.regeisted.OrderConfirmManager;
import com.app.net.res.order.OrderData;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityUtile;

public class ConfirmOrderInfoActivity extends NormalActionBar {

    @BindView(R.id.hos_name_tv)
    TextView hosNameTv;
    @BindView(R.id.depart_name_tv)
    TextView departNameTv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.estimate_date_tv)
    TextView estimateDateTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.rmb_tv)
    TextView rmbTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_idCard_tv)
    TextView patIdCardTv;
    private OrderData orderData;
    private OrderConfirmManager manager;
    private PlusComfirmManager plusComfirmManager;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_info);
        setBarBack();
        setBarColor();
        setBarTvText(1, "确认就诊信息");
        // Binding must come before bindView below, because bindView writes into the bound
        // TextViews.
        ButterKnife.bind(this);
        orderData = (OrderData) getObjectExtra("bean");
        // doRequest calls type.equals, so the caller must supply arg0.
        type = getStringExtra("arg0");

        bindView(orderData);
        // doRequest uses both managers, so they must exist before the confirm button can trigger
        // it.
        manager = new OrderConfirmManager(this);
        plusComfirmManager = new PlusComfirmManager(this);
    }

    @Override
    protected void doRequest() {
        // Each branch pairs load(this) with the stopLoading call for the same manager in OnBack.
        if (type.equals("1")) {
            plusComfirmManager.setConfirmParams(orderData.bookNum.bookNumId, orderData.getPatId(), orderData.bookDocVo.bookHosId
                    , orderData.getCompatId()
            );
            plusComfirmManager.send();
            plusComfirmManager.load(this);
        } else {
            // Ordinary bookings take the patient fields from sysPat, while the plus branch uses
            // OrderData's getPatId and getCompatId.
            manager.setOrderDetails(orderData.bookNum.bookNumId,
                    orderData.sysPat.patId,
                    orderData.sysPat.patName,
                    orderData.sysPat.patMobile,
                    orderData.sysPat.getPatIdcard());
            manager.submitOrderConfirm();
            manager.load(this);
        }
    }

    public void bindView(OrderData data) {
        // A missing extra leaves every field at its layout default.
        if (data == null)
            return;
        hosNameTv.setText(data.bookDocVo.hosName);
        departNameTv.setText(data.bookDocVo.deptName);
        docNameTv.setText(data.bookDocVo.docName);
        dateTv.setText(data.bookScheme.getTime());
        estimateDateTv.setText(data.bookNum.getTime());
        payTypeTv.setText("现场支付");
        // The fee is prefixed with a yuan sign and a space, so a fee of 50 shows as "￥ 50".
        rmbTv.setText("￥ " + data.bookScheme.getBookFee());
        patNameTv.setText(data.getPatName());
        patPhoneTv.setText(data.getPatMobile());
        patIdCardTv.setText(data.getPatIdcard());
    }


    @OnClick(R.id.confirm_btn)
    public void onClick() {
        doRequest();
    }

    @Override
    public void OnBack(int tag, Object object, String msg, String exception) {
        switch (tag) {
            case OrderConfirmManager.REQUEST_CODE_FIRST: // 预约确认
                manager.stopLoading();
                // Reassigning msg changes the text handed to super.OnBack below.
                msg = "预约成功";
                ActivityUtile.startActivity(OrderSuccessActivity.class);
                finish();
                break;
            case OrderConfirmManager.REQUEST_CODE_SECOND:
                manager.stopLoading();
                break;
            case PlusComfirmManager.REQUEST_CODE:
                plusComfirmManager.stopLoading();
                msg = "加号成功";
                ActivityUtile.startActivity(OrderSuccessActivity.class);
                finish();
                break;
            case PlusComfirmManager.RESPONSE_CODE:
                plusComfirmManager.stopLoading();
                break;
        }
        // The superclass receives every tag, including unmatched ones, with msg possibly replaced
        // above.
        super.OnBack(tag, object, msg, exception);
    }
}
