package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/*
 * Stand-in for the route service's protocol (outside code): a point in degrees times 10^6.
 */
public final class Point extends JceStruct {
    public int longitude;
    public int latitude;

    public Point() {
    }

    public Point(int longitude, int latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(longitude, 0);
        out.write(latitude, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        longitude = in.read(0, 0, true);
        latitude = in.read(0, 1, true);
    }
}
