/*
 * Drives two patient search screens, each built directly with Robolectric's buildActivity after
 * the login in setup. One searches the doctor's own patients as text is typed and opens a detail
 * screen. The other searches hospital patients after the keyboard's send action and opens a case
 * screen. Each result is checked through the texts the screen shows.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.type;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static com.app.ui.activity.pat.PatRobot.tapText;
import static com.app.AppRobot.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The patient search screens nothing in the app starts, each started as the manifest allows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PatSearchTest {

    @Before
    public void logIn() throws Exception {
        PatRobot.login();
    }

    @Test
    public void myPatientsAreFoundByRemarkOrRealName() {
        Activity search = Robolectric.buildActivity(SearchPatActivity.class).setup().get();
        type(search, R.id.search_pat_et, "王");
        // The wait passes only when the hit is shown and the other patient is absent, so an
        // unfiltered list fails here.
        waitFor(() -> texts(search).contains("王老师") && !texts(search).contains("张伟"));
        type(search, R.id.search_pat_et, "李娜");
        // The second query must show the row with "34岁" and drop the earlier hit "王老师", so a stale
        // result list fails the wait.
        waitFor(() -> texts(search).contains("34岁") && !texts(search).contains("王老师"));
        tapText(search, "李娜");
        Activity detail = waitForNext();
        assertTrue(detail instanceof PatDetailActivity);
        waitForText(detail, "女  34岁  宁波市");
    }

    @Test
    public void hospitalPatientsAreFoundByNameOnSend() {
        Activity search = Robolectric.buildActivity(PatSearchActivity.class).setup().get();
        EditText searchEt = (EditText) search.findViewById(R.id.search_et);
        searchEt.setText("吴");
        // The query is submitted through the SEND editor action, not by typing, and results are
        // awaited only after it.
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForText(search, "吴芳");
        assertTrue(texts(search).contains("女  39岁"));
        assertFalse(texts(search).contains("周杰"));
        tapText(search, "吴芳");
        assertTrue(waitForNext() instanceof PatCaseActivity);
    }
}
