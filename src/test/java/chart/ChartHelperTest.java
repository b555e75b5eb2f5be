/*
 * Checks ChartHelper.addEntry on a chart without data and on the full chart made by initChart. The
 * second test adds 25 entries, runs the main looper for a second, then expects only the latest 20
 * to be kept and the view scrolled to them. Entries 1 to 5 are dropped, so the first kept entry is
 * n = 6, which was added as 6 % 7 = 6.
 */
package chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartHelperTest {

    @Test
    public void firstEntryOnAChartWithoutDataMakesTheDataSet() {
        // A set-up activity supplies the context, and the chart is assigned directly instead of
        // through initChart.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartHelper helper = new ChartHelper();
        helper.context = activity;
        helper.chart = new b.c_2(activity);

        // With no data on the chart, this first call must create the data set holding the one
        // entry.
        helper.addEntry(0, 5f);

        assertEquals(1, helper.entries.size());
        assertEquals(5f, helper.chart.getData().a, 0f);
    }

    @Test
    public void chartKeepsTwentyEntriesAndScrollsToTheNewest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartHelper helper = new ChartHelper();
        activity.setContentView(helper.initChart(activity));
        // Idling once runs work posted during layout before any entries are added.
        shadowOf(Looper.getMainLooper()).idle();

        for (int n = 1; n <= 25; n++) {
            helper.addEntry(0, n % 7);
        }
        // A full second of main-looper time lets posted or delayed view work run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(20, helper.entries.size());
        assertEquals(6f, helper.entries.get(0).b(), 0f);
        l.b_2 left = l.b_2.a(0, 0);
        helper.chart.e0.a(helper.chart.t.b.left, helper.chart.t.b.top, left);
        assertEquals(6.0, left.b, 1e-3);
    }
}
