/*
 * Checks MainActivity as AppDriver starts it: four tabs with the BMI page first, and the tab bar
 * and pager staying in step whichever one changes. Exactly one page view must be attached at a
 * time. The set-up steps that run for the first activity must not repeat for a second one. Log
 * lines are read from Robolectric's captured Android log.
 */
package zenvilio.blogspot.SimpleBmiCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import app.bmi.AppDriver;
import app.bmi.BodyFatFragment;
import app.bmi.IdealWeightFragment;

import b.b.b.a.e.a.px1;
import b.b.b.a.e.a.py1;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zenvilio.blogspot.Bmi.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static boolean logged(String line) {
        // Matches whole messages exactly, across every tag captured so far.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(line));
    }

    private static int selectedTab(TabLayout tabs) {
        int selected = -1;
        for (int k = 0; k < tabs.getChildCount(); k++) {
            if (tabs.getChildAt(k).isSelected()) {
                // A second selected tab fails here. The method returns -1 when no tab is selected.
                assertEquals("one tab selected", -1, selected);
                selected = k;
            }
        }
        return selected;
    }

    @Test
    public void startsOnBmiUnderFourTabsAndTabsFollowPages() {
        AppDriver app = new AppDriver();
        MainActivity activity = app.activity;
        TabLayout tabs = activity.findViewById(R.id.tbl);
        ViewPager pager = activity.findViewById(R.id.vp);

        assertNotNull(py1.a().d);
        assertTrue(logged("Banner ad request received; no ad is loaded here."));
        assertEquals(4, tabs.getChildCount());
        assertEquals(0, selectedTab(tabs));
        // Only the shown page's view is attached; the other pages' fragments are detached.
        assertEquals(1, pager.getChildCount());
        assertEquals("Weight", ((EditText) activity.findViewById(R.id.et1)).getHint().toString());
        assertNotNull(activity.findViewById(R.id.bt1));

        app.tab(2);
        assertEquals(2, selectedTab(tabs));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.vp) instanceof BodyFatFragment);
        assertEquals(1, pager.getChildCount());
        // et1 is shared by pages, so its hint shows which page's field findViewById reached, here
        // the body fat page.
        assertEquals("BMI", ((EditText) activity.findViewById(R.id.et1)).getHint().toString());

        // Moving the pager directly, not the tabs, checks that the tab bar follows page changes.
        pager.setCurrentItem(3);
        AppDriver.idle();
        assertEquals(3, selectedTab(tabs));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.vp) instanceof IdealWeightFragment);
        assertNotNull(activity.findViewById(R.id.etiw1));
        assertEquals(1, pager.getChildCount());
    }

    @Test
    public void adsSetUpRunsOnceForAllActivities() {
        new AppDriver();
        px1 manager = py1.a().a;
        assertNotNull(manager);
        // Clearing the log means the checks below see only the second activity's lines.
        ShadowLog.clear();

        new AppDriver();
        // The second activity leaves py1.a().a as the same object and does not log the
        // initialization line again, while the banner request is still logged.
        assertSame(manager, py1.a().a);
        assertFalse(logged("Google Mobile Ads SDK initialization functionality unavailable for this session. "
                + "Ad requests can be made at any time."));
        assertTrue(logged("Banner ad request received; no ad is loaded here."));
    }
}
