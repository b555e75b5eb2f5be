package com.torvivan.tecentdrive.bean;

/**
 * Generic wrapper: data is null until assigned, whatever T is.
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
