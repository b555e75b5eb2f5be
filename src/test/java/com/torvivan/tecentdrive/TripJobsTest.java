package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.call;
import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.destroyAll;
import static com.torvivan.tecentdrive.AppTestSupport.idle;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.searchAndPick;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.signIn;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static com.torvivan.tecentdrive.AppTestSupport.waitForFrames;
import static com.torvivan.tecentdrive.RideShareJobsTest.certify;
import static com.torvivan.tecentdrive.RideShareJobsTest.order;
import static com.torvivan.tecentdrive.RideShareJobsTest.rideShareTab;
import static com.torvivan.tecentdrive.RideShareJobsTest.underWay;
import static com.torvivan.tecentdrive.RideShareJobsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.google.gson.JsonObject;
import com.tencent.map.search.RouteSearchUrls;
import com.torvivan.tecentdrive.bean.MyLocation;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.databinding.FragmentTaxjBinding;
import com.torvivan.tecentdrive.ui.main.TaxjFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A driver's trips: publishing one from the ride-share tab (route from the route service, time,
 * seats), its passenger list, the order steps of TajdTripInfoActivity against the backend
 * stand-in's simulated passenger, and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    @Before
    public void setUp() throws Exception {
        servers();
        System.setProperty("tecentdrive.location", RideShareJobsTest.HERE);
    }

    @After
    public void tearDown() {
        destroyAll();
        System.clearProperty("tecentdrive.location");
    }

    /** Taps the picker's OK (the time picker starts at now, the option picker at its first item). */
    static void pickerOk() {
        click(((ModalDialog) ShadowDialog.getLatestDialog()).getOkView());
    }

    /** The car order's state at the backend (listAllOrder). */
    static int orderStatus(String token, int orderId) throws Exception {
        for (com.google.gson.JsonElement o : call("/beatles/api/order/listAllOrder?currentPage=1&limit=20", token, null).getAsJsonArray("data")) {
            if (o.getAsJsonObject().get("orderId").getAsInt() == orderId) {
                return o.getAsJsonObject().get("orderStatus").getAsInt();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** From the tab's only ongoing order to its trip screen and its passenger's trip. */
    static TajdTripInfoActivity passengerTrip() throws Exception {
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);
        waitFor(() -> views.duLayout.getChildCount() == 1);
        click(views.duLayout.getChildAt(0));
        TajdMyTripActivity myTrip = next(tab.requireActivity(), TajdMyTripActivity.class);
        waitForFrames(() -> myTrip.binding.rList.getChildCount() == 1);
        click(myTrip.binding.rList.getChildAt(0).findViewById(R.id.root));
        assertTrue(myTrip.isFinishing());
        TajdTripInfoActivity trip = next(myTrip, TajdTripInfoActivity.class);
        waitFor(() -> "立即接单".equals(trip.binding.btmBtn2.getText().toString()));
        return trip;
    }

    /** Taps the trip's action button and waits for the next one. */
    static void step(TajdTripInfoActivity trip, String nextAction) throws InterruptedException {
        click(trip.binding.btmBtn2);
        waitFor(() -> nextAction.equals(trip.binding.btmBtn2.getText().toString()));
    }

    static String text(TextView... views) {
        StringBuilder s = new StringBuilder();
        for (TextView v : views) {
            s.append(v.getText());
        }
        return s.toString();
    }

    @Test
    public void publishingATripSubmitsItAndListsTheMatchedPassenger() throws Exception {
        String token = signIn("13900000201");
        certify(token);
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);
        waitFor(() -> views.ksjdLayout.getVisibility() == View.VISIBLE);
        click(views.endPointText);
        searchAndPick(tab.requireActivity(), "春熙路");
        assertEquals("春熙路", views.endPointText.getText().toString());

        click(views.button2);
        TajdPushTripActivity publish = next(tab.requireActivity(), TajdPushTripActivity.class);
        assertEquals("人民南路一段86号", publish.binding.cuLocation.getText().toString());
        assertEquals("春熙路", publish.binding.endLocation.getText().toString());
        waitFor(() -> publish.routeData != null); // the route service's first route
        click(publish.binding.startTime);
        pickerOk();
        assertFalse(publish.binding.wancheng.isEnabled());
        click(publish.binding.kezairenshsu);
        pickerOk();
        assertEquals("1人", publish.binding.kezairenshsu.getText().toString());
        assertTrue(publish.binding.wancheng.isEnabled());

        click(publish.binding.wancheng);
        waitFor(publish::isFinishing);
        TajdMyTripActivity myTrip = next(publish, TajdMyTripActivity.class);
        assertEquals("人民南路一段86号", myTrip.binding.order1Start.getText().toString());
        assertEquals("春熙路", myTrip.binding.order1End.getText().toString());
        assertEquals("1人", myTrip.binding.trenshu.getText().toString());
        waitForFrames(() -> myTrip.binding.rList.getChildCount() == 1); // the 5 s poll of passerOrderList
        View passenger = myTrip.binding.rList.getChildAt(0);
        assertTrue(((TextView) passenger.findViewById(R.id.shulu)).getText().toString().matches("\\d+%顺路"));
        assertTrue(((TextView) passenger.findViewById(R.id.start)).getText().toString().startsWith("乘客上车点"));
        assertEquals(1, orderStatus(token, myTrip.carOrderData.getOrderId()));
    }

    @Test
    public void theOrderStepsTakeAnInvitingPassengerFromAcceptanceToTheEndOfTheTrip() throws Exception {
        String token = signIn("13900000202");
        certify(token);
        int[] order = order(token, "user");
        TajdTripInfoActivity trip = passengerTrip();
        assertEquals(View.VISIBLE, trip.binding.pyaoqing.getVisibility()); // the passenger's invitation

        step(trip, "前往「李女士」起点"); // handlerInvitation
        assertEquals("乘客已确认", trip.binding.passStatus.getText().toString());
        assertTrue(text(trip.binding.lab1, trip.binding.lab2, trip.binding.lab3).matches("请在.+前到达乘客起点"));

        step(trip, "到达「李女士」起点"); // finishMyOrder, gotoStartPoint: the trip is under way
        assertTrue(trip.binding.passStatus.getText().toString().startsWith("正在前往乘客上车点"));
        waitFor(() -> trip.binding.tripDistance.getText().toString().matches("全程\\d+(公里|米)，1人乘车")); // the trip's route
        assertEquals(4, trip.binding.pointLayout.getChildCount());

        step(trip, "「李女士」已上车"); // arriveStart
        assertEquals("请联系乘客李女士并耐心等待", text(trip.binding.lab1, trip.binding.lab2, trip.binding.lab3));
        step(trip, "到达「李女士」终点"); // sureGetPasser
        step(trip, "到达「我的」终点"); // arriveEnd
        click(trip.binding.btmBtn2); // completeMyOrder
        waitFor(() -> trip.binding.wanchengLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, orderStatus(token, order[0]));
        click(trip.binding.wancheng.button1);
        assertTrue(trip.isFinishing());
    }

    @Test
    public void anOrderTheDriverSendsWaitsForThePassengersAnswer() throws Exception {
        String token = signIn("13900000203");
        certify(token);
        order(token, "system");
        TajdTripInfoActivity trip = passengerTrip();
        assertEquals(View.GONE, trip.binding.pyaoqing.getVisibility());

        click(trip.binding.btmBtn2); // sendMyOrder
        waitFor(() -> "待乘客确认".equals(trip.binding.passStatus.getText().toString()));
        assertEquals(View.GONE, trip.binding.btnLayout.getVisibility());
        waitFor(() -> "乘客已确认".equals(trip.binding.passStatus.getText().toString()), 15000); // the passenger answers
        assertEquals(View.VISIBLE, trip.binding.btnLayout.getVisibility());
        assertEquals("前往「王先生」起点", trip.binding.btmBtn2.getText().toString());
    }

    @Test
    public void cancellingATripFromItsScreenEndsItAndTheTabNoLongerListsIt() throws Exception {
        String token = signIn("13900000204");
        certify(token);
        int[] order = order(token, "user");
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);
        waitFor(() -> views.duLayout.getChildCount() == 1);
        click(views.duLayout.getChildAt(0));
        TajdMyTripActivity myTrip = next(tab.requireActivity(), TajdMyTripActivity.class);

        click(myTrip.binding.head.more);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, more.findViewById(R.id.btn2).getVisibility());
        TextView cancel = more.findViewById(R.id.btn1);
        assertEquals("取消行程", cancel.getText().toString());
        click(cancel);
        waitFor(myTrip::isFinishing);
        assertEquals(4, orderStatus(token, order[0]));

        tab.onResume(); // back on the tab
        waitFor(() -> views.duingOrder.getVisibility() == View.GONE);
    }

    @Test
    public void publishingWaitsForTheStartAndNeedsADestination() throws Exception {
        IndexActivity index = start(IndexActivity.class);
        index.binding.listIndex.performItemClick(null, 0, 0); // the 顺风车 row, tapped before the first fix
        index.getSupportFragmentManager().executePendingTransactions();
        TaxjFragment tab = (TaxjFragment) index.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FragmentTaxjBinding views = views(tab);
        views.button2.performClick();
        assertEquals("定位中请稍后", ShadowToast.getTextOfLatestToast());

        idle(); // the first fix and its address
        click(views.button2);
        assertEquals("请先输入目的地", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void withoutARouteATripCannotBePublished() throws Exception {
        String routeUrl = RouteSearchUrls.routeUrl;
        RouteSearchUrls.routeUrl = "http://127.0.0.1:1/nav/route"; // the route service is down
        try {
            MyLocation from = new MyLocation(0);
            from.title = "人民南路一段86号";
            from.lat = 30.65742;
            from.lon = 104.06584;
            MyLocation to = new MyLocation();
            to.title = "春熙路";
            to.lat = 30.6558;
            to.lon = 104.0812;
            TajdPushTripActivity publish = start(TajdPushTripActivity.class,
                    new Intent().putExtra("start", from).putExtra("end", to));
            waitFor(() -> "算路失败".equals(ShadowToast.getTextOfLatestToast()));
            click(publish.binding.startTime);
            pickerOk();
            click(publish.binding.kezairenshsu);
            pickerOk();
            assertFalse(publish.binding.wancheng.isEnabled());
        } finally {
            RouteSearchUrls.routeUrl = routeUrl;
        }
    }

    @Test
    public void anArrivalTheBackendRefusesIsReported() throws Exception {
        String token = signIn("13900000205");
        int[] order = order(token, "user");
        underWay(token, order);
        PassOrderData data = new PassOrderData();
        data.setCarOrderId(order[0]); // as the tab's and the history's rows for an order under way
        TajdTripInfoActivity trip = start(TajdTripInfoActivity.class, new Intent().putExtra("data", data).putExtra("status", 2));
        waitFor(() -> "到达「李女士」起点".equals(trip.binding.btmBtn2.getText().toString()));

        JsonObject cancelled = call("/beatles/api/order/cancelMyOrder/" + order[0], token, "{}"); // elsewhere
        assertEquals(200, cancelled.get("code").getAsInt());
        click(trip.binding.btmBtn2);
        waitFor(() -> "失败：行程未在进行中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
