package d;

/** Stand-in for the chart library's line data (obfuscated MPAndroidChart, not served). */
public class g_2 extends d_2 {

    public g_2(h_2 set) {
        super(set);
    }
}
