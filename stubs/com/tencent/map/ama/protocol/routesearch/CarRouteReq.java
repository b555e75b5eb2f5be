/*
 * Holds a route request as public fields that writeTo encodes under fixed tags and readFrom
 * decodes from the same tags, so any field added or moved must get the same tag in both methods.
 * Numbers and flags are always written. readFrom takes every tag as optional, passing 0, 0L,
 * false, null or a new instance as the default.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Gps;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

/*
 * Stand-in for the route service's protocol (outside code): a car route request (command 10101
 * "CMD_ROUTE_CAR_SNS"), its fields under tags 0 to 44 in the order below. Unset objects are not
 * sent.
 */
public final class CarRouteReq extends JceStruct {
    public SimplePOIRequestInfo start;
    public SimplePOIRequestInfo dest;
    public int cond;
    public int notoll;
    public int nohighway;
    public int traffic;
    public Point usr_pos;
    public String reason;
    public int usr_hint;
    public String angle;
    public String spec_angle;
    public int sel_remain_dist;
    public int sel_remain_time;
    public int sel_coor_start;
    public String sel_routeid;
    public String ref_sel_routeid;
    public Point adj_start;
    public ArrayList<SimplePOIRequestInfo> pass;
    public byte[] passtag;
    public ArrayList<Point> bound;
    public int scale;
    public int mt;
    public String args;
    public String status;
    public boolean bNeedUrl;
    public int jam;
    public int lane;
    public int br_ver;
    public int https;
    public int nav_scene;
    public String nav_mode;
    public String car_number;
    public String imei;
    public boolean avoid_limit;
    public String routeid;
    public String now_routeid;
    public int yawp;
    public int adsorb_len;
    public long ts;
    public int cloud_ver;
    public String nav_session_id;
    public ArrayList<String> ref_routeids;
    public ArrayList<Gps> gps;
    public TruckParamsReq truck_params;
    public ArrayList<LimitArea> limit_area_list;

    @Override
    public void writeTo(JceOutputStream out) {
        if (start != null) {
            out.write(start, 0);
        }
        if (dest != null) {
            out.write(dest, 1);
        }
        out.write(cond, 2);
        out.write(notoll, 3);
        out.write(nohighway, 4);
        out.write(traffic, 5);
        if (usr_pos != null) {
            out.write(usr_pos, 6);
        }
        if (reason != null) {
            out.write(reason, 7);
        }
        out.write(usr_hint, 8);
        if (angle != null) {
            out.write(angle, 9);
        }
        if (spec_angle != null) {
            out.write(spec_angle, 10);
        }
        out.write(sel_remain_dist, 11);
        out.write(sel_remain_time, 12);
        out.write(sel_coor_start, 13);
        if (sel_routeid != null) {
            out.write(sel_routeid, 14);
        }
        if (ref_sel_routeid != null) {
            out.write(ref_sel_routeid, 15);
        }
        if (adj_start != null) {
            out.write(adj_start, 16);
        }
        if (pass != null) {
            out.write(pass, 17);
        }
        if (passtag != null) {
            out.write(passtag, 18);
        }
        if (bound != null) {
            out.write(bound, 19);
        }
        out.write(scale, 20);
        out.write(mt, 21);
        if (args != null) {
            out.write(args, 22);
        }
        if (status != null) {
            out.write(status, 23);
        }
        out.write(bNeedUrl, 24);
        out.write(jam, 25);
        out.write(lane, 26);
        out.write(br_ver, 27);
        out.write(https, 28);
        out.write(nav_scene, 29);
        if (nav_mode != null) {
            out.write(nav_mode, 30);
        }
        if (car_number != null) {
            out.write(car_number, 31);
        }
        if (imei != null) {
            out.write(imei, 32);
        }
        out.write(avoid_limit, 33);
        if (routeid != null) {
            out.write(routeid, 34);
        }
        if (now_routeid != null) {
            out.write(now_routeid, 35);
        }
        out.write(yawp, 36);
        out.write(adsorb_len, 37);
        out.write(ts, 38);
        out.write(cloud_ver, 39);
        if (nav_session_id != null) {
            out.write(nav_session_id, 40);
        }
        if (ref_routeids != null) {
            out.write(ref_routeids, 41);
        }
        if (gps != null) {
            out.write(gps, 42);
        }
        if (truck_params != null) {
            out.write(truck_params, 43);
        }
        if (limit_area_list != null) {
            out.write(limit_area_list, 44);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        start = in.read(new SimplePOIRequestInfo(), 0, false);
        dest = in.read(new SimplePOIRequestInfo(), 1, false);
        cond = in.read(0, 2, false);
        notoll = in.read(0, 3, false);
        nohighway = in.read(0, 4, false);
        traffic = in.read(0, 5, false);
        usr_pos = in.read(new Point(), 6, false);
        reason = in.readString(7, false);
        usr_hint = in.read(0, 8, false);
        angle = in.readString(9, false);
        spec_angle = in.readString(10, false);
        sel_remain_dist = in.read(0, 11, false);
        sel_remain_time = in.read(0, 12, false);
        sel_coor_start = in.read(0, 13, false);
        sel_routeid = in.readString(14, false);
        ref_sel_routeid = in.readString(15, false);
        adj_start = in.read(new Point(), 16, false);
        pass = in.readList(new SimplePOIRequestInfo(), 17, false);
        passtag = in.read((byte[]) null, 18, false);
        bound = in.readList(new Point(), 19, false);
        scale = in.read(0, 20, false);
        mt = in.read(0, 21, false);
        args = in.readString(22, false);
        status = in.readString(23, false);
        bNeedUrl = in.read(false, 24, false);
        jam = in.read(0, 25, false);
        lane = in.read(0, 26, false);
        br_ver = in.read(0, 27, false);
        https = in.read(0, 28, false);
        nav_scene = in.read(0, 29, false);
        nav_mode = in.readString(30, false);
        car_number = in.readString(31, false);
        imei = in.readString(32, false);
        avoid_limit = in.read(false, 33, false);
        routeid = in.readString(34, false);
        now_routeid = in.readString(35, false);
        yawp = in.read(0, 36, false);
        adsorb_len = in.read(0, 37, false);
        ts = in.read(0L, 38, false);
        cloud_ver = in.read(0, 39, false);
        nav_session_id = in.readString(40, false);
        ref_routeids = in.readList("", 41, false);
        gps = in.readList(new Gps(), 42, false);
        truck_params = in.read(new TruckParamsReq(), 43, false);
        limit_area_list = in.readList(new LimitArea(), 44, false);
    }
}
