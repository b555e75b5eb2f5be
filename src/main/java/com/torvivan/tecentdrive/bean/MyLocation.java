/*
 * Serializable map point with a title, coordinates, distance, address and type code; each
 * constructor sets the type, the title, or neither, and keeps the other defaults.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class MyLocation implements Serializable {
    public String id;
    public String title = "我的位置";
    public double lon;
    public double lat;
    public double distance;
    public String address = "";
    public int type = 0; //0 我的位置  1 起点，2为终点

    public MyLocation() {
    }

    public MyLocation(int i) {
        this.type = i;
    }

    public MyLocation(String name) {
        this.title = name;
    }
}
