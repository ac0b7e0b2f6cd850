/*
 * Shows a chosen video with its cover and plays or stops it on tap. On "complete" it either reuses
 * a stored upload URL or uploads the file. An upload starts with a token request; its
 * STATUS_TOKEN_OK callback starts the file upload stamped with the current time, and progress,
 * success and cancel callbacks then arrive through OnBack. Callbacks whose stamp differs from the
 * time field are not acted on here. A finished upload is saved to the media database and posted as
 * an ArticleCompileEvent, and the activity then returns to AddArtActivity1 with clear-top.
 */
package com.app.ui.activity.article;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.media.MediaDBManager;
import com.app.net.manager.upload.Uploading7NManager;
import com.app.net.manager.upload.Uploading7NTokenManager;
import com.app.net.res.upload.Upload7NRes;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.bean.MediaData;
import com.app.ui.bean.VideoData;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.DialogUploadProgress;
import com.app.ui.event.ArticleCompileEvent;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.media.IjkVideoView;
import com.app.utiles.other.APKInfo;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.ToastUtile;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddVideoDetailActivity extends NormalActionBar {
	// 1: upload progress dialog, 2: mobile network confirmation dialog
	private int dialogType = 1;
	
	@BindView(R.id.video_view)
	IjkVideoView videoView;
	
	@BindView(R.id.pro_iv)
	ImageView proIv;
	
	@BindView(R.id.play_video_iv)
	ImageView playVideoIv;
	
	/**
	 * Replaced by the url in each token response before the upload starts; the success callback
	 * prefixes it to msg with a slash.
	 */
	private String domainNameurl = "http://cdn.example";
    private VideoData videoData;
    private String fileName;
    private Uploading7NTokenManager tokenManager;
    private Uploading7NManager uploadingManager;
    // identifies the current upload in the callbacks
    private long time;
    private DialogUploadProgress dialogUploadProgress;
    // set when the user cancels, so a late token response starts nothing
    private boolean uploadCancelled;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_video_detail);
		ButterKnife.bind(this);
		setBarBack();
		setBarColor();
		setBarTvText(1, "添加视频");
		// The extra must be present, since videoData is dereferenced right below and throughout;
		// title is used as the local file path and url as the cover image source.
		videoData = (VideoData) getObjectExtra("bean");
		uploadingManager = new Uploading7NManager(this);
        tokenManager = new Uploading7NTokenManager(this);
        dialogUploadProgress = new DialogUploadProgress(this);
        dialogUploadProgress.setDialogClickListener(new BaseActivity.DialogSelect());
        dialogUploadProgress.setUploadTitle("视频上传中请耐心等待");
        ImageLoadingUtile.loadImageOnly(this, videoData.url, proIv);

	}
	
	public void startVideo() {
    	
        // Hides both the cover and the play icon, so the play icon's visibility then acts as the
        // playing flag that onClick reads.
        videoView.setAspectRatio(0);
        videoView.setVideoPath(videoData.title);
        videoView.start();
        proIv.setVisibility(View.GONE);
        playVideoIv.setVisibility(View.GONE);
    }
	
	public void stopVideo(){
		
	    // Only the play icon is shown again; the cover stays hidden after the first play.
	    videoView.stopPlayback();
		playVideoIv.setVisibility(View.VISIBLE);
	}
	
	@OnClick({R.id.complete_tv, R.id.play_video_iv, R.id.video_view})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.complete_tv:
			videoSend();
			break;
		case R.id.play_video_iv:
			// The play icon starts playback only while it is visible, and tapping the video stops
			// it only while the icon is gone, so each tap toggles once.
			if (playVideoIv.getVisibility() == View.VISIBLE) {
				startVideo();
			}
			break;
		case R.id.video_view:
			if (playVideoIv.getVisibility() == View.GONE) {
				stopVideo();
			}
		default:
			break;
		}
	}
	
	public void videoSend() {
		
		String path = videoData.title;
		// description is parsed as an integer with 0 on failure and divided by 1000, so "12500"
		// gives 12. Together with the path and coverUrl, it forms the lookup for an earlier
		// upload.
		int time = NumberUtile.parseInt(videoData.description, 0) / 1000;
		String imagUrl = videoData.coverUrl;

		MediaData mediaData = MediaDBManager.findByPathNameSize(path, String.valueOf(time),imagUrl);
		File file = null ;
		String url = "" ;
		if(mediaData != null){
			url = mediaData.url;
		}
		file = new File(path);

		// A stored url is used even if the local file no longer exists; the video is rejected only
		// when neither exists.
		if(TextUtils.isEmpty(url)&&!file.exists()){
			ToastUtile.showToast("无效视频...");
			return;
		}
		
		// not uploaded yet: upload it, otherwise reuse the stored url
		if (TextUtils.isEmpty(url)) {
			fileName = file.getName();
			upLoading();
		}else {
			addToVideo(mediaData);
			ToastUtile.showToast("上传完成");
			ActivityUtile.startActivityClearTop(this, AddArtActivity1.class);
		}
	}
	
	@Override
	public void OnBack(int tag, Object obj, String msg, String values) {
		switch (tag) {
		// upload finished
		case Uploading7NManager.STATUS_SUCCESS:

			// obj carries the stamp passed to startUpload, so a mismatch marks a callback from an
			// older upload; it reaches super with an empty msg and nothing is saved.
			if (time != (long) obj) {
				msg = "";
				break;
			}
			// With domain D and msg k, the stored url is D/k.
			String fullUrl = domainNameurl + "/" + msg;
			DLog.logError("AddArtVideoActivity", "添加完成url:" + fullUrl);
			
			MediaData mediaData = new MediaData();           
			mediaData.fileName = videoData.id;
			mediaData.thumbnailPath = values;
			mediaData.url = fullUrl;
			mediaData.mediaType = NumberUtile.parseInt(videoData.description, 0) / 1000;
			mediaData.remark = videoData.coverUrl;
			MediaDBManager.save(mediaData);
			dialogUploadProgress.showSucceedMessage("视频上传完成");
			// Message 1 is handled by activityHandleMessage after 1.5 s, which dismisses the
			// dialog and returns to AddArtActivity1.
			getActivityHandler().sendEmptyMessageDelayed(1, 1500);
			msg = "";

			addToVideo(mediaData);
			break;
		// upload failed
		case Uploading7NManager.STATUS_CANCELLED:

			if (time != (long) obj) {
				break;
			}
			dialogUploadProgress.dismiss();
			break;
		// upload progress
		case Uploading7NManager.STATUS_PROGRESS:

			DLog.logError("进度", "time:" + time + " obj:" + obj);
			if (time != (long) obj) {
				msg = "";
				break;
			}

			dialogUploadProgress.updateProgressPercent(NumberUtile.parseDouble(msg, 0.0));
			// Progress updates return without reaching super.OnBack.
			return;

		// upload token received
		case Uploading7NTokenManager.STATUS_TOKEN_OK:

			// values echoes the path sent with requestToken. A response for another path, or one
			// that arrives after a cancel, is passed on without starting an upload.
			if (!values.equals(videoData.title)) {
				super.OnBack(tag, obj, msg, "");
				return;
			}

			if (uploadCancelled) {
				super.OnBack(tag, obj, msg, "");
				return;
			}
			File file = new File(values);
			Upload7NRes res = (Upload7NRes) obj;
			domainNameurl = res.url;
			// The new stamp replaces the old one before startUpload, so callbacks from any earlier
			// upload stop matching.
			time = new Date().getTime();
			uploadingManager.startUpload(res.token, file,
					NumberUtile.parseLong(videoData.coverUrl), time);

			super.OnBack(tag, obj, msg, "");
			return;
		// upload token request failed
		case Uploading7NTokenManager.STATUS_TOKEN_ERROR:
			dialogUploadProgress.dismiss();
			break;
		default:
			super.OnBack(tag, obj, msg, "");
			return;
		}
		
		super.OnBack(tag, obj, msg, "");
	}
	
	private void upLoading() {
		// mobile data connection: ask before uploading
		if (APKInfo.getInstance().getNetworkType(this) == 5) {
			networkShow();
		} else {
			dialogType = 1;
			uploadCancelled = false;
			tokenManager.prepareVideoUpload(fileName);
			tokenManager.requestToken(videoData.title);
			dialogUploadProgress.show();
		}
	}
	
	private void networkShow() {
		dialogType = 2;
		// The confirmation dialog is built once and reused on later prompts.
		if (dialogFunctionSelect == null) {
			dialogFunctionSelect = new DialogFunctionSelect(this);
			dialogFunctionSelect.setTexts("提示",
					"您当前使用的是2g/3g/4g网络，继续上传会消耗您的数据流量。", "取消", "继续");
			dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
		}

		dialogFunctionSelect.show();
	}
	
	@Override
	protected void onDialogRightClick() {
		// Type 1 cancels the running upload and sets uploadCancelled, so a token response still in
		// flight starts nothing. Type 2 confirms the mobile-data prompt and begins the same token
		// request as upLoading.
		switch (dialogType) {
		case 1:
			uploadCancelled = true;
			uploadingManager.cancelUpload();
			dialogUploadProgress.dismiss();
			break;
		case 2:
			dialogType = 1;
			uploadCancelled = false;
			tokenManager.prepareVideoUpload(fileName);
			tokenManager.requestToken(videoData.title);
			dialogUploadProgress.show();
		default:
			break;
		}
	}
	
	private void addToVideo(MediaData mediaData) {
		ArticleCompileEvent ace = new ArticleCompileEvent();
		// compileType 3 is posted on the default EventBus together with the media record and
		// AddArtActivity1 as targetClass.
		ace.compileType = 3;
		ace.media = mediaData;
		ace.targetClass = AddArtActivity1.class;
		EventBus.getDefault().post(ace);
	}
	
	@Override
	public void activityHandleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			dialogUploadProgress.dismiss();
			ActivityUtile.startActivityClearTop(this, AddArtActivity1.class);
			break;

		default:
			break;
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stopping on pause and on destroy ends playback and leaves the play icon visible.
		stopVideo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopVideo();
	}
	
	

}
