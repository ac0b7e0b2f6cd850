/*
 * Checks that the remote consult screen splits consults by who started them. After setup opens the
 * screen with both lists loaded, tab 0 must list the started consults, including a cancelled one,
 * and none of the received ones. Tab 1 must show the reverse.
 */
package com.app.ui.activity.consult.pager;

import android.support.design.widget.TabLayout;

import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.app.AppRobot.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsultRemoteTest {

    private ConsultRemoteActivity remote;

    @Before
    public void openRemote() throws Exception {
        remote = RemoteRobot.openRemote();
    }

    @Test
    public void listsTheConsultsIStartedAndThoseIReceived() {
        List<String> started = texts(RemoteRobot.list(remote, 0));
        assertTrue(started.contains("反复胸闷三月"));
        assertTrue(started.contains("心悸两周"));
        assertTrue(started.contains("已取消"));
        assertTrue(!started.contains("胸痛加重三天"));

        ((TabLayout) remote.findViewById(R.id.view_pager_indicator)).getTabAt(1).select();
        // Tab 1 is selected through the TabLayout before its list is read. That list's texts also
        // include the label 我收到的.
        List<String> received = texts(RemoteRobot.list(remote, 1));
        assertTrue(received.contains("我收到的"));
        assertTrue(received.contains("胸痛加重三天"));
        assertTrue(received.contains("突发胸背痛"));
        assertTrue(!received.contains("反复胸闷三月"));
    }
}
