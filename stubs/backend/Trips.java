/*
 * Stand-in for the car-sharing backend's ride-sharing (顺风车) order service, part of the backend
 * stand-in program (BackendServer). A driver's submitted car order gets one simulated passenger
 * order along its route (from the seed's passenger templates), and the order calls move both
 * through the states TajdMyTripActivity and TajdTripInfoActivity show:
 *   car order orderStatus  1 taking passengers, 2 under way, 3 completed, 4 cancelled;
 *   passenger inviteStatus 0 matched, 1 invitation pending (inviteSendType "user": the passenger
 *     invited the driver; "car": the driver sent the order, the passenger answers after
 *     passengerReplySeconds), 2 confirmed, 3 declined;
 *   passenger taskStatus   1 driver on the way, 3 driver at the pickup, 4 on board, 5 dropped off;
 *   point status           0 not reached, 1 next target, 2 reached.
 * State lives in memory only.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Trips {
    static final class Template {
        String nickname;
        int num;
        int isAlone;
        String sendType;
        String remark;
    }

    static final class Point {
        String lanPoint;
        int status;
        String pointName;
        String pointType;
        int id;
        int carOrderId;
        int userOrderId;
        String passerUserName;
        int passerUserId;
    }

    static final class Passenger {
        int relId;
        int orderId;
        int userId;
        String nickname;
        String head = "";
        String startPointPos;
        String startPointName;
        String endPointPos;
        String endPointName;
        long startTime;
        int num;
        int payNum;
        int isAlone;
        int distance;
        String remark;
        int inviteStatus;
        String inviteSendType;
        int taskStatus;
        int orderStatus = 1;
        long replyAt;
    }

    static final class CarOrder {
        int orderId;
        int userId;
        String startPointPos;
        String startPointName;
        String endPointPos;
        String endPointName;
        String route;
        long startTime;
        int num;
        int orderStatus = 1;
        int cancelType;
        int finishType;
        int finishTime;
        boolean closed;
        final List<Passenger> passengers = new ArrayList<>();
        final List<Point> points = new ArrayList<>();
    }

    private final Map<Integer, CarOrder> orders = new LinkedHashMap<>();
    private final List<Template> templates;
    private final long replyMillis;
    private int nextOrderId = 5001;
    private int nextPasserOrderId = 8001;
    private int nextRelId = 3001;
    private int nextPointId = 1;
    private int nextPasserUserId = 90001;

    Trips(List<Template> templates, int replySeconds) {
        this.templates = templates;
        this.replyMillis = replySeconds * 1000L;
    }

    static double[] pos(String latLon) {
        try {
            String[] parts = latLon.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new ApiError(400, "位置格式错误");
        }
    }

    static String pos(double[] p) {
        return String.format(Locale.ROOT, "%.6f,%.6f", p[0], p[1]);
    }

    static double metres(double[] a, double[] b) {
        return BackendServer.metres(a[0], a[1], b[0], b[1]);
    }

    CarOrder submit(Accounts.User driver, JsonObject body) {
        CarOrder o = new CarOrder();
        o.startPointPos = pos(pos(BackendServer.str(body, "startPointPos")));
        o.endPointPos = pos(pos(BackendServer.str(body, "endPointPos")));
        o.startPointName = BackendServer.str(body, "startPointName");
        o.endPointName = BackendServer.str(body, "endPointName");
        o.route = BackendServer.str(body, "route");
        o.startTime = body.has("startTime") ? body.get("startTime").getAsLong() : 0;
        o.num = body.has("num") ? body.get("num").getAsInt() : 0;
        if (o.startTime <= 0) {
            throw new ApiError(400, "请选择出发时间");
        }
        if (o.num < 1 || o.num > 6) {
            throw new ApiError(400, "座位数应为1-6");
        }
        o.orderId = nextOrderId++;
        o.userId = driver.id;
        orders.put(o.orderId, o);
        addPassenger(o, templates.get((o.orderId - 5001) % templates.size()));
        return o;
    }

    /** The route's points (SubmitOrder.route: MyRouteData JSON), else the straight line. */
    private static List<double[]> route(CarOrder o) {
        List<double[]> points = new ArrayList<>();
        try {
            JsonArray list = JsonParser.parseString(o.route).getAsJsonObject().getAsJsonArray("mRoutePoints");
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                points.add(new double[]{p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()});
            }
        } catch (RuntimeException e) {
            points.clear();
        }
        if (points.size() < 2) {
            points.clear();
            points.add(pos(o.startPointPos));
            points.add(pos(o.endPointPos));
        }
        return points;
    }

    /** The point a fraction of the way along the route. */
    private static double[] along(List<double[]> route, double fraction) {
        double total = 0;
        for (int i = 1; i < route.size(); i++) {
            total += metres(route.get(i - 1), route.get(i));
        }
        double left = total * fraction;
        for (int i = 1; i < route.size(); i++) {
            double[] a = route.get(i - 1), b = route.get(i);
            double seg = metres(a, b);
            if (seg > 0 && left <= seg) {
                double t = left / seg;
                return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
            }
            left -= seg;
        }
        return route.get(route.size() - 1);
    }

    private void addPassenger(CarOrder o, Template t) {
        List<double[]> route = route(o);
        double[] cs = pos(o.startPointPos), ce = pos(o.endPointPos);
        // a pickup and a drop-off a quarter and three quarters along the route, ~500 m to either side
        double[] ps = along(route, 0.25), pe = along(route, 0.75);
        double cos = Math.cos(Math.toRadians(cs[0]));
        double dx = (ce[1] - cs[1]) * cos, dy = ce[0] - cs[0], len = Math.hypot(dx, dy);
        if (len > 0) {
            double side = 0.0045 / len;
            ps = new double[]{ps[0] + dx * side, ps[1] - dy * side / cos};
            pe = new double[]{pe[0] - dx * side, pe[1] + dy * side / cos};
        }
        Passenger p = new Passenger();
        p.relId = nextRelId++;
        p.orderId = nextPasserOrderId++;
        p.userId = nextPasserUserId++;
        p.nickname = t.nickname;
        p.startPointPos = pos(ps);
        p.endPointPos = pos(pe);
        p.startPointName = String.format(Locale.ROOT, "乘客上车点（距您的起点%.1f公里）", metres(cs, ps) / 1000);
        p.endPointName = String.format(Locale.ROOT, "乘客下车点（距您的终点%.1f公里）", metres(pe, ce) / 1000);
        p.startTime = o.startTime;
        p.num = Math.min(t.num, o.num);
        p.isAlone = t.isAlone;
        p.remark = t.remark;
        p.payNum = (int) Math.max(5, Math.round(metres(ps, pe) / 1000 * 2));
        // 顺路: the driver's own distance against the distance with this passenger on board
        double detour = metres(cs, ps) + metres(ps, pe) + metres(pe, ce);
        p.distance = detour == 0 ? 100 : (int) Math.min(100, Math.round(100 * metres(cs, ce) / detour));
        if ("user".equals(t.sendType)) {
            p.inviteStatus = 1;
            p.inviteSendType = "user";
        } else {
            p.inviteStatus = 0;
            p.inviteSendType = t.sendType;
        }
        o.passengers.add(p);
    }

    private static int hasNum(CarOrder o) {
        int n = 0;
        for (Passenger p : o.passengers) {
            if (p.inviteStatus == 2) {
                n += p.num;
            }
        }
        return n;
    }

    /** The simulated passengers answer the driver's order once their reply time has come. */
    private static void refresh(CarOrder o) {
        long now = System.currentTimeMillis();
        for (Passenger p : o.passengers) {
            if (p.inviteStatus == 1 && "car".equals(p.inviteSendType) && now >= p.replyAt) {
                p.inviteStatus = o.num - hasNum(o) >= p.num ? 2 : 3;
            }
        }
    }

    CarOrder get(Accounts.User user, int orderId) {
        CarOrder o = orders.get(orderId);
        if (o == null || o.userId != user.id) {
            throw new ApiError(404, "订单不存在");
        }
        refresh(o);
        return o;
    }

    private static Passenger passenger(CarOrder o, int relId, int userOrderId) {
        for (Passenger p : o.passengers) {
            if (p.relId == relId || p.orderId == userOrderId) {
                return p;
            }
        }
        throw new ApiError(404, "乘客订单不存在");
    }

    private Passenger byRel(Accounts.User user, int relId) {
        for (CarOrder o : orders.values()) {
            if (o.userId == user.id) {
                for (Passenger p : o.passengers) {
                    if (p.relId == relId) {
                        return p;
                    }
                }
            }
        }
        throw new ApiError(404, "乘客订单不存在");
    }

    private CarOrder orderOf(Passenger p) {
        for (CarOrder o : orders.values()) {
            if (o.passengers.contains(p)) {
                return o;
            }
        }
        throw new IllegalStateException();
    }

    private static void taking(CarOrder o) {
        if (o.orderStatus != 1 || o.closed) {
            throw new ApiError(400, "订单已停止接单");
        }
    }

    List<Passenger> passengers(CarOrder o) {
        List<Passenger> list = new ArrayList<>();
        for (Passenger p : o.passengers) {
            if (p.inviteStatus != 3) {
                list.add(p);
            }
        }
        return list;
    }

    /** 立即接单 on a matched passenger: the driver sends the order, the passenger answers later. */
    void sendMyOrder(Accounts.User user, int relId) {
        Passenger p = byRel(user, relId);
        CarOrder o = get(user, orderOf(p).orderId);
        taking(o);
        if (p.inviteStatus != 0) {
            throw new ApiError(400, "已向该乘客发送过订单");
        }
        p.inviteStatus = 1;
        p.inviteSendType = "car";
        p.replyAt = System.currentTimeMillis() + replyMillis;
    }

    /** 立即接单 on the passenger's invitation: status 2 accepts it. */
    void handleInvitation(Accounts.User user, int carOrderId, int relId, int status, int userOrderId) {
        CarOrder o = get(user, carOrderId);
        taking(o);
        Passenger p = passenger(o, relId, userOrderId);
        if (p.inviteStatus != 1 || !"user".equals(p.inviteSendType)) {
            throw new ApiError(400, "没有待处理的邀请");
        }
        if (status != 2) {
            throw new ApiError(400, "不支持的处理状态");
        }
        if (o.num - hasNum(o) < p.num) {
            throw new ApiError(400, "剩余座位不足");
        }
        p.inviteStatus = 2;
    }

    /** Stops taking passengers: those not confirmed are let go. */
    void finish(Accounts.User user, int carOrderId) {
        CarOrder o = get(user, carOrderId);
        taking(o);
        if (hasNum(o) == 0) {
            throw new ApiError(400, "还没有乘客确认");
        }
        o.passengers.removeIf(p -> p.inviteStatus != 2);
        o.closed = true;
    }

    /** Sets off for the pickups: the order is under way and gets its point list. */
    void gotoStart(Accounts.User user, int carOrderId, int passerOrderId) {
        CarOrder o = get(user, carOrderId);
        if (o.orderStatus != 1 || !o.closed) {
            throw new ApiError(400, o.orderStatus == 1 ? "请先停止接单" : "行程已开始");
        }
        passenger(o, -1, passerOrderId);
        double[] cs = pos(o.startPointPos);
        Comparator<Point> fromStart = Comparator.comparingDouble(pt -> metres(cs, pos(pt.lanPoint)));
        List<Point> starts = new ArrayList<>(), ends = new ArrayList<>();
        for (Passenger p : o.passengers) {
            p.taskStatus = 1;
            p.orderStatus = 2;
            starts.add(point(o, p, "start", p.startPointPos, p.startPointName));
            ends.add(point(o, p, "end", p.endPointPos, p.endPointName));
        }
        starts.sort(fromStart);
        ends.sort(fromStart);
        Point carStart = point(o, null, "start", o.startPointPos, o.startPointName);
        carStart.status = 2;
        o.points.add(carStart);
        o.points.addAll(starts);
        o.points.addAll(ends);
        o.points.add(point(o, null, "end", o.endPointPos, o.endPointName));
        o.points.get(1).status = 1;
        o.orderStatus = 2;
    }

    private Point point(CarOrder o, Passenger p, String type, String lanPoint, String name) {
        Point pt = new Point();
        pt.id = nextPointId++;
        pt.carOrderId = o.orderId;
        pt.pointType = type;
        pt.lanPoint = lanPoint;
        pt.pointName = name;
        if (p != null) {
            pt.userOrderId = p.orderId;
            pt.passerUserId = p.userId;
            pt.passerUserName = p.nickname;
        }
        return pt;
    }

    private static Point next(CarOrder o) {
        if (o.orderStatus != 2) {
            throw new ApiError(400, "行程未在进行中");
        }
        for (Point pt : o.points) {
            if (pt.status < 2) {
                return pt;
            }
        }
        throw new ApiError(400, "行程已完成");
    }

    private static void reach(CarOrder o, Point pt) {
        pt.status = 2;
        int i = o.points.indexOf(pt);
        if (i + 1 < o.points.size()) {
            o.points.get(i + 1).status = 1;
        }
    }

    /** Arrival at the next passenger point (type start, end or middle), in list order. */
    void arrive(Accounts.User user, int carOrderId, int userOrderId, String type) {
        CarOrder o = get(user, carOrderId);
        Point pt = next(o);
        if (pt == o.points.get(o.points.size() - 1) || pt.userOrderId != userOrderId || !type.equals(pt.pointType)) {
            throw new ApiError(400, "请先到达" + pt.pointName);
        }
        Passenger p = passenger(o, -1, userOrderId);
        if ("start".equals(type)) {
            p.taskStatus = 3;
        } else if ("end".equals(type)) {
            if (p.taskStatus != 4) {
                throw new ApiError(400, "乘客尚未上车");
            }
            p.taskStatus = 5;
            p.orderStatus = 3;
        }
        reach(o, pt);
    }

    /** The driver confirms the passenger got in; the simulated passenger boards on arrival. */
    void boarded(Accounts.User user, int carOrderId, int userOrderId) {
        CarOrder o = get(user, carOrderId);
        Passenger p = passenger(o, -1, userOrderId);
        if (o.orderStatus != 2 || p.taskStatus != 3) {
            throw new ApiError(400, "乘客尚未确认上车");
        }
        p.taskStatus = 4;
    }

    void complete(Accounts.User user, int carOrderId) {
        CarOrder o = get(user, carOrderId);
        Point pt = next(o);
        if (pt != o.points.get(o.points.size() - 1)) {
            throw new ApiError(400, "请先到达" + pt.pointName);
        }
        reach(o, pt);
        o.orderStatus = 3;
        o.finishType = 1;
        o.finishTime = (int) (System.currentTimeMillis() / 1000);
    }

    void cancel(Accounts.User user, int carOrderId) {
        CarOrder o = get(user, carOrderId);
        if (o.orderStatus > 2) {
            throw new ApiError(400, "订单已结束");
        }
        for (Passenger p : o.passengers) {
            if (p.taskStatus == 4) {
                throw new ApiError(400, "乘客已上车，不能取消行程");
            }
        }
        o.orderStatus = 4;
        o.cancelType = 1;
        for (Passenger p : o.passengers) {
            p.orderStatus = 4;
        }
    }

    /** The user's car orders, newest first; doing = only those taking passengers or under way. */
    List<CarOrder> list(Accounts.User user, boolean doing) {
        List<CarOrder> list = new ArrayList<>();
        for (CarOrder o : orders.values()) {
            if (o.userId == user.id && (!doing || o.orderStatus <= 2)) {
                refresh(o);
                list.add(0, o);
            }
        }
        return list;
    }

    void removeUser(Accounts.User user) {
        orders.values().removeIf(o -> o.userId == user.id);
    }

    static Map<String, Object> carOrderData(CarOrder o) {
        return BackendServer.obj("orderId", o.orderId, "startPointName", o.startPointName,
                "endPointName", o.endPointName, "startTime", o.startTime, "num", o.num);
    }

    static Map<String, Object> passOrderData(CarOrder o, Passenger p) {
        return BackendServer.obj("relId", p.relId, "carOrderId", o.orderId, "userOrderId", p.orderId,
                "distance", p.distance, "sendType", p.inviteSendType, "inviteStatus", p.inviteStatus,
                "startTime", p.startTime, "startPointName", p.startPointName, "endPointName", p.endPointName,
                "payNum", p.payNum, "num", p.num, "isAlone", p.isAlone, "remark", p.remark);
    }

    static Map<String, Object> duingOrderInfo(CarOrder o, Accounts.User user) {
        Map<String, Object> m = BackendServer.obj("startPointPos", o.startPointPos, "startPointName", o.startPointName,
                "endPointPos", o.endPointPos, "endPointName", o.endPointName, "startTime", o.startTime,
                "orderId", o.orderId, "num", o.num, "finishType", o.finishType, "finishTime", o.finishTime,
                "orderStatus", o.orderStatus, "cancelType", o.cancelType, "surplusnum", o.num - hasNum(o),
                "userId", user.id, "phone", user.phone);
        if (user.car != null) {
            m.put("licensePlate", BackendServer.str(user.car, "vehicleNo"));
        }
        if (user.authInfo != null) {
            m.put("realname", BackendServer.str(user.authInfo, "factName"));
        }
        return m;
    }

    /** TripInfoData of the car order with the given passengers. */
    static Map<String, Object> tripInfo(CarOrder o, List<Passenger> passengers) {
        List<Object> vo = new ArrayList<>();
        for (Passenger p : passengers) {
            vo.add(BackendServer.obj(
                    "passerInfoVO", BackendServer.obj("userId", p.userId, "nickname", p.nickname, "head", p.head),
                    "userTripOrderVO", BackendServer.obj("startPointPos", p.startPointPos,
                            "startPointName", p.startPointName, "endPointPos", p.endPointPos,
                            "endPointName", p.endPointName, "startTime", p.startTime, "num", p.num,
                            "payNum", p.payNum, "orderId", p.orderId, "orderStatus", p.orderStatus,
                            "taskStatus", p.taskStatus, "inviteStatus", p.inviteStatus, "isAlone", p.isAlone,
                            "remark", p.remark, "inviteSendType", p.inviteSendType)));
        }
        int has = hasNum(o);
        return BackendServer.obj("carStartPointPos", o.startPointPos, "carStartPointName", o.startPointName,
                "carEndPointPos", o.endPointPos, "carEndPointName", o.endPointName, "startTime", o.startTime,
                "carOrderId", o.orderId, "hasNum", has, "surplusnum", o.num - has, "carRoute", o.route,
                "carUserId", o.userId, "userTripVOList", vo, "pointList", o.points);
    }

    static Passenger passengerOf(CarOrder o, int relId) {
        return passenger(o, relId, -1);
    }
}
