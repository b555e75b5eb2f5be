package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.awaitNext;
import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.destroy;
import static com.torvivan.tecentdrive.AppTestSupport.idle;
import static com.torvivan.tecentdrive.AppTestSupport.login;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.pick;
import static com.torvivan.tecentdrive.AppTestSupport.reshow;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltenor.tecentdrive.wxapi.WXEntryActivity;
import com.torvivan.tecentdrive.ui.main.TaxjFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One walk from the launcher through every screen of the app, the way a user reaches each: the
 * tabs and their buttons, the profile menu, the settings' links, the home screen's testDh index and
 * each of its rows. Each screen the app asks for must be the expected one and start without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWalkJobsTest {
    @After
    public void tearDown() {
        AppTestSupport.destroyAll();
    }

    /** Taps view and starts the screen it opens, which must be of type; the screen is left again. */
    private static <T extends Activity> T tap(Activity from, View view, Class<T> type) {
        click(view);
        T screen = next(from, type);
        destroy(screen);
        return screen;
    }

    private static View in(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void everyScreenOpensFromTheStart() throws Exception {
        servers();
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.allowPermissions();
        AppTestSupport.bindable(com.tencent.v2xlib.services.V2xServices.class); // the system's part in binding V2X

        // the splash, the guide, the main tabs
        StartActivity splash = start(StartActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xieyi1));
        destroy(next(splash, MyXieyiActivity.class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        click(splash.findViewById(R.id.daojishitext));
        StartFirstActivity guide = next(splash, StartFirstActivity.class);
        click(guide.binding.viewPager.getChildAt(1).findViewById(R.id.wancheng));
        MainActivity main = next(guide, MainActivity.class);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        Fragment camera = main.getSupportFragmentManager().getFragments().get(1);
        Fragment my = main.getSupportFragmentManager().getFragments().get(2);

        // logged out: the camera tab and the profile menu ask for a login; the rest opens
        waitFor(() -> main.binding.bottomLayout.idTabL2.getVisibility() == View.VISIBLE);
        tap(main, main.binding.bottomLayout.idTabL2, MyLoginActivity.class);
        click(main.binding.bottomLayout.idTabL3);
        tap(main, ShadowDialog.getLatestDialog().findViewById(R.id.button2), WXEntryActivity.class);
        click(main.binding.bottomLayout.idTabL4);
        for (int item : new int[]{R.id.my_it1, R.id.my_it2, R.id.my_it3, R.id.my_it5}) {
            tap(main, in(my, item), MyLoginActivity.class);
        }
        tap(main, in(my, R.id.my_it6), GuanyuActivity.class);
        tap(main, in(my, R.id.bilayout), MyTzhbActivity.class);
        tap(main, in(home, R.id.startPoint), MyLoginActivity.class);

        // the login screen: its privacy link, WeChat (a new user binds a phone), then a phone login
        click(in(my, R.id.username));
        MyLoginActivity login = next(main, MyLoginActivity.class);
        tap(login, login.binding.xieyi1, MyXieyiActivity.class);
        click(login.binding.weixin);
        next(login, WXEntryActivity.class);
        destroy(awaitNext(login, MyBindingPhoneActivity.class));
        login(login, "13700000301");
        reshow(main);

        // logged in: the profile menu and the settings' links
        MyKefuActivity kefu = tap(main, in(my, R.id.my_it1), MyKefuActivity.class);
        waitFor(() -> kefu.binding.tab1Layout.getChildCount() > 0);
        tap(kefu, kefu.binding.tab1Layout.getChildAt(0), MyKefuInfoActivity.class);
        tap(main, in(my, R.id.my_it2), MyMsgActivity.class);
        tap(main, in(my, R.id.my_it5), MyPingjiaActivity.class);
        click(in(my, R.id.my_it3));
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, setting.binding.gerenliliao, MyUserInfoActivity.class);
        tap(setting, setting.binding.about, GuanyuActivity.class);
        MyChangePhoneActivity change = tap(setting, setting.binding.changePhone, MyChangePhoneActivity.class);
        tap(change, change.binding.tokefu, MyKefuActivity.class);
        tap(setting, setting.binding.addCarNumber, MyAddCarNumberActivity.class);
        tap(setting, setting.binding.zhuxiaozhanghao, MyZhuxiaoActivity.class);
        tap(setting, setting.binding.xiyi1, MyXieyiActivity.class);
        tap(setting, setting.binding.xiyi3, MyXieyiActivity.class);
        destroy(setting);

        // the home tab: without a car the search asks for one first
        click(main.binding.bottomLayout.idTabL1);
        click(in(home, R.id.startPoint));
        MyAddCarNumberActivity car = next(main, MyAddCarNumberActivity.class);
        car.binding.carNum.setText("川A12345");
        click(car.binding.clzlLayout);
        pick("社会车辆");
        click(car.binding.lxLayout);
        pick("小轿车");
        click(car.binding.shanchuan);
        waitFor(car::isFinishing);
        destroy(car);
        tap(main, in(home, R.id.xcx4), MyZhihshActivity.class);

        // a picked destination (the start is the own position) opens the route screen, and it the navigation
        click(in(home, R.id.endPoint));
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        SearchActivity search = next(main, SearchActivity.class);
        search.binding.keywords.setText("春熙路");
        RecyclerView list = search.binding.searchList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootitem));
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        MyRouteActivity route = next(main, MyRouteActivity.class);
        tap(route, route.binding.navisum, NaviRealActivity.class);
        destroy(route);

        // the camera tab, for a whitelisted user
        waitFor(() -> main.isAddWhite == 1);
        click(main.binding.bottomLayout.idTabL2);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        tap(main, in(camera, R.id.searchArea), SearchActivity.class);

        // the index behind testDh, and each of its rows
        click(main.binding.bottomLayout.idTabL1);
        click(in(home, R.id.testDh));
        IndexActivity index = next(main, IndexActivity.class);
        ListView rows = index.binding.listIndex;
        Class<?>[] screens = {null, DingdanActivity.class, NaviRealCommActivity.class, SetDefaultResouceActivity.class,
                SetLineEraseActivity.class, SetLineWidthActivity.class, SetNaviFixingProportionActivity.class,
                SetPanelHideActivity.class, VisibleRegionMarginActivity.class, ShareActivity.class,
                MyTzhbInfoActivity.class, TajdTripChatActivity.class, TajdTripEvaluateActivity.class,
                TajdTripRuleActivity.class, TaxiUploadPicSimpleActivity.class};
        assertEquals(screens.length, rows.getAdapter().getCount());
        for (int i = 1; i < screens.length; i++) {
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            idle();
            destroy(next(index, screens[i].asSubclass(Activity.class)));
        }

        // the first row shows the ride-share page over the index
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        Fragment rideShare = index.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(rideShare instanceof TaxjFragment);
        assertEquals(View.GONE, rows.getVisibility());
        TaxiRegisterActivity register = tap(index, in(rideShare, R.id.button1), TaxiRegisterActivity.class);
        tap(index, in(rideShare, R.id.setting0), TajdSettingActivity.class);
    }
}
