// Stand-in for AndroidPicker's dialog module (com.github.gzuliyujiang.dialog), not served by
// Maven Central: the colours of the pickers' header (cancel text, OK text and OK background).
package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

public class DialogColor {
    private int cancelTextColor = Color.DKGRAY;
    private int okTextColor = Color.WHITE;
    private int okEllipseColor = 0xFF0099CC;

    public DialogColor cancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    public DialogColor okEllipseColor(int color) {
        okEllipseColor = color;
        return this;
    }

    public int cancelTextColor() {
        return cancelTextColor;
    }

    public int okTextColor() {
        return okTextColor;
    }

    public int okEllipseColor() {
        return okEllipseColor;
    }
}
