/*
 * Checks the my-patients list: its order under letter headers with a VIP section on top, and its
 * empty state after the backend's followPats rows are removed and the list is pulled to refresh.
 */
package com.app.ui.activity.pat;

import android.app.Activity;
import android.view.View;

import com.app.AppRobot;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PatListTest {

    private Activity list;

    @Before
    public void openMyPatients() throws Exception {
        list = PatRobot.openPatList(PatRobot.login());
    }

    @Test
    public void myPatientsAreListedAToZWithTheVipsOnTop() {
        List<String> texts = texts(list);
        // The slice runs from the total to two past the last name, which covers that name and its
        // age; VIP patients are listed twice, once on top and once under their letter.
        assertEquals(Arrays.asList("共5位患者", "VIP", "王老师", "47岁", "张伟", "58岁", "C", "陈刚", "39岁", "L", "李娜", "34岁",
                "W", "王老师", "47岁", "Z", "张伟", "58岁", "赵敏", "62岁"), texts.subList(texts.indexOf("共5位患者"), texts.indexOf("赵敏") + 2));
    }

    @Test
    public void refreshingAfterTheLastPatientLeftShowsAnEmptyList() throws Exception {
        // Removing every follow row leaves the doctor no patients once the list refreshes.
        AppRobot.backend().table("followPats").removeAll();
        PatRobot.pullDown(list.findViewById(R.id.pat_refresh_latout));
        AppRobot.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_iv).getVisibility());
        assertFalse(texts(list).contains("张伟"));
    }
}
