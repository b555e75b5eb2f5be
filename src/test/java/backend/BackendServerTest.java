package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvivan.tecentdrive.util.DESUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The backend stand-in in-process on a free port, called over HTTP as the app calls it. */
public class BackendServerTest {
    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject send(HttpRequest.Builder b, String token) throws Exception {
        if (token != null) {
            b.header("token", token);
        }
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private HttpRequest.Builder at(String path) {
        return HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getListeningPort() + path));
    }

    private JsonObject get(String path, String token) throws Exception {
        return send(at(path), token);
    }

    private JsonObject form(String path, Map<String, String> form, String token) throws Exception {
        String body = form.entrySet().stream()
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        return send(at(path).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)), token);
    }

    private JsonObject json(String path, String json, String token) throws Exception {
        return send(at(path).header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8)), token);
    }

    /** Asks for a code and reads it from the server's log, as a tester reads the SMS. */
    private String smsCode(String phone) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            form("/beatles/api/user/sendSmsCode", Map.of("phone", DESUtils.encrypt(phone)), null);
        } finally {
            System.setOut(stdout);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
        assertTrue(m.find());
        return m.group(1);
    }

    private JsonObject phoneLogin(String phone, String code) throws Exception {
        return form("/beatles/api/user/phoneLogin",
                Map.of("phoneNumber", DESUtils.encrypt(phone), "code", DESUtils.encrypt(code)), null);
    }

    private String login(String phone) throws Exception {
        return phoneLogin(phone, smsCode(phone)).get("data").getAsString();
    }

    @Test
    public void smsLoginAcceptsTheLoggedCodeOnly() throws Exception {
        String code = smsCode("13800000000");
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);

        JsonObject refused = phoneLogin("13800000000", wrong);
        assertNotEquals(200, refused.get("code").getAsInt());
        assertEquals("验证码错误", refused.get("msg").getAsString());

        JsonObject accepted = phoneLogin("13800000000", code);
        assertEquals(200, accepted.get("code").getAsInt());
        String token = accepted.get("data").getAsString();
        assertEquals(200, get("/beatles/api/user/loginUserInfo", token).get("code").getAsInt());
    }

    @Test
    public void tokenCallsRefuseAnUnknownToken() throws Exception {
        assertEquals(401, get("/beatles/api/user/loginUserInfo", "no-such-token").get("code").getAsInt());
        assertEquals(401, get("/beatles/v2x/car/info", null).get("code").getAsInt());
    }

    @Test
    public void savedCarIsReadBackForItsUserOnly() throws Exception {
        String token = login("13800000001");
        JsonObject saved = json("/beatles/v2x/car/save",
                "{\"vehicleNo\":\"川A12345\",\"carModel\":\"社会车辆\",\"carType\":\"小轿车\",\"carColor\":\"白色\"}", token);
        assertEquals(200, saved.get("code").getAsInt());

        JsonObject car = get("/beatles/v2x/car/info", token).getAsJsonObject("data");
        assertEquals("川A12345", car.get("vehicleNo").getAsString());
        assertEquals("白色", car.get("carColor").getAsString());
        assertTrue(get("/beatles/v2x/car/info", login("13800000002")).get("data") == null);
    }

    @Test
    public void nearSensorsAreThoseInRangeNearestFirst() throws Exception {
        JsonArray found = get("/api/nearsensor?lat=30.65984&lon=104.06333&distance=3000", null).getAsJsonArray("response");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : found) {
            ids.add(e.getAsJsonObject().get("sensor").getAsString());
        }
        assertEquals(List.of("cd-001", "cd-002", "cd-003"), ids);
    }

    @Test
    public void orderMovesThroughTheDriverFlow() throws Exception {
        String token = login("13800000003");
        long start = System.currentTimeMillis() / 1000 + 3600;
        int c = json("/beatles/api/order/submitOrder", "{\"startPointPos\":\"30.657420,104.065840\",\"startPointName\":\"天府广场\","
                + "\"endPointPos\":\"30.572269,104.066541\",\"endPointName\":\"天府软件园\",\"startTime\":" + start + ",\"num\":3}", token)
                .getAsJsonObject("data").get("orderId").getAsInt();
        JsonObject passenger = get("/beatles/api/order/passerOrderList?carOrderId=" + c + "&currentPage=1&limit=10", token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("user", passenger.get("sendType").getAsString());
        String rel = passenger.get("relId").getAsString(), u = passenger.get("userOrderId").getAsString();
        String order = "/beatles/api/order/";

        assertNotEquals(200, form(order + "finishMyOrder/" + c, Map.of("carOrderId", "" + c), token).get("code").getAsInt());
        assertEquals(200, form(order + "handlerInvitation",
                Map.of("carOrderId", "" + c, "relId", rel, "status", "2", "userOrderId", u), token).get("code").getAsInt());
        JsonObject vo = get(order + "userOrderDetail/" + rel + "/" + c, token).getAsJsonObject("data")
                .getAsJsonArray("userTripVOList").get(0).getAsJsonObject().getAsJsonObject("userTripOrderVO");
        assertEquals(2, vo.get("inviteStatus").getAsInt());

        assertEquals(200, form(order + "finishMyOrder/" + c, Map.of("carOrderId", "" + c), token).get("code").getAsInt());
        assertEquals(200, form(order + "gotoStartPoint/" + c + "/" + u, Map.of("carOrderId", "" + c, "passerOrderId", u), token)
                .get("code").getAsInt());
        JsonObject trip = get(order + "carOrderDetail/" + c, token).getAsJsonObject("data");
        List<String> points = new ArrayList<>();
        for (JsonElement e : trip.getAsJsonArray("pointList")) {
            points.add(e.getAsJsonObject().get("pointType").getAsString() + e.getAsJsonObject().get("status").getAsInt());
        }
        assertEquals(List.of("start2", "start1", "end0", "end0"), points);

        Map<String, String> rel0 = Map.of("relId", "0");
        assertNotEquals(200, form(order + "arriveEnd/" + c + "/" + u, rel0, token).get("code").getAsInt());
        assertNotEquals(200, form(order + "sureGetPasser/" + c + "/" + u, rel0, token).get("code").getAsInt());
        assertEquals(200, form(order + "arriveStart/" + c + "/" + u, rel0, token).get("code").getAsInt());
        assertEquals(3, get(order + "carOrderDetail/" + c, token).getAsJsonObject("data").getAsJsonArray("userTripVOList")
                .get(0).getAsJsonObject().getAsJsonObject("userTripOrderVO").get("taskStatus").getAsInt());
        assertEquals(200, form(order + "sureGetPasser/" + c + "/" + u, rel0, token).get("code").getAsInt());
        assertEquals(200, form(order + "arriveEnd/" + c + "/" + u, rel0, token).get("code").getAsInt());
        assertEquals(200, form(order + "completeMyOrder/" + c, rel0, token).get("code").getAsInt());

        assertEquals(3, get(order + "listAllOrder?currentPage=1&limit=20", token).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("orderStatus").getAsInt());
        assertEquals(0, get(order + "listDoingOrder", token).getAsJsonArray("data").size());
    }
}
