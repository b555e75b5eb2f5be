/*
 * Covers the profile tab in MainActivity and the screens reached from it. These include the login
 * header, the menu's login guard, settings with logout, the agreements, changing the phone and
 * cancelling the account. They also include the help centre, messages, car details, feedback and
 * some static pages. Most tests log in through AppTestSupport.login, each with its own phone
 * number, then act on bound views. They check toasts, started intents, finishing state and the
 * SharedPreferences values read by pref. Where a test returns to MainActivity after logging in or
 * out elsewhere, it calls reshow(main) before checking the header.
 */
package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.login;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.pick;
import static com.torvivan.tecentdrive.AppTestSupport.reshow;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.smsCode;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvivan.tecentdrive.bean.CarInfo;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab (MyFragment) and the screens it opens: settings, help, messages, car, account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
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

    private String pref(String key) {
        return SharedPreferencesHelper.getStringData(app, key, null);
    }

    /** MainActivity on its profile tab. */
    private MainActivity myTab() {
        // Clicks idTabL4, the tab that MainJobsTest maps to pager page 2.
        MainActivity main = start(MainActivity.class);
        click(main.binding.bottomLayout.idTabL4);
        return main;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderOffersLoginThenShowsThePhonesLastDigits() throws Exception {
        MainActivity main = myTab();
        // A logged-out user sees the login prompt, and jiao1 is visible.
        assertEquals("登录/注册", text(main, R.id.username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.jiao1).getVisibility());

        click(main.findViewById(R.id.username));
        // This login overload finishes logging in on the screen that the header click opened.
        login(next(main, MyLoginActivity.class), "13700000201");
        reshow(main);
        // The header shows the last four digits, so 13700000201 becomes 尾号0201.
        assertEquals("尾号0201", text(main, R.id.username));
        assertEquals(View.GONE, main.findViewById(R.id.jiao1).getVisibility());
        click(main.findViewById(R.id.username));
        // Once logged in, tapping the name starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theHeaderShowsAWeChatNicknameAndAvatar() {
        // The prefs are written directly, with no login. A stored userName is shown exactly as
        // stored.
        new SharedPreferencesHelper(app).put("phone", "13700000202");
        new SharedPreferencesHelper(app).put("userName", "微信用户abcd");
        new SharedPreferencesHelper(app).put("userImg", "http://127.0.0.1:1/head.png");
        MainActivity main = myTab();
        assertEquals("微信用户abcd", text(main, R.id.username));
        // With a userImg set, the avatar layout is visible while the touxiang view is INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.touxianglayout).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.touxiang).getVisibility());
    }

    @Test
    public void theMenuSendsALoggedOutUserToLogin() {
        MainActivity main = myTab();
        // getNextStartedActivity takes each intent off the queue, so each pass checks only the
        // launch from its own click.
        for (int item : new int[]{R.id.my_it1, R.id.my_it2, R.id.my_it3, R.id.my_it5}) {
            click(main.findViewById(item));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(MyLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggingOutInTheSettingsClearsTheLogin() throws Exception {
        login("13700000203");
        // carInfo is written by hand so the test can show that logging out clears it.
        new SharedPreferencesHelper(app).put("carInfo", "{\"vehicleNo\":\"川A12345\"}");
        MainActivity main = myTab();
        click(main.findViewById(R.id.my_it3));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.binding.exitLogin);
        assertTrue(setting.isFinishing());
        // Each of these five keys must be gone after logout.
        for (String key : new String[]{"phone", "userId", "carInfo", "userImg", "userName"}) {
            assertNull(key, pref(key));
        }
        reshow(main);
        assertEquals("登录/注册", text(main, R.id.username));
    }

    @Test
    public void theSettingsOpenBothAgreements() throws Exception {
        login("13700000211");
        SettingActivity setting = start(SettingActivity.class);
        click(setting.binding.xiyi1);
        MyXieyiActivity privacy = next(setting, MyXieyiActivity.class);
        // Each title is set as soon as its screen starts. The content fills in later, so it is
        // awaited afterwards.
        assertEquals("云途导航隐私政策", privacy.binding.head.title.getText().toString());
        click(setting.binding.xiyi3);
        MyXieyiActivity terms = next(setting, MyXieyiActivity.class);
        assertEquals("云途导航平台服务协议", terms.binding.head.title.getText().toString());
        waitFor(() -> terms.binding.content.getText().toString().contains("平台服务协议"));
        waitFor(() -> privacy.binding.content.getText().toString().contains("隐私政策"));
    }

    @Test
    public void changingThePhoneNeedsTheNewPhonesCode() throws Exception {
        login("13700000204");
        SettingActivity setting = start(SettingActivity.class);
        click(setting.binding.changePhone);
        MyChangePhoneActivity change = next(setting, MyChangePhoneActivity.class);
        change.binding.phone.setText("13700000205");
        // The code goes to the new number, and after the change the phone pref holds the new
        // number.
        String code = smsCode("13700000205", () -> click(change.binding.getCode));
        change.binding.code.setText(code);
        click(change.binding.wancheng);
        waitFor(change::isFinishing);
        assertEquals("成功改绑手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000205", pref("phone"));
    }

    @Test
    public void theHelpCentreListsTheBackendsQuestionsAndOpensTheirAnswers() throws Exception {
        login("13700000206");
        MainActivity main = myTab();
        // The help screen's jjcall text is checked at the end, so the test waits for the stored
        // value first.
        waitFor(() -> pref("jjcall") != null);
        click(main.findViewById(R.id.my_it1));
        MyKefuActivity kefu = next(main, MyKefuActivity.class);
        waitFor(() -> kefu.binding.tab2Layout.getChildCount() > 0);
        // The first tab has two rows and the second has three, and only the first tab is visible
        // at the start.
        assertEquals(2, kefu.binding.tab1Layout.getChildCount());
        assertEquals(3, kefu.binding.tab2Layout.getChildCount());
        assertEquals(View.VISIBLE, kefu.binding.tab1.getVisibility());
        assertEquals(View.GONE, kefu.binding.tab2.getVisibility());

        assertEquals("出行问题", kefu.binding.tablayout.getTabAt(1).getText().toString());
        // Selecting tab index 1 swaps which tab content is visible.
        kefu.binding.tablayout.getTabAt(1).select();
        assertEquals(View.GONE, kefu.binding.tab1.getVisibility());
        assertEquals(View.VISIBLE, kefu.binding.tab2.getVisibility());
        // The first row of the second tab opens its answer. The title is set at once and the
        // content is awaited.
        click(kefu.binding.tab2Layout.getChildAt(0));
        MyKefuInfoActivity info = next(kefu, MyKefuInfoActivity.class);
        assertEquals("如何添加车辆信息？", info.binding.titlePP.getText().toString());
        waitFor(() -> info.binding.content.getText().toString().contains("设置-添加车牌"));

        assertEquals("4008200900", kefu.binding.jjcall.getText().toString());
        // The bottom button starts ACTION_DIAL with a tel: URI built from the jjcall value.
        click(kefu.binding.bottom);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008200900", dial.getDataString());
    }

    @Test
    public void theMessageCentreListsTheNewestMessagesFirst() throws Exception {
        login("13700000207");
        MyMsgActivity msg = start(MyMsgActivity.class);
        LinearLayout rows = msg.binding.msgContent;
        // The rows are filled from the backend, so the test waits for all three.
        waitFor(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        assertEquals("春节出行提醒", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("节假日高速车流量大，请提前规划路线。", ((TextView) first.findViewById(R.id.subtitle)).getText().toString());
        // Only the HH:mm shape is checked, and the regex accepts either of two days for the date.
        assertTrue(((TextView) first.findViewById(R.id.msgTime)).getText().toString().matches("2026-01-1[45] \\d\\d:\\d\\d"));
        assertEquals("欢迎使用云途导航", ((TextView) rows.getChildAt(2).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aCarIsSavedOnTheBackendAndInThePrefsOnceItsRequiredFieldsAreSet() throws Exception {
        login("13700000208");
        MyAddCarNumberActivity car = start(MyAddCarNumberActivity.class);
        // Saving with empty required fields is refused with a toast.
        click(car.binding.shanchuan);
        assertEquals("必填项不可为空", ShadowToast.getTextOfLatestToast());

        // The plate is typed in lower case and saved in upper case, so 川a12345 is saved as
        // 川A12345.
        car.binding.carNum.setText("川a12345");
        click(car.binding.clzlLayout);
        // pick chooses the option with this text from the picker the previous click opened.
        pick("社会车辆");
        click(car.binding.lxLayout);
        pick("SUV");
        car.binding.pinpai.setText("比亚迪");
        click(car.binding.shanchuan);
        waitFor(car::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        CarInfo saved = new Gson().fromJson(pref("carInfo"), CarInfo.class);
        assertEquals("川A12345", saved.vehicleNo);
        assertEquals("社会车辆", saved.carModel);
        assertEquals("SUV", saved.carType);

        // carInfo is cleared and MainActivity started to show the saved car, brand included,
        // coming back from the backend.
        new SharedPreferencesHelper(app).put("carInfo", null);
        start(MainActivity.class);
        waitFor(() -> pref("carInfo") != null);
        assertEquals("比亚迪", new Gson().fromJson(pref("carInfo"), CarInfo.class).brand);
    }

    @Test
    public void cancellingTheAccountLogsOut() throws Exception {
        login("13700000209");
        SettingActivity setting = start(SettingActivity.class);
        click(setting.binding.zhuxiaozhanghao);
        // Peeking leaves the intent queued so next can still take it. The intent is kept for
        // receiveResult later.
        Intent asked = shadowOf(setting).peekNextStartedActivityForResult().intent;
        MyZhuxiaoActivity cancel = next(setting, MyZhuxiaoActivity.class);
        // The middle four digits are masked, so 13700000209 is shown as 137****0209.
        assertEquals("当前绑定手机号：137****0209", cancel.binding.currentPhone.getText().toString());

        click(cancel.binding.wancheng);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要注销账号吗？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        // button2 confirms the cancellation, and the cancel page then finishes with RESULT_OK.
        click(confirm.findViewById(R.id.button2));
        waitFor(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());

        // Robolectric does not pass results between activities, so the test hands the result to
        // SettingActivity itself. On OK, SettingActivity finishes and userId and phone are
        // cleared.
        shadowOf(setting).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(setting.isFinishing());
        assertNull(pref("userId"));
        assertNull(pref("phone"));
    }

    @Test
    public void leavingTheCancelPageWithoutConfirmingKeepsTheLogin() throws Exception {
        login("13700000210");
        SettingActivity setting = start(SettingActivity.class);
        click(setting.binding.zhuxiaozhanghao);
        Intent asked = shadowOf(setting).peekNextStartedActivityForResult().intent;
        MyZhuxiaoActivity cancel = next(setting, MyZhuxiaoActivity.class);
        click(cancel.binding.wancheng);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button1 dismisses the confirmation without cancelling the account.
        click(confirm.findViewById(R.id.button1));
        assertFalse(confirm.isShowing());
        click(cancel.binding.head.back);
        assertTrue(cancel.isFinishing());

        // Passes on the cancel page's real result code after going back, which keeps settings open
        // and the phone pref in place.
        shadowOf(setting).receiveResult(asked, shadowOf(cancel).getResultCode(), null);
        assertFalse(setting.isFinishing());
        assertEquals("13700000210", pref("phone"));
    }

    @Test
    public void feedbackNeedsAStarRating() {
        MyPingjiaActivity pingjia = start(MyPingjiaActivity.class);
        // Submitting without a rating shows a toast and keeps the page open.
        click(pingjia.binding.wancheng);
        assertEquals("请评价星级", ShadowToast.getTextOfLatestToast());
        assertFalse(pingjia.isFinishing());

        // Tapping star3 shows xingxingxuan on stars one to three and xingxingun on stars four and
        // five.
        click(pingjia.binding.star3);
        ImageView[] stars = {pingjia.binding.star1, pingjia.binding.star2, pingjia.binding.star3, pingjia.binding.star4, pingjia.binding.star5};
        for (int i = 0; i < stars.length; i++) {
            assertEquals(i < 3 ? R.drawable.xingxingxuan : R.drawable.xingxingun, shadowOf(stars[i].getDrawable()).getCreatedFromResId());
        }
        // Tapping tip2 switches its text colour to 0xff3b8cff, and tapping it again sets it back
        // to 0xff666666.
        click(pingjia.binding.tip2);
        assertEquals(0xff3b8cff, pingjia.binding.tip2.getCurrentTextColor());
        click(pingjia.binding.tip2);
        assertEquals(0xff666666, pingjia.binding.tip2.getCurrentTextColor());

        // With a rating set, submit shows the thank-you toast and closes the page.
        click(pingjia.binding.wancheng);
        assertEquals("提交成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
        assertTrue(pingjia.isFinishing());
    }

    @Test
    public void theStaticPagesCloseAndTheSharePageLeadsToTheMainTabs() {
        // Each static page closes from its back button.
        GuanyuActivity guanyu = start(GuanyuActivity.class);
        assertEquals("关于我们", guanyu.binding.head.title.getText().toString());
        click(guanyu.binding.head.back);
        assertTrue(guanyu.isFinishing());

        MyTzhbActivity tzhb = start(MyTzhbActivity.class);
        click(tzhb.binding.back);
        assertTrue(tzhb.isFinishing());

        MyTzhbInfoActivity tzhbInfo = start(MyTzhbInfoActivity.class);
        assertEquals("出行订单", tzhbInfo.binding.head.title.getText().toString());
        click(tzhbInfo.binding.head.back);
        assertTrue(tzhbInfo.isFinishing());

        ShareActivity share = start(ShareActivity.class);
        // Going back from the share page starts MainActivity as well as finishing the share page.
        click(share.findViewById(R.id.back));
        assertTrue(share.isFinishing());
        next(share, MainActivity.class);
    }
}
