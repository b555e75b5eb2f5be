/*
 * Feeds a chart with points one at a time. initChart stores the context, builds and configures the
 * chart, and calls createDataSet. createDataSet makes a new entries list, wraps it in a styled
 * set, and installs that set as the chart's data. addEntry then appends a point to the first set,
 * widens the stored bounds, and sends a short job to the chart so the view follows the newest
 * point. initChart has to run before addEntry, because chart and context are only assigned there.
 */
package chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;

import c.h_2;
import c.i_2;

import com.tencent.v2xlib.R;

import d.d_2;
import d.f_2;
import d.g_2;

import h.e_2;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {

    public b.c_2 chart;
    public List<f_2> entries;
    public Context context;
    /**
     * Counter for automatic x values. It starts at 1, and addEntry takes it and then increments it
     * each time it receives a time of zero or less.
     */
    public int xIndex=1;
    /**
     * A time of zero or less is replaced by the next xIndex. For example, addEntry(0, 5f) and then
     * addEntry(-1, 7f) place points at x 1 and x 2.
     */
    public void addEntry(float time,float value) {
        if(time<=0){
            time=xIndex++;
        }
        d_2 data = (g_2) chart.getData();

        // With no data yet, the default set is built first. This relies on initChart having
        // already set chart and context.
        if (data == null) {
            createDataSet();
            data = (g_2) chart.getData();
        }
        f_2 entry = new f_2(time, value);

        int randomDataSetIndex = 0;
        // count is the size the first set reports before this point is added. It is reused further
        // down as the x value given to the job.
        int count = ((e_2) data.a(0)).e();
        // Once the first set reports 20 or more, the first item of entries is passed to data.a
        // with index 0 before the new point goes in. This matches the visible range of 20 set in
        // initChart.
        if (count >= 20){
            data.a(entries.get(0), 0);
        }
        // Only index 0 is used. When there are no sets, the entry is dropped and only an error is
        // logged.
        if (data.i.size() > 0) {
            h.d_2 set = (h.d_2) data.i.get(randomDataSetIndex);
            boolean added = set.c(entry);

            // The bounds change only when the set accepted the entry. Each pair keeps the larger
            // value in its first field and the smaller in its second: a and b track entry.a(), and
            // c_4 and d track entry.b().
            if (added) {
                i_2.a_2 axis = set.b();
                if (data.a < entry.a()) {
                    data.a = entry.a();
                }

                if (data.b > entry.a()) {
                    data.b = entry.a();
                }

                if (data.c_4 < entry.b()) {
                    data.c_4 = entry.b();
                }

                if (data.d> entry.b()) {
                    data.d = entry.b();
                }

                // The set's axis decides which pair moves: e and f when it is LEFT, g and h for
                // any other value.
                if (axis == i_2.a_2.LEFT) {
                    if (data.e < entry.a())
                        data.e = entry.a();

                    if (data.f > entry.a())
                        data.f = entry.a();
                } else {
                    if (data.g< entry.a())
                        data.g = entry.a();

                    if (data.h > entry.a())
                        data.h = entry.a();
                }
            }
        } else {
            Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");

        }

        data.a();
        chart.d();

        b.c_2 chart2 = chart;
        // The job's x target is the count from before the insert, so a set that held 20 points
        // gives the job x = 20.
        float xValue = count;
        RectF contentRect = chart2.t.b;
        // chart2.e0.a fills p for the top-left corner of the content rect. Its b and c are then
        // copied into the job as floats.
        l.b_2 p = l.b_2.a(0.0, 0.0);
        chart2.e0.a(contentRect.left, contentRect.top, p);
        l.g_2 viewPortHandler = chart2.t;
        // yValue is chart2.a0.y divided by viewPortHandler.j and then halved. For a0.y = 100 and j
        // = 2 it is 25.
        float yValue = chart2.a0.y / viewPortHandler.j / 2.0F + 0.0F;
        // The job is obtained from i.a_2.k.a() and then filled field by field. Its h is given a
        // duration of 50.
        i.a_2 job = i.a_2.k.a();
        job.c = viewPortHandler;
        job.d = xValue;
        job.e = yValue;
        job.f = chart2.e0;
        job.g = chart2;
        job.i_3 = (float) p.b;
        job.j = (float) p.c;
        job.h.setDuration(50L);
        l.g_2 handler = chart2.t;
        // run right away once the chart has a size, otherwise queue the job
        if (handler.d > 0.0F && handler.c > 0.0F) {
            chart2.post(job);
        } else {
            chart2.E.add(job);
        }
        // 回收对象，不能再次使用
        l.b_2.d.a(p);
        chart.invalidate();
    }

    /**
     * Turns off touch and dragging, caps the visible x range at 20, puts the x axis at BOTTOM, and
     * clears flag a on the right axis, the description and the legend.
     */
    public b.c_2 initChart(Context context) {
        this.context = context;
        chart = new b.c_2(context);

        chart.setDrawGridBackground(false);

        // enable touch gestures
        chart.setTouchEnabled(false);

        // enable scaling and dragging
        chart.setDragEnabled(false);
        //X轴方向 一页以内显示个数
        chart.setVisibleXRangeMaximum(20);

        chart.getAxisRight().a = false;

        h_2 xAxis = chart.getXAxis();
        xAxis.A = h_2.a_2.BOTTOM;
        xAxis.p = false;
        chart.getAxisLeft().q = false;

        chart.getDescription().a = false;
        chart.getLegend().a = false;
        chart.setNoDataText("暂时没有数据");
        // An empty set is installed right away, so addEntry finds data on its first call.
        createDataSet();
        return chart;
    }

    /**
     * Each call starts a fresh empty entries list and a new data object, and hands that data to
     * chart.setData.
     */
    public void createDataSet() {
        entries = new ArrayList<>();
        d.h_2 set = new d.h_2((ArrayList<f_2>) entries, "");
        int color = context.getResources().getColor(R.color.tencent_color_1d73fc);

        // set.a may start out null, so it is created before being cleared and given the single
        // line color.
        if(set.a == null)
            set.a = new ArrayList<>();

        set.a.clear();
        set.a.add(color);
        set.b.clear();
        set.b.add(Color.GRAY);
        set.A = true;
        set.x = context.getResources().getColor(R.color.tencent_color_1d73fc);
        set.y = 20;
        set.B = d.h_2.a_2.CUBIC_BEZIER;
        set.I = false;
        set.j =false;

        g_2 data = new g_2(set);

        chart.setData(data);
        chart.invalidate();
    }
}
