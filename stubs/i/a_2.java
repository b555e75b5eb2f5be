package i;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Stand-in for the chart library's animated move-view job (obfuscated MPAndroidChart, not served):
 * moves the view's left edge from value i_3 to value d.
 */
public class a_2 implements Runnable {

    public static final l.f_2<a_2> k = new l.f_2<a_2>() {
        @Override
        protected a_2 create() {
            return new a_2();
        }
    };

    public l.g_2 c;
    /** target x, target y */
    public float d, e;
    public l.i_2 f;
    public View g;
    /** start x, start y */
    public float i_3, j;
    public final ValueAnimator h = ValueAnimator.ofFloat(0f, 1f);

    public a_2() {
        h.addUpdateListener(animation -> {
            f.setOrigin(i_3 + (d - i_3) * animation.getAnimatedFraction());
            g.invalidate();
        });
    }

    @Override
    public void run() {
        h.start();
    }
}
