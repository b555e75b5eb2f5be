package c;

/** Stand-in for the chart library's Y axis (obfuscated MPAndroidChart, not served). */
public class i_2 extends b_2 {

    /** which side's axis a data set is plotted against */
    public enum a_2 { LEFT, RIGHT }

    /** horizontal grid lines drawn */
    public boolean q = true;
    /** value range (max - min) */
    public float y;
}
