// Stand-in for AndroidPicker's dialog module (com.github.gzuliyujiang.dialog), not served by
// Maven Central: app-wide picker settings, kept for every picker made afterwards.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int dialogStyle;
    private static DialogColor dialogColor = new DialogColor();

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }

    public static void setDialogColor(DialogColor color) {
        dialogColor = color;
    }

    public static DialogColor getDialogColor() {
        return dialogColor;
    }
}
