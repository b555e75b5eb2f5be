package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/*
 * Stand-in for the route service's protocol (outside code): a truck's type, size (metres), weight
 * (tonnes), axle count and axle load (tonnes) for a truck route.
 */
public final class TruckParamsReq extends JceStruct {
    public int truck_type;
    public float length;
    public float width;
    public float high;
    public float weight;
    public int axcnt;
    public float axload;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(truck_type, 0);
        out.write(length, 1);
        out.write(width, 2);
        out.write(high, 3);
        out.write(weight, 4);
        out.write(axcnt, 5);
        out.write(axload, 6);
    }

    @Override
    public void readFrom(JceInputStream in) {
        truck_type = in.read(0, 0, false);
        length = in.read(0f, 1, false);
        width = in.read(0f, 2, false);
        high = in.read(0f, 3, false);
        weight = in.read(0f, 4, false);
        axcnt = in.read(0, 5, false);
        axload = in.read(0f, 6, false);
    }
}
