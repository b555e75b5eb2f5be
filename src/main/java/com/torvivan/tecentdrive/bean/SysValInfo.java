package com.torvivan.tecentdrive.bean;

public class SysValInfo {
    public int id = 0;
    public String value;
}
