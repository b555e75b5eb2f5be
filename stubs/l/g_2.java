package l;

import android.graphics.RectF;

/** Stand-in for the chart library's view-port handler (obfuscated MPAndroidChart, not served). */
public class g_2 {

    /** content rectangle, in pixels */
    public final RectF b = new RectF();
    /** chart width */
    public float c;
    /** chart height */
    public float d;
    /** vertical zoom */
    public float j = 1f;

    public void setChartDimens(float width, float height) {
        c = width;
        d = height;
        b.set(0, 0, width, height);
    }
}
