package l;

/** Stand-in for the chart library's pooled point of doubles (obfuscated MPAndroidChart, not served). */
public class b_2 {

    public static final f_2<b_2> d = new f_2<b_2>() {
        @Override
        protected b_2 create() {
            return new b_2();
        }
    };

    /** x */
    public double b;
    /** y */
    public double c;

    public static b_2 a(double x, double y) {
        b_2 p = d.a();
        p.b = x;
        p.c = y;
        return p;
    }
}
