/*
 * Shows the two QR codes of the doctor held by the application, one for the app and one for
 * WeChat, each with a caption that colors part of its text. Tapping a code fills a shared detail
 * popup with that code, the doctor's profile and a matching caption, and it records which card
 * image the save button should download. The share text opens a second popup, built on the first
 * tap, whose buttons share a doctor card web page to WeChat chats or moments. onClick(int) handles
 * the QR, popup and share button ids, and after each id it closes the share popup if one exists.
 */
package com.app.ui.activity.doc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.account.SysDoc;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.popup.ChoicePopupWindow;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.SDFileHelper;
import com.app.utiles.other.UmShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DocQrCodeActivity extends NormalActionBar {
	
	@BindView(R.id.doc_qr_code_rl) LinearLayout docQrCodeRl;
	@BindView(R.id.doc_qr_iv) ImageView docQrIv;
	@BindView(R.id.share_qr_tv) TextView shareQrTv;
	@BindView(R.id.wechat_qr_iv) ImageView wechatQrIv;
	@BindView(R.id.app_qr_text_tv) TextView appQrTextTv;
	@BindView(R.id.weichat_qr_text_tv) TextView weichatQrTextTv;
	private ChoicePopupWindow popupWindows;
	private ChoicePopupWindow detailQrWd;//展现医生基本信息和二维码
	/**
	 * Image and caption views inside the detail popup, refilled on each QR tap so one popup serves
	 * both codes.
	 */
	ImageView contentIv;
	TextView popAlertTv;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_qr_code);
		ButterKnife.bind(this);
		setBarBack();
		setBarColor();
		setBarTvText(1, "我的二维码");
		initdetailWd();
		// showView creates sdFileHelper, which the save button later uses.
		showView();
	}
	
	private void showView() {
		SpannableString spanableInfo =
				new SpannableString(getResources().getString(R.string.appattention));
		// Colors characters 7 to 9 of the app caption string, since end index 10 is exclusive; the
		// WeChat caption below colors characters 7 and 8.
		spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5b1")), 7, 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		appQrTextTv.setText(spanableInfo);
		
		SpannableString weichatInfo =
				new SpannableString(getResources().getString(R.string.weichatattention));
		weichatInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb135")), 7, 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		weichatQrTextTv.setText(weichatInfo);
		
		ImageLoadingUtile.loadImage(this,baseApplication.getSysDoc().docQrcodeUrl, R.drawable.bank_bg, docQrIv);
		ImageLoadingUtile.loadImage(this,baseApplication.getSysDoc().docQrcodeWechatUrl, R.drawable.bank_bg, wechatQrIv);
		docQrIv.setOnClickListener(this);
		wechatQrIv.setOnClickListener(this);
		sdFileHelper = new SDFileHelper(this);
	}
	
	public void initdetailWd() {
		View qrView = View.inflate(this, R.layout.qr_pop_layout, null);
		qrView.findViewById(R.id.content_lt).setOnClickListener(this);
		qrView.findViewById(R.id.all_content_rt).setOnClickListener(this);
		ImageView docAvatar = (ImageView) qrView.findViewById(R.id.doc_avatar_iv);
		ImageLoadingUtile.loadCircleImage(this, baseApplication.getSysDoc().docAvatar, R.drawable.default_head_doc, docAvatar);
		((TextView) qrView.findViewById(R.id.doc_name_tv)).setText(
				baseApplication.getSysDoc().docName);
		((TextView) qrView.findViewById(R.id.doc_dept_tv)).setText(
				baseApplication.getSysDoc().docDeptName);
		((TextView) qrView.findViewById(R.id.doc_title_tv)).setText(
				baseApplication.getSysDoc().docTitle);
		((TextView) qrView.findViewById(R.id.doc_hos_tv)).setText(
				baseApplication.getSysDoc().docHosName);
		
		contentIv = (ImageView) qrView.findViewById(R.id.doc_qr_iv);
		popAlertTv = (TextView) qrView.findViewById(R.id.qr_msg_tv);
		qrView.findViewById(R.id.save_qr_tv).setOnClickListener(this);
		// The popup is built once here and reused; contentIv and popAlertTv point into it so later
		// taps can change its content.
		detailQrWd = new ChoicePopupWindow(qrView);
		
	}
	
	/**
	 * Card image for the last QR tapped; it stays null until a QR is tapped, so save does nothing
	 * before that.
	 */
	private String docPicUrl;
	private SDFileHelper sdFileHelper;
	
	@Override protected void onClick(int id) {
		super.onClick(id);
		switch (id) {
			case R.id.doc_qr_iv:
				// Records the app card image for saving and shows the app code in the popup,
				// centered over the page with the background dimmed.
				docPicUrl = baseApplication.getSysDoc().cardPicUrl;
				ImageLoadingUtile.loadImage(this,baseApplication.getSysDoc().docQrcodeUrl, R.drawable.bank_bg, contentIv);
				SpannableString spanableInfo =
						new SpannableString(getResources().getString(R.string.appattention));
				spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5b1")), 7, 10,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				popAlertTv.setText(spanableInfo);
				detailQrWd.showAtLocationDimmed(this, docQrCodeRl, Gravity.CENTER);
				break;
			case R.id.wechat_qr_iv:
				docPicUrl = baseApplication.getSysDoc().cardPicWechatUrl;
				ImageLoadingUtile.loadImage(this,baseApplication.getSysDoc().docQrcodeWechatUrl, R.drawable.bank_bg, contentIv);
				SpannableString spanableInfoWx =
						new SpannableString(getResources().getString(R.string.weichatattention));
				spanableInfoWx.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb135")), 7, 9,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				popAlertTv.setText(spanableInfoWx);
				detailQrWd.showAtLocationDimmed(this, docQrCodeRl, Gravity.CENTER);
				break;
			case R.id.save_qr_tv:
				// Save skips the download when no QR has been opened yet, since docPicUrl is then
				// empty.
				if(!TextUtils.isEmpty(docPicUrl)){
					sdFileHelper.downloadImage(docPicUrl,true);
				}
				break;
			case R.id.all_content_rt:
				detailQrWd.dismiss();
				break;
			case R.id.wx_friends_tv:
				SysDoc doc = baseApplication.getSysDoc();
				String url = "https://www.hospital.example/app/?comefrom=android#/onlineDoctorCard?docId="+doc.docId;
				// Builds the share greeting from name, hospital, department and title, then keeps
				// only its first 50 characters; a 64-character greeting, for example, is cut to
				// characters 0 through 49.
				String docText = "您好！我是"+doc.docName+","+doc.docHosName+doc.docDeptName+doc.docTitle;
				if(!TextUtils.isEmpty(docText)){
					if(docText.length()>50){
						docText = docText.substring(0,50);
					}
				}
				// Shares the card page to WeChat chats, with the doctor's avatar as the image and
				// the name as the title; the moments case below differs only in
				// SHARE_MEDIA.WEIXIN_CIRCLE.
				UmShare.getInstance().shareWebToMedia(this,url,doc.docAvatar,doc.docName,docText, SHARE_MEDIA.WEIXIN);
				break;
			case R.id.wx_circle_tv:
				SysDoc doc1 = baseApplication.getSysDoc();
				String url1 = "https://www.hospital.example/app/?comefrom=android#/onlineDoctorCard?docId="+doc1.docId;
				String docText1 = "您好！我是"+doc1.docName+","+doc1.docHosName+doc1.docDeptName+doc1.docTitle;
				if(!TextUtils.isEmpty(docText1)){
					if(docText1.length()>50){
						docText1 = docText1.substring(0,50);
					}
				}
				UmShare.getInstance().shareWebToMedia(this,url1,doc1.docAvatar,doc1.docName,docText1, SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case R.id.share_view:
			case R.id.share_cnacel_tv:
				popupWindows.dismiss();
				break;
		}
		// Runs after every id, so picking a share target, saving or tapping a QR also closes the
		// share popup once it has been created.
		if (popupWindows != null) {
			popupWindows.dismiss();
		}
	}
	
	@OnClick(R.id.share_qr_tv) public void onClick() {
		// The share popup is inflated once and reused; its four buttons report to onClick(int).
		if (popupWindows == null) {
			View share = LayoutInflater.from(this).inflate(R.layout.share_doc_qr,
					null);
			share.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
			share.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
			share.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
			share.findViewById(R.id.share_view).setOnClickListener(this);
			popupWindows = new ChoicePopupWindow(share);
		}
		popupWindows.showAtLocationDimmed(this, docQrCodeRl, Gravity.TOP);
	}
}
