package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/*
 * Stand-in for the route service's protocol (outside code; the answer's form is this project's
 * own): the answer to a CarRouteReq, in the body of a Package of the same command: an error code
 * (0 = routes found) and message, and the routes, the first one recommended.
 */
public final class CarRouteRsp extends JceStruct {
    public int errCode;
    public String errMsg = "";
    public ArrayList<CarRoute> routes = new ArrayList<>();

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(errCode, 0);
        out.write(errMsg, 1);
        out.write(routes, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        errCode = in.read(0, 0, true);
        errMsg = in.readString(1, false);
        routes = in.readList(new CarRoute(), 2, false);
        if (routes == null) {
            routes = new ArrayList<>();
        }
    }
}
