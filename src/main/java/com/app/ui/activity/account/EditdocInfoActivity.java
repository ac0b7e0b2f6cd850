/*
 * Lets a doctor edit the card (名片): avatar, skill text and resume. initData reads the SysDoc
 * passed as the "bean" extra, fills the form, and creates the upload manager and the edit manager.
 * Picking a photo crops a square image, shows it at once and uploads it, and OnBack keeps the
 * returned attachment. The save action (option) validates both texts and sends an EditDocInfoReq,
 * which carries a new avatar only if an upload succeeded. On success, OnBack copies the server's
 * values into the application's SysDoc, posts a DocInfoEvent and opens DocCardActivity in place of
 * this screen.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.EditDocInfoManger;
import com.app.net.manager.account.UploadingManager;
import com.app.net.req.doc.EditDocInfoReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.doc.DocSettingActivity;
import com.app.ui.event.DocInfoEvent;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditdocInfoActivity extends PopupViewActivity {
    EditDocInfoManger manger;
    UploadingManager uploadingManager;
    SysDoc sysDoc;
    @BindView(R.id.user_data_headicoiv)
    ImageView userDataHeadicoiv;
    @BindView(R.id.edit_doc_gift_et)
    EditText editDocGiftEt;
    @BindView(R.id.edit_doc_info_et)
    EditText editDocInfoEt;
    @BindView(R.id.activity_editdoc_info)
    LinearLayout activityEditdocInfo;

    private String imagePath;
    String avatar;
    SysAttachment upImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editdoc_info);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "编辑名片");
        setBarTvText(2, "保存");
        setBarBack();
        initSeteleView(activityEditdocInfo);
        hideRecord();

        initData();
    }

    private void initData() {

        // Requires the "bean" extra to hold a SysDoc, because the next lines read its fields
        // directly.
        sysDoc = (SysDoc) getObjectExtra("bean");
        avatar = sysDoc.docAvatar;
        ImageLoadingUtile.loadCircleImage(this, sysDoc.docAvatar, R.drawable.default_head_doc, userDataHeadicoiv);

        editDocGiftEt.setText(sysDoc.docSkill);
        editDocInfoEt.setText(sysDoc.docResume);

        uploadingManager = new UploadingManager(this);
        manger = new EditDocInfoManger(this);

    }

    @Override
    @OnClick({R.id.user_data_headitem_rt, R.id.edit_doc_setting_rt})
    public void onClick(View view) {
        // The base click handling runs first, then the two bound rows are told apart by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.user_data_headitem_rt:
                showPhoto();
                break;
            case R.id.edit_doc_setting_rt:

                ActivityUtile.startActivity(DocSettingActivity.class);

                break;
        }
    }


    @Override
    protected void option() {
        String docSkill = editDocGiftEt.getText().toString();
        String docResume = editDocInfoEt.getText().toString();

        // Example: "   " trims to an empty string and is rejected, but the 1000-character limit
        // below is checked on the untrimmed text, so surrounding spaces count toward it.
        if (docSkill == null || docSkill.trim().length() == 0) {
            ToastUtile.showToast("请输入医生擅长描述");
            return;
        }
        if (docSkill.length() > 1000) {
            ToastUtile.showToast("医生擅长描述不能超过1000字");
            return;
        }

        if (docResume == null || docResume.trim().length() == 0) {
            ToastUtile.showToast("请输入医生介绍信息");
            return;
        }
        if (docResume.length() > 1000) {
            ToastUtile.showToast("医生介绍信息不能超过1000字");
            return;
        }

        EditDocInfoReq req = new EditDocInfoReq();

        // Only an upload that returned an attachment with a url changes the avatar, and the
        // request then carries that attachment's attaId; otherwise docAvatar is left unset.
        if (upImage != null && !TextUtils.isEmpty(upImage.url)) {
            req.docAvatar = upImage.attaId;
        }
        req.docSkill = docSkill;
        req.docResume = docResume;
        req.docId = sysDoc.docId;
        manger.setRequest(req);
        manger.requestEditDocInfo();
        manger.setView(this);
    }

    @Override
    public void OnBack(int what, Object object, String str, String obj) {
        switch (what) {
            case UploadingManager.UPLOAD_ERROR_CODE:
                // str is replaced so that the base OnBack receives a fixed message for each case.
                str = "图片上传失败";
                // The save label is blanked after a failed upload and restored after a successful
                // one.
                setBarTvText(2, "");
                uploadingManager.release();
                break;
            case UploadingManager.UPLOAD_CODE:
                str = "图片上传成功";
                setBarTvText(2, "保存");

                // Kept until option() builds the request, where its attaId becomes the new avatar.
                upImage = (SysAttachment) object;

                uploadingManager.release();
                break;
            case EditDocInfoManger.EDIT_CODE:
                str = "编辑名片成功";
                // This local sysDoc shadows the field and refers to the application's copy; the
                // SysDoc read from the extra is not changed.
                SysDoc sysDoc = baseApplication.getSysDoc();
                SysDoc docInfoReq = (SysDoc) object;
                sysDoc.docAvatar = docInfoReq.docAvatar;
                baseApplication.getSysDoc().docSkill = docInfoReq.docSkill;
                baseApplication.getSysDoc().docResume = docInfoReq.docResume;
                DocInfoEvent docInfoEvent = new DocInfoEvent();
                EventBus.getDefault().post(docInfoEvent);
                ActivityUtile.startActivityWithSerializable(DocCardActivity.class, docInfoReq);
                finish();
                break;
        }

        // manger.release() runs for every result code, including the two upload results.
        manger.release();
        super.OnBack(what, object, str, obj);
    }

    @Override
    protected void getImage(List<ImageEntity> list) {
        // Only the first image in the list is used.
        imagePath = list.get(0).path;
        ImageLoadingUtile.loadCircleImage(this, imagePath, R.drawable.default_head_doc, userDataHeadicoiv);
        File outPutFile = new File(imagePath);
        uploadingManager.upload(outPutFile, new Date(System.currentTimeMillis()).toString());
        uploadingManager.setView(this);
    }

    @Override
    public void onTakePhoto() {
        // Taking a photo and choosing a photo both start the same single square-crop selection.
        imageSelectManager.selectSquareCropOnce();
    }

    @Override
    public void onChoosePhoto() {
        imageSelectManager.selectSquareCropOnce();
    }
}
