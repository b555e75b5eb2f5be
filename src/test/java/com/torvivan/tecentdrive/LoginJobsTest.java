/*
 * Drives the login screens through Robolectric. Each test starts an activity, fills its bound
 * views, clicks, and then checks toasts, whether the activity is finishing, and the values the app
 * wrote to SharedPreferences. setUp calls servers() before any screen starts and keeps the
 * application that pref reads from. The only state carried between steps of a test is in
 * SharedPreferences, which is why the WeChat test clears userId by hand before logging in a second
 * time.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.awaitNext;
import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.smsCode;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.teltenor.tecentdrive.wxapi.WXEntryActivity;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone and WeChat login (MyLoginActivity, WXEntryActivity, MyBindingPhoneActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        AppTestSupport.destroyAll();
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        servers();
        app = RuntimeEnvironment.getApplication();
    }

    private String pref(String key) {
        // The null default lets assertNull tell that a key was never written or was cleared.
        return SharedPreferencesHelper.getStringData(app, key, null);
    }

    private static String wrong(String code) {
        // Gives a six-digit code that always differs from the real one: it adds one, wraps at
        // 1,000,000 and zero-pads. For example, "123456" becomes "123457" and "999999" becomes
        // "000000". A non-numeric code throws NumberFormatException.
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
    }

    @Test
    public void phoneLoginRefusesAWrongCodeWithTheServersMessageAndKeepsTheRightOne() throws Exception {
        MyLoginActivity login = start(MyLoginActivity.class);
        login.binding.phone.setText("13700000001");
        // smsCode runs the click and returns the code sent to that number. After the send, the
        // get-code button is disabled.
        String code = smsCode("13700000001", () -> click(login.binding.getCode));
        assertFalse(login.binding.getCode.isEnabled());

        // Submit stays disabled until the agreement checkbox is ticked.
        assertFalse(login.binding.wancheng.isEnabled());
        login.binding.checkbox.performClick();
        assertTrue(login.binding.wancheng.isEnabled());
        login.binding.code.setText(wrong(code));
        click(login.binding.wancheng);
        // A wrong code brings up the server's message and does not close the screen. No userId is
        // written.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(pref("userId"));

        // Retrying with the real code after a failed attempt must still succeed.
        login.binding.code.setText(code);
        click(login.binding.wancheng);
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000001", pref("phone"));
        assertNotNull(pref("userId"));
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhoneThenLogsIn() throws Exception {
        MyLoginActivity login = start(MyLoginActivity.class);
        assertNotNull(login.binding.weixin.getDrawable()); // the user sees the WeChat entry
        click(login.binding.weixin);
        // The WeChat entry screen is already finishing by the time next hands it back.
        WXEntryActivity weChat = next(login, WXEntryActivity.class);
        assertTrue(weChat.isFinishing());

        // The binding screen is started from the login activity, so the test waits for it there.
        MyBindingPhoneActivity bind = awaitNext(login, MyBindingPhoneActivity.class);
        bind.binding.phone.setText("13700000002");
        String code = smsCode("13700000002", () -> click(bind.binding.getCode));
        bind.binding.code.setText(wrong(code));
        click(bind.binding.wancheng);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        bind.binding.code.setText(code);
        click(bind.binding.wancheng);
        // A successful bind closes both the login screen and the binding screen.
        waitFor(login::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals("成功绑定手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000002", pref("phone"));
        assertNotNull(pref("userId"));
        assertTrue(pref("userName").startsWith("微信用户"));

        // the same WeChat user again, phone bound: logged in at once, no binding screen
        new SharedPreferencesHelper(app).put("userId", null);
        // userId was cleared, so this second login starts logged out, while the WeChat account
        // keeps its bound phone.
        MyLoginActivity again = start(MyLoginActivity.class);
        click(again.binding.weixin);
        next(again, WXEntryActivity.class);
        waitFor(again::isFinishing);
        // No binding screen or any other screen is started; the user is logged in straight away.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertNotNull(pref("userId"));
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnyCall() {
        MyLoginActivity login = start(MyLoginActivity.class);
        // A seven-digit number is refused locally, and the button stays enabled because nothing
        // was sent.
        login.binding.phone.setText("1370000");
        click(login.binding.getCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.binding.getCode.isEnabled());

        login.binding.phone.setText("13700000003");
        // A three-digit code is refused before any request. The toast count of 2 shows that only
        // these two local checks produced toasts.
        login.binding.code.setText("123");
        login.binding.checkbox.performClick();
        click(login.binding.wancheng);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theLoginScreensPrivacyLinkOpensTheAgreement() {
        MyLoginActivity login = start(MyLoginActivity.class);
        click(login.binding.xieyi1);
        // The privacy link opens MyXieyiActivity and passes the page key in the "data" extra.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyXieyiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("APP_LEGAL_AND_PRIVACY", intent.getStringExtra("data"));
    }
}
