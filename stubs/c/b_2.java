package c;

/** Stand-in for the chart library's component base (obfuscated MPAndroidChart, not served). */
public class b_2 {
    /** enabled (drawn) */
    public boolean a = true;
}
