/*
 * Robolectric test of the withdrawal-records screen reached from the income screen. Setup opens
 * the income screen, waits for its balance, taps the records entry and keeps the screen that
 * starts. The test then checks the first page of records and that scrolling to its end loads the
 * rest.
 */
package com.app.ui.activity.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.app.rest.RestRobot;
import com.app.ui.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.AppRobot.texts;
import static com.app.AppRobot.waitFor;
import static com.app.AppRobot.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DocTakeCashTest {

    private Activity records;

    /** 我的收入, then its 提现记录. */
    @Before
    public void open() throws Exception {
        Activity income = RestRobot.openMyIncome();
        RestRobot.waitForText(income, "371.72");
        RestRobot.tapText(income.getWindow().getDecorView(), "提现记录");
        records = waitForNext();
        assertTrue(records instanceof DocTakeCashActivity);
    }

    /** The newest 30 withdrawals first; scrolling to the end loads the remaining 3. */
    @Test
    public void withdrawalsComePageByPage() {
        // The list fills asynchronously, so the first record's amount is awaited first; in view
        // order the text just before that amount is the record's date, which the next assertion
        // reads.
        RestRobot.waitForText(records, "¥1.32");
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rv);
        assertEquals("2023-02-05", texts(records).get(texts(records).indexOf("¥1.32") - 1));
        assertEquals(30, list.getAdapter().getItemCount());

        // Scrolling to the last of the 30 loaded rows triggers the next page; waitFor polls until
        // the adapter holds 30 + 3 = 33 items, and only then can position 32 be scrolled to.
        list.scrollToPosition(29);
        waitFor(() -> list.getAdapter().getItemCount() == 33);
        list.scrollToPosition(32);
        RestRobot.waitForText(records, "2023-01-01");
        assertTrue(texts(records).contains("¥1.00"));
    }
}
