package com.app.ui.activity.check;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.ui.activity.check.ReportSteps.open;
import static com.app.ui.activity.check.ReportSteps.patient;
import static com.app.ui.activity.check.ReportSteps.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckReportTest {

    @Before
    public void logIn() throws Exception {
        ReportSteps.logIn();
    }

    /** 查报告单 from a patient's detail ("true": the common patient may be switched). */
    private CheckReportTypeActivity menu(String compatId) {
        return open(CheckReportTypeActivity.class, patient(compatId), "true");
    }

    private static TextView row(Activity menu, String text) {
        RecyclerView rv = menu.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(text))
                return rv.getChildAt(i).findViewById(R.id.pat_tv);
        throw new AssertionError(text + " not in " + texts(rv));
    }

    @Test
    public void reportMenuListsTheAuthorisedFamilyAndMarksThePatientOrTheMember() {
        CheckReportTypeActivity menu = menu("cp01");
        waitForText(menu, "张小红  F  15岁");
        assertTrue(texts(menu).containsAll(java.util.Arrays.asList("查报告单", "张三  M  45岁", "检验报告", "检查报告", "体检报告", "内镜报告")));
        assertFalse(texts(menu).contains("李梅  F  43岁"));
        assertTrue(row(menu, "张三  M  45岁").isSelected());
        assertFalse(row(menu, "张小红  F  15岁").isSelected());

        CheckReportTypeActivity memberMenu = menu("cp02");
        waitForText(memberMenu, "张小红  F  15岁");
        assertTrue(row(memberMenu, "张小红  F  15岁").isSelected());
        assertFalse(row(memberMenu, "张三  M  45岁").isSelected());
    }

    @Test
    public void aMemberThePatientHasNotAuthorisedIsRefused() {
        CheckReportTypeActivity menu = menu("cp03");
        waitFor(menu::isFinishing);
        assertTrue("就诊人异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
