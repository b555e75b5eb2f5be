package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.call;
import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.destroyAll;
import static com.torvivan.tecentdrive.AppTestSupport.indexRow;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.searchAndPick;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.signIn;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static com.torvivan.tecentdrive.AppTestSupport.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvivan.tecentdrive.bean.CarOrderData;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.databinding.FragmentTaxjBinding;
import com.torvivan.tecentdrive.ui.main.TaxjFragment;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ride-share (顺风车) tab as IndexActivity's row shows it: the start from the first fix, the
 * registration or publishing part by the driver's certification, saved places, ongoing orders, and
 * the order history with its targets; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RideShareJobsTest {
    /** Tianfu Square; the place list's nearest entry gives its street number and city. */
    static final String HERE = "30.657420,104.065840";

    @Before
    public void setUp() throws Exception {
        servers();
        System.setProperty("tecentdrive.location", HERE);
    }

    @After
    public void tearDown() {
        destroyAll();
        System.clearProperty("tecentdrive.location");
    }

    /** The 顺风车 row's fragment, once its first fix has been turned into the start's title. */
    static TaxjFragment rideShareTab() throws InterruptedException {
        IndexActivity index = indexRow("顺风车");
        TaxjFragment tab = (TaxjFragment) index.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FragmentTaxjBinding views = FragmentTaxjBinding.bind(tab.requireView());
        waitFor(() -> views.cuLocation.getText().length() > 0);
        return tab;
    }

    static FragmentTaxjBinding views(TaxjFragment tab) {
        return FragmentTaxjBinding.bind(tab.requireView());
    }

    /** Registers the signed-in user as a car owner at the backend, as TaxiUploadXszActivity does. */
    static void certify(String token) throws Exception {
        JsonObject answer = call("/beatles/api/user/saveAuthInfo", token,
                "{\"factName\":\"张三\",\"idnum\":\"510100199001011234\",\"drivenum\":\"510100199001011234\","
                        + "\"carNumber\":\"川A12345\",\"vin\":\"LSVAA4182E2123456\"}");
        assertEquals(200, answer.get("code").getAsInt());
    }

    /**
     * Submits a car order from here to Chunxi Road at the backend, as TajdPushTripActivity does,
     * until the stand-in matches it with a passenger of this invitation kind ("user": the passenger
     * invited the driver; "system": matched only); orders with the other kind are cancelled.
     * Returns {orderId, relId, userOrderId}.
     */
    static int[] order(String token, String sendType) throws Exception {
        for (int i = 0; i < 2; i++) {
            JsonObject submitted = call("/beatles/api/order/submitOrder", token,
                    "{\"num\":2,\"startTime\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"startPointName\":\"天府广场\","
                            + "\"startPointPos\":\"" + HERE + "\",\"endPointName\":\"春熙路\",\"endPointPos\":\"30.6558,104.0812\"}");
            int orderId = submitted.getAsJsonObject("data").get("orderId").getAsInt();
            JsonObject passenger = call("/beatles/api/order/passerOrderList?carOrderId=" + orderId + "&currentPage=1&limit=10", token, null)
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            if (sendType.equals(passenger.get("sendType").getAsString())) {
                return new int[]{orderId, passenger.get("relId").getAsInt(), passenger.get("userOrderId").getAsInt()};
            }
            call("/beatles/api/order/cancelMyOrder/" + orderId, token, "{}");
        }
        throw new AssertionError("the stand-in matched no " + sendType + " passenger");
    }

    /** Takes an order with an invitation from its passenger under way (status 2), as the trip screen does. */
    static void underWay(String token, int[] order) throws Exception {
        call("/beatles/api/order/handlerInvitation?carOrderId=" + order[0] + "&relId=" + order[1] + "&status=2&userOrderId=" + order[2], token, "{}");
        call("/beatles/api/order/finishMyOrder/" + order[0], token, "{}");
        JsonObject started = call("/beatles/api/order/gotoStartPoint/" + order[0] + "/" + order[2], token, "{}");
        assertEquals(started.toString(), 200, started.get("code").getAsInt());
    }

    @Test
    public void theRowShowsTheStartFromTheFirstFixAndAnUncertifiedDriverTheRegistration() throws Exception {
        signIn("13900000101");
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);

        assertEquals("人民南路一段86号", views.cuLocation.getText().toString());
        assertEquals("成都市", SharedPreferencesHelper.getStringData(RuntimeEnvironment.getApplication(), "city", null));
        waitFor(() -> views.wcwcz.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, views.ksjdLayout.getVisibility());
        assertEquals(View.GONE, views.duingOrder.getVisibility());

        click(views.button1);
        next(tab.requireActivity(), TaxiRegisterActivity.class);
    }

    @Test
    public void withoutLoginTheRegistrationAndTheDestinationAskForIt() throws Exception {
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);
        assertEquals(View.VISIBLE, views.wcwcz.getVisibility());

        click(views.button1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(tab.requireActivity(), MyLoginActivity.class);
        click(views.endPointText);
        next(tab.requireActivity(), MyLoginActivity.class);
    }

    @Test
    public void savedPlacesAreAddedChangedAndDeletedThroughTheSearchAndBecomeDestinations() throws Exception {
        certify(signIn("13900000102"));
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);
        waitFor(() -> views.ksjdLayout.getVisibility() == View.VISIBLE);

        click(views.settinghome1); // no home yet: the place settings
        TajdSettingActivity settings = next(tab.requireActivity(), TajdSettingActivity.class);
        waitFor(() -> settings.binding.settinghome4.getVisibility() == View.INVISIBLE);
        click((View) settings.binding.settinghome3.getParent()); // onHome
        searchAndPick(settings, "春熙路");
        waitFor(() -> "春熙路".equals(settings.binding.settinghome3.getText().toString()));

        click(settings.binding.settinghome4); // onOption → 修改
        Dialog options = ShadowDialog.getLatestDialog();
        click(options.findViewById(R.id.btn1));
        searchAndPick(settings, "宽窄巷子");
        waitFor(() -> "宽窄巷子".equals(settings.binding.settinghome3.getText().toString()));

        click(settings.binding.cqLayout1); // onOther1
        searchAndPick(settings, "人民公园");
        waitFor(() -> settings.binding.cqLayout2.getVisibility() == View.VISIBLE);
        assertEquals("人民公园", settings.binding.settingfst2.getText().toString());
        click(settings.binding.settingfst4); // → 删除
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
        waitFor(() -> settings.binding.cqLayout2.getVisibility() == View.GONE);
        assertEquals("添加常去地点", settings.binding.settingfst2.getText().toString());

        tab.onResume(); // back on the tab
        waitFor(() -> views.setting3.getVisibility() == View.INVISIBLE);
        click(views.settinghome2);
        assertEquals("宽窄巷子", views.endPointText.getText().toString());
        assertEquals("添加常去地点", views.settingcq12.getText().toString());
    }

    @Test
    public void ongoingOrdersAreListedOnTheTabAndAnOrderUnderWayOpensItsTrip() throws Exception {
        String token = signIn("13900000103");
        certify(token);
        int[] taking = order(token, "system");
        int[] going = order(token, "user");
        underWay(token, going);

        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding views = views(tab);
        waitFor(() -> views.duingOrder.getVisibility() == View.VISIBLE);
        assertEquals("您有2个进行中的订单", views.dingdanmum.getText().toString());
        View first = views.duLayout.getChildAt(0); // newest first
        assertEquals("进行中", ((TextView) first.findViewById(R.id.order1Zt)).getText().toString());
        assertEquals("接单中", ((TextView) views.duLayout.getChildAt(1).findViewById(R.id.order1Zt)).getText().toString());
        assertEquals("春熙路", ((TextView) first.findViewById(R.id.order1End)).getText().toString());

        click(first);
        TajdTripInfoActivity trip = next(tab.requireActivity(), TajdTripInfoActivity.class);
        assertEquals(going[0], ((PassOrderData) trip.getIntent().getSerializableExtra("data")).getCarOrderId());
        waitFor(() -> trip.binding.btmBtn2.getText().toString().startsWith("到达"));
        assertEquals("到达「李女士」起点", trip.binding.btmBtn2.getText().toString());
        assertEquals(4, trip.binding.pointLayout.getChildCount()); // my start, pickup, drop-off, my end

        click(views.duLayout.getChildAt(1));
        Intent myTrip = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(TajdMyTripActivity.class.getName(), myTrip.getComponent().getClassName());
        assertEquals(taking[0], ((CarOrderData) myTrip.getSerializableExtra("data")).getOrderId());
    }

    @Test
    public void theOrderHistoryShowsEachOrdersStateAndOpensTheOngoingOnes() throws Exception {
        String token = signIn("13900000104");
        int[] cancelled = order(token, "user");
        call("/beatles/api/order/cancelMyOrder/" + cancelled[0], token, "{}");
        int[] going = order(token, "user");
        underWay(token, going);
        int[] taking = order(token, "system");

        DingdanActivity history = next(indexRow("订单记录"), DingdanActivity.class);
        RecyclerView rows = history.binding.searchList;
        waitForFrames(() -> rows.getChildCount() == 3);
        assertEquals(View.GONE, history.binding.wudingdan.getVisibility());
        String[] states = new String[3];
        for (int i = 0; i < 3; i++) {
            states[i] = ((TextView) rows.getChildAt(i).findViewById(R.id.shulu)).getText().toString();
        }
        assertEquals("接单中 进行中 已完成", String.join(" ", states));

        click(rows.getChildAt(2).findViewById(R.id.root)); // cancelled: nothing opens
        assertEquals(null, shadowOf(history).getNextStartedActivity());
        click(rows.getChildAt(1).findViewById(R.id.root));
        TajdTripInfoActivity trip = next(history, TajdTripInfoActivity.class);
        assertEquals(2, trip.getIntent().getIntExtra("status", 0));
        click(rows.getChildAt(0).findViewById(R.id.root));
        TajdMyTripActivity myTrip = next(history, TajdMyTripActivity.class);
        assertEquals(taking[0], myTrip.carOrderData.getOrderId());
    }

    @Test
    public void theOrderHistoryOfANewDriverSaysThereAreNone() throws Exception {
        signIn("13900000105");
        DingdanActivity history = next(indexRow("订单记录"), DingdanActivity.class);
        waitFor(() -> history.binding.wudingdan.getVisibility() == View.VISIBLE);
        assertEquals(0, history.binding.searchList.getAdapter().getItemCount());
    }

    @Test
    public void theTripPagesOfTheIndexOpenWithTheirTitlesAndCloseOnBack() throws Exception {
        String[][] rows = {{"行程聊天", "聊天"}, {"行程评价", "行程已结束"}, {"行程规则", "计价规则"}, {"上传图片示例", "拍摄示例"}};
        Class<?>[] screens = {TajdTripChatActivity.class, TajdTripEvaluateActivity.class, TajdTripRuleActivity.class,
                TaxiUploadPicSimpleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            @SuppressWarnings("unchecked")
            BaseNmActivity page = next(indexRow(rows[i][0]), (Class<BaseNmActivity>) screens[i]);
            assertEquals(rows[i][1], ((TextView) page.findViewById(R.id.title)).getText().toString());
            click(page.findViewById(R.id.back));
            assertTrue(rows[i][0], page.isFinishing());
        }
    }
}
