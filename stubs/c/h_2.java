package c;

/** Stand-in for the chart library's X axis (obfuscated MPAndroidChart, not served). */
public class h_2 extends b_2 {

    /** label position */
    public enum a_2 { TOP, BOTTOM }

    public a_2 A = a_2.TOP;
    /** vertical grid lines drawn */
    public boolean p = true;
}
