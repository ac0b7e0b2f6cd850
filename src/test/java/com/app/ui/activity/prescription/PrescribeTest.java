/*
 * Tests the 开处方 entry on a patient detail screen for a doctor set up by
 * RestRobot.prescribingDoctor. Setup reaches the patient list through the help screen. It expands
 * one help item and follows the link in its answer text, then opens the patient's detail screen.
 * After the signature screen appears, an audited signature row is written to the backend and the
 * entry is tapped again. The prescription page's URL is then checked against tokens in the
 * "prescriptionTokens" table.
 */
package com.app.ui.activity.prescription;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.app.AppRobot;
import com.app.rest.RestRobot;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.pat.PatDetailActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PrescribeTest {

    private Backend backend;
    private Activity patient;

    /** A doctor of the prescribing pilot, no signature yet: 我的 → 使用帮助 → 我的患者 → 张伟. */
    @Before
    public void openAPatient() throws Exception {
        RestRobot.prescribingDoctor();
        backend = AppRobot.backend();
        MainActivity main = AppRobot.loginToMain();
        RestRobot.tapInMeTab(main, R.id.user_Instructions_tv);
        Activity help = next();
        tap(help, R.id.help_8_tv);
        TextView answer = (TextView) help.findViewById(R.id.help_8_tv_s);
        Spanned text = (Spanned) answer.getText();
        // The link is followed by calling onClick on the first ClickableSpan of the answer; an
        // answer with no span makes the index throw.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(answer);
        Activity patients = next();
        RestRobot.waitForText(patients, "张伟");
        RestRobot.tapRow(patients.getWindow().getDecorView(), "张伟");
        patient = next();
        assertTrue(patient instanceof PatDetailActivity);
        RestRobot.waitForText(patient, "张伟");
    }

    /** Without a signature 开处方 leads to the signature screen; with one, to the prescription page with both tokens. */
    @Test
    public void prescribeForAPatient() {
        tap(patient, R.id.prescription_tv);
        assertTrue(AppRobot.waitForNext() instanceof MineSignActivity);

        // Writing the row straight into the backend's signatures table is what lets the second tap
        // reach the prescription page instead of the signature screen.
        backend.table("signatures").addObject().put("docId", "d1001").put("status", "AUDIT_SUCCESS")  // audited earlier
                .put("pictureUrl", backend.baseUrl() + "files/sign.png");
        tap(patient, R.id.prescription_tv);
        Activity page = waitForNext();
        assertTrue(page instanceof BookPrescriptionActivity);
        String docToken = null, patToken = null;
        // Each match overwrites the last, so the newest doctor token for "d1001" and the newest
        // patient token for "cp01" are kept. Either stays null if no row matches.
        for (JsonNode t : backend.table("prescriptionTokens")) {
            if (t.path("userType").asText().equals("DOC") && t.path("userId").asText().equals("d1001"))
                docToken = t.path("token").asText();
            if (t.path("userType").asText().equals("PAT") && t.path("compatId").asText().equals("cp01"))
                patToken = t.path("token").asText();
        }
        String url = RestRobot.loadedUrl(page, R.id.web_view);
        // The URL is the failure message. dtoken, ptoken and userDefinedParam must appear in
        // exactly this order.
        assertTrue(url, url.contains("?dtoken=" + docToken + "&ptoken=" + patToken
                + "&userDefinedParam=serviceId:f01|serviceType:FOLLOW"));
    }
}
