/*
 * Public-field holder of five string values, all null until set.
 */
package com.torvivan.tecentdrive.bean;

public class QlySxt {
   public String sensor;
    public String stream;
    public String name;
    public String room;
    public String url;
}
