package d;

import android.graphics.Color;

import c.i_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's line data set (obfuscated MPAndroidChart, not served). */
public class h_2 implements h.d_2 {

    /** line drawing mode */
    public enum a_2 { LINEAR, CUBIC_BEZIER }

    public final List<f_2> entries;
    public final String label;
    /** line colours */
    public List<Integer> a = new ArrayList<>();
    /** value text colours */
    public List<Integer> b = new ArrayList<>();
    /** area under the line filled */
    public boolean A;
    /** circles drawn at entries */
    public boolean I = true;
    /** values drawn */
    public boolean j = true;
    /** fill colour */
    public int x = Color.rgb(140, 234, 255);
    /** fill alpha */
    public int y = 85;
    public a_2 B = a_2.LINEAR;

    public h_2(ArrayList<f_2> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
    }

    @Override
    public int e() {
        return entries.size();
    }

    @Override
    public boolean c(f_2 entry) {
        return entries.add(entry);
    }

    @Override
    public i_2.a_2 b() {
        return i_2.a_2.LEFT;
    }
}
