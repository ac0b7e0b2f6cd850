/*
 * Screen for one treatment record that opens in one of three modes taken from the "arg0" extra: 0
 * edits an existing record, 1 shows it read only, 2 adds a new one. initview arranges the views
 * and fills the fields for the mode. The date picker, the photo selector and the image adapter all
 * feed a shared attachment list and the time and content fields. On save (option), each attachment
 * without an attaId is uploaded; OnBack marks each result, and once every attachment carries an
 * attaId, upimageSuccess sends an add or modify request. Delete goes through a confirm dialog, and
 * every server reply returns through OnBack.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.pat.AddRecordManager;
import com.app.net.manager.pat.DeteleRecordManager;
import com.app.net.manager.pat.ModifyRecordManager;
import com.app.net.res.doc.SysAttachment;
import com.app.net.res.pat.SysMedicalHistroyResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.adapter.consult.UpImageAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.app.utiles.time.DateTimeDialog;
import com.app.utiles.time.DateUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordDetailActivity extends PopupViewActivity implements UpImageAdapter.OnImageItemClickListener, DateTimeDialog.OnPickerDialogListener {


    @BindView(R.id.record_date_iv)
    ImageView recordDateIv;
    @BindView(R.id.record_date_tv)
    TextView recordDateTv;
    //0为编辑  1为详情  2为添加
    int type;
    //诊疗记录
    SysMedicalHistroyResult bean;
    //诊疗时间
    long time;
    @BindView(R.id.record_date_layout)
    RelativeLayout recordDateLayout;
    @BindView(R.id.record_content_tv)
    EditText recordContentTv;
    @BindView(R.id.up_image_iv)
    ImageView uploadIv;
    @BindView(R.id.record_name_tv)
    TextView recordNameTv;
    @BindView(R.id.record_delete_tv)
    TextView recordDeleteTv;
    @BindView(R.id.activity_record_detail)
    LinearLayout activityRecordDetail;
    @BindView(R.id.upload_tv_lt)
    LinearLayout uploadTvLt;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.pic_rt)
    RelativeLayout picRt;
    @BindView(R.id.rv_rt)
    RelativeLayout rvRt;
    private UpImageAdapter adapter;

    private DateTimeDialog dateTimeDialog = new DateTimeDialog();

    //选择的图片集合
    private List<SysAttachment> selectImage;
    //上传管理类
    UploadingManager uploadingManager;
    //选择图片管理类
    ImageSelectManager imageSelectManager;
    //删除管理类
    DeteleRecordManager deteleRecordManager;
    //修改管理类
    ModifyRecordManager modifyRecordManager;
    //添加管理类
    AddRecordManager addRecordManager;
    //内容
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        uploadingManager = new UploadingManager(this);
        imageSelectManager = new ImageSelectManager(this);
        deteleRecordManager = new DeteleRecordManager(this);
        modifyRecordManager = new ModifyRecordManager(this);
        addRecordManager = new AddRecordManager(this);
        // The bean is read in every mode, including add, where upimageSuccess takes patId from it
        // and onCancel reads its attachment list, so the extra must be present.
        bean = (SysMedicalHistroyResult) getObjectExtra("bean");
        // Integer.valueOf throws NumberFormatException when the extra is null or not numeric.
        type = Integer.valueOf(getStringExtra("arg0"));
        // Runs after the managers and the bean are set, because initview's mode switch reads bean
        // fields.
        initview();

    }

    private void initview() {
        initSeteleView(activityRecordDetail);
        hideRecord();
        // The dialog's right-hand "确认" button leads to onDialogRightClick, which sends the delete
        // request.
        dialogFunctionSelect = new DialogFunctionSelect(this);
        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
        dialogFunctionSelect.setTexts("提示", "确认要删除诊疗档案？", "取消", "确认");
        dateTimeDialog.setOnPickerDialogListener(this);
        selectImage = new ArrayList<>();
        adapter = new UpImageAdapter(this);
        adapter.setDataSet(selectImage);
        adapter.setOnImageItemClickListener(this);
        // Three columns per row.
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.setAdapter(adapter);
        // Add mode sets time here to the current moment and edit mode to the record's date. After
        // that, time changes only when a date is picked in onPickerDate.
        switch (type) {
            case 0://编辑
                recordContentTv.setText(bean.medContent);
                setBarTvText(1, "诊疗记录详情");
                recordContentTv.addTextChangedListener(new TextChangeListener());
                setBarTvText(2, "保存");
                String time = DateUtile.formatDate(bean.medicalTime, DateUtile.FORMAT_DATE);
                recordDateTv.setText(time.trim());
                if (bean.medicalTime != null) {
                    this.time = bean.medicalTime.getTime();
                }
                rvRt.setVisibility(View.VISIBLE);
                uploadIv.setVisibility(View.GONE);
                uploadTvLt.setVisibility(View.GONE);
                picRt.setVisibility(View.GONE);
                // Edit and detail modes give the adapter different types (6 and 5) and show the
                // record's existing attachments.
                adapter.setType(6);
                adapter.addItems(bean.sysAttachmentList);
                recordNameTv.setText(DateUtile.formatDate(bean.createTime, DateUtile.FORMAT_DATE_TIME) + " 由" + bean.createName + "添加");
                break;
            case 1://详情
                recordContentTv.setText(bean.medContent);
                setBarTvText(1, "诊疗记录详情");
                String time1 = DateUtile.formatDate(bean.medicalTime, DateUtile.FORMAT_DATE);
                recordDateTv.setText(time1.trim());
                recordDateIv.setVisibility(View.GONE);
                // Detail mode makes the text read only and, below, hides the date icon and the
                // delete button; onClick and onItemClick also check type 1.
                recordContentTv.setFocusable(false);
                recordContentTv.setText(bean.medContent);
                rvRt.setVisibility(View.VISIBLE);
                uploadIv.setVisibility(View.GONE);
                uploadTvLt.setVisibility(View.GONE);
                picRt.setVisibility(View.GONE);
                adapter.setType(5);
                adapter.addItems(bean.sysAttachmentList);
                recordNameTv.setText(DateUtile.formatDate(bean.createTime, DateUtile.FORMAT_DATE_TIME) + " 由" + bean.createName + "添加");
                recordDeleteTv.setVisibility(View.GONE);
                break;
            case 2://添加
                recordContentTv.addTextChangedListener(new TextChangeListener());
                setBarTvText(1, "添加诊疗记录");
                uploadIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
                // Add mode shows today's date and hides the creator line, the delete button and
                // the image grid until photos are chosen.
                String date = DateUtile.formatDate(new java.util.Date(), DateUtile.FORMAT_DATE);
                this.time = System.currentTimeMillis();
                recordDateTv.setText(date.trim());
                recordDeleteTv.setVisibility(View.GONE);
                recordNameTv.setVisibility(View.GONE);
                rvRt.setVisibility(View.GONE);
                break;

        }
    }

    @OnClick({R.id.up_image_iv, R.id.record_date_layout, R.id.record_delete_tv, R.id.upload_tv_lt})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every id, including the date row in detail mode that
        // returns early below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.record_date_layout://时间选择
                if (type == 1) {
                    return;
                }
                dateTimeDialog.initDialog(this);
                dateTimeDialog.showDialog();
                break;
            case R.id.record_delete_tv://删除
                dialogFunctionSelect.show();
                break;
            // Both upload views open the photo chooser and swap the empty-state prompt for the
            // image grid right away, before a photo is picked; onCancel can bring the prompt back.
            case R.id.up_image_iv://上传
                showPhoto();
                uploadTvLt.setVisibility(View.GONE);
                picRt.setVisibility(View.GONE);
                uploadIv.setVisibility(View.GONE);
                rvRt.setVisibility(View.VISIBLE);
                break;
            case R.id.upload_tv_lt://上传
                showPhoto();
                uploadTvLt.setVisibility(View.GONE);
                picRt.setVisibility(View.GONE);
                uploadIv.setVisibility(View.GONE);
                rvRt.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void OnBack(int id, Object object, String msg, String tag) {
        switch (id) {
            // Each branch releases the manager whose request just finished; success cases return
            // to HealthRecordActivity with clear top, and msg is replaced with a fixed text before
            // the super call.
            case DeteleRecordManager.startCode:
                ActivityUtile.startActivityClearTop(this, HealthRecordActivity.class);
                deteleRecordManager.release();
                break;
            case DeteleRecordManager.endCode:
                msg = "删除失败";
                deteleRecordManager.release();
                break;
            case ModifyRecordManager.firstCode:
                msg = "修改成功";
                modifyRecordManager.release();
                ActivityUtile.startActivityClearTop(this, HealthRecordActivity.class);
                break;
            case ModifyRecordManager.secondCode:
                msg = "修改失败";
                modifyRecordManager.release();
                break;
            case AddRecordManager.startCode:
                msg = "添加成功";
                ActivityUtile.startActivityClearTop(this, HealthRecordActivity.class);
                addRecordManager.release();
                break;
            case AddRecordManager.endCode:
                msg = "添加失败";
                addRecordManager.release();
                break;
            case UploadingManager.UPLOAD_CODE://上传成功
                SysAttachment image = (SysAttachment) object;
                uploadTvLt.setVisibility(View.GONE);
                picRt.setVisibility(View.GONE);
                // The upload tag is the attachment's upId, so the adapter can find the entry and
                // store the returned attachment on it.
                adapter.setUpImageSuccess(tag, image);
                // The record is sent only after the last pending upload comes back; earlier
                // successes only update their own entries.
                if (isAllUp()) {
                    upimageSuccess();
                }
                // Cleared after the adapter has used it, so super.OnBack receives an empty tag.
                tag = "";
                break;
            case UploadingManager.UPLOAD_ERROR_CODE://上传失败
                msg = "图片上传失败";
                uploadingManager.release();
                // Marks the failed entry with state 2; reSend later sets it to 1 and retries.
                adapter.setUpImageState(2, tag);
                break;
        }
        super.OnBack(id, object, msg, tag);
    }

    /**
     * True when every attachment has a non-empty attaId; an empty list also gives true, so a
     * record with no photos is sent at once.
     */
    public boolean isAllUp() {
        for (SysAttachment image : adapter.getDataSet()) {
            if (TextUtils.isEmpty(image.attaId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onTextChanged(CharSequence s, int st, int b, int count) {
        String sequence = s.toString().trim();
        // The "保存" label shows only for trimmed text of 1 to 1000 characters; blank text or 1001
        // characters clears it.
        if (!TextUtils.isEmpty(sequence) && sequence.length() <= 1000) {
            setBarTvText(2, "保存");
        } else {
            setBarTvText(2, "");
        }
    }

    @Override
    protected void option() {
        // Detail mode skips the content check, leaving content unset; upimageSuccess sends neither
        // request for type 1.
        if (type != 1) {
            content = recordContentTv.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtile.showToast("请填写诊疗内容");
                return;
            }
        }
        // Every attachment without an attaId is uploaded under its upId; ones that already have an
        // id, such as server images matched in getImage, are skipped.
        for (SysAttachment image : adapter.getDataSet()) {
            if (TextUtils.isEmpty(image.attaId)) {
                uploadingManager.upload(new File(image.getImage()), image.upId);
                uploadingManager.bindActivity(this);
            }
        }
        // Covers the case where nothing needed uploading, since no OnBack upload success would
        // arrive to trigger sending.
        if (isAllUp()) {
            upimageSuccess();
        }

    }


    @Override
    public void onPickerDate(int year, int month, int day, int i3) {

    }

    @Override
    public void onPickerDate(int year, int month, int day) {
        // Month and day get a leading "0" below 10, so month 3 and day 7 give "03" and "07".
        recordDateTv.setText(year + "-" + (month < 10 ? 0 : "") + month + "-" + (day < 10 ? 0 : "") + day);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The picker's month starts at 1 while Calendar.MONTH starts at 0, so month 3 becomes 2.
        // The hour and minutes stay those of the moment the Calendar was created.
        calendar.set(Calendar.MONTH, (month - 1));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        Date dates = calendar.getTime();
        time = dates.getTime();
    }

    @Override
    public void onPickerTime(int hour, int minute, int second) {

    }

    @Override
    public void onPickerTime(int hour, int minute) {

    }

    @Override
    public void onTakePhoto() {
        imageSelectManager.selectSinglePhoto();
    }

    @Override
    public void onChoosePhoto() {
        // Current image paths go to the selector along with the number 9.
        ArrayList<String> strings = new ArrayList<>();
        List<SysAttachment> images = adapter.getDataSet();
        for (SysAttachment image : images) {
            strings.add(image.getImage());
        }
        imageSelectManager.selectPhotos(9, strings);
    }

    /**
     * Rebuilds the attachment list from the selector's result instead of appending, so images
     * dropped in the selector disappear here.
     */
    @Override
    protected void getImage(List<ImageEntity> images) {
        adapter.getDataSet().clear();
        for (ImageEntity imageEntity : images) {
            SysAttachment image = new SysAttachment();
            image.upState = 0;
            image.localUrl = imageEntity.path;
            if (image.localUrl.startsWith("http://")) {
                for (SysAttachment sysAttachment : bean.sysAttachmentList) {
                    if (sysAttachment.getImage().equals(image.localUrl)) {
                        image.attaId = sysAttachment.attaId;
                        break;
                    }
                }
            }
            // upId is the current milliseconds followed by the path, e.g. 1000 and "/a.jpg" give
            // "1000/a.jpg"; OnBack and setUpImageState find the entry by this key.
            image.upId = new Date(System.currentTimeMillis()).getTime() + image.localUrl;
            adapter.getDataSet().add(image);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCancel() {
        // In add mode with no attachments on the record, cancelling the chooser shows the upload
        // prompt again, since onClick hid it before anything was picked.
        if (type == 2 && (bean.sysAttachmentList == null || bean.sysAttachmentList.size() == 0)) {
            uploadTvLt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // Delete request for the record's medId; its result arrives in OnBack as startCode or
        // endCode.
        deteleRecordManager.setMedicalId(bean.medId);
        deteleRecordManager.send();
        deteleRecordManager.bindActivity(this);
    }

    //查看/删除图片
    @Override
    public void onItemClick(int position) {
        ArrayList<String> images = new ArrayList<>();
        List<SysAttachment> selects = adapter.getDataSet();
        for (SysAttachment imageEntity : selects) {
            images.add(imageEntity.getImage());
        }
        // Only detail mode shows images without the delete option.
        if (type != 1)
            imageSelectManager.previewPhotosAndDelete(images, position);
        else
            imageSelectManager.previewPhotos(images, position);
    }

    @Override
    public void onOpenGallery() {
        showPhoto();
    }

    @Override
    public void reSend(final int position) {
        SysAttachment selectImages;
        selectImages = selectImage.get(position);
        // State 1 is set, then the local file is uploaded again under the same upId, so the result
        // in OnBack updates the same entry.
        adapter.setUpImageState(1, selectImages.upId);
        uploadingManager.upload(new File(selectImages.localUrl), selectImages.upId);
    }

    //上传成功
    public void upimageSuccess() {
        // The attachment list, now all with attaIds, is stored on the bean and sent with the
        // request.
        bean.sysAttachmentList = adapter.getDataSet();
        uploadingManager.release();
        if (type == 2) {
            addRecordManager.setRecord(bean.patId, content, bean.sysAttachmentList, time);
            addRecordManager.send();
            addRecordManager.bindActivity(this);
        } else if (type == 0) {
            modifyRecordManager.prepareRecord(bean.patId, bean.medId, content, bean.sysAttachmentList, time);
            modifyRecordManager.sendRequest();
            modifyRecordManager.bindActivity(this);
        }
    }
}
