package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

/*
 * Stand-in for the route service's protocol (outside code; the answer's form is this project's
 * own): one route of an answer: its id, length (metres), time (minutes), shape, the way points
 * it passes, in order, its traffic lights, and its stretches from turn to turn.
 */
public final class CarRoute extends JceStruct {
    public String routeid = "";
    public int distance;
    public int time;
    public ArrayList<Point> points = new ArrayList<>();
    public ArrayList<Point> passes = new ArrayList<>();
    public ArrayList<Point> lights = new ArrayList<>();
    public ArrayList<CarSegment> segments = new ArrayList<>();

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(routeid, 0);
        out.write(distance, 1);
        out.write(time, 2);
        out.write(points, 3);
        out.write(passes, 4);
        out.write(lights, 5);
        out.write(segments, 6);
    }

    @Override
    public void readFrom(JceInputStream in) {
        routeid = in.readString(0, true);
        distance = in.read(0, 1, true);
        time = in.read(0, 2, true);
        points = in.readList(new Point(), 3, true);
        passes = in.readList(new Point(), 4, true);
        lights = in.readList(new Point(), 5, true);
        segments = in.readList(new CarSegment(), 6, true);
    }
}
