/*
 * Shows a patient's medical record as a web page. construction collects the doctor's job number
 * and three extras, hands webView to the base web screen and requests the page address. OnBack
 * loads the returned address, and back closes the screen.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.sickroom.MedicalrecordsManager;
import com.app.ui.activity.R;
import com.app.ui.activity.webview.MBaseWebActivity;
import com.app.ui.view.webview.WebViewFly;

public class  MedicalRecordActivity extends MBaseWebActivity {

    MedicalrecordsManager medicalrecordsManager;


    String docWorkId;
    String compatMedicalRecord;
    String comPatId;
    String patId;



    @BindView(R.id.web_view)   WebViewFly webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record, true);
        construction();
    }


    private void construction() {
        ButterKnife.bind(this);

        // The signed-in doctor's job number is sent with every request.
        docWorkId = baseApplication.getSysDoc().jobNumber;
        compatMedicalRecord = getStringExtra("arg0");
        patId = getStringExtra("arg1");
        comPatId = getStringExtra("arg2");
        setWebView(webView);

        setBarColor();
        setBarBackWeb();
        doRequest();
    }

    @Override
    protected void doRequest() {

        // The manager is created once and reused, so a retry through doRequest only resets the
        // parameters and asks again.
        if (medicalrecordsManager == null) {

            medicalrecordsManager = new MedicalrecordsManager(this);
        }
        medicalrecordsManager.setRecordParams(docWorkId, compatMedicalRecord, comPatId, patId);
        medicalrecordsManager.requestRecords();

    }


    @Override
    public void OnBack(int reqType, Object dataBack, String msg, String other) {

        switch (reqType) {
            case MedicalrecordsManager.PRIMARY_CODE:
                loadingSucceed();
                // On success, dataBack is the page address to load into the web view.
                setLoadingUrl((String) dataBack);
                break;

            case MedicalrecordsManager.SECONDARY_CODE:
                loadingFailed();
                break;
        }
        super.OnBack(reqType, dataBack, msg, other);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }
}
