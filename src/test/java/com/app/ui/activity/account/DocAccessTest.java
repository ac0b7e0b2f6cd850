/*
 * Checks the evaluations screen reached from the main screen. A setup step logs in and opens it,
 * and the test reads its header texts and the masked patient names in its list, once as first
 * loaded and again after tapping the time sort.
 */
package com.app.ui.activity.account;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.app.AppRobot.next;
import static com.app.AppRobot.tap;
import static com.app.AppRobot.texts;
import static com.app.AppRobot.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocAccessTest {

    /**
     * Set by openEvaluations before each test; both the test and patients() read this screen.
     */
    private Activity access;

    /** Logs in and opens 我的评价 from the "me" tab. */
    @Before
    public void openEvaluations() throws Exception {
        MainActivity main = AccountRobot.logIn(AccountRobot.loginScreen(), "13800000001", "123456");
        tap(main, R.id.user_evaluate_tv);
        access = next();
        assertTrue(access instanceof DocAccessActivity);
        settle();
    }

    @Test
    public void patientsEvaluationsListByContentThenByTime() {
        List<String> shown = texts(access);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("医生评价", "王医生", "4.8分",
                "视频问诊很方便，谢谢王医生。", "在线医生视频", "图文咨询")));
        assertEquals(Arrays.asList("李**", "张**", "钱**", "赵**"), patients());

        // Tapping time_access_tv reorders the rows; settle waits for the reply that refills the
        // list.
        tap(access, R.id.time_access_tv);
        settle();
        assertEquals(Arrays.asList("赵**", "李**", "张**", "钱**"), patients());
    }

    /** The masked patient names of the rows, top to bottom, scrolling down the list to each. */
    private List<String> patients() {
        RecyclerView list = access.findViewById(R.id.doc_eva_rv);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and idling lay out the row, so findViewHolderForAdapterPosition returns
            // its holder; a row never laid out would give null here.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Only texts ending in ** count as patient names; the row's other texts are skipped.
            for (String text : texts(list.findViewHolderForAdapterPosition(i).itemView))
                if (text.endsWith("**"))
                    names.add(text);
        }
        return names;
    }
}
