package h;

import c.i_2;
import d.f_2;

/** Stand-in for the chart library's data-set interface (obfuscated MPAndroidChart, not served). */
public interface d_2 extends e_2 {
    /** adds an entry; true if added */
    boolean c(f_2 entry);

    /** the axis the set is plotted against */
    i_2.a_2 b();
}
