/*
 * Screen for editing the supplementary material of a remote consultation: three required text
 * fields plus up to nine images. Images live in two lists: uploadAttaList holds attachments
 * already on the server and iamges holds local files still to upload. Every index-based method
 * orders server items first, then local ones. Submitting validates the text. request then uploads
 * local images one at a time, and each success in OnBack moves an image into uploadAttaList and
 * calls request again, until none remain and MeetConsultDataManager submits. isUpdate blocks a
 * second chain while one is running.
 */
package com.app.ui.activity.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.meet.MeetConsultDataManager;
import com.app.net.res.consult.ConsultGroup;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.consult.details.ConsultRemoteDetailActivity;
import com.app.ui.activity.consult.pager.ConsultRemoteActivity;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.event.ConsultRemoteDetailEvent;
import com.app.ui.event.ConsultRemotePagerEvent;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsultMeetUpdateActivity extends PopupViewActivity {

    @BindView(R.id.doc_diagnosis_et)
    EditText docDiagnosisEt;
    @BindView(R.id.pat_ill_et)
    EditText patIllEt;
    @BindView(R.id.pat_objective_et)
    EditText patObjectiveEt;
    @BindViews({R.id.image_1_iv, R.id.image_2_iv, R.id.image_3_iv, R.id.image_4_iv,
            R.id.image_5_iv, R.id.image_6_iv, R.id.image_7_iv, R.id.image_8_iv, R.id.image_9_iv})
    ImageView[] imageIvs;

    @BindView(R.id.root_view)
    LinearLayout rootView;


    //提交补充资料
    private MeetConsultDataManager meetConsultDataManager;
    private DialogCustomWaiting dialog;
    private UploadingManager uploadingManager;
    private List<SysAttachment> uploadAttaList = new ArrayList<>();//已上传的网络图片
    private List<ImageEntity> iamges = new ArrayList<>();//要上传的本地图片

    /**
     * True while an upload or submit chain runs; reset on upload error or any unhandled result so
     * the user can retry.
     */
    private boolean isUpdate;
    private ConsultGroup consultInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_meet_update);
        ButterKnife.bind(this);

        setBarColor();
        setBarBack();
        setBarTvText(1, "补充会诊资料");
        setBarTvText(2, "提交");
        initSeteleView(rootView);
        dialog = new DialogCustomWaiting(this);
        meetConsultDataManager = new MeetConsultDataManager(this);
        setData();
    }


    private void setData() {
        // The "bean" group prefills the three inputs and seeds the server image list.
        consultInfo = (ConsultGroup)getObjectExtra("bean");
        String docId = baseApplication.getSysDoc().docId;
        meetConsultDataManager.fillFromGroup(consultInfo, docId);
        docDiagnosisEt.setText(consultInfo.beforeDiagnose);
        patIllEt.setText(consultInfo.consultContent);
        patObjectiveEt.setText(consultInfo.consultReason);
        List<SysAttachment> lists = consultInfo.attaList;
        // A null list is replaced so later size, add and clear calls need no checks; a non-null
        // one is shared with consultInfo until keepAttaUlr swaps in a new list.
        uploadAttaList = lists == null ? new ArrayList<SysAttachment>() : lists;
        showImages();
    }

    @Override
    protected void option() {
        String docDiagnosis = docDiagnosisEt.getText().toString().trim();
        String patIll = patIllEt.getText().toString().trim();
        String patObjective = patObjectiveEt.getText().toString().trim();

        if (TextUtils.isEmpty(docDiagnosis)) {
            ToastUtile.showToast("请填写会诊前诊断");
            return;
        }
        if (TextUtils.isEmpty(patIll)) {
            ToastUtile.showToast("请填写主诉");
            return;
        }
        if (TextUtils.isEmpty(patObjective)) {
            ToastUtile.showToast("请填写会诊目的或事由");
            return;
        }
        // Stored before the isUpdate check, so a repeat tap during a running chain still updates
        // the text the pending submit sends.
        meetConsultDataManager.setDiagnosis(docDiagnosis, patIll, patObjective);//补充资料
        dialog.show();
        if(isUpdate) {
            return;
        }
        isUpdate = true;
        request(uploadAttaList);
    }

    /**
     * 请求
     */
    private void request(List<SysAttachment> attaList) {
        // Only the first pending image is uploaded; OnBack removes it on success and calls back
        // here, so submit runs once iamges is empty. iamges only gains entries in getImage, which
        // also creates uploadingManager.
        if(iamges.size()!=0) {
            //开始上传图片
            ImageEntity image = iamges.get(0);
            String path = image.path;
            uploadingManager.upload(new File(path), path);
        } else {
            meetConsultDataManager.setAttachments(attaList);
            meetConsultDataManager.submit();
        }
    }

    /**
     * 显示图片
     */
    private void showImages() {
        // Slots below the count show images, the slot at the count shows the add tile, and later
        // slots are hidden: 2 server and 1 local image fill slots 0-2, slot 3 is the add tile and
        // 4-8 are invisible.
        ArrayList<String> uris = getImagePaths(false);
        for (int i = 0; i < imageIvs.length; i++) {
            if (uris.size() > i) {
                ImageLoadingUtile.loadImage(this, uris.get(i), R.mipmap.default_image, imageIvs[i]);
                imageIvs[i].setVisibility(View.VISIBLE);
            } else if (uris.size() == i) {
                imageIvs[i].setVisibility(View.VISIBLE);
                imageIvs[i].setImageResource(R.mipmap.ic_add_photo);
            } else {
                imageIvs[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取路径
     */
    private ArrayList<String> getImagePaths(boolean isLocal) {
        // Server URLs come first, then local paths, matching the slot order of showImages and
        // imageClickShow; isLocal uses originalPath, the form onChoosePhoto passes to the picker.
        ArrayList<String> picturePaths = new ArrayList<>();
        for (int i = 0; i < uploadAttaList.size(); i++) {
            picturePaths.add(uploadAttaList.get(i).url);
        }
        for (int i = 0; i < iamges.size(); i++) {
            ImageEntity entity = iamges.get(i);
            String u = entity.path;
            if(isLocal) {
                u = entity.originalPath;
            }
            picturePaths.add(u);
        }
        return picturePaths;
    }

    @Override
    public void OnBack(int what, Object object, String error, String whatStr) {

        switch (what) {
            case MeetConsultDataManager.CODE_CONSULT_DATA:
                //显示结果到会诊室全局
                ConsultGroup group = (ConsultGroup) object;
                // The response's attachments are replaced with the list just submitted before it
                // is sent to the detail screen.
                group.attaList = uploadAttaList;

                ConsultRemoteDetailEvent consultGroupEvent = new ConsultRemoteDetailEvent();
                consultGroupEvent.targetClass = ConsultRemoteDetailActivity.class;
                consultGroupEvent.code = 5;
                consultGroupEvent.consultGroup = group;
                EventBus.getDefault().post(consultGroupEvent);

                // The consultation pager is also notified; only then does the screen close.
                ConsultRemotePagerEvent remotePagerEvent = new ConsultRemotePagerEvent();
                remotePagerEvent.targetClass = ConsultRemoteActivity.class;
                remotePagerEvent.code = 1;
                EventBus.getDefault().post(remotePagerEvent);

                dialog.dismiss();
                finish();
                break;
            case UploadingManager.UPLOAD_CODE:
                //网络图片，并请求网络
                SysAttachment ata = (SysAttachment)object;
                if (uploadAttaList == null) {
                    uploadAttaList = new ArrayList<>();
                }
                //应该移除掉uri
                for(int i =0; i< iamges.size(); i++) {
                    ImageEntity entity = iamges.get(i);
                    String u = entity.path;
                    // Drops the pending image whose path equals whatStr, so the next request
                    // uploads the following one.
                    if(u.equals(whatStr)) {
                        iamges.remove(i);
                        break;
                    }
                }
                uploadAttaList.add(ata);
                request(uploadAttaList);
                whatStr = "";
                DLog.logError("OnBack", "照片上传成功");
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                //上传出错,
                DLog.logError("OnBack", "照片上传失败");
                // The chain stops here: uploaded images stay in uploadAttaList and the rest stay
                // in iamges, so a new submit resumes from there.
                isUpdate = false;
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                isUpdate = false;
                break;
        }
        super.OnBack(what, object, error, whatStr);
    }


    @OnClick({R.id.image_1_iv, R.id.image_2_iv, R.id.image_3_iv, R.id.image_4_iv,
            R.id.image_5_iv, R.id.image_6_iv, R.id.image_7_iv, R.id.image_8_iv, R.id.image_9_iv, R.id.root_view})
    @Override
    public void onClick(View v) {
        // root_view has no case below, so only the superclass handles its clicks.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_1_iv:
                imageClickShow(0);
                break;
            case R.id.image_2_iv:
                imageClickShow(1);
                break;
            case R.id.image_3_iv:
                imageClickShow(2);
                break;
            case R.id.image_4_iv:
                imageClickShow(3);
                break;
             case R.id.image_5_iv:
                imageClickShow(4);
                break;
             case R.id.image_6_iv:
                imageClickShow(5);
                break;
             case R.id.image_7_iv:
                imageClickShow(6);
                break;
              case R.id.image_8_iv:
                imageClickShow(7);
                break;
              case R.id.image_9_iv:
                imageClickShow(8);
                break;
        }
    }

    private void imageClickShow(int position) {
        // With 3 images, slots 0-2 open the preview at that index, and slot 3, the add tile, opens
        // the photo menu.
        if (position < uploadAttaList.size() + iamges.size()) {
            ArrayList<String> picturePaths = getImagePaths(false);
            imageSelectManager.previewPhotos(picturePaths, position);
        } else {
            showPhoto();
        }
    }

    private int getImageType;//0是没有，1是拍照,2是选照片
    @Override
    public void onTakePhoto() {
        getImageType = 1;
        imageSelectManager.takePhoto();
    }

    @Override
    public void onChoosePhoto() {
        ArrayList<String> uris = getImagePaths(true);
        getImageType = 2;
        // Passes the current selection and a cap of 9, one per slot.
        imageSelectManager.selectPhotos(9, uris);
    }



    @Override
    protected void getImage(List<ImageEntity> list) {
        //获取请求网络的照片
        ArrayList<String> uris = new ArrayList<>();
        for(int i =list.size()-1; i>=0; i--) {
            ImageEntity entity = list.get(i);
            String u = entity.path;
            if(u.startsWith("http://")) {
                uris.add(u);
                list.remove(i);
            }
        }
        // A taken photo comes back alone, so only a picker result says which server images stay.
        if(getImageType!=1) keepAttaUlr(uris);
        if(getImageType==1) {
            iamges.addAll(list);
        } else {
            // A picker result replaces the local list; a camera shot is appended to it.
            iamges = list;
        }
        showImages();
        if (uploadingManager == null) {
            uploadingManager = new UploadingManager(this);
        }
    }

    /**
     * 只保留与所选网络图片对应的附件
     * @param uris 要保留的部分
     */
    private void keepAttaUlr(ArrayList<String> uris) {
        // An empty selection clears every server attachment. Otherwise kept attachments keep their
        // order, and each URI is consumed once matched: attachments A,B,C with uris C,A give A,C.
        if(uploadAttaList==null) {
            return;
        }
        if(uris.size()==0) {
            uploadAttaList.clear();
            return;
        }
        if(uploadAttaList.size() == 0) {
            return;
        }
        List<SysAttachment> list = new ArrayList<>();
        for(int i = 0; i< uploadAttaList.size(); i++) {
            SysAttachment sysAttachment = uploadAttaList.get(i);
            String u = sysAttachment.url;
            if(uris.size()==0) {
                break;
            }
            for(int j =0; j<uris.size(); j++) {
                String uri = uris.get(j);
                if(u.equals(uri)) {
                    list.add(sysAttachment);
                    uris.remove(j);
                    break;
                }
            }
        }

        uploadAttaList = list;
    }
}
