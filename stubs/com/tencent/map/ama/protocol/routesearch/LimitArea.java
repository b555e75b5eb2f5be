package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

/*
 * Stand-in for the route service's protocol (outside code): an area to avoid, as its polygon's
 * vertices.
 */
public final class LimitArea extends JceStruct {
    public ArrayList<Point> vertices;

    @Override
    public void writeTo(JceOutputStream out) {
        if (vertices != null) {
            out.write(vertices, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        vertices = in.readList(new Point(), 0, false);
    }
}
