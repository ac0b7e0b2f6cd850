/*
 * Shows and updates the doctor's electronic signature. On start, and again after each upload, it
 * fetches the signature list. setUi then switches between an empty state, one signature with its
 * status, or an old and a new signature side by side. Clicks from the bound views and from the two
 * popups registered with this activity all pass through onClick. The chosen photo or image arrives
 * in getImage, which uploads it through SignUpManager and shows a loading dialog until OnBack
 * reports the result.
 */
package com.app.ui.activity.prescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.prescription.SignGetManager;
import com.app.net.manager.prescription.SignUpManager;
import com.app.net.res.prescription.SysDocElectronicSignature;
import com.app.ui.activity.R;
import com.app.ui.activity.action.PopupViewActivity;
import com.app.ui.popup.SignDoublePopwin;
import com.app.ui.popup.UpSignPopWindow;
import com.app.utiles.image.ImageLoadingUtile;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.List;

public class MineSignActivity extends PopupViewActivity {
	@BindView(R.id.no_sign_ll)
	LinearLayout noSignLl;
	@BindView(R.id.modify_sign_tv)
	TextView modifySignTv;
	@BindView(R.id.modify_alert_text_tv)
	TextView modifyAlertTextTv;
	@BindView(R.id.bottom_btn_ll)
	LinearLayout bottomBtnLl;
	@BindView(R.id.old_sign_text_tv)
	TextView oldSignTextTv;
	@BindView(R.id.new_sign_pic_iv)
	ImageView newSignPicIv;
	@BindView(R.id.new_sign_text_tv)
	TextView newSignTextTv;
	@BindView(R.id.old_sign_pic_iv)
	ImageView oldSignPicIv;
	@BindView(R.id.modify_sign_rl)
	RelativeLayout modifySignRl;
	@BindView(R.id.root_rl)
	RelativeLayout rootRl;

	SignGetManager signGetManager;
	SignUpManager signUpManager;

	/**
	 * Last fetched list; index 0 is shown as the old signature and index 1 as the new one.
	 */
	List<SysDocElectronicSignature> bean;
	/**
	 * Records which action the confirm popup is answering; only 2, set by the modify button, does
	 * anything.
	 */
	int comfireType;

	UpSignPopWindow upSignPopWindow;
	SignDoublePopwin signDoublePopwin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_sign, true);
		ButterKnife.bind(this);

		setBarBack();
		setBarColor();
		setBarTvText(1, "我的电子签名");

		signUpManager = new SignUpManager(this);

		// The popup reports its buttons to this activity's onClick, which is where comfire_tv is
		// handled.
		signDoublePopwin = new SignDoublePopwin(this);
		signDoublePopwin.setClickListener(this);
		initSeteleView(rootRl);

		doRequest();
	}

	@Override
	protected void doRequest() {
		// The manager is created once and reused; initRequest runs before each requestSign.
		if(signGetManager==null) {
			signGetManager = new SignGetManager(this);
		}
		signGetManager.initRequest();
		signGetManager.requestSign();
	}

	@Override
	public void OnBack(int what, Object obj, String code, String codeMsg) {
		// A fetch result rebuilds the UI. A successful upload triggers a fresh fetch and blanks
		// codeMsg, so super.OnBack gets an empty message for that code.
		switch (what){
			case SignGetManager.SUCCESS_CODE :	//成功返回
				loadingSucceed();
				bean = (List<SysDocElectronicSignature>) obj;
				setUi();
				// After an upload the loading dialog stays up through the follow-up fetch and
				// closes here.
				dialogDismiss();
				break;
			case SignGetManager.FAILURE_CODE :	//失败返回
				loadingFailed();
				break;
			case SignUpManager.UPLOAD_SUCCESS_CODE :			//上传成功
				doRequest();
				codeMsg = "";
				break;
			case SignUpManager.FILE_NOT_FOUND_CODE :	//上传失败
				dialogDismiss();
				break;
		}
		super.OnBack(what, obj, code, codeMsg);
	}



	private void setUi() {
		// No signature: only the upload prompt is visible.
		if(bean==null || bean.size()==0){
			noSignLl.setVisibility(View.VISIBLE);
			bottomBtnLl.setVisibility(View.GONE);
			modifySignRl.setVisibility(View.GONE);
			return ;
		}

		// Every optional view is hidden first, so each refresh starts clean and the cases below
		// only reveal views. A list longer than two shows just this reset layout.
		modifySignRl.setVisibility(View.VISIBLE);
		noSignLl.setVisibility(View.GONE);
		newSignTextTv.setVisibility(View.GONE);
		newSignPicIv.setVisibility(View.GONE);
		bottomBtnLl.setVisibility(View.GONE);
		modifyAlertTextTv.setVisibility(View.GONE);

		// With one signature, CHECKING adds the review notice and AUDIT_SUCCESS reveals the bottom
		// buttons that hold the modify action; other statuses show neither.
		if(bean.size()==1){
			SysDocElectronicSignature sign = bean.get(0);
			oldSignTextTv.setText("我的签名("+sign.getSignStatusText()+")");
			ImageLoadingUtile.loadImage(this,sign.pictureUrl,R.mipmap.default_image,oldSignPicIv);
			if("CHECKING".equals(sign.status)){
				modifyAlertTextTv.setVisibility(View.VISIBLE);
				modifyAlertTextTv.setText("您的电子签名正在审核中，请耐心等待审核通过后会第一时间通知您");
			}
			if("AUDIT_SUCCESS".equals(sign.status)){
				bottomBtnLl.setVisibility(View.VISIBLE);
			}
		}
		// With two signatures, entry 0 fills the old slot and entry 1 the new slot, plus a note
		// that the old one stays usable until the new one passes review.
		if(bean.size()==2){
			newSignTextTv.setVisibility(View.VISIBLE);
			newSignPicIv.setVisibility(View.VISIBLE);

			SysDocElectronicSignature sign1 = bean.get(0);
			SysDocElectronicSignature sign2 = bean.get(1);
			oldSignTextTv.setText("我的签名("+sign1.getSignStatusText()+")");
			newSignTextTv.setText("我的签名("+sign2.getSignStatusText()+")");
			ImageLoadingUtile.loadImage(this,sign1.pictureUrl,R.mipmap.default_image,oldSignPicIv);
			ImageLoadingUtile.loadImage(this,sign2.pictureUrl,R.mipmap.default_image,newSignPicIv);

			modifyAlertTextTv.setVisibility(View.VISIBLE);
			modifyAlertTextTv.setText("新签名审核通过前旧签名可以继续使用");
		}


	}

	@OnClick({R.id.upload_sign_tv,R.id.modify_sign_tv,R.id.new_sign_pic_iv,R.id.old_sign_pic_iv})
	@Override
	public void onClick(View v) {
		// Ids missing from @OnClick, such as comfire_tv and the photo ids, come from the popups
		// that have this activity as their listener.
		super.onClick(v);
		switch (v.getId()){
			case R.id.upload_sign_tv:	//立即上传
				showUpLoadDialog();
				break;
			case R.id.modify_sign_tv:	//修改电子签名
				signDoublePopwin.setTexts("新签名上传后仍然需要审核审核通过前旧签名可以继续使用","确定更换","取消");
				signDoublePopwin.setComfireColor("#1A96D5");
				signDoublePopwin.showAtLocationDimmed(rootRl, Gravity.BOTTOM);
				// Set after showing the popup; its confirm button then reaches the comfire_tv case
				// with the value 2.
				comfireType=2;
				break;

			case R.id.comfire_tv:
				// Value 1 and the default 0 fall through with no action.
				if(comfireType==1){

				}else if(comfireType==2){
					showUpLoadDialog();
				}
				break;

			case R.id.photo_sign_tv:	//拍照
				onTakePhoto();
				break;
			case R.id.image_sign_tv:	//从相册选取
				onChoosePhoto();
				break;
		}
	}


	/**
	 * 从相册上传
	 */
	@Override
	public void onChoosePhoto() {
		super.onChoosePhoto();
		// Both photo sources start the wide crop with false; only this one calls the superclass
		// first.
		imageSelectManager.startWideCrop(false);
	}
	/**
	 * 拍摄图片
	 */
	@Override
	public void onTakePhoto() {
		imageSelectManager.startWideCrop(false);
	}




	@Override
	protected void getImage(List<ImageEntity> image) {
		super.getImage(image);
		// The first image is used; when its path is empty, backupPath is used instead.
		String path = image.get(0).path;
		if(TextUtils.isEmpty(path))path = image.get(0).backupPath;
		signUpManager.uploadFile(new File(path),path);
		// The dialog stays up until OnBack handles the upload result.
		dialogShow();
	}


	private void showUpLoadDialog(){
		if(upSignPopWindow==null){
			upSignPopWindow=new UpSignPopWindow(this);
			upSignPopWindow.setClickListener(this);
		}
		// The popup is built once, reused, and centred over noSignLl.
		upSignPopWindow.showAtLocationDimmed(noSignLl, Gravity.CENTER);
	}
}
