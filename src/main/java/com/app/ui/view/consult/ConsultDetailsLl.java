/*
 * Fills a consultation detail layout from a ConsultInfo, setting each section GONE when its data
 * is empty. bindDetails fills every section: chat entry, remark, refusal reason, doctor card with
 * time and fee, advice, patient data with an attachment image grid, and timestamps. bindSummary
 * fills only the chat entry and timestamps. The doctor taken from the info is kept in the doc
 * field, so the host can read it through getDoc after binding. One listener serves all clicks, and
 * attachment images are given ids 0 to n-1 so the listener can tell which image was tapped.
 */
package com.app.ui.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.account.SysDoc;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.doc.SysAttachment;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailsLl extends LinearLayout {

    /**
     * Set only by bindDetails; null before the first bind or when the info has no doctor. The
     * placeholder built in setDoctorInfo is never stored here, because that method reassigns only
     * its own parameter.
     */
    private SysDoc doc;

    public ConsultDetailsLl(Context context) {
        super(context);
    }

    public ConsultDetailsLl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultDetailsLl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * info.consultContent and info.createTime are read unconditionally further down, so a null
     * content fails at its trim call.
     */
    public void bindDetails(ConsultInfo info, List<SysAttachment> attachments, OnClickListener listener) {
        showChatButton(info, listener);

        setRemark(info.remark);
        setRefuseReason(info.disagreeReason);

        doc = info.getDoc();
        setDoctorInfo(info, doc, listener);

        setSuggest(info.consultAdvice);

        setPatientInfo(info, attachments, listener);
        setTime(info);
    }

    /**
     * Leaves the remark, refusal, doctor, advice and patient sections and the doc field untouched
     * from any earlier bind.
     */
    public void bindSummary(ConsultInfo info, OnClickListener listener){
        showChatButton(info, listener);
        setTime(info);
    }

    public SysDoc getDoc() {
        return doc;
    }

    /**
     * Uses "PIC".equals, so a null type just returns. Outside picture types in states 4 and 6 the
     * chat entry is not touched, so it keeps whatever visibility the layout or an earlier bind
     * gave it.
     */
    private void showChatButton(ConsultInfo info, OnClickListener listener) {
        String cType = info.consultType;
        if (!"PIC".equals(cType) && !"DOCPIC".equals(cType))
            return;
        int cState = info.getStateNumber();
        if (cState != 4 && cState != 6)
            return;
        View view = findViewById(R.id.details_chat_ll);
        view.setVisibility(VISIBLE);
        view.setOnClickListener(listener);
    }

    /**
     * Null or empty text hides the whole refusal block; otherwise the block is shown with the
     * reason.
     */
    public void setRefuseReason(String refuseReason) {
        View refuseLl = findViewById(R.id.details_refuse_ll);
        if (TextUtils.isEmpty(refuseReason)) {
            refuseLl.setVisibility(View.GONE);
        } else {
            refuseLl.setVisibility(View.VISIBLE);
            TextView reasonTv = (TextView) findViewById(R.id.consult_refuse_tv);
            reasonTv.setText(refuseReason);
        }
    }

    /**
     * Same rule as setRefuseReason, applied to the remark block.
     */
    public void setRemark(String remark) {
        View refuseLl = findViewById(R.id.details_remark_ll);
        if (TextUtils.isEmpty(remark)) {
            refuseLl.setVisibility(View.GONE);
        } else {
            refuseLl.setVisibility(View.VISIBLE);
            TextView reasonTv = (TextView) findViewById(R.id.consult_remark_tv);
            reasonTv.setText(remark);
        }
    }

    /**
     * Only "PIC" hides the doctor card, so "DOCPIC" and other types show it. With no doctor, a
     * placeholder carrying just a fixed title is shown and its other fields are left unset.
     */
    private void setDoctorInfo(ConsultInfo info, SysDoc doc, OnClickListener listener) {
        if ("PIC".equals(info.consultType)) {
            findViewById(R.id.details_doc_ll).setVisibility(View.GONE);
            return;
        }

        if (doc == null) {
            doc = new SysDoc();
            doc.docTitle = "医助会为您安排合适的名医";
        }
        ImageView headIv = (ImageView) findViewById(R.id.doc_iv);
        ImageLoadingUtile.loadRoundImage(getContext(), doc.docAvatar, R.mipmap.default_head_doc, headIv);
        TextView nameTv = (TextView) findViewById(R.id.doc_name_tv);
        nameTv.setText(doc.docName);
        TextView titleTv = (TextView) findViewById(R.id.doc_title_tv);
        titleTv.setText(doc.docTitle);
        TextView hospitalTv = (TextView) findViewById(R.id.doc_hospital_tv);
        hospitalTv.setText(doc.docHosName);
        TextView departmentTv = (TextView) findViewById(R.id.doc_dept_tv);
        departmentTv.setText(doc.docDeptName);

        TextView messageTitleTv = (TextView) findViewById(R.id.message_title_tv);
        // States -1 and 0 get the first label and states 4 and 6 the second. State 2 picks between
        // them by whether a consult time is set. Any other state keeps the text already in the
        // view.
        switch (info.getStateNumber()) {
            case -1:
                messageTitleTv.setText("申请信息：");
                messageTitleTv.setText("申请信息：");
                break;
            case 0:
                messageTitleTv.setText("申请信息：");
                break;
            case 2:
                messageTitleTv.setText(info.consultTime == null ? "申请信息：" : "安排信息：");
                break;
            case 4:
            case 6:
                messageTitleTv.setText("安排信息：");
                break;
        }

        findViewById(R.id.doc_layout).setOnClickListener(listener);

        // Time and fee are filled only through this path, so a "PIC" consultation never updates
        // them.
        setConsultTime(info);
    }

    /**
     * The consult time is written after the hope time, so it wins when both are present. Example:
     * a hope time and a non-null consultTime give the arranged-time label and the formatted
     * consult time. The block is shown if either is present, and the fee text is written even when
     * the block stays hidden.
     */
    public void setConsultTime(ConsultInfo info) {
        TextView timeTextTv = (TextView) findViewById(R.id.consult_time_text_tv);
        TextView timeTv = (TextView) findViewById(R.id.consult_time_tv);
        TextView moneyTv = (TextView) findViewById(R.id.consult_money_tv);
        if (!TextUtils.isEmpty(info.hopeTime)) {
            timeTextTv.setText("期望视频咨询时间");
            timeTv.setText(info.hopeTime);
        }

        if (info.consultTime != null) {
            String consultTime = DateUtile.formatDate(info.consultTime, DateUtile.FORMAT_DETAIL);
            timeTextTv.setText("安排时间");
            timeTv.setText(consultTime);
        }

        moneyTv.setText("¥ " + info.consultFee);
        if (!TextUtils.isEmpty(info.hopeTime) || info.consultTime != null) {
            findViewById(R.id.consult_time_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.consult_time_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty advice hides the advice block.
     */
    public void setSuggest(String content) {
        if (TextUtils.isEmpty(content)) {
            findViewById(R.id.details_suggest_il).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.details_suggest_il).setVisibility(View.VISIBLE);
        TextView contentTv = (TextView) findViewById(R.id.consult_suggest_tv);
        contentTv.setText(content);
    }

    private void setPatientInfo(ConsultInfo info, List<SysAttachment> attachments, OnClickListener listener) {
        TextView contentTv = (TextView) findViewById(R.id.consult_content_tv);
        TextView patientTv = (TextView) findViewById(R.id.pat_name_sex_old_tv);
        TextView phoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        TextView cardTv = (TextView) findViewById(R.id.pat_id_tv);

        // consultContent must be non-null because trim is called on it directly.
        contentTv.setText(info.consultContent.trim());
        patientTv.setText("就诊人　：" + info.consulterName + "  "
                + info.getConsulterGender() + "  " + info.consulterAge + "岁");
        phoneTv.setText("手机号　：" + info.consulterMobile);
        cardTv.setText("身份证号：" + info.consulterIdcard);

        setImages(attachments, listener);
    }

    /**
     * Null or empty input hides the image area and leaves any earlier rows in place.
     */
    private void setImages(List<SysAttachment> attachments, OnClickListener listener) {
        if (attachments == null || attachments.size() == 0) {
            findViewById(R.id.images_ll).setVisibility(View.GONE);
            return;
        }
        // split the attachments into rows of three images
        List<List<SysAttachment>> attrList = new ArrayList<>();
        List<SysAttachment> attList = new ArrayList<>();
        int size = attachments.size();
        for (int i = 0; i < size; i++) {
            attList.add(attachments.get(i));
            if (attList.size() == 3) {
                attrList.add(attList);
                attList = new ArrayList<>();
            } else if (i == size - 1) {
                attrList.add(attList);
            }
        }
        LinearLayout imagesLl = (LinearLayout) findViewById(R.id.images_ll);
        // Clears rows from an earlier bind before new ones are inflated.
        imagesLl.removeAllViews();
        int[] ivIds = new int[]{R.id.image_1_iv, R.id.image_2_iv, R.id.image_3_iv};
        int index = 0;
        for (int i = 0; i < attrList.size(); i++) {
            // Each row inflates a fresh item layout, so the three slot ids can still be found
            // before setId overwrites them. Slots beyond the row's size keep the layout's own
            // visibility.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_images, null);
            List<SysAttachment> atts = attrList.get(i);
            for (int j = 0; j < atts.size(); j++) {
                SysAttachment att = atts.get(j);
                ImageView iv = (ImageView) view.findViewById(ivIds[j]);
                // Each image id is replaced by its running position across all rows, 0 to n-1, so
                // a click handler can map the view id back to the attachment index.
                iv.setId(index);
                index++;
                iv.setVisibility(VISIBLE);
                ImageLoadingUtile.loadImage(getContext(), att.url, R.mipmap.default_image, iv);
                iv.setOnClickListener(listener);
            }
            imagesLl.addView(view);
        }
        imagesLl.setVisibility(VISIBLE);
    }

    /**
     * Writes only the trimmed content text; content must be non-null.
     */
    public void setContent(ConsultInfo info, OnClickListener listener) {
        TextView contentTv = (TextView) findViewById(R.id.consult_content_tv);
        contentTv.setText(info.consultContent.trim());
    }

    /**
     * The number and creation time are always written. Pay, start, refund and end rows are written
     * only for non-null times, and a null time does not hide a row shown by an earlier bind.
     */
    private void setTime(ConsultInfo consultInfo) {
        TextView applicationNumTV = (TextView) findViewById(R.id.application_num_tv);
        applicationNumTV.setText("申请单编号：" + consultInfo.consultInfoNo);

        TextView createTimeTV = (TextView) findViewById(R.id.create_time_tv);
        createTimeTV.setText("创建时间　：" + DateUtile.formatDate(consultInfo.createTime, DateUtile.FORMAT_DETAIL));
        createTimeTV.setVisibility(VISIBLE);
        if (consultInfo.payTime != null) {
            TextView payTimeTV = (TextView) findViewById(R.id.pay_time_tv);
            payTimeTV.setText("支付时间　：" + DateUtile.formatDate(consultInfo.payTime, DateUtile.FORMAT_DETAIL));
            payTimeTV.setVisibility(VISIBLE);
        }
        if (consultInfo.consultTime != null) {
            TextView startTimeTV = (TextView) findViewById(R.id.start_time_tv);
            startTimeTV.setText("开始时间　：" + DateUtile.formatDate(consultInfo.consultTime, DateUtile.FORMAT_DETAIL));
            startTimeTV.setVisibility(VISIBLE);
        }
        if (consultInfo.refundTime != null) {
            // The refund time goes into the same view as the start time, after it, so when both
            // are set the refund line replaces the start line.
            TextView startTimeTV = (TextView) findViewById(R.id.start_time_tv);
            startTimeTV.setText("退款时间　：" + DateUtile.formatDate(consultInfo.refundTime, DateUtile.FORMAT_DETAIL));
            startTimeTV.setVisibility(VISIBLE);
        }
        if (consultInfo.endTime != null) {
            TextView endTV = (TextView) findViewById(R.id.end_time_tv);
            endTV.setText("结束时间　：" + DateUtile.formatDate(consultInfo.endTime, DateUtile.FORMAT_DETAIL));
            endTV.setVisibility(VISIBLE);
        }
    }

}
