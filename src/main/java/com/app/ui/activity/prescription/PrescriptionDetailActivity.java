/*
 * Shows one prescription in a web view. Each intent, whether the launch intent or a later one,
 * yields a prescription id, and a fresh doctor token is then requested. When the token arrives,
 * the preview URL is built from the token and the id and loaded.
 */
package com.app.ui.activity.prescription;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.prescription.PrescriptionTkoenManager;
import com.app.ui.activity.R;
import com.app.ui.activity.webview.MBaseWebActivity;
import com.app.ui.bean.Constant;
import com.app.ui.view.webview.WebViewFly;

/**
 * 处方单详情
 */
public class PrescriptionDetailActivity extends MBaseWebActivity {
	@BindView(R.id.web_view)
	WebViewFly webView;
	private String prescriptionId;
	PrescriptionTkoenManager prescriptionTkoenManager;
	private String docId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prescription_detail2);
		ButterKnife.bind(this);

		setWebView(webView);
		setBarColor();
		setBarBackWeb();

		// Read once at creation; later intents reuse the same doctor id.
		docId = baseApplication.getSysDoc().docId;
		// The launch intent goes through onNewIntent, so a first start and a relaunch follow the
		// same path.
		onNewIntent(getIntent());
	}


	@Override
	protected void onNewIntent(Intent intent) {
		refreshIntent(intent);
		prescriptionId = getStringExtra("arg0");
		// The id comes from "arg0"; when that is empty it comes from "code", and the stored
		// notification under that id is removed.
		if(TextUtils.isEmpty(prescriptionId)){
			prescriptionId = getStringExtra("code");
			NotifyDBManager.removeNotification(this, prescriptionId);
		}
		doRequest();
	}

	@Override
	protected void doRequest() {
		if (prescriptionTkoenManager == null) {
			prescriptionTkoenManager = new PrescriptionTkoenManager(this);
		}
		// The doctor token is requested with a null second argument and the "DOC" role; a new
		// request is sent for every intent.
		prescriptionTkoenManager.setUserInfo(docId, null, "DOC");
		prescriptionTkoenManager.requestToken();
	}

	@Override
	public void OnBack(int what, Object obj, String code, String codeMsg) {
		switch (what) {
			case PrescriptionTkoenManager.SUCCESS_CODE:        //获取token
				String token = (String) obj;
				// The token fills the first placeholder and prescriptionId the second. Failure
				// codes are not handled here and go only to super.OnBack.
				String url = String.format(Constant.getPreviewUrlFormat(), token, prescriptionId);
				setLoadingUrl(url);
				break;
		}
		super.OnBack(what, obj, code, codeMsg);
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}
}
