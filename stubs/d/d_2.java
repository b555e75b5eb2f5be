package d;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's chart data: data sets and their bounds (obfuscated MPAndroidChart, not served). */
public class d_2 {

    /** y max, y min, x max, x min, left-axis y max/min, right-axis y max/min */
    public float a = -Float.MAX_VALUE, b = Float.MAX_VALUE, c_4 = -Float.MAX_VALUE, d = Float.MAX_VALUE,
            e = -Float.MAX_VALUE, f = Float.MAX_VALUE, g = -Float.MAX_VALUE, h = Float.MAX_VALUE;
    /** data sets */
    public final List<h_2> i = new ArrayList<>();

    public d_2(h_2... sets) {
        for (h_2 set : sets) {
            i.add(set);
        }
        a();
    }

    /** the data set at index, or null */
    public h_2 a(int index) {
        return index >= 0 && index < i.size() ? i.get(index) : null;
    }

    /** removes entry from the set at index; true if it was there */
    public boolean a(f_2 entry, int index) {
        h_2 set = a(index);
        boolean removed = set != null && set.entries.remove(entry);
        if (removed) {
            a();
        }
        return removed;
    }

    /** recomputes the bounds from the entries */
    public void a() {
        a = e = g = c_4 = -Float.MAX_VALUE;
        b = f = h = d = Float.MAX_VALUE;
        for (h_2 set : i) {
            for (f_2 entry : set.entries) {
                a = Math.max(a, entry.a());
                b = Math.min(b, entry.a());
                c_4 = Math.max(c_4, entry.b());
                d = Math.min(d, entry.b());
                if (set.b() == c.i_2.a_2.LEFT) {
                    e = Math.max(e, entry.a());
                    f = Math.min(f, entry.a());
                } else {
                    g = Math.max(g, entry.a());
                    h = Math.min(h, entry.a());
                }
            }
        }
    }
}
