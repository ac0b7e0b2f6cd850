package com.app.ui.activity.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.net.res.account.SysPat;
import com.app.ui.activity.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

import static com.app.AppRobot.texts;
import static org.robolectric.Shadows.shadowOf;

/** Steps the report and booking tests share: opening a screen, finding rows. */
public class ReportSteps {

    /** The seeded patient 张伟 (patId p01) as the patient screens pass him, for a common patient. */
    public static SysPat patient(String compatId) {
        SysPat pat = new SysPat();
        pat.patId = "p01";
        pat.patName = "张伟";
        pat.patIdcard = "330102196601011234";
        pat.patGender = "M";
        pat.age = "58";
        pat.illNumber = "B1001";
        pat.compatId = compatId;
        return pat;
    }

    /** Starts a screen from the intent ActivityUtile builds: "arg0".. strings and a "bean". */
    public static <T extends Activity> T open(Class<T> cls, Serializable bean, String... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < args.length; i++)
            intent.putExtra("arg" + i, args[i]);
        if (bean != null)
            intent.putExtra("bean", bean);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of every row of a list, as a person scrolling through it sees them. */
    public static List<String> rows(View list) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        List<String> rows = new java.util.ArrayList<String>();
        for (int i = 0; i < adapterView.getAdapter().getCount(); i++)
            rows.addAll(texts(adapterView.getAdapter().getView(i, null, (ViewGroup) list)));
        return rows;
    }

    /** Taps the row (of a list or recycler) that shows the text. */
    public static void tapRow(View list, String text) {
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            for (int i = 0; i < adapterView.getAdapter().getCount(); i++) {
                View row = adapterView.getAdapter().getView(i, null, (ViewGroup) list);
                if (texts(row).stream().anyMatch(t -> t.startsWith(text))) {
                    adapterView.performItemClick(row, i, adapterView.getItemIdAtPosition(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            throw new AssertionError("no row shows " + text + " in " + rows(list));
        }
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            if (texts(row).contains(text)) {
                if (!row.performClick())
                    throw new AssertionError("nothing happened on tapping " + text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Taps the tab of one page and returns the page's view. */
    public static View showPage(Activity activity, int position) {
        ((android.support.design.widget.TabLayout) activity.findViewById(R.id.view_pager_indicator))
                .getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(activity, position);
    }

    /** The view of one page of a pager screen, in tab order. */
    public static View page(Activity activity, int position) {
        android.support.v4.view.PagerAdapter adapter =
                ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        java.util.List<com.app.ui.pager.BaseViewPager> pagers =
                adapter instanceof com.app.ui.adapter.ViewPagerAdapter
                        ? ((com.app.ui.adapter.ViewPagerAdapter) adapter).basePagers
                        : adapter instanceof com.app.ui.adapter.ViewPagerStringAdapter
                        ? ((com.app.ui.adapter.ViewPagerStringAdapter) adapter).listPager
                        : ((com.app.ui.adapter.ViewPagerStringIconAdapter) adapter).getListPager();
        return pagers.get(position).getView();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
