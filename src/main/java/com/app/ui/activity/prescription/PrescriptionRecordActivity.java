/*
 * Shows the doctor's prescription record page in a web view once a token has been fetched.
 * onCreate binds the view, sets up the bar and reads the doctor id, then doRequest asks
 * PrescriptionTkoenManager for a token. OnBack either loads the formatted record url on success or
 * marks loading as failed.
 */
package com.app.ui.activity.prescription;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.prescription.PrescriptionTkoenManager;
import com.app.ui.activity.R;
import com.app.ui.activity.webview.MBaseWebActivity;
import com.app.ui.bean.Constant;
import com.app.ui.view.webview.WebViewFly;

public class PrescriptionRecordActivity extends MBaseWebActivity {

	@BindView(R.id.web_view)
	WebViewFly webView;

	PrescriptionTkoenManager prescriptionTkoenManager;

	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prescription_detail, true);
		ButterKnife.bind(this);
		setWebView(webView);
		setBarColor();
		setBarBackWeb();
		setBarTvText(1,"我的处方");
		// userId must be set before doRequest runs, since doRequest passes it to setUserInfo.
		userId = baseApplication.getSysDoc().docId;
		doRequest();
	}

	@Override
	protected void doRequest() {
		if (prescriptionTkoenManager == null) {
			prescriptionTkoenManager = new PrescriptionTkoenManager(this);
		}
		prescriptionTkoenManager.setUserInfo(userId,null,"DOC");
		prescriptionTkoenManager.requestToken();
	}

	@Override
	public void OnBack(int action, Object obj, String message, String other) {
		switch (action) {
		case PrescriptionTkoenManager.SUCCESS_CODE:
			// the token is inserted into the record page url
			loadingSucceed();
			String orderNoTradeNoZfbStr = (String) obj;
			setLoadingUrl(String.format(Constant.getRecordUrlFormat(),orderNoTradeNoZfbStr));
			break;
		case PrescriptionTkoenManager.FAILURE_CODE:
			loadingFailed();
			break;
		default:
			break;
		}
		// Every action, including unknown codes, still reaches the base OnBack after the local
		// handling.
		super.OnBack(action, obj, message, other);
	}
	@Override
	public void onBackPressed() {
		finish();
	}

}
