/*
 * Fills a consultation detail screen from one ConsultGroup; the screen's child views are already
 * in this layout. bindGroup is the main entry point and runs these steps in order: the remark, the
 * doctor block (which also sets fee and time), the suggestion, the patient block with its
 * attachment images, and the record times. Each step looks up its views by id and sets text or
 * visibility. The class keeps no state of its own, so every value shown comes from the objects
 * passed in. The same click listener is attached to the doctor block and to every image.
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

import com.app.net.res.consult.ConsultGroup;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.doc.SysDocVo;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.time.DateUtile;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultRemoteDetailsLl extends LinearLayout {
    public ConsultRemoteDetailsLl(Context context) {
        super(context);
    }

    public ConsultRemoteDetailsLl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultRemoteDetailsLl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindGroup(ConsultGroup cg, boolean isPat, List<SysAttachment> imageInfo, OnClickListener onIvClick) {
        // The disagreement reason takes priority over the remark. For example, with disagreeReason
        // empty or null and remark "x", "x" is shown; if both are empty, the remark block is
        // hidden.
        setRemark(TextUtils.isEmpty(cg.disagreeReason) ? (cg.remark) : cg.disagreeReason);
        setDoctorInfo(cg, isPat, onIvClick);
        setSuggest(cg.afterDiagnose);
        setPatientInfo(cg, imageInfo, onIvClick);
        setTime(cg);
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so either one hides the whole remark
     * container rather than showing an empty label.
     */
    public void setRemark(String remark) {
        View detailsRemarkLl = findViewById(R.id.details_remark_ll);
        if (TextUtils.isEmpty(remark)) {
            detailsRemarkLl.setVisibility(View.GONE);
        } else {
            detailsRemarkLl.setVisibility(View.VISIBLE);
            TextView remarkTv = (TextView) findViewById(R.id.consult_remark_tv);
            remarkTv.setText(remark);
        }
    }

    private void setDoctorInfo(ConsultGroup cg, boolean isPat, OnClickListener onIvClick) {
        // getDoc must return a non-null object, since its fields are read without a check both
        // here and in setMoneyAndTime.
        SysDocVo doc = cg.getDoc();
        ImageView docIv = (ImageView) findViewById(R.id.doc_iv);
        ImageLoadingUtile.loadHeadImage(getContext(), doc.docAvatar, R.mipmap.default_head_doc, docIv);

        TextView docNameTv = (TextView) findViewById(R.id.doc_name_tv);
        docNameTv.setText(doc.docName);
        TextView docTitleTv = (TextView) findViewById(R.id.doc_title_tv);
        docTitleTv.setText(doc.docTitle);
        TextView docHosTv = (TextView) findViewById(R.id.doc_hospital_tv);
        docHosTv.setText(doc.docHosName);
        TextView docDeptTv = (TextView) findViewById(R.id.doc_dept_tv);
        docDeptTv.setText(doc.docDeptName);
        TextView noDocTv = (TextView) findViewById(R.id.no_doc_tv);
        // The four text fields are filled before this check, so they hold the doctor's data even
        // while hidden. An empty or null docId swaps all four for the no-doctor placeholder.
        if (TextUtils.isEmpty(doc.docId)) {
            docNameTv.setVisibility(GONE);
            docTitleTv.setVisibility(GONE);
            docHosTv.setVisibility(GONE);
            docDeptTv.setVisibility(GONE);
            noDocTv.setVisibility(VISIBLE);
        } else {
            docNameTv.setVisibility(VISIBLE);
            docTitleTv.setVisibility(VISIBLE);
            docHosTv.setVisibility(VISIBLE);
            docDeptTv.setVisibility(VISIBLE);
            noDocTv.setVisibility(GONE);
        }
        TextView messageTitleTv = (TextView) findViewById(R.id.message_title_tv);
        // Picks the message heading by state number. States 4 and 6 use the arrangement heading,
        // and 2 uses it only once consultTime is set. States 0 and -1 use the application heading;
        // any other number leaves the existing heading text unchanged.
        switch (cg.getStateNumber()) {
            case 6:
            case 4:
                messageTitleTv.setText("安排信息：");
                break;
            case 2:
                String message = cg.consultTime == null ? "申请信息：" : "安排信息：";
                messageTitleTv.setText(message);
                break;
            case 0:
            case -1://已取消
                messageTitleTv.setText("申请信息：");
                messageTitleTv.setText("申请信息：");
                break;
        }

        // The doctor block shares its listener with the attachment images, so the listener must
        // tell clicks apart by the clicked view.
        findViewById(R.id.doc_layout).setOnClickListener(onIvClick);
        setMoneyAndTime(cg, isPat);
    }


    /**
     * isPat chooses which of the two fee rows is filled and hides the other one; the chosen row's
     * own visibility is not touched.
     */
    public void setMoneyAndTime(ConsultGroup group, boolean isPat) {
        SysDocVo doc = group.getDoc();
        TextView moneyTv;
        if (isPat) {
            moneyTv = (TextView) findViewById(R.id.consult_money_pat_tv);
            findViewById(R.id.consult_money_doc_layout).setVisibility(GONE);
        } else {
            findViewById(R.id.consult_money_pat_layout).setVisibility(GONE);
            moneyTv = (TextView) findViewById(R.id.consult_money_doc_tv);

        }
        // With no fee, the text and colour keep whatever the layout defines. Otherwise a fee of
        // 50, for example, shows as "¥ 50" in orange.
        if (group.consultFee != null) {
            moneyTv.setText("¥ " + group.consultFee);
            moneyTv.setTextColor(getResources().getColor(R.color.orange));
        }
        boolean isAccept = doc.isAccept;
        String time;
        int visibility = View.VISIBLE;
        String timeTitle = "期望时间：";
        // A set consultTime switches the heading to the arrangement time, formats that Date with
        // CONSULT_TIME_FORMAT and hides the department row. Without it, the raw hopeTime string is
        // shown under the expected-time heading and the department row stays visible.
        if (group.consultTime != null) {
            timeTitle = "安排时间";
            time = DateUtile.formatDate(group.consultTime, DateUtile.CONSULT_TIME_FORMAT);
            visibility = View.GONE;
        } else {
            time = group.hopeTime;
        }
        TextView time_hint_tv = (TextView) findViewById(R.id.consult_time_hint_tv);
        time_hint_tv.setText(timeTitle);
        TextView timeTv = (TextView) findViewById(R.id.consult_time_tv);
        timeTv.setText(time);

        TextView docTv = (TextView) findViewById(R.id.consult_doc_tv);
        docTv.setText(group.initDocName);

        TextView docDeptTv = (TextView) findViewById(R.id.consult_dept_tv);
        docDeptTv.setText(doc.docDeptName);

        findViewById(R.id.consult_dept_layout).setVisibility(visibility);
    }

    public void setSuggest(String message) {
        if (TextUtils.isEmpty(message)) {
            findViewById(R.id.details_suggest_il).setVisibility(View.GONE);
        } else {
            findViewById(R.id.details_suggest_il).setVisibility(View.VISIBLE);
            TextView suggestTv = (TextView) findViewById(R.id.consult_suggest_tv);
            suggestTv.setText(message);
        }
    }

    /**
     * consultContent and consultReason are trimmed without a null check, so both must be non-null
     * or a NullPointerException is thrown.
     */
    public void setPatientInfo(ConsultGroup group, List<SysAttachment> imageInfo, OnClickListener onIvClick) {
        TextView diagnosisTv = (TextView) findViewById(R.id.consult_diagnosis_tv);
        diagnosisTv.setText(group.beforeDiagnose);
        TextView tellTv = (TextView) findViewById(R.id.consult_tell_tv);
        tellTv.setText(group.consultContent.trim());
        TextView consultContentTv = (TextView) findViewById(R.id.consult_content_tv);
        TextView name_sex_old_tv = (TextView) findViewById(R.id.pat_name_sex_old_tv);
        TextView phoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        TextView idTv = (TextView) findViewById(R.id.pat_id_tv);
        consultContentTv.setText(group.consultReason.trim());
        // The three-character labels are padded with an ideographic space so their colons line up
        // with the four-character ID label.
        name_sex_old_tv.setText("就诊人　：" + group.consulterName + "  " + group.getConsulterGender() + "  " + group.consulterAge + "岁");
        phoneTv.setText("手机号　：" + group.consulterMobile);
        idTv.setText("身份证号：" + group.consulterIdcard);
        setImages(imageInfo, onIvClick);
    }

    /**
     * Lays out the attachments three per row, inflating each row from item_images. A null or empty
     * list hides the image area and returns before any row is built.
     */
    private void setImages(List<SysAttachment> sysAttachments, OnClickListener onIvClick) {
        if (sysAttachments == null || sysAttachments.size() == 0) {
            findViewById(R.id.images_ll).setVisibility(View.GONE);
            return;
        }
        List<List<SysAttachment>> imageGroupInfo = new ArrayList<>();
        List<SysAttachment> rowGroup = new ArrayList<>();
        final int ROW_IMAGE = 3;
        int size = sysAttachments.size();
        // A row is closed when it reaches three items, and a shorter last row is added only at the
        // final index. For example, 7 attachments give rows of 3, 3 and 1, while 6 give two full
        // rows and no empty third row.
        for (int i = 0; i < size; i++) {
            rowGroup.add(sysAttachments.get(i));
            if (rowGroup.size() == ROW_IMAGE) {
                imageGroupInfo.add(rowGroup);
                rowGroup = new ArrayList<>();
            } else {
                if (i == size - 1) {
                    imageGroupInfo.add(rowGroup);
                }
            }
        }
        LinearLayout imageLl = (LinearLayout) findViewById(R.id.images_ll);
        // Rows from an earlier call are removed first, so rebinding does not append duplicates.
        imageLl.removeAllViews();
        View itemImagesView;
        int[] imageIds = {R.id.image_1_iv, R.id.image_2_iv, R.id.image_3_iv};
        int imageId = 0;
        for (int i = 0; i < imageGroupInfo.size(); i++) {
            SysAttachment sa;
            itemImagesView = LayoutInflater.from(getContext()).inflate(R.layout.item_images, null);
            rowGroup = imageGroupInfo.get(i);
            for (int j = 0; j < rowGroup.size(); j++) {
                sa = rowGroup.get(j);
                ImageView iv = (ImageView) itemImagesView.findViewById(imageIds[j]);
                // Each slot's id is replaced by a running counter that starts at 0 and continues
                // across rows, so every image's id equals its index in sysAttachments. For
                // example, the first image of the second row gets id 3, and the shared listener
                // can read that index from the clicked view.
                iv.setId(imageId++);
                // Only filled slots are made visible. Empty slots in a short last row keep
                // whatever visibility the row layout gives them.
                iv.setVisibility(View.VISIBLE);
                ImageLoadingUtile.loadImage(getContext(), sa.url, R.mipmap.default_image, iv);
                iv.setOnClickListener(onIvClick);
            }
            imageLl.addView(itemImagesView);
        }
        imageLl.setVisibility(View.VISIBLE);
    }

    /**
     * Writes only the trimmed consultContent of a ConsultInfo into the content view, so that
     * content must be non-null.
     */
    public void setConsultInfo(ConsultInfo group, OnClickListener onIvClick) {
        TextView consultContentTv = (TextView) findViewById(R.id.consult_content_tv);

        consultContentTv.setText(group.consultContent.trim());

    }

    /**
     * The application number and creation time are always written, and the pay-time row is always
     * hidden. The start, end and cancellation rows are shown only when their data apply. The
     * cancellation time is the group's modifyTime and is shown only when the state number is -1.
     */
    private void setTime(ConsultGroup cg) {
        TextView applicationNumTv = (TextView) findViewById(R.id.application_num_tv);
        TextView createTimeTv = (TextView) findViewById(R.id.create_time_tv);

        applicationNumTv.setText("申请单编号：" + cg.consultGroupNo);
        createTimeTv.setText("创建时间　：" + DateUtile.formatDate(cg.createTime, DateUtile.RECORD_TIME_FORMAT));
        findViewById(R.id.pay_time_tv).setVisibility(View.GONE);

        if (cg.consultTime != null) {
            TextView startTimeTv = (TextView) findViewById(R.id.start_time_tv);
            startTimeTv.setText("开始时间　：" + DateUtile.formatDate(cg.consultTime, DateUtile.RECORD_TIME_FORMAT));
            startTimeTv.setVisibility(View.VISIBLE);
        }
        if (cg.endTime != null) {
            TextView endTimeTv = (TextView) findViewById(R.id.end_time_tv);
            endTimeTv.setText("结束时间　：" + DateUtile.formatDate(cg.endTime, DateUtile.RECORD_TIME_FORMAT));
            endTimeTv.setVisibility(View.VISIBLE);
        }
        if (cg.getStateNumber() == -1) {
            TextView cancelTv = (TextView) findViewById(R.id.cancel_time_tv);
            cancelTv.setText("取消时间　：" + DateUtile.formatDate(cg.modifyTime, DateUtile.RECORD_TIME_FORMAT));
            cancelTv.setVisibility(View.VISIBLE);
        }
    }
}
