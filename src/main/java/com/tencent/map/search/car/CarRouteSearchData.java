/*
 * Gathers the inputs of one car or truck route query and turns them into a CarRouteReq.
 * buildRequestBytes then wraps that request in a package with an apikey tag and serialises it. The
 * full constructor takes the start, destination, waypoints, avoidance flags, key, angle, scene,
 * source type, accuracy, attached point and GPS fixes. Setters add replan details such as the
 * reason, hint, route ids, fork remainders, avoid areas and truck dimensions. The request is built
 * from the fields only when bytes are asked for, so setSender and every other setter must run
 * before buildRequestBytes.
 */
package com.tencent.map.search.car;

import navsdk.internal.core.search.route.model.RoutePoi;
import navsdk.internal.core.util.DistanceUtil;
import navsdk.internal.core.util.ResUtil;
import navsdk.internal.core.util.SystemUtil;

import android.content.Context;
import android.os.Build;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Gps;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.LimitArea;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.TruckParamsReq;
import com.tencent.map.ama.protocol.sosomap.Tag;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.car.TruckRouteSearchParams;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.search.RequestPacker;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.RouteSearchRequest;
import com.tencent.map.search.RouteSearchUrls;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarRouteSearchData implements RouteSearchRequest {
    private List<List<LatLng>> mAvoidAreaList;
    private RoutePoi mFrom;
    private String mKey;
    private RoutePoi mTo;
    private RequestPacker sender;
    /**
     * Owned by this object: the constructor copies the caller's entries in rather than keeping the
     * caller's list.
     */
    private List<WayPoint> wayPoints = new ArrayList();
    private boolean noHighway = false;
    private boolean noToll = false;
    private boolean traffic = false;
    private List<GpsLocation> gpsList = null;
    /**
     * These ids default to empty strings, so the request carries "" rather than null unless a
     * setter replaces them.
     */
    private String navSessionId = "";
    private String routeId = "";
    private String nowRouteId = "";
    /**
     * Sent as yawp on every request, and also as sel_coor_start when reason is 4.
     */
    private int mPointIndex = 0;
    private String mLicenseNumber = null;
    private TruckRouteSearchParams mTruckRouteSearchParams = null;
    /**
     * There is no setter and it starts true, so only the start-to-destination distance decides the
     * mt value.
     */
    private boolean mtEnabled = true;

    public CarRouteSearchData() {
    }

    public void setTruckRouteSearchParams(TruckRouteSearchParams truckRouteSearchParams) {
        this.mTruckRouteSearchParams = truckRouteSearchParams;
    }

    public void setNowRouteId(String str) {
        this.nowRouteId = str;
    }

    public void setRouteId(String str) {
        this.routeId = str;
    }

    public void setCarNumber(String str) {
        this.mLicenseNumber = str;
    }

    public void setNavSessionId(String str) {
        this.navSessionId = str;
    }

    public void setUsrHint(int i) {
        this.usrHint = i;
    }

    /**
     * Read only when reason is 2.
     */
    private int usrHint;

    @Override
    public RoutePoi getFrom() {
        return this.mFrom;
    }

    public int getNaviScene() {
        return this.mNaviScene;
    }

    /**
     * Sent as nav_scene unless truck parameters are set, in which case the scene is forced to 301.
     */
    private int mNaviScene;

    public int getReason() {
        return this.reason;
    }

    @Override
    public RoutePoi getTo() {
        return this.mTo;
    }

    @Override
    public String getUrl() {
        // Returns the shared static value fixed at class initialisation, so every instance uses
        // the same endpoint.
        return RouteSearchUrls.routeUrl;
    }

    public List<WayPoint> getWayPoints() {
        return this.wayPoints;
    }

    public String getNowRouteId() {
        return this.nowRouteId;
    }

    public String getNavSessionId() {
        return this.navSessionId;
    }

    @Override
    public byte[] buildRequestBytes(Context context) throws RouteSearchDataException {
        // Without a sender the method returns null and does not build anything.
        RequestPacker requestPacker = this.sender;
        if (requestPacker == null) {
            return null;
        }
        CarRouteReq carRouteReq = (CarRouteReq) buildRequest(context);
        com.tencent.map.ama.protocol.sosomap.Package requestPackage = this.sender.pack(10101, "CMD_ROUTE_CAR_SNS", carRouteReq);
        Tag tag = new Tag();
        tag.setKey("apikey");
        // mKey is set only by the full constructor. After the no-argument constructor it is null
        // and getBytes throws. getBytes also uses the platform default charset.
        tag.setValue(this.mKey.getBytes());
        // Any tags the packer put on the package are replaced by a new list that holds only the
        // apikey tag.
        requestPackage.vTag = new ArrayList<>();
        requestPackage.vTag.add(tag);
        return requestPackage.toByteArray("UTF-8");
    }

    /**
     * Sent as text through String.valueOf, so 90.5f becomes "90.5".
     */
    private float mAngle;

    public void setRefRouteIds(ArrayList<String> arrayList) {
        this.refRouteIds = arrayList;
    }

    private ArrayList<String> refRouteIds;

    public void setAvoidAreaList(List<List<LatLng>> list) {
        this.mAvoidAreaList = list;
    }

    public void setPointIndex(int i) {
        this.mPointIndex = i;
    }

    public void setSender(RequestPacker requestPacker) {
        this.sender = requestPacker;
    }

    public void setNaviScene(int i) {
        this.mNaviScene = i;
    }

    private int selRemainDist;

    private int selRemainTime;

    public void setReason(int i) {
        this.reason = i;
    }

    /**
     * Selects the replan reason string in buildRequest: 1 ph, 2 hint, 3 up, 4 fork, 5
     * routerefresh, 6 changedest, 7 removeviapoint. Any other value sends an empty reason.
     */
    private int reason;

    public void setSelRemainDist(int i) {
        this.selRemainDist = i;
    }

    public void setSelRemainTime(int i) {
        this.selRemainTime = i;
    }

    public JceStruct buildRequest(Context context) throws RouteSearchDataException {
        CarRouteReq carRouteReq = new CarRouteReq();
        carRouteReq.start = new SimplePOIRequestInfo();
        RoutePoi from = this.mFrom;
        Point point = null;
        LatLng fromLatLng;
        // A missing endpoint leaves that side's point and uid unset and its LatLng null. That null
        // is still passed to the distance check below.
        if (from != null && from.point != null) {
            fromLatLng = ResUtil.toLatLng(from.point);
            carRouteReq.start.point = new Point(this.mFrom.point.getLongitudeE6(), this.mFrom.point.getLatitudeE6());
            carRouteReq.start.uid = this.mFrom.uid;
        } else {
            fromLatLng = null;
        }
        carRouteReq.dest = new SimplePOIRequestInfo();
        RoutePoi to = this.mTo;
        LatLng toLatLng;
        if (to != null && to.point != null) {
            toLatLng = ResUtil.toLatLng(to.point);
            carRouteReq.dest.point = new Point(this.mTo.point.getLongitudeE6(), this.mTo.point.getLatitudeE6());
            carRouteReq.dest.uid = this.mTo.uid;
        } else {
            toLatLng = null;
        }
        carRouteReq.cond = 0;
        if (this.noToll) {
            carRouteReq.notoll = 1;
        }
        if (this.noHighway) {
            carRouteReq.nohighway = 1;
        }
        if (this.traffic) {
            carRouteReq.traffic = 1;
        }
        NavAttachedPoint navAttachedPoint = this.attachedPoint;
        // The attached point is used only when it is marked valid and has a location. Degrees are
        // multiplied by 10^6 and truncated, so 39.9876543 becomes 39987654.
        if (navAttachedPoint != null && navAttachedPoint.isValidAttach && navAttachedPoint.location != null) {
            point = new Point();
            point.latitude = (int) (this.attachedPoint.location.latitude * Math.pow(10.0d, 6.0d));
            point.longitude = (int) (this.attachedPoint.location.longitude * Math.pow(10.0d, 6.0d));
        }
        carRouteReq.usr_pos = point;
        carRouteReq.reason = "";
        carRouteReq.usr_hint = 0;
        carRouteReq.angle = String.valueOf(this.mAngle);
        // Defaults written above, an empty reason, hint 0 and the plain angle, stay in place
        // unless a branch overrides them.
        if (this.reason == 1) {
            carRouteReq.reason = "ph";
        } else if (this.reason == 2) {
            carRouteReq.reason = "hint";
            carRouteReq.usr_hint = this.usrHint;
            // With hint 5 the angle moves to spec_angle. For mAngle 90.5, angle becomes "" and
            // spec_angle becomes "90.5".
            if (this.usrHint == 5) {
                carRouteReq.angle = "";
                carRouteReq.spec_angle = String.valueOf(this.mAngle);
            }
        } else if (this.reason == 3) {
            carRouteReq.reason = "up";
        } else if (this.reason == 4) {
            carRouteReq.reason = "fork";
            carRouteReq.sel_remain_dist = this.selRemainDist;
            carRouteReq.sel_remain_time = this.selRemainTime;
            carRouteReq.sel_coor_start = this.mPointIndex;
            carRouteReq.sel_routeid = this.nowRouteId;
            carRouteReq.ref_sel_routeid = this.nowRouteId;
            // adj_start is the same Point object as usr_pos, so it is null when no valid attached
            // point exists.
            carRouteReq.adj_start = point;
        } else if (this.reason == 5) {
            carRouteReq.reason = "routerefresh";
        } else if (this.reason == 6) {
            carRouteReq.reason = "changedest";
        } else if (this.reason == 7) {
            carRouteReq.reason = "removeviapoint";
        }
        if (this.wayPoints.size() > 0) {
            carRouteReq.pass = new ArrayList<>();
            // passtag is sized to the full list, but pass only gains non-null entries. Each tag is
            // written at its pass index, and passtag is then trimmed to the length of pass.
            carRouteReq.passtag = new byte[this.wayPoints.size()];
            for (int i = 0; i < this.wayPoints.size(); i++) {
                WayPoint wayPoint = this.wayPoints.get(i);
                // Null waypoints and waypoints without a pass are skipped. A present pass must
                // have a non-null point, since its coordinates are read without a check.
                if (!(wayPoint == null || wayPoint.pass == null)) {
                    SimplePOIRequestInfo simplePOIRequestInfo = new SimplePOIRequestInfo();
                    simplePOIRequestInfo.point = new Point(wayPoint.pass.point.getLongitudeE6(), wayPoint.pass.point.getLatitudeE6());
                    if (wayPoint.pass.uid != null) {
                        simplePOIRequestInfo.uid = wayPoint.pass.uid;
                    }
                    carRouteReq.pass.add(simplePOIRequestInfo);
                    carRouteReq.passtag[carRouteReq.pass.size() - 1] = wayPoint.passTag;
                    // bound and scale are single request fields. Each later waypoint tagged 1
                    // overwrites them, so the last one wins. A tagged waypoint that lacks a bound
                    // still sets scale.
                    if (wayPoint.passTag == 1) {
                        if (!(wayPoint.boundStart == null || wayPoint.boundEnd == null)) {
                            carRouteReq.bound = new ArrayList<>();
                            carRouteReq.bound.add(new Point(wayPoint.boundStart.getLongitudeE6(), wayPoint.boundStart.getLatitudeE6()));
                            carRouteReq.bound.add(new Point(wayPoint.boundEnd.getLongitudeE6(), wayPoint.boundEnd.getLatitudeE6()));
                        }
                        carRouteReq.scale = wayPoint.scale;
                    }
                }
            }
            carRouteReq.passtag = Arrays.copyOf(carRouteReq.passtag, carRouteReq.pass.size());
        }
        boolean useMt = false;
        double distance = DistanceUtil.distanceBetween(fromLatLng, toLatLng);
        if (this.mtEnabled && distance <= 1000000.0d) {
            useMt = true;
        }
        // mt is 2 when enabled and the distance is at most 1000000, otherwise 0.
        carRouteReq.mt = useMt ? 2 : 0;
        StringBuilder args = new StringBuilder();
        args.append("&");
        args.append(SystemUtil.getCommonParams());
        carRouteReq.args = args.toString();
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Joins source type, network type and accuracy with "$$" separators. Source type 10 with
        // accuracy 25 gives "10$$" + network + "$$25.0".
        carRouteReq.status = this.sourceType + "$$" + SystemUtil.getNetworkType(context) + "$$" + decimalFormat.format(this.accuracy);
        carRouteReq.bNeedUrl = true;
        carRouteReq.jam = 1;
        carRouteReq.lane = 3;
        carRouteReq.br_ver = 6;
        carRouteReq.https = 1;
        carRouteReq.nav_scene = this.mNaviScene;
        carRouteReq.nav_mode = "nav";
        carRouteReq.car_number = this.mLicenseNumber;
        carRouteReq.imei = TencentNavi.getDeviceId(context);
        carRouteReq.avoid_limit = true;
        carRouteReq.routeid = this.routeId;
        carRouteReq.now_routeid = this.nowRouteId;
        carRouteReq.yawp = this.mPointIndex;
        carRouteReq.adsorb_len = 40;
        // The timestamp is in whole seconds, because the milliseconds are divided by 1000 with
        // integer division.
        carRouteReq.ts = System.currentTimeMillis() / 1000;
        carRouteReq.cloud_ver = 3;
        carRouteReq.nav_session_id = this.navSessionId;
        carRouteReq.ref_routeids = this.refRouteIds;
        // A null or empty list leaves gps unset rather than sending an empty list.
        if (this.gpsList != null && this.gpsList.size() > 0) {
            carRouteReq.gps = new ArrayList<>();
            int i = 0;
            while (i < this.gpsList.size()) {
                GpsLocation gpsLocation = this.gpsList.get(i);
                if (gpsLocation != null) {
                    // Coordinates are times 10^6, truncated. Accuracy is times 1000 before the
                    // cast, so 3.7 gives 3700. Velocity is times 3.6, so 10 gives 36. Time is
                    // divided by 1000, so 1500999 gives 1500. Null fixes are skipped.
                    carRouteReq.gps.add(new Gps((int) (gpsLocation.getLongitude() * 1000000.0d), (int) (gpsLocation.getLatitude() * 1000000.0d), (int) gpsLocation.getPhoneDirection(), (int) gpsLocation.getDirection(), (int) (gpsLocation.getAccuracy() * 1000), (int) (gpsLocation.getVelocity() * 3.6d), (long) (gpsLocation.getTime() / 1000.0d), 0, 0, 0, 0, 0, 0, 0));
                }
                i++;
            }
        }
        if (this.mTruckRouteSearchParams != null) {
            TruckParamsReq truckParamsReq = new TruckParamsReq();
            truckParamsReq.truck_type = this.mTruckRouteSearchParams.getTruckType();
            truckParamsReq.length = this.mTruckRouteSearchParams.getLength();
            truckParamsReq.width = this.mTruckRouteSearchParams.getWidth();
            truckParamsReq.high = this.mTruckRouteSearchParams.getHigh();
            truckParamsReq.weight = this.mTruckRouteSearchParams.getWeight();
            truckParamsReq.axcnt = this.mTruckRouteSearchParams.getAxcnt();
            truckParamsReq.axload = this.mTruckRouteSearchParams.getAxload();
            carRouteReq.truck_params = truckParamsReq;
            // Truck parameters override any scene given through the constructor or setNaviScene.
            carRouteReq.nav_scene = 301;
        }
        List<List<LatLng>> list2 = this.mAvoidAreaList;
        // Each inner list becomes one LimitArea polygon with truncated E6 vertices. An empty inner
        // list gives an area with no vertices. A null outer list leaves limit_area_list unset.
        if (list2 != null) {
            ArrayList<LimitArea> arrayList = new ArrayList<>();
            for (List<LatLng> list3 : list2) {
                LimitArea limitArea = new LimitArea();
                ArrayList<Point> arrayList2 = new ArrayList<>();
                for (LatLng latLng3 : list3) {
                    arrayList2.add(new Point((int) (latLng3.getLongitude() * 1000000.0d), (int) (latLng3.getLatitude() * 1000000.0d)));
                }
                limitArea.vertices = arrayList2;
                arrayList.add(limitArea);
            }
            carRouteReq.limit_area_list = arrayList;
        }
        return carRouteReq;
    }

    /**
     * Stored as a float but given to the constructor as an int, so the "0.0" format always ends in
     * ".0".
     */
    private float accuracy;
    private NavAttachedPoint attachedPoint;
    private int sourceType;

    /**
     * sender starts null, so setSender is needed before buildRequestBytes returns bytes.
     */
    public CarRouteSearchData(RoutePoi from, RoutePoi to, List<WayPoint> wayPoints, boolean noHighway, boolean noToll, boolean traffic, int naviScene, String key, float angle, int sourceType, int accuracy, NavAttachedPoint attachedPoint, List<GpsLocation> gpsLocations) {
        List<GpsLocation> subList = null;
        boolean hasSourceType = true;
        this.sender = null;
        this.mFrom = from;
        this.mTo = to;
        if (wayPoints != null && wayPoints.size() > 0) {
            this.wayPoints.addAll(wayPoints);
        }
        this.noHighway = noHighway;
        this.noToll = noToll;
        this.traffic = traffic;
        this.mKey = key;
        this.mAngle = angle;
        this.mNaviScene = naviScene;
        // A source type of 0 is replaced by 10. Any other value is kept as given.
        if (sourceType == 0) {
            hasSourceType = false;
        }
        this.sourceType = hasSourceType ? sourceType : 10;
        this.accuracy = accuracy;
        this.attachedPoint = attachedPoint;
        // The fixes are copied into a new list, so later sorting and trimming do not touch the
        // caller's list.
        if (gpsLocations != null && gpsLocations.size() != 0) {
            try {
                subList = new ArrayList<>(gpsLocations);
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
        }
        if (subList != null && subList.size() > 0) {
            // List.sort is called only on API 24 and up. Below that, the fixes keep the caller's
            // order and the window below takes the last 50 in that order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subList.sort(new GpsTimeComparator(this));
            }
            // keep only the last 50 fixes
            this.gpsList = subList.subList(Math.max(0, subList.size() - 50), subList.size());
        }
    }
}
