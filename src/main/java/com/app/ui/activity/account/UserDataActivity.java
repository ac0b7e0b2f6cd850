/*
 * Personal info screen that fills its fields from the doctor record cached in the application and
 * lets the user change the avatar. Tapping the head row calls the parent's showPhoto; either photo
 * path picks one square-cropped image, which getImage shows at once and uploads. Upload results
 * reach OnBack: success keeps the attachment and shows a save label in bar slot 2. option then
 * sends an edit request with the attachment id; its success copies the new avatar into the cached
 * record, posts a DocInfoEvent and closes the screen.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.EditDocInfoManger;
import com.app.net.manager.account.UploadingManager;
import com.app.net.req.doc.EditDocInfoReq;
import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.account.password.PasswordCodeActivity;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.event.DocInfoEvent;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息界面
 */
public class UserDataActivity extends PopupViewActivity {
	@BindView(R.id.user_data_headicoiv)
	ImageView userDataHeadicoiv;// 头像
	@BindView(R.id.user_data_name_tv)
	TextView userDataNameTv;// 姓名
	@BindView(R.id.user_data_hosp_tv)
	TextView userDataHospTv;// 医院
	@BindView(R.id.user_data_dept_tv)
	TextView userDataDeptTv;// 科室
	@BindView(R.id.user_data_post_tv)
	TextView userDataPostTv;// 职位
	@BindView(R.id.user_data_phone_tv)
	TextView userDataPhoneTv;// 电话
	@BindView(R.id.user_data_idcard_tv)
	TextView userDataIdcardTv;// 身份证
	@BindView(R.id.user_data_gender_tv)
	TextView userDataGenderTv;// 性别
	@BindView(R.id.data_lt)
	LinearLayout dataLt;

	/**
	 * Read from the application in initData; option takes docId from it, so it must be non-null
	 * when a save is sent.
	 */
	protected SysDoc userinfo;
	private String imagePath;
	/**
	 * Set only by a successful upload in OnBack; option sends its attaId only when its url is
	 * non-empty.
	 */
	SysAttachment upImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_data);
		ButterKnife.bind(this);
		// Both managers are created before initActionBar and initData, and getImage, OnBack and
		// option all use them.
		uploadingManager = new UploadingManager(this);
		editDocInfoManger = new EditDocInfoManger(this);

		initActionBar();
		initData();
	}

	private void initData() {
		// When the application has no cached record, every view keeps its layout default.
		userinfo = ((BaseApplication) getApplication()).getSysDoc();
		if (userinfo != null) {
			ImageLoadingUtile.loadCircleImage(this, userinfo.docAvatar,
					R.drawable.default_head_doc, userDataHeadicoiv);
			userDataNameTv.setText(userinfo.docName);
			userDataHospTv.setText(userinfo.docHosName);
			userDataDeptTv.setText(userinfo.docDeptName);
			userDataPostTv.setText(userinfo.docTitle);
			userDataPhoneTv.setText(userinfo.getHintPhone());
			userDataIdcardTv.setText(userinfo.getHintCard());
			userDataGenderTv.setText(userinfo.getSex());
		}
	}

	private void initActionBar() {
		setBarColor();
		setBarBack();
		setBarTvText(1, getString(R.string.user_data_title));
		initSeteleView(dataLt);
		hideRecord();
	}

	@Override
	@OnClick({ R.id.user_data_headitem_rt, R.id.mobile_item_rt })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.user_data_headitem_rt:// 头像修改
			showPhoto();
			break;
		case R.id.mobile_item_rt:// 手机号修改
			ActivityUtile.startActivity(PasswordCodeActivity.class, "3");
			break;
		default:
			break;
		}
	}

	@Override
	protected void getImage(List<ImageEntity> list) {
		// Only the first selected image is used; an empty list would throw
		// IndexOutOfBoundsException here.
		imagePath = list.get(0).path;
		ImageLoadingUtile.loadCircleImage(this, imagePath, R.drawable.default_head_doc,userDataHeadicoiv);
		File file = new File(imagePath);
		// The upload name is the current time in Date's default text form, which has one-second
		// resolution, so two uploads within one second get the same name.
		String fileName = new Date(System.currentTimeMillis()).toString();
		uploadingManager.upload(file, fileName);
		// doRequest sends the upload with this activity as callback, and the result comes back
		// through OnBack.
		uploadingManager.doRequest(this);
	}

	UploadingManager uploadingManager;
	EditDocInfoManger editDocInfoManger;

	// 调用系统相机
	@Override
	public void onTakePhoto() {
		// Camera and gallery both run the same one-shot square-crop selection, so both lead to
		// getImage.
		imageSelectManager.selectSquareCropOnce();
	}

	// 调用本地图库
	@Override
	public void onChoosePhoto() {
		imageSelectManager.selectSquareCropOnce();
	}

	@Override
	// 500:图片上传成功;501:图片上传失败;
	public void OnBack(int status, Object object, String err_str, String data) {
		switch (status) {
		// Only docAvatar is copied from the response; every other field of the cached record stays
		// as it was.
		case EditDocInfoManger.EDIT_CODE:// 保存成功，更新头像
			editDocInfoManger.finishRequest();
			SysDoc dock = baseApplication.getSysDoc();
			dock.docAvatar = ((SysDoc) object).docAvatar;
			baseApplication.setSysDoc(dock);
			DocInfoEvent event = new DocInfoEvent();
			EventBus.getDefault().post(event);
			finish();
			break;
		case UploadingManager.UPLOAD_CODE:// 图片上传成功
			// err_str is replaced so the super.OnBack call at the end gets a message matching the
			// outcome.
			err_str = "图片上传成功";
			setBarTvText(2,"保存");
			upImage = (SysAttachment) object;
			uploadingManager.finishRequest();
			break;
		case UploadingManager.UPLOAD_ERROR_CODE:// 图片上传失败
			err_str = "图片上传失败";
			// Clearing bar slot 2 removes the save label left by an earlier successful upload.
			setBarTvText(2, "");
			uploadingManager.finishRequest();
			break;
		// Any other status finishes both managers' requests.
		default:
			editDocInfoManger.finishRequest();
			uploadingManager.finishRequest();
			break;
		}
		// Runs for every status, after the local handling above.
		super.OnBack(status, object, err_str, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void option() {
		EditDocInfoReq eReq = new EditDocInfoReq();
		eReq.docId = userinfo.docId;
		// Without a usable upload, the request carries only docId and leaves docAvatar unset.
		if (upImage != null&&!TextUtils.isEmpty(upImage.url)) {// 更换头像
			eReq.docAvatar = upImage.attaId;
		}

		editDocInfoManger.setRequest(eReq);
		editDocInfoManger.requestEditDocInfo();
		// The response comes back through OnBack as EDIT_CODE, which updates the cache and closes
		// the screen.
		editDocInfoManger.doRequest(this);
	}
}
