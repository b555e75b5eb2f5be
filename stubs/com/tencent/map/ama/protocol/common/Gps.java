package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/*
 * Stand-in for the route service's protocol (outside code): one GPS fix sent with a route
 * request. Coordinates in degrees times 10^6, directions in degrees, accuracy in millimetres,
 * speed in km/h, time in seconds; the last seven values are sent as 0 by the app.
 */
public final class Gps extends JceStruct {
    public int lon;
    public int lat;
    public int phoneDir;
    public int dir;
    public int accuracy;
    public int speed;
    public long sec;
    public int alt;
    public int source;
    public int satellites;
    public int quality;
    public int mainConf;
    public int roadConf;
    public int flags;

    public Gps() {
    }

    public Gps(int lon, int lat, int phoneDir, int dir, int accuracy, int speed, long sec, int alt, int source,
               int satellites, int quality, int mainConf, int roadConf, int flags) {
        this.lon = lon;
        this.lat = lat;
        this.phoneDir = phoneDir;
        this.dir = dir;
        this.accuracy = accuracy;
        this.speed = speed;
        this.sec = sec;
        this.alt = alt;
        this.source = source;
        this.satellites = satellites;
        this.quality = quality;
        this.mainConf = mainConf;
        this.roadConf = roadConf;
        this.flags = flags;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(lon, 0);
        out.write(lat, 1);
        out.write(phoneDir, 2);
        out.write(dir, 3);
        out.write(accuracy, 4);
        out.write(speed, 5);
        out.write(sec, 6);
        out.write(alt, 7);
        out.write(source, 8);
        out.write(satellites, 9);
        out.write(quality, 10);
        out.write(mainConf, 11);
        out.write(roadConf, 12);
        out.write(flags, 13);
    }

    @Override
    public void readFrom(JceInputStream in) {
        lon = in.read(0, 0, true);
        lat = in.read(0, 1, true);
        phoneDir = in.read(0, 2, false);
        dir = in.read(0, 3, false);
        accuracy = in.read(0, 4, false);
        speed = in.read(0, 5, false);
        sec = in.read(0L, 6, false);
        alt = in.read(0, 7, false);
        source = in.read(0, 8, false);
        satellites = in.read(0, 9, false);
        quality = in.read(0, 10, false);
        mainConf = in.read(0, 11, false);
        roadConf = in.read(0, 12, false);
        flags = in.read(0, 13, false);
    }
}
