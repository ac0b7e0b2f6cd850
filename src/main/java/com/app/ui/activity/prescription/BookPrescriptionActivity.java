/*
 * Web screen that opens the prescription booking page. The SendPrescriptionInfo passed in by
 * bookPrescription is formatted into the service URL, which the WebViewFly then loads.
 */
package com.app.ui.activity.prescription;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.prescription.SendPrescriptionInfo;
import com.app.ui.activity.R;
import com.app.ui.activity.webview.MBaseWebActivity;
import com.app.ui.bean.Constant;
import com.app.ui.view.webview.WebViewFly;

public class BookPrescriptionActivity extends MBaseWebActivity {

	@BindView(R.id.web_view)
	WebViewFly webView;

	SendPrescriptionInfo sendPrescriptionInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_prescription);
		ButterKnife.bind(this);

		// The extra must be present, because the URL format below reads all four of its fields.
		sendPrescriptionInfo = (SendPrescriptionInfo)getObjectExtra("bean");

		setWebView(webView);
		setBarColor();
		setBarBackWeb();
		// The arguments fill the format's placeholders in this order: docToken, patToken,
		// serviceId, serviceType.
		setLoadingUrl(String.format(Constant.getServiceUrlFormat(), sendPrescriptionInfo.docToken, sendPrescriptionInfo.patToken,sendPrescriptionInfo.serviceId,sendPrescriptionInfo.serviceType));

	}

	/**
	 * Back closes the screen outright instead of going through the superclass handler.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
	}
}
