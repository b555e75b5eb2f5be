/*
 * A View standing in for the library's line chart: it keeps the data, sets axis ranges in d() and
 * draws one line.
 */
package b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import d.f_2;
import d.g_2;
import d.h_2;

/**
 * Stand-in for the chart library's line chart (obfuscated MPAndroidChart, not served): a View that keeps
 * its data, shows at most the visible X range, and draws the first data set as a polyline.
 */
public class c_2 extends View {

    /** view port */
    public final l.g_2 t = new l.g_2();
    /** transformer of the left axis */
    public final l.i_2 e0 = new l.i_2(t);
    /** left axis */
    public final c.i_2 a0 = new c.i_2();
    /** jobs waiting for the chart's size */
    public final ArrayList<Runnable> E = new ArrayList<>();

    private final c.i_2 axisRight = new c.i_2();
    private final c.h_2 xAxis = new c.h_2();
    private final c.b_2 description = new c.b_2();
    private final c.b_2 legend = new c.b_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private g_2 data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private String noDataText = "";

    public c_2(Context context) {
        super(context);
    }

    public g_2 getData() {
        return data;
    }

    public void setData(g_2 data) {
        this.data = data;
        d();
    }

    /** notifyDataSetChanged: axis ranges and visible range from the data */
    public void d() {
        if (data == null || data.c_4 < data.d) {
            return;
        }
        a0.y = Math.abs(data.e - data.f);
        e0.yMin = data.f;
        e0.yMax = data.e;
        e0.xMin = data.d;
        e0.xMax = data.c_4;
        float range = data.c_4 - data.d;
        e0.xRange = range > 0 ? Math.min(range, visibleXRangeMaximum) : 1f;
        e0.setOrigin(e0.xOrigin);
    }

    /**
     * Empty here, so no grid background is ever drawn, unlike the library, which fills the grid
     * area when this is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Empty here: the stub has no touch or drag handling, whereas the library's chart reacts to
     * gestures when these are enabled.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float max) {
        visibleXRangeMaximum = max;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public c.i_2 getAxisLeft() {
        return a0;
    }

    public c.i_2 getAxisRight() {
        return axisRight;
    }

    public c.h_2 getXAxis() {
        return xAxis;
    }

    public c.b_2 getDescription() {
        return description;
    }

    public c.b_2 getLegend() {
        return legend;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        t.setChartDimens(w, h);
        for (Runnable job : E) {
            post(job);
        }
        E.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        h_2 set = data != null ? data.a(0) : null;
        if (set == null || set.e() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(32f);
            canvas.drawText(noDataText, 16f, getHeight() / 2f, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.LTGRAY);
        if (xAxis.p) {
            canvas.drawLine(t.b.left, t.b.bottom, t.b.right, t.b.bottom, paint);
        }
        if (a0.q) {
            canvas.drawLine(t.b.left, t.b.top, t.b.left, t.b.bottom, paint);
        }
        List<f_2> entries = set.entries;
        Path line = new Path();
        for (int n = 0; n < entries.size(); n++) {
            float x = e0.toPixelX(entries.get(n).b());
            float y = e0.toPixelY(entries.get(n).a());
            if (n == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.A) {
            Path fill = new Path(line);
            fill.lineTo(e0.toPixelX(entries.get(entries.size() - 1).b()), t.b.bottom);
            fill.lineTo(e0.toPixelX(entries.get(0).b()), t.b.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.x);
            paint.setAlpha(set.y);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(set.a.isEmpty() ? Color.BLUE : set.a.get(0));
        canvas.drawPath(line, paint);
    }
}
