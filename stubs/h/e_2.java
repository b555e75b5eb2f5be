package h;

/** Stand-in for the chart library's data-set interface, count part (obfuscated MPAndroidChart, not served). */
public interface e_2 {
    /** number of entries */
    int e();
}
