/*
 * Carries one mutable string field, code, with no behaviour.
 */
package com.torvivan.tecentdrive.util;

public class WXEventBean {
    public String code;
}
