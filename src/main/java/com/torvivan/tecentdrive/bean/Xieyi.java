/*
 * Holds one public mutable String, value, which is null until assigned.
 */
package com.torvivan.tecentdrive.bean;

public class Xieyi {

    public String value;
}
