/*
 * Shows the second step of a group-consultation application, where the user enters a diagnosis,
 * complaint, purpose and hoped-for time and attaches up to nine pictures. The arg0 extra picks one
 * of two request and manager pairs, and only that pair's request object is filled in. Picked
 * images flow from getImage into the adapter and are uploaded at once. Upload and submit results
 * come back through OnBack. The selectImage list is shared by hasImage, deteleitem, preview,
 * resend and getAttchIds. option() checks the four fields, copies them plus the uploaded
 * attachment ids into the chosen request and sends it.
 */
package com.app.ui.activity.consult.consultapply;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.UploadingManager;
import com.app.net.manager.consult.ConsultGroupApplyAssManager;
import com.app.net.manager.consult.ConsultGroupApplyManager;
import com.app.net.req.consult.ConsultGroupApplyAssReq;
import com.app.net.req.consult.ConsultGroupApplyReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.consult.UpImageAdapter;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConsultGroupData2Activity extends PopupViewActivity implements UpImageAdapter.OnImageItemClickListener {

    /**
     * Holds 0 for the assReq/assManager path; any other value uses docReq/docManager, both in
     * onCreate and in option().
     */
    int type;

    @BindView(R.id.group_before_ed)
    EditText groupBeforeEd;
    @BindView(R.id.group_content_ed)
    EditText groupContentEd;
    @BindView(R.id.group_purpose_ed)
    EditText groupPurposeEd;
    @BindView(R.id.group_hopeTime_ed)
    EditText groupHopeTimeEd;
    @BindView(R.id.layout_ns)
    NestedScrollView layoutNs;
    @BindView(R.id.pic_rt)
    RelativeLayout picRt;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.rv_rt)
    RelativeLayout rvRt;

    //选择相册图片的管理器
    private ImageSelectManager photoManager;

    //图片上传的管理器
    private UploadingManager uploadingManager;

    private ConsultGroupApplyAssManager assManager;
    private ConsultGroupApplyManager docManager;

    //图片上传适配器
    private UpImageAdapter adapter;

    //选中的的图片集合
    List<SysAttachment> selectImage;

    /**
     * Only the request that matches type is read from the intent, so the other one stays null for
     * the whole life of the screen.
     */
    private ConsultGroupApplyReq docReq;
    private ConsultGroupApplyAssReq assReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_group_data2);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "填写就诊资料");
        setBarTvText(2, "提交");
        setBarColor();
        // arg0 must be a decimal integer string; Integer.valueOf throws NumberFormatException on
        // anything else, including null.
        type = Integer.valueOf(getStringExtra("arg0"));

        if (type == 0) {
            assReq = (ConsultGroupApplyAssReq) getObjectExtra("bean");
        } else {
            docReq = (ConsultGroupApplyReq) getObjectExtra("bean");
        }

        photoManager = new ImageSelectManager(this);
        uploadingManager = new UploadingManager(this);

        assManager = new ConsultGroupApplyAssManager(this);
        docManager = new ConsultGroupApplyManager(this);
        selectImage = new ArrayList<>();

        initview();
    }


    private void initview() {
        // Attached pictures are laid out in a grid three columns wide.
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UpImageAdapter(this);
        picRv.setAdapter(adapter);
        adapter.setDataSet(selectImage);
        adapter.setOnImageItemClickListener(this);

        initSeteleView(layoutNs);
        hideRecord();

        // All four fields share the base text listener, which reports back through onTextChanged,
        // so the length limit there is checked per field and not across all four.
        groupBeforeEd.addTextChangedListener(new BaseActivity.TextChangeListener());
        groupContentEd.addTextChangedListener(new BaseActivity.TextChangeListener());
        groupPurposeEd.addTextChangedListener(new BaseActivity.TextChangeListener());
        groupHopeTimeEd.addTextChangedListener(new BaseActivity.TextChangeListener());

    }

    @Override
    @OnClick({R.id.upload_tv_lt, R.id.up_image_iv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.upload_tv_lt:
            case R.id.up_image_iv:
                // The first click swaps the empty upload placeholder for the picture grid before
                // the photo chooser opens.
                picRt.setVisibility(View.GONE);
                rvRt.setVisibility(View.VISIBLE);
                showPhoto();
                break;
        }
    }

    @Override
    public void OnBack(int cmd, Object object, String notes, String success) {
        // Each submit result reloads its manager. Only the success codes go on to the success
        // screen, so after an error the user stays on the form and can submit again.
        switch (cmd) {
            case ConsultGroupApplyAssManager.applyAssCode:
                assManager.reload();
                ActivityUtile.startActivity(ConsultGroupApplySuccessActivity.class);
                break;
            case ConsultGroupApplyAssManager.applyAssErrorCode:
                assManager.reload();
                break;
            case ConsultGroupApplyManager.applyCode:
                docManager.reload();
                ActivityUtile.startActivity(ConsultGroupApplySuccessActivity.class);
                break;
            case ConsultGroupApplyManager.applyErrorCode:
                docManager.reload();
                break;
            case UploadingManager.UPLOAD_CODE:
                SysAttachment attachment = ((SysAttachment) object);
                // The success string is handed to the adapter with the returned attachment so that
                // it can update the matching pending picture.
                adapter.setUpImageSuccess(success, attachment);
                break;
            case UploadingManager.UPLOAD_ERROR_CODE://上传失败
                adapter.setUpImageState(2, success);
                break;
        }
        // The base handler always receives an empty success string, whatever this method received.
        super.OnBack(cmd, object, notes, "");
    }

    /**
     * 文本变化监听事件
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count covers only the field being edited. For example, 1001 characters show the
        // warning and blank the submit label in title slot 2, while 1000 characters restore it.
        if (s.length() > 1000) {
            ToastUtile.showToast("输入信息请不要超过1000字");
            setBarTvText(2, "");
        } else {
            setBarTvText(2, "提交");
        }
    }

    /**
     * 拍照上传的实现的接口
     */
    @Override
    public void onTakePhoto() {
        imageSelectManager.selectSinglePhoto();
    }

    /**
     * 相册上传的实现的接口
     */
    @Override
    public void onChoosePhoto() {
        // The source path of each picture already chosen is passed to the multi-picker, together
        // with the limit of 9, so the picker can show them as selected.
        ArrayList<String> isSelectImage = new ArrayList<>();
        for (SysAttachment info : selectImage) {
            isSelectImage.add(info.imagePathSource);
        }
        imageSelectManager.selectPhotos(9, isSelectImage);
    }

    /**
     * 关闭选择框
     */
    @Override
    public void onCancel() {
    }

    /**
     * 选择图片
     */
    @Override
    protected void getImage(List<ImageEntity> list) {
        // An empty result empties the adapter's data and redraws it; the loop below then has
        // nothing to do.
        if (list.size() == 0) {
            adapter.getDataSet().clear();
            adapter.notifyDataSetChanged();
        }
        for (ImageEntity imageEntity : list) {
            if (imageEntity.imagePath.startsWith("http://")) {
                deteleitem(list);
                break;
            }

            // New pictures are matched by source path, so one already in selectImage is never
            // added or uploaded twice. Each new one gets an upId from the adapter, and that upId
            // tags the upload so its result can be matched back.
            if (!hasImage(imageEntity.imagePathSource)) {
                String upId = adapter.addUpImage(imageEntity.imagePath, imageEntity.imagePathSource);
                uploadingManager.upload(new File(imageEntity.imagePath), upId);
            }
        }
    }

    /**
     * 删除已不在选择列表中的图片
     */
    private void deteleitem(List<ImageEntity> list) {
        // For each selected attachment, the loop searches the list for an entry whose imagePath
        // equals its url. A match clears needDetele, and an attachment left with needDetele set is
        // removed. For example, with selected urls A and B and a list holding only A, B is removed
        // while A survives and has its flag set back to true. That reset makes A start from the
        // same state the next time this method runs.
        Iterator<SysAttachment> iterator = selectImage.iterator();
        while (iterator.hasNext()) {
            SysAttachment next = iterator.next();
            loop:
            for (ImageEntity info : list) {
                // Both sides must be non-empty, so an attachment with no url can never match and
                // is removed whenever its flag is set.
                if (!TextUtils.isEmpty(next.url) && !TextUtils.isEmpty(info.imagePath)) {
                    if (next.url.equals(info.imagePath)) {
                        next.needDetele = false;
                        break loop;
                    }
                }
            }

            if (next.needDetele) {
                iterator.remove();
                adapter.setDataSet(selectImage);
                adapter.notifyDataSetChanged();
            } else {
                next.needDetele = true;
            }
        }
    }

    /**
     * 判断是否属于选中的图片
     */
    private boolean hasImage(String path) {
        // Compares by imagePathSource, the same key that getImage uses to skip pictures that are
        // already present.
        for (SysAttachment info : selectImage) {
            if (info.imagePathSource.equals(path)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 点击图片进行预览
     */
    @Override
    public void onItemClick(int position) {
        // The preview list is built in selectImage order, so position points at the same picture
        // as the tapped grid cell.
        ArrayList<String> isSelectImage = new ArrayList<>();
        for (SysAttachment info : selectImage) {
            isSelectImage.add(info.getImage());
        }

        photoManager.previewPhotosAndDelete(isSelectImage, position);
    }

    /**
     * 添加图片
     */
    @Override
    public void onOpenGallery() {
        showPhoto();
    }

    /**
     * 重新上传事件
     */
    @Override
    public void reSend(int position) {
        // The retry reuses the attachment's existing upId, so the new result updates the same grid
        // item. The state is set to 1 before the file at localUrl is sent again.
        final SysAttachment attachment = selectImage.get(position);
        adapter.setUpImageState(1, attachment.upId);
        uploadingManager.upload(new File(attachment.localUrl), attachment.upId);
    }

    @Override
    protected void option() {
        // The fields are checked in screen order and the first empty one stops submission with its
        // own message, so at most one toast appears per tap.
        String before = groupBeforeEd.getText().toString();
        String content = groupContentEd.getText().toString();
        String purpose = groupPurposeEd.getText().toString();
        String hopeTime = groupHopeTimeEd.getText().toString();
        if (TextUtils.isEmpty(before)) {
            ToastUtile.showToast("请填写初步诊断");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtile.showToast("请填写患者的主诉");
            return;
        }
        if (TextUtils.isEmpty(purpose)) {
            ToastUtile.showToast("请填写会诊的目的或事由");
            return;
        }
        if (TextUtils.isEmpty(hopeTime)) {
            ToastUtile.showToast("请填写期待的视频会诊时间");
            return;
        }

        SysDoc currentDoc = baseApplication.getSysDoc();

        if (type == 0) {

            assReq.beforeDiagnose = before;
            assReq.consultContent = content;
            assReq.consultReason = purpose;
            assReq.hopeTime = hopeTime;
            // The doctor id is turned into a string by concatenation; the other branch does the
            // same for docReq.
            assReq.initDocId = "" + currentDoc.docId;

            // Only attachments that already carry an attaId are sent, as getAttchIds shows.
            assReq.attaIdList = getAttchIds();

            // The callback is set on each submit so that results for this request reach OnBack.
            assManager.setCallback(this);
            assManager.setApplyAssReq(assReq);
            assManager.sendApplyAss();
        } else {

            docReq.beforeDiagnose = before;
            docReq.consultContent = content;
            docReq.consultReason = purpose;
            docReq.hopeTime = hopeTime;
            docReq.initDocId = "" + currentDoc.docId;
            docReq.attaIdList = getAttchIds();

            docManager.setCallback(this);
            docManager.setApplyReq(docReq);
            docManager.sendApply();
        }
    }

    public List<String> getAttchIds() {
        // Entries whose attaId is null or empty are skipped. For example, three pictures of which
        // one has no attaId give a list of two ids, in selectImage order.
        List<String> ids = new ArrayList<>();

        for (SysAttachment attaches : selectImage) {
            if (!TextUtils.isEmpty(attaches.attaId)) {
                ids.add(attaches.attaId);
            }
        }
        return ids;
    }
}
