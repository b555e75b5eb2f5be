package v2xserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.v2xlib.constants.V2xErrorConstants;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

/**
 * Stand-in for the V2X cloud, the control server that V2XConfig names (a server that commands
 * vehicles is not rebuilt here): a plain server on loopback for com.tencent.v2xlib.
 * <ul>
 * <li>POST JSON calls of LoginManager under /v2x/: user check/register/update/delete, token
 * check/refresh, SMS code get/check (the code is printed, not sent), ticket. Users live in
 * memory, keyed by phone. Answers are {"code","msg","data"}.</li>
 * <li>POST /v2x/push {"type":"web"|"video"|"lane","data":...}: the web console's message, sent
 * to every connected car.</li>
 * <li>Websocket (any path, V2xServices uses /v2x/ws): on each position a car reports, it gets the
 * nearest traffic light of lights.json within LIGHT_RANGE_M (each direction's color and
 * seconds left, from the clock: red, green, yellow, shifted by the direction's offset), the
 * other cars within AROUND_RANGE_M, and a collision warning for those within
 * COLLISION_RANGE_M.</li>
 * </ul>
 * Run: main([port]); the port defaults to the one in the tecentdrive.v2x.server setting (8091).
 */
public class V2xServer extends NanoWSD {
    static final double LIGHT_RANGE_M = 300;
    static final double AROUND_RANGE_M = 200;
    static final double COLLISION_RANGE_M = 30;
    static final long TOKEN_LIFE_MS = 24 * 3600 * 1000L;
    private static final double EARTH_RADIUS_M = 6371000;
    private static final String JSON = "application/json; charset=utf-8";

    /**
     * Light colors as the app reads them.
     */
    private static final int GREEN = 1, RED = 2, YELLOW = 3;

    /**
     * Collision orientation by 45-degree sector of the other car's bearing from the heading,
     * clockwise from ahead: front, right front, right, right rear, rear, left rear, left, left
     * front.
     */
    private static final int[] ORIENTATIONS = {1, 5, 3, 6, 2, 8, 4, 7};

    static class Light {
        String id;
        double lat;
        double lng;
        int red;
        int green;
        int yellow;
        /**
         * Direction (left, straight, right, back) to its shift in the cycle, in seconds.
         */
        Map<String, Integer> offsets;
    }

    static class Account {
        JsonObject user;
        String token;
        long expireTime;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Light> lights;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<Car> cars = ConcurrentHashMap.newKeySet();

    public V2xServer(int port) throws IOException {
        super("127.0.0.1", port);
        try (Reader reader = new InputStreamReader(V2xServer.class.getResourceAsStream("lights.json"), StandardCharsets.UTF_8)) {
            lights = gson.fromJson(reader, new TypeToken<List<Light>>() {
            }.getType());
        }
    }

    /**
     * Starts on a daemon thread; port 0 takes a free one (getListeningPort tells which).
     */
    public static V2xServer startServer(int port) throws IOException {
        V2xServer server = new V2xServer(port);
        server.start(0, true);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("tecentdrive.v2x.server", "http://127.0.0.1:8091")).getPort();
        V2xServer server = new V2xServer(port);
        server.start(0, false);
        System.out.println("V2X stand-in on http://127.0.0.1:" + server.getListeningPort());
    }

    // ---- login calls ----

    @Override
    protected Response serveHttp(IHTTPSession session) {
        try {
            JsonObject body = readBody(session);
            String token = session.getHeaders().get("token");
            JsonObject answer = answer(session.getUri(), body, token);
            if (answer == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, JSON, ret(V2xErrorConstants.ERROR_PARAM_ERROR, "no such call", null).toString());
            }
            return newFixedLengthResponse(Response.Status.OK, JSON, answer.toString());
        } catch (IOException | RuntimeException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, JSON, ret(V2xErrorConstants.ERROR_REQUEST_PARAMETERS_INVALID, String.valueOf(e), null).toString());
        }
    }

    private JsonObject answer(String uri, JsonObject body, String token) {
        Account account = token == null ? null : byToken(token);
        switch (uri) {
            case "/v2x/user/check": {
                Account known = accounts.get(str(body, "phone"));
                return known == null ? ret(V2xErrorConstants.ERROR_BUSINESS, "unknown user", null) : loginRet(known);
            }
            case "/v2x/user/register": {
                String phone = str(body, "Phone");
                if (phone == null) {
                    return ret(V2xErrorConstants.ERROR_PARAM_ERROR, "Phone missing", null);
                }
                Account created = accounts.computeIfAbsent(phone, p -> new Account());
                if (str(body, "OpenID") == null) {
                    body.addProperty("OpenID", created.user != null ? str(created.user, "OpenID") : UUID.randomUUID().toString());
                }
                created.user = body;
                if (created.token == null) {
                    issueToken(created);
                }
                return loginRet(created);
            }
            case "/v2x/code/get": {
                String phone = str(body, "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("V2X stand-in: SMS code for " + phone + ": " + code);
                return ret(V2xErrorConstants.ERROR_NONE, "ok", null);
            }
            case "/v2x/code/check": {
                String phone = str(body, "phone");
                if (!codes.remove(phone, str(body, "code"))) {
                    return ret(V2xErrorConstants.ERROR_PARAM_ERROR, "wrong code", null);
                }
                Account known = accounts.get(phone);
                return known == null ? ret(V2xErrorConstants.ERROR_BUSINESS, "unknown user", null) : loginRet(known);
            }
            case "/v2x/push": {
                int sent = 0;
                for (Car car : cars) {
                    sent += car.trySend(body.toString()) ? 1 : 0;
                }
                JsonObject data = new JsonObject();
                data.addProperty("cars", sent);
                return ret(V2xErrorConstants.ERROR_NONE, "ok", data);
            }
            case "/v2x/token/check":
            case "/v2x/token/refresh":
            case "/v2x/user/update":
            case "/v2x/user/delete":
            case "/v2x/ticket":
                break;
            default:
                return null;
        }
        // the calls that need a valid token
        if (account == null || account.expireTime < System.currentTimeMillis()) {
            return ret(V2xErrorConstants.ERROR_LOGIN_TOKEN_EXPIRED, "token invalid or expired", null);
        }
        switch (uri) {
            case "/v2x/token/refresh":
                issueToken(account);
                return loginRet(account);
            case "/v2x/user/update":
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("Secret") && !e.getKey().equals("Phone") && !e.getValue().isJsonNull()) {
                        account.user.add(e.getKey(), e.getValue());
                    }
                }
                return loginRet(account);
            case "/v2x/user/delete":
                if (!str(account.user, "Phone").equals(str(body, "Phone"))) {
                    return ret(V2xErrorConstants.ERROR_BUSINESS, "not this token's user", null);
                }
                accounts.remove(str(body, "Phone"));
                return ret(V2xErrorConstants.ERROR_NONE, "ok", null);
            case "/v2x/ticket":
                account.user.add("ticket", body);
                return ret(V2xErrorConstants.ERROR_NONE, "ok", null);
            default:
                return ret(V2xErrorConstants.ERROR_NONE, "ok", null);
        }
    }

    private Account byToken(String token) {
        for (Account account : accounts.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    private void issueToken(Account account) {
        account.token = UUID.randomUUID().toString();
        account.expireTime = System.currentTimeMillis() + TOKEN_LIFE_MS;
    }

    private JsonObject loginRet(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", account.token);
        data.addProperty("openId", str(account.user, "OpenID"));
        data.addProperty("expireTime", account.expireTime);
        data.add("userInfo", account.user);
        return ret(V2xErrorConstants.ERROR_NONE, "ok", data);
    }

    private static JsonObject ret(int code, String msg, JsonElement data) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", code);
        ret.addProperty("msg", msg);
        ret.add("data", data);
        return ret;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        byte[] bytes = new byte[length == null ? 0 : Integer.parseInt(length)];
        new DataInputStream(session.getInputStream()).readFully(bytes);
        return bytes.length == 0 ? new JsonObject() : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- cars on the websocket ----

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Car(handshake);
    }

    class Car extends WebSocket {
        volatile String mark;
        volatile double lat;
        volatile double lng;
        volatile double heading;
        volatile double speed;
        volatile boolean located;

        Car(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
            cars.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            cars.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject msg = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            if (!"position".equals(str(msg, "type"))) {
                return;
            }
            mark = str(msg, "mark");
            lat = msg.get("lat").getAsDouble();
            lng = msg.get("lng").getAsDouble();
            heading = msg.get("heading").getAsDouble();
            speed = msg.get("speed").getAsDouble();
            located = true;
            answerPosition(this, System.currentTimeMillis());
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            cars.remove(this);
        }

        boolean trySend(String text) {
            try {
                send(text);
                return true;
            } catch (IOException e) {
                cars.remove(this);
                return false;
            }
        }
    }

    private void answerPosition(Car car, long now) {
        Light nearest = null;
        double nearestDis = LIGHT_RANGE_M;
        for (Light light : lights) {
            double dis = distance(car.lat, car.lng, light.lat, light.lng);
            if (dis <= nearestDis) {
                nearest = light;
                nearestDis = dis;
            }
        }
        if (nearest != null) {
            car.trySend(message("trafficlight", lightData(nearest, nearestDis, now)));
        }
        JsonArray collisions = new JsonArray();
        for (Car other : cars) {
            if (other == car || !other.located) {
                continue;
            }
            double dis = distance(car.lat, car.lng, other.lat, other.lng);
            if (dis > AROUND_RANGE_M) {
                continue;
            }
            JsonObject around = new JsonObject();
            around.addProperty("mark", other.mark);
            around.addProperty("lat", other.lat);
            around.addProperty("lng", other.lng);
            around.addProperty("heading", other.heading);
            around.addProperty("speed", other.speed);
            around.addProperty("dis", Math.round(dis));
            car.trySend(message("around", around));
            if (dis <= COLLISION_RANGE_M) {
                double relative = ((bearing(car.lat, car.lng, other.lat, other.lng) - car.heading) % 360 + 360) % 360;
                int orientation = ORIENTATIONS[(int) ((relative + 22.5) / 45) % 8];
                JsonObject collision = new JsonObject();
                // a car in a rear blind spot: 14; any other close car: 1 (collision risk)
                collision.addProperty("coltype", orientation == 6 || orientation == 8 ? 14 : 1);
                collision.addProperty("objtype", 1);
                collision.addProperty("orientation", orientation);
                collision.addProperty("distance", Math.round(dis * 10) / 10.0);
                collisions.add(collision);
            }
        }
        if (collisions.size() > 0) {
            car.trySend(message("collision", collisions));
        }
    }

    private static JsonObject lightData(Light light, double dis, long now) {
        JsonObject lights = new JsonObject();
        for (Map.Entry<String, Integer> e : light.offsets.entrySet()) {
            lights.add(e.getKey(), phase(light, e.getValue(), now));
        }
        JsonObject data = new JsonObject();
        data.addProperty("lat", light.lat);
        data.addProperty("lng", light.lng);
        data.addProperty("dis", Math.round(dis));
        data.add("lights", lights);
        return data;
    }

    /**
     * The color and whole seconds left (rounded up) of one direction at now: the cycle runs red,
     * green, yellow from the epoch, shifted by offset seconds.
     */
    static JsonObject phase(Light light, int offset, long now) {
        long redEnd = light.red * 1000L;
        long greenEnd = redEnd + light.green * 1000L;
        long cycle = greenEnd + light.yellow * 1000L;
        long t = Math.floorMod(now + offset * 1000L, cycle);
        int color = t < redEnd ? RED : t < greenEnd ? GREEN : YELLOW;
        long end = t < redEnd ? redEnd : t < greenEnd ? greenEnd : cycle;
        JsonObject info = new JsonObject();
        info.addProperty("color", color);
        info.addProperty("time", (end - t + 999) / 1000);
        return info;
    }

    private static String message(String type, JsonElement data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.add("data", data);
        return msg.toString();
    }

    /**
     * Metres between two points (equirectangular; fine at these distances).
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.hypot(x, y) * EARTH_RADIUS_M;
    }

    /**
     * Degrees clockwise from north, from the first point to the second.
     */
    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return (Math.toDegrees(Math.atan2(x, y)) + 360) % 360;
    }
}
