/*
 * Drives the launcher entry StartActivity under Robolectric and checks where its agreement dialog,
 * countdown label and share panel lead. Stored preferences choose the path: with no agreement key
 * the dialog shows first, and with both the agreement and guide keys stored the countdown goes
 * straight to MainActivity. The servers helper runs before each test, and
 * AppTestSupport.destroyAll runs after it. Each test reads the activity that follows through
 * AppTestSupport.next, so the assertions depend on the splash finishing and starting its
 * successor.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltenor.tecentdrive.wxapi.WXEntryActivity;
import com.torvivan.tecentdrive.ui.main.ClairvoyantFragment;
import com.torvivan.tecentdrive.ui.main.HomeFragment;
import com.torvivan.tecentdrive.ui.main.MyFragment;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash (StartActivity) and the guide (StartFirstActivity), started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * JUnit runs this after every test, passed or failed, so activities left open by one test are
     * handled before the next test starts.
     */
    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        servers();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Uses the package's own launcher intent, as the home screen would, so StartActivity sees the
     * same intent it gets on a device.
     */
    private StartActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(StartActivity.class, launch);
    }

    /**
     * Gives null when the key is absent, so a test can tell a key that was never stored from one
     * that holds a value.
     */
    private String pref(String key) {
        return SharedPreferencesHelper.getStringData(app, key, null);
    }

    @Test
    public void firstRunShowsTheAgreementAndTheCountdownEndsOnTheGuide() throws Exception {
        StartActivity splash = launch();
        // With nothing stored, launching shows the agreement dialog, and it is the latest dialog
        // Robolectric recorded.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // button2 agrees: the dialog closes and isTongyi is stored.
        click(agreement.findViewById(R.id.button2));
        assertFalse(agreement.isShowing());
        assertTrue(pref("isTongyi") != null);
        // The splash finishes on its own after agreeing, and its label has counted down to 跳过(0)
        // by then.
        waitFor(splash::isFinishing);
        assertEquals("跳过(0)", ((TextView) splash.findViewById(R.id.daojishitext)).getText().toString());
        // isFist is not stored, so the guide follows, not the main screen.
        next(splash, StartFirstActivity.class);
    }

    @Test
    public void withTheGuideSeenTheCountdownEndsOnTheThreeMainTabs() throws Exception {
        // Storing both keys skips the dialog and the guide.
        new SharedPreferencesHelper(app).put("isTongyi", "yes");
        new SharedPreferencesHelper(app).put("isFist", "yes");
        AppTestSupport.allowPermissions();
        StartActivity splash = launch();
        // Null means no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());

        waitFor(splash::isFinishing);
        MainActivity main = next(splash, MainActivity.class);
        assertEquals(3, main.binding.viewPager.getAdapter().getCount());
        // The fragment manager holds exactly the three tab fragments in page order, and page 0 is
        // the selected page.
        Fragment[] tabs = main.getSupportFragmentManager().getFragments().toArray(new Fragment[0]);
        assertEquals(3, tabs.length);
        assertTrue(tabs[0] instanceof HomeFragment);
        assertTrue(tabs[1] instanceof ClairvoyantFragment);
        assertTrue(tabs[2] instanceof MyFragment);
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void theGuideIsRememberedAndItsLastPageOpensTheMainTabs() {
        // Opening the guide is enough to store isFist as yes, so the next launch skips it.
        StartFirstActivity guide = start(StartFirstActivity.class);
        assertEquals("yes", pref("isFist"));
        // The guide's pager holds two pages as children; wancheng is hidden on the first page.
        View first = guide.binding.viewPager.getChildAt(0);
        View last = guide.binding.viewPager.getChildAt(1);
        assertEquals(View.GONE, first.findViewById(R.id.wancheng).getVisibility());
        assertEquals("千里眼", ((TextView) last.findViewById(R.id.title)).getText().toString());

        // Passing false jumps to the last page without animation, so the click lands on that page
        // at once.
        guide.binding.viewPager.setCurrentItem(1, false);
        click(last.findViewById(R.id.wancheng));
        assertTrue(guide.isFinishing());
        next(guide, MainActivity.class);
    }

    @Test
    public void theAgreementLinkShowsThePrivacyTextBeforeAnyLogin() throws Exception {
        StartActivity splash = launch();
        // The xieyi1 link in the agreement dialog opens MyXieyiActivity straight from the splash.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xieyi1));
        MyXieyiActivity xieyi = next(splash, MyXieyiActivity.class);
        // No userId is stored, so the privacy text loads without a login.
        assertNull(pref("userId"));
        assertEquals("云途导航隐私政策", xieyi.binding.head.title.getText().toString());
        // The content arrives asynchronously, so waitFor polls until it is there before a sentence
        // in it is checked.
        waitFor(() -> xieyi.binding.content.getText().toString().contains("隐私政策"));
        assertTrue(xieyi.binding.content.getText().toString().contains("位置仅在使用导航和搜索时读取"));
    }

    @Test
    public void decliningTheAgreementLeavesWithNothingStored() {
        StartActivity splash = launch();
        // button1 declines: the splash finishes, isTongyi stays unset and no activity is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertTrue(splash.isFinishing());
        assertNull(pref("isTongyi"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theSkipLabelWaitsForTheAgreementThenSkipsTheCountdown() {
        StartActivity splash = launch();
        View label = splash.findViewById(R.id.daojishitext);
        // Before the agreement, tapping the label leaves the splash open.
        click(label);
        assertFalse(splash.isFinishing());

        click(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        // After agreeing, the same tap finishes the splash at once, before the countdown ends.
        click(label);
        assertTrue(splash.isFinishing());
        next(splash, StartFirstActivity.class);
    }

    @Test
    public void agreeingAfterTheCountdownEndedMovesOnAtOnce() throws Exception {
        StartActivity splash = launch();
        TextView label = splash.findViewById(R.id.daojishitext);
        // The countdown reaches zero while the dialog is still open, and the splash keeps waiting
        // for the agreement.
        waitFor(() -> label.getText().toString().equals("跳过(0)"));
        assertFalse(splash.isFinishing());

        click(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        assertTrue(splash.isFinishing());
        next(splash, StartFirstActivity.class);
    }

    @Test
    public void theSharePanelHoldsTheSplashUntilItIsClosed() throws Exception {
        new SharedPreferencesHelper(app).put("isTongyi", "yes");
        new SharedPreferencesHelper(app).put("isFist", "yes");
        StartActivity splash = launch();
        TextView label = splash.findViewById(R.id.daojishitext);
        // With both keys stored there is no dialog, and tapping bg opens the share panel.
        click(splash.findViewById(R.id.bg));
        View panel = splash.findViewById(R.id.shareLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // xcx2 starts WXEntryActivity.
        click(splash.findViewById(R.id.xcx2));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        waitFor(() -> label.getText().toString().equals("跳过(0)"));
        // The sleep and the idle give a pending end of the countdown time to run. The splash is
        // still open afterwards, so the open panel is what holds it.
        Thread.sleep(300);
        AppTestSupport.idle();
        assertFalse(splash.isFinishing());

        // Closing the panel with cancelShare lets the splash move on at once, because its
        // countdown has already ended.
        click(splash.findViewById(R.id.cancelShare));
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }
}
