package com.app.ui.activity.team;

import com.app.AppRobot;
import android.app.Activity;
import android.content.Intent;

import com.app.rest.RestRobot;
import com.app.ui.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.app.AppRobot.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamServeDetailTest {

    /**
     * A team consult's 服务详情, opened with the intent the team consult screen sends (its service
     * and consult ids).
     */
    @Test
    public void aTeamConsultServicesDetail() throws Exception {
        AppRobot.loginToMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamServeDetailActivity.class)
                .putExtra("arg0", "s01").putExtra("arg1", "tc01");
        Activity detail = Robolectric.buildActivity(TeamServeDetailActivity.class, intent).setup().get();
        RestRobot.waitForText(detail, "心血管团队图文咨询");
        assertTrue(texts(detail).containsAll(Arrays.asList("购买人", "周一", "就诊人", "周小一", "服务价格", "¥50.00",
                "1月", "不限制", "2024-04-01 09:00", "服务结束时间", "2024-05-01 09:00")));
        assertEquals("服务详情", ((android.widget.TextView) detail.findViewById(R.id.bar_center_tv)).getText().toString());
    }
}
