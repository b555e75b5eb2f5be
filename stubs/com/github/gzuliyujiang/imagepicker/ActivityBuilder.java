// Stand-in for AndroidPicker's image picker (com.github.gzuliyujiang.imagepicker), not served by
// Maven Central: the crop settings a PickCallback may fill in cropConfig. The stand-in does not crop,
// so the settings are only kept.
package com.github.gzuliyujiang.imagepicker;

public class ActivityBuilder {
    private int aspectX;
    private int aspectY;

    public ActivityBuilder setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }
}
