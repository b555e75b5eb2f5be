package com.tencent.map.ama.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.protocol.common.Gps;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.LimitArea;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.ama.protocol.sosomap.Tag;
import com.tencent.map.search.RequestPacker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class JceRoundTripTest {

    private static SimplePOIRequestInfo poi(int lon, int lat, String uid) {
        SimplePOIRequestInfo info = new SimplePOIRequestInfo();
        info.point = new Point(lon, lat);
        info.uid = uid;
        return info;
    }

    @Test
    public void carRouteReqSurvivesPackageRoundTrip() {
        CarRouteReq req = new CarRouteReq();
        req.start = poi(104065840, 30657420, "start-uid");
        req.dest = poi(-104100000, 30700000, null);
        req.pass = new ArrayList<>(Arrays.asList(poi(104070000, 30660000, "a"), poi(104080000, 30670000, null)));
        req.passtag = new byte[] {1, 0};
        req.reason = "hint";
        req.usr_hint = 300;
        req.bNeedUrl = true;
        req.ts = 1_800_000_000_123L;
        req.ref_routeids = new ArrayList<>(Arrays.asList("r1", "r2"));
        req.gps = new ArrayList<>();
        req.gps.add(new Gps(104065840, 30657420, 10, 20, 3700, 36, 1_800_000_000L, 0, 0, 0, 0, 0, 0, 0));
        LimitArea area = new LimitArea();
        area.vertices = new ArrayList<>(Arrays.asList(new Point(1, 2), new Point(70000, -2)));
        req.limit_area_list = new ArrayList<>(Arrays.asList(area));
        StringBuilder longArgs = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            longArgs.append("&param").append(i);
        }
        req.args = longArgs.toString();

        Package pkg = new RequestPacker().pack(10101, "CMD_ROUTE_CAR_SNS", req);
        Tag tag = new Tag();
        tag.setKey("apikey");
        tag.setValue("key".getBytes());
        pkg.vTag.add(tag);

        Package decodedPkg = new Package();
        decodedPkg.readFrom(new JceInputStream(pkg.toByteArray("UTF-8")));
        assertEquals(10101, decodedPkg.cmd);
        assertEquals("CMD_ROUTE_CAR_SNS", decodedPkg.cmdName);
        assertArrayEquals("key".getBytes(), decodedPkg.getTagValue("apikey"));
        CarRouteReq got = new CarRouteReq();
        got.readFrom(new JceInputStream(decodedPkg.body));

        assertEquals(104065840, got.start.point.longitude);
        assertEquals("start-uid", got.start.uid);
        assertEquals(-104100000, got.dest.point.longitude);
        assertNull(got.dest.uid);
        assertEquals(2, got.pass.size());
        assertEquals(30670000, got.pass.get(1).point.latitude);
        assertArrayEquals(new byte[] {1, 0}, got.passtag);
        assertEquals("hint", got.reason);
        assertEquals(300, got.usr_hint);
        assertEquals(true, got.bNeedUrl);
        assertEquals(1_800_000_000_123L, got.ts);
        assertEquals(Arrays.asList("r1", "r2"), got.ref_routeids);
        assertEquals(3700, got.gps.get(0).accuracy);
        assertEquals(1_800_000_000L, got.gps.get(0).sec);
        assertEquals(70000, got.limit_area_list.get(0).vertices.get(1).longitude);
        assertEquals(-2, got.limit_area_list.get(0).vertices.get(1).latitude);
        assertEquals(req.args, got.args);
        assertNull(got.usr_pos);
        assertNull(got.truck_params);
    }

    @Test(expected = JceDecodeException.class)
    public void packageWithoutItsRequiredFieldsIsRefused() {
        Tag tag = new Tag();
        tag.setKey("apikey");
        new Package().readFrom(new JceInputStream(tag.toByteArray("UTF-8")));
    }
}
