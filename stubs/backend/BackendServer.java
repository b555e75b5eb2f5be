/*
 * Stand-in for the car-sharing backend (/beatles/..., /maas/...) and the road-camera sensor
 * service (https://sensors.example:8443: /api/nearsensor, {prefix}/api/sensors, /index.html)
 * that the app calls; neither can be had. One program on loopback, state in memory, seeded from
 * seed.json beside this file (on the class path as backend/seed.json).
 *
 * Start: main(args) on args[0] or the port of the tecentdrive.server setting (default 8090);
 * tests call startServer(0) and read getListeningPort().
 * Envelopes: Result{code,msg,data} (200 = success, 401 = unknown token), WxResult on the two
 * WeChat calls, QlyBean / QlySxt bare on the sensor calls. The token comes in the header "token".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

public class BackendServer extends NanoHTTPD {
    static final String JSON = "application/json; charset=utf-8";

    static final class Seed {
        List<SysVal> system;
        int newUserAddWhite;
        Map<String, String> agreements;
        List<Group> problemGroups;
        List<Message> messages;
        int passengerReplySeconds;
        List<Trips.Template> passengers;
        List<Sensor> sensors;
    }

    static final class SysVal {
        int id;
        String value;
    }

    static final class Message {
        String title;
        String content;
        long createTime;
    }

    static final class Group {
        String name;
        List<Problem> problems;
    }

    static final class Problem {
        int problemId;
        String title;
        String detail;
    }

    static final class LonLat {
        double lon;
        double lat;
    }

    static final class Sensor {
        String type;
        String sensor;
        LonLat location;
        String address;
        String prefix;
        String subtype;
        LonLat office;
        String name;
        String room;
        String stream;
    }

    static final class Stored {
        final String contentType;
        final byte[] bytes;

        Stored(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request, its query and form values merged; body = the raw text of a JSON body. */
    static final class Req {
        String method;
        String path;
        String base;
        String token;
        Map<String, String> params = new HashMap<>();
        String body;
        String fileName;
        byte[] file;

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                throw new ApiError(400, "参数错误: " + name);
            }
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed seed;
    private final Accounts accounts;
    private final Trips trips;
    private final Map<String, Stored> files = new HashMap<>();

    public BackendServer(int port) {
        super("127.0.0.1", port);
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend/seed.json not readable", e);
        }
        accounts = new Accounts(seed.newUserAddWhite);
        trips = new Trips(seed.passengers, seed.passengerReplySeconds);
    }

    /** Starts a server on the port (0: a free one) in daemon threads; stop() ends it. */
    public static BackendServer startServer(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            port = URI.create(System.getProperty("tecentdrive.server", "http://127.0.0.1:8090")).getPort();
            if (port < 0) {
                port = 8090;
            }
        }
        BackendServer server = startServer(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.getListeningPort());
        Thread.currentThread().join();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A string member of a JSON body, "" when absent or null. */
    static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    @Override
    public Response serve(IHTTPSession session) {
        Req req;
        try {
            req = read(session);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "bad request");
        }
        Response response;
        synchronized (this) {
            try {
                response = route(req);
            } catch (ApiError e) {
                response = req.path.startsWith("/beatles/api/user/weChatLogin") || req.path.startsWith("/beatles/api/user/bindUserByPhone")
                        ? json(obj("result", 0, "info", e.getMessage()))
                        : json(obj("code", e.code, "msg", e.getMessage()));
            }
        }
        System.out.println(req.method + " " + req.path + " -> " + response.getStatus().getRequestStatus());
        return response;
    }

    private Req read(IHTTPSession session) throws IOException, ResponseException {
        Req req = new Req();
        req.method = session.getMethod().name();
        req.path = session.getUri();
        String host = session.getHeaders().get("host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + getListeningPort());
        req.token = session.getHeaders().get("token");
        String type = session.getHeaders().getOrDefault("content-type", "");
        if (session.getMethod() == Method.POST) {
            if (type.startsWith("application/x-www-form-urlencoded") || type.startsWith("multipart/form-data")) {
                Map<String, String> parts = new HashMap<>();
                session.parseBody(parts);
                for (Map.Entry<String, String> part : parts.entrySet()) {
                    if (req.file == null && !"postData".equals(part.getKey())) {
                        List<String> names = session.getParameters().get(part.getKey());
                        req.fileName = names == null ? null : names.get(0);
                        req.file = Files.readAllBytes(Paths.get(part.getValue()));
                    }
                }
            } else {
                // read the JSON body as UTF-8 whatever charset the header names
                int length = Integer.parseInt(session.getHeaders().getOrDefault("content-length", "0"));
                req.body = new String(session.getInputStream().readNBytes(length), StandardCharsets.UTF_8);
            }
        }
        for (Map.Entry<String, List<String>> p : session.getParameters().entrySet()) {
            req.params.put(p.getKey(), p.getValue().get(0));
        }
        return req;
    }

    private Response json(Object body) {
        return newFixedLengthResponse(Response.Status.OK, JSON, gson.toJson(body));
    }

    private Response ok(String msg, Object data) {
        return json(obj("code", 200, "msg", msg, "data", data));
    }

    private JsonObject body(Req req) {
        try {
            return JsonParser.parseString(req.body == null ? "" : req.body).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw new ApiError(400, "请求格式错误");
        }
    }

    private Response route(Req req) {
        String p = req.path;
        if (p.equals("/api/nearsensor")) {
            return nearSensors(req);
        }
        if (p.endsWith("/api/sensors")) {
            return sensorStream(req, p.substring(0, p.length() - "/api/sensors".length()));
        }
        if (p.equals("/index.html")) {
            return streamPage(req);
        }
        if (p.startsWith("/files/")) {
            Stored f = files.get(p.substring("/files/".length()));
            return f == null ? newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found")
                    : newFixedLengthResponse(Response.Status.OK, f.contentType, new ByteArrayInputStream(f.bytes), f.bytes.length);
        }
        if (p.startsWith("/beatles/api/order/")) {
            return order(req, p.substring("/beatles/api/order/".length()).split("/"));
        }
        if (p.startsWith("/beatles/api/address/")) {
            return address(req, p.substring("/beatles/api/address/".length()).split("/"));
        }
        switch (p) {
            case "/maas/api/system/list":
                return ok("success", seed.system);
            case "/beatles/api/user/sendSmsCode":
            case "/beatles/api/user/phoneLogin":
            case "/beatles/api/user/weChatLogin":
            case "/beatles/api/user/bindUserByPhone":
            case "/beatles/api/user/loginUserInfo":
            case "/beatles/api/user/saveAuthInfo":
            case "/maas/api/user/phoneUpdate":
            case "/maas/api/user/cancel":
                return user(req, p.substring(p.lastIndexOf('/') + 1));
            case "/maas/api/common/upload":
                return upload(req);
            case "/maas/api/message/list": {
                accounts.byToken(req.token);
                int limit = req.param("limit") == null ? seed.messages.size() : req.intParam("limit");
                List<Message> list = new ArrayList<>(seed.messages);
                list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
                return ok("success", list.subList(0, Math.max(0, Math.min(limit, list.size()))));
            }
            case "/maas/api/problem/problemList": {
                accounts.byToken(req.token);
                List<Object> groups = new ArrayList<>();
                for (Group g : seed.problemGroups) {
                    List<Object> entities = new ArrayList<>();
                    for (Problem pr : g.problems) {
                        entities.add(obj("problemId", pr.problemId, "title", pr.title));
                    }
                    groups.add(obj("name", g.name, "problemEntityList", entities));
                }
                return ok("success", groups);
            }
            case "/beatles/v2x/car/info": {
                Accounts.User u = accounts.byToken(req.token);
                return ok(u.car == null ? "暂无车辆信息" : "success", u.car);
            }
            case "/beatles/v2x/car/save": {
                Accounts.User u = accounts.byToken(req.token);
                JsonObject car = body(req);
                for (String required : new String[]{"vehicleNo", "carModel", "carType"}) {
                    if (str(car, required).trim().isEmpty()) {
                        throw new ApiError(400, "必填项不可为空");
                    }
                }
                u.car = car;
                return ok("保存成功", null);
            }
            default:
                break;
        }
        if (p.startsWith("/maas/api/agreement/info/")) {
            // public document: the privacy screen opens it before login, with no token
            String text = seed.agreements.get(p.substring("/maas/api/agreement/info/".length()));
            if (text == null) {
                throw new ApiError(404, "协议不存在");
            }
            return ok("success", obj("value", text));
        }
        if (p.startsWith("/maas/api/problem/problemDetail/")) {
            accounts.byToken(req.token);
            String id = p.substring("/maas/api/problem/problemDetail/".length());
            for (Group g : seed.problemGroups) {
                for (Problem pr : g.problems) {
                    if (String.valueOf(pr.problemId).equals(id)) {
                        return ok("success", pr.detail);
                    }
                }
            }
            throw new ApiError(404, "问题不存在");
        }
        throw new ApiError(404, "接口不存在: " + p);
    }

    private Response user(Req req, String call) {
        switch (call) {
            case "sendSmsCode":
                accounts.sendSmsCode(Accounts.decrypt(req.param("phone")));
                return ok("验证码已发送", null);
            case "phoneLogin": {
                String phone = Accounts.checkPhone(Accounts.decrypt(req.param("phoneNumber")));
                accounts.useCode(phone, Accounts.decrypt(req.param("code")));
                Accounts.User u = accounts.byPhone(phone);
                if (u == null) {
                    u = accounts.create();
                    u.phone = phone;
                }
                return ok("登录成功", accounts.issueToken(u));
            }
            case "phoneUpdate": {
                Accounts.User u = accounts.byToken(req.token);
                String phone = Accounts.checkPhone(Accounts.decrypt(req.param("phoneNumber")));
                accounts.useCode(phone, Accounts.decrypt(req.param("code")));
                Accounts.User other = accounts.byPhone(phone);
                if (other != null && other != u) {
                    throw new ApiError(400, "该手机号已被其他账号绑定");
                }
                u.phone = phone;
                return ok("修改成功", null);
            }
            case "weChatLogin": {
                String code = req.param("code");
                if (code == null || !code.matches("wx-[0-9a-fA-F]+")) {
                    throw new ApiError(400, "微信授权码无效");
                }
                // the stand-in's code names the WeChat account: "wx-" + its hex id
                String openId = "o" + code.substring(3).toLowerCase();
                Accounts.User u = accounts.byOpenId(openId);
                if (u == null) {
                    u = accounts.create();
                    u.openId = openId;
                    u.nickname = "微信用户" + openId.substring(Math.max(1, openId.length() - 4));
                }
                return json(wxResult(u, accounts.issueToken(u), "登录成功"));
            }
            case "bindUserByPhone": {
                String phone = Accounts.checkPhone(req.param("phone"));
                Accounts.User u = accounts.byId(req.intParam("userId"));
                if (u == null || u.openId == null) {
                    throw new ApiError(404, "用户不存在");
                }
                if (u.phone != null) {
                    throw new ApiError(400, "该微信已绑定手机号");
                }
                accounts.useCode(phone, req.param("code"));
                Accounts.User owner = accounts.byPhone(phone);
                if (owner == null) {
                    u.phone = phone;
                } else if (owner.openId != null) {
                    throw new ApiError(400, "该手机号已绑定其他微信");
                } else {
                    accounts.merge(u, owner);
                    u = owner;
                }
                return json(wxResult(u, null, "绑定成功"));
            }
            case "loginUserInfo": {
                Accounts.User u = accounts.byToken(req.token);
                return ok("success", obj("isCarCertification", u.isCarCertification, "userId", u.id, "isAddWhite", u.isAddWhite));
            }
            case "saveAuthInfo": {
                Accounts.User u = accounts.byToken(req.token);
                JsonObject info = body(req);
                for (String required : new String[]{"factName", "idnum", "drivenum", "carNumber", "vin"}) {
                    if (str(info, required).trim().isEmpty()) {
                        throw new ApiError(400, "认证信息不完整");
                    }
                }
                u.authInfo = info;
                u.isCarCertification = 1;
                return ok("认证成功", null);
            }
            case "cancel": {
                Accounts.User u = accounts.byToken(req.token);
                trips.removeUser(u);
                accounts.remove(u);
                return ok("注销成功", null);
            }
            default:
                throw new IllegalArgumentException(call);
        }
    }

    private Map<String, Object> wxResult(Accounts.User u, String token, String info) {
        Map<String, Object> m = obj("result", 1, "isBindPhone", u.phone == null ? 0 : 1, "openid", u.openId,
                "user", obj("id", u.id, "head", u.head, "nickname", u.nickname, "phone", u.phone,
                        "openId", u.openId, "isCarCertification", u.isCarCertification),
                "info", info);
        if (token != null) {
            m.put("token", token);
            m.put("sessionKey", UUID.randomUUID().toString());
        }
        return m;
    }

    private Response address(Req req, String[] call) {
        Accounts.User u = accounts.byToken(req.token);
        switch (call[0]) {
            case "listAllAddress":
                return ok("success", u.addresses);
            case "saveOneAddress":
            case "updateOneAddress": {
                Accounts.Address a = gson.fromJson(body(req), Accounts.Address.class);
                if (a.addType == null || !a.addType.matches("home|com|other") || a.pointLan == null) {
                    throw new ApiError(400, "地址信息不完整");
                }
                Trips.pos(a.pointLan);
                if (call[0].equals("saveOneAddress")) {
                    return ok("保存成功", accounts.saveAddress(u, a));
                }
                Accounts.Address old = accounts.findAddress(u, a.id);
                old.addType = a.addType;
                old.pointLan = a.pointLan;
                old.pointName = a.pointName;
                old.userType = a.userType;
                return ok("修改成功", old);
            }
            case "delete":
                accounts.deleteAddress(u, call.length > 1 ? call[1] : req.param("id"));
                return ok("删除成功", null);
            default:
                throw new ApiError(404, "接口不存在: " + req.path);
        }
    }

    private static int arg(String[] call, int i) {
        try {
            return Integer.parseInt(call[i]);
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    private Response order(Req req, String[] call) {
        Accounts.User u = accounts.byToken(req.token);
        switch (call[0]) {
            case "submitOrder":
                return ok("发布成功", Trips.carOrderData(trips.submit(u, body(req))));
            case "listDoingOrder":
            case "listAllOrder": {
                List<Trips.CarOrder> list = trips.list(u, call[0].equals("listDoingOrder"));
                if (req.param("limit") != null) {
                    int limit = req.intParam("limit");
                    int from = (Math.max(1, req.param("currentPage") == null ? 1 : req.intParam("currentPage")) - 1) * limit;
                    list = list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size()));
                }
                List<Object> data = new ArrayList<>();
                for (Trips.CarOrder o : list) {
                    data.add(Trips.duingOrderInfo(o, u));
                }
                return ok("success", data);
            }
            case "passerOrderList": {
                Trips.CarOrder o = trips.get(u, req.intParam("carOrderId"));
                List<Object> data = new ArrayList<>();
                for (Trips.Passenger p : trips.passengers(o)) {
                    data.add(Trips.passOrderData(o, p));
                }
                return ok("success", data);
            }
            case "userOrderDetail": {
                Trips.CarOrder o = trips.get(u, arg(call, 2));
                return ok("success", Trips.tripInfo(o, List.of(Trips.passengerOf(o, arg(call, 1)))));
            }
            case "carOrderDetail": {
                Trips.CarOrder o = trips.get(u, arg(call, 1));
                return ok("success", Trips.tripInfo(o, trips.passengers(o)));
            }
            case "sendMyOrder":
                trips.sendMyOrder(u, req.intParam("relId"));
                return ok("已发送给乘客", null);
            case "handlerInvitation":
                trips.handleInvitation(u, req.intParam("carOrderId"), req.intParam("relId"), req.intParam("status"), req.intParam("userOrderId"));
                return ok("已接受邀请", null);
            case "finishMyOrder":
                trips.finish(u, arg(call, 1));
                return ok("已停止接单", null);
            case "gotoStartPoint":
                trips.gotoStart(u, arg(call, 1), arg(call, 2));
                return ok("行程开始", null);
            case "arriveStart":
            case "arriveEnd":
            case "arriveMiddle":
                trips.arrive(u, arg(call, 1), arg(call, 2), call[0].substring("arrive".length()).toLowerCase());
                return ok("已到达", null);
            case "sureGetPasser":
                trips.boarded(u, arg(call, 1), arg(call, 2));
                return ok("乘客已上车", null);
            case "completeMyOrder":
                trips.complete(u, arg(call, 1));
                return ok("行程已完成", null);
            case "cancelMyOrder":
                trips.cancel(u, arg(call, 1));
                return ok("行程已取消", null);
            default:
                throw new ApiError(404, "接口不存在: " + req.path);
        }
    }

    private Response upload(Req req) {
        if (req.file == null) {
            throw new ApiError(400, "没有上传文件");
        }
        String name = req.fileName == null ? "" : req.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
        String key = UUID.randomUUID().toString().replace("-", "") + ext;
        String type = URLConnection.guessContentTypeFromName(name);
        files.put(key, new Stored(type != null ? type : "application/octet-stream", req.file));
        return ok("上传成功", req.base + "/files/" + key);
    }

    private Response nearSensors(Req req) {
        double lat, lon, distance;
        try {
            lat = Double.parseDouble(req.param("lat"));
            lon = Double.parseDouble(req.param("lon"));
            distance = Double.parseDouble(req.param("distance"));
        } catch (RuntimeException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, JSON, "{\"response\":[]}");
        }
        List<Sensor> near = new ArrayList<>();
        for (Sensor s : seed.sensors) {
            if (metres(lat, lon, s.location.lat, s.location.lon) <= distance) {
                near.add(s);
            }
        }
        near.sort((a, b) -> Double.compare(metres(lat, lon, a.location.lat, a.location.lon), metres(lat, lon, b.location.lat, b.location.lon)));
        List<Object> response = new ArrayList<>();
        for (Sensor s : near) {
            response.add(obj("type", s.type, "sensor", s.sensor, "location", s.location, "address", s.address,
                    "prefix", s.prefix, "subtype", s.subtype, "office", s.office));
        }
        return json(obj("response", response));
    }

    private Sensor sensor(String id, String room) {
        for (Sensor s : seed.sensors) {
            if (s.sensor.equals(id) || s.room.equals(room)) {
                return s;
            }
        }
        return null;
    }

    private Response sensorStream(Req req, String prefix) {
        Sensor s = sensor(req.param("sensor"), null);
        if (s == null || !s.prefix.equals(prefix)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, JSON, "");
        }
        String url = req.base + "/index.html?roomid=" + s.room + "&streamid=" + s.stream
                + "&office=" + URLEncoder.encode(s.office.lat + "," + s.office.lon, StandardCharsets.UTF_8);
        return json(obj("sensor", s.sensor, "stream", s.stream, "name", s.name, "room", s.room, "url", url));
    }

    private Response streamPage(Req req) {
        Sensor s = sensor("", req.param("roomid"));
        if (s == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body><p>直播间不存在</p></body></html>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + s.name + "</title></head><body style=\"background:#111;color:#eee;font-family:sans-serif\">"
                + "<h3>" + s.name + "</h3><p>" + s.address + "</p><p>直播流 " + s.stream + "（房间 " + s.room + "）</p>"
                + "</body></html>";
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", html);
    }
}
