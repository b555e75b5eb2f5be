package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/*
 * Stand-in for the route service's protocol (outside code; the answer's form is this project's
 * own): one stretch of a route from turn to turn, with the enlarged image of the crossing at its
 * end: the URLs of the crossing's drawing and of the turn's arrow, and the kind of base it goes
 * on; empty URLs where there is none.
 */
public final class CarSegment extends JceStruct {
    public String pattern = "";
    public String arrow = "";
    public int enlargeType;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(pattern, 0);
        out.write(arrow, 1);
        out.write(enlargeType, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        pattern = in.readString(0, true);
        arrow = in.readString(1, true);
        enlargeType = in.read(0, 2, true);
    }
}
