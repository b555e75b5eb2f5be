/*
 * Checks MainActivity's bottom tab bar: which pager page each tab shows, which tab icons are
 * visible, and when a tab opens login or a WeChat prompt instead of switching pages. setUp calls
 * servers() and grants permissions before each test. The camera tab's visibility, isAddWhite and
 * the jjcall pref are all set from backend replies after start, so the tests poll with waitFor
 * instead of asserting at once.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.login;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.teltenor.tecentdrive.wxapi.WXEntryActivity;
import com.torvivan.tecentdrive.databinding.BottomBinding;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's bottom tabs (onViewClick) and the system values it reads from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        servers();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.allowPermissions();
    }

    @Test
    public void theTabsSwitchPagesAndTheCameraTabShowsWhenTheBackendTurnsItOn() throws Exception {
        MainActivity main = start(MainActivity.class);
        BottomBinding tabs = main.binding.bottomLayout;
        // Both conditions depend on backend replies, so the test waits for both before going on.
        waitFor(() -> tabs.idTabL2.getVisibility() == View.VISIBLE && SharedPreferencesHelper.getStringData(app, "jjcall", null) != null);
        assertEquals("4008200900", SharedPreferencesHelper.getStringData(app, "jjcall", null));

        // Tab 4 maps to pager page 2. Selecting it shows imgTab4 and hides idTab4.
        click(tabs.idTabL4);
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.imgTab4.getVisibility());
        assertEquals(View.GONE, tabs.idTab4.getVisibility());

        click(tabs.idTabL1);
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        // Leaving tab 4 makes idTab4 visible again.
        assertEquals(View.VISIBLE, tabs.idTab4.getVisibility());
        assertEquals(View.VISIBLE, tabs.imgTab1.getVisibility());

        // A logged-out user tapping the camera tab stays on page 0 and is sent to login.
        click(tabs.idTabL2);
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        next(main, MyLoginActivity.class);
    }

    @Test
    public void theCameraTabOpensForAWhitelistedUser() throws Exception {
        login("13700000101");
        MainActivity main = start(MainActivity.class);
        // isAddWhite becomes 1 once the whitelist reply for this user arrives. Only then does the
        // camera tab open page 1.
        waitFor(() -> main.isAddWhite == 1);
        click(main.binding.bottomLayout.idTabL2);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.binding.bottomLayout.imgTab2.getVisibility());
    }

    @Test
    public void theMiniProgramTabAsksBeforeOpeningWeChat() {
        MainActivity main = start(MainActivity.class);
        click(main.binding.bottomLayout.idTabL3);
        Dialog ask = ShadowDialog.getLatestDialog();
        // button1 closes the prompt and starts nothing.
        click(ask.findViewById(R.id.button1));
        assertFalse(ask.isShowing());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        click(main.binding.bottomLayout.idTabL3);
        ask = ShadowDialog.getLatestDialog();
        // button2 starts WXEntryActivity while MainActivity stays on page 0 and does not finish.
        click(ask.findViewById(R.id.button2));
        assertFalse(ask.isShowing());
        Intent weChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertTrue(!main.isFinishing());
    }
}
