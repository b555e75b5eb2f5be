// Stand-in for AndroidPicker's wheel pickers (com.github.gzuliyujiang.wheelpicker), not served by
// Maven Central: the body of a DatimePicker, here Android's own date and time picker widgets; the
// picked moment is kept inside the set range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.Calendar;

public class DatimeWheelLayout extends LinearLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final TextView pickedView;
    private final CharSequence[] labels = {"年", "月", "日", "时", "分", "秒"};
    private long min = Long.MIN_VALUE;
    private long max = Long.MAX_VALUE;
    private int dateMode;
    private int timeMode;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pickedView = new TextView(context);
        pickedView.setGravity(Gravity.CENTER);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        addView(pickedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(datePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(timePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                (view, year, month, day) -> showPicked());
        timePicker.setOnTimeChangedListener((view, hour, minute) -> showPicked());
        showPicked();
    }

    /**
     * Both modes are only stored in this stub. AndroidPicker shows or hides its wheels by them,
     * with a seconds wheel only in modes that have seconds, while both widgets here always show in
     * full.
     */
    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public int getDateMode() {
        return dateMode;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        labels[0] = year;
        labels[1] = month;
        labels[2] = day;
        showPicked();
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        labels[3] = hour;
        labels[4] = minute;
        labels[5] = second;
        showPicked();
    }

    /** Picks are kept between start and end; the start is the first value shown. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        min = start.toTimeInMillis();
        max = end.toTimeInMillis();
        datePicker.setMinDate(min);
        datePicker.setMaxDate(max);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(min);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        showPicked();
    }

    /** The picked moment (seconds from the range start when it is on the start minute). */
    public Calendar getSelected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Seconds are always 0 before clamping, because Android's TimePicker has only hour and
        // minute. The library can pick seconds on a wheel.
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        long t = Math.max(min, Math.min(max, c.getTimeInMillis()));
        c.setTimeInMillis(t);
        return c;
    }

    private void showPicked() {
        Calendar c = getSelected();
        int[] v = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < v.length; i++) {
            text.append(v[i]).append(labels[i]).append(i == 2 ? " " : "");
        }
        pickedView.setText(text);
    }
}
