/*
 * Lets the user pick up to nine photos and shows them in a three-column grid of thumbnails that
 * ends in an add tile. Saving calls option, which uploads the image at imagePathindex. Each result
 * arrives in OnBack, which records the attachment, advances the index and calls option again until
 * every path has been tried. When the chain ends, a handler message follows after 500 ms and
 * activityHandleMessage dismisses the progress dialog. Only if some upload succeeded does it also
 * post the attachments in an ArticleCompileEvent and close the activity.
 */
package com.app.ui.activity.article;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.UploadingManager;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogUploadProgress;
import com.app.ui.event.ArticleCompileEvent;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.APKInfo;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.ToastUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加图片
 */

public class AddArtImageActivity extends PopupViewActivity {


    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.pic_rt)
    RelativeLayout picRl;
    @BindView(R.id.images_ll)
    LinearLayout imagesLl;
    /**
     * Holds only the non-empty paths shown in the grid, in display order. A path's index is also
     * its upload serial number and its tile position for onClick.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private int edge = 16;
    private int imageSize;

    /**
     * Set when uploading starts and cleared on cancel; while it is false, OnBack drops results.
     */
    private boolean isUplaod = false;
    private UploadingManager uploadingManager;
    private int imagePathindex = 0;
    private List<SysAttachment> imageAttachments = new ArrayList<>();
    private DialogUploadProgress dialogUploadProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_art_image);
        setBarColor();
        setBarTvText(1, "添加图片");
        setBarTvText(2, "保存");
        setBarBack();
        ButterKnife.bind(this);
        initSeteleView(rootLl);
        // Side of each square tile: the screen width minus four edge gaps, split in three. For
        // example, a 1080 px screen gives (1080 - 64) / 3 = 338.
        imageSize = (APKInfo.getInstance().getScreenWidth() - edge * 4) / 3;
        uploadingManager = new UploadingManager(this);
        dialogUploadProgress = new DialogUploadProgress(this);
        dialogUploadProgress.setDialogClickListener(new BaseActivity.DialogSelect());

        dialogUploadProgress.setUploadTitle("图片上传中请耐心等待");
    }


    @Override
    protected void option() {
        if (imagePaths.size() == 0) {
            ToastUtile.showToast("请选择要添加的图片");
            return;
        }
        isUplaod = true;
        String path = imagePaths.get(imagePathindex);
        // The index is sent as the serial number so that OnBack can match each result to its path.
        uploadingManager.upload(new File(path), imagePathindex + "");
        if (!dialogUploadProgress.isShowing()) {
            dialogUploadProgress.show();
        }

    }

    @Override
    protected void onDialogRightClick() {
        // Resetting all upload state lets a later save start again from the first image. Results
        // still in flight are dropped because isUplaod is now false.
        imagePathindex = 0;
        imageAttachments = new ArrayList<>();
        isUplaod = false;
        uploadingManager.cancel();
        dialogUploadProgress.dismiss();
    }


    @OnClick({R.id.up_image_iv, R.id.upload_tv_lt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up_image_iv:
            case R.id.upload_tv_lt:
                showPhoto();
                break;

        }
    }

    @Override
    public void onChoosePhoto() {
        imageSelectManager.selectPhotos(9, imagePaths);
    }

    /**
     * Rebuilds the grid from scratch for each new selection; an empty selection shows the
     * placeholder panel instead.
     */
    @Override
    protected void getImage(List<ImageEntity> mSelectPath) {
        if (mSelectPath == null)
            return;
        imagesLl.removeAllViews();
        imagePaths = new ArrayList<>();
        if (mSelectPath.size() == 0) {
            picRl.setVisibility(View.VISIBLE);
            return;
        }

        // A trailing empty entry becomes the "add photo" tile
        if (mSelectPath.size() != 9)
            mSelectPath.add(new ImageEntity());


        picRl.setVisibility(View.GONE);
        LinearLayout lineLayout = null;
        for (int i = 0; i < mSelectPath.size(); i++) {
            ImageEntity entity = mSelectPath.get(i);
            String path = entity.imagePath;
            // Every third cell starts a new horizontal row, so lineLayout is non-null from the
            // first iteration on.
            if (i % 3 == 0) {
                lineLayout = new LinearLayout(this);
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                imagesLl.addView(lineLayout);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            layoutParams.leftMargin = edge;
            layoutParams.topMargin = edge;
            ImageView imageView = new ImageView(this);
            imageView.setId(i);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            lineLayout.addView(imageView);
            imageView.setOnClickListener(this);
            // The add tile has no path, so it gets the add icon and is left out of imagePaths.
            if (TextUtils.isEmpty(path)) {
                imageView.setImageResource(R.drawable.ic_add_photo);
            } else {
                ImageLoadingUtile.loadImageOnly(this, entity.imagePath, imageView);
                imagePaths.add(entity.imagePath);
            }
        }

        // Fill the last row up to three cells
        int viewCount = lineLayout.getChildCount();
        // Pads the last row with empty views. Four photos plus the add tile give rows of three and
        // two, so one blank cell is added; nine photos fill three rows and need none.
        for (int i = 0; i < 3 - viewCount; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            layoutParams.leftMargin = edge;
            ImageView imageView = new ImageView(this);
            lineLayout.addView(imageView);
        }

    }

    @Override
    protected void onClick(int position) {
        // A position at or past the photo count is the add tile, which reopens the chooser; any
        // other position previews the photos starting there.
        if (position + 1 > imagePaths.size()) {
            onChoosePhoto();
            return;
        }
        imageSelectManager.previewPhotos(imagePaths, position);
    }

    @Override
    public void OnBack(int type, Object data, String errorMsg, String serialNo) {
        if (!isUplaod) {
            imageAttachments = new ArrayList<>();
            return;
        }
        // serialNo carries the index the upload was started with; an unparsable value falls back
        // to 0.
        int record = NumberUtile.parseInt(serialNo, 0);
        switch (type) {
            case UploadingManager.UPLOAD_CODE:
                SysAttachment attachment = (SysAttachment) data;
                // Pairs the server attachment with the local path it came from.
                attachment.localUrl = imagePaths.get(record);
                imageAttachments.add(attachment);
                errorMsg = "";
                serialNo = "";
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                serialNo = "";
                break;
        }
        // Failed uploads advance the index too, so one failure does not stop the rest. With three
        // paths, a result for index 1 gives nextIndex 2, which is not 3, so option uploads index
        // 2. The result for index 2 gives 3 and ends the chain.
        int nextIndex = record + 1;
        imagePathindex = nextIndex;
        int ptrSize = imagePaths.size();
        int atchSize = imageAttachments.size();
        dialogUploadProgress.updateProgress(nextIndex, ptrSize);
        if (ptrSize != nextIndex) {
            option();
            return;
        }
        imagePathindex = 0;
        // When every upload failed, the message counts them; three paths give 3张图片上传失败.
        if (ptrSize == nextIndex && atchSize == 0) {
            errorMsg = ptrSize - atchSize + "张图片上传失败";
        }
        // Message 1, sent after at least one success, hands the attachments on; message 2 only
        // closes the dialog.
        if (ptrSize == nextIndex && atchSize > 0) {
            getActivityHandler().sendEmptyMessageDelayed(1, 500L);
        } else {
            getActivityHandler().sendEmptyMessageDelayed(2, 500L);
        }
        super.OnBack(type, data, errorMsg, serialNo);
    }

    /**
     * Both messages dismiss the dialog; only message 1 posts the collected attachments with
     * compileType 1 and AddArtActivity1 as target, then finishes.
     */
    @Override
    public void activityHandleMessage(Message msg) {
        dialogUploadProgress.dismiss();
        if (msg.what == 1) {
            ArticleCompileEvent event = new ArticleCompileEvent();
            event.compileType = 1;
            event.attachments = imageAttachments;
            event.targetClass = AddArtActivity1.class;
            EventBus.getDefault().post(event);
            finish();
        }
    }

}
