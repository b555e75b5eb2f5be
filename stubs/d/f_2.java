package d;

/** Stand-in for the chart library's entry, a point (x, y) (obfuscated MPAndroidChart, not served). */
public class f_2 {

    private final float x;
    private final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** y */
    public float a() {
        return y;
    }

    /** x */
    public float b() {
        return x;
    }
}
