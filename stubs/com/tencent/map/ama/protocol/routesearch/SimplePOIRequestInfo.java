package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

/*
 * Stand-in for the route service's protocol (outside code): a start, destination or way point of
 * a route request: its point and, when known, its poi id.
 */
public final class SimplePOIRequestInfo extends JceStruct {
    public Point point;
    public String uid;

    @Override
    public void writeTo(JceOutputStream out) {
        if (point != null) {
            out.write(point, 0);
        }
        if (uid != null) {
            out.write(uid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        point = in.read(new Point(), 0, false);
        uid = in.readString(1, false);
    }
}
