// Stand-in for AndroidPicker's wheel pickers (com.github.gzuliyujiang.wheelpicker), not served by
// Maven Central: the body of a DatePicker, here Android's own date picker widget kept inside the set
// range, under a line that shows the current pick with the set labels or formatter.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class DateWheelLayout extends LinearLayout {
    private final DatePicker datePicker;
    private final TextView pickedView;
    private DateFormatter formatter;
    private CharSequence yearLabel = "年";
    private CharSequence monthLabel = "月";
    private CharSequence dayLabel = "日";
    private int dateMode;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pickedView = new TextView(context);
        pickedView.setGravity(Gravity.CENTER);
        datePicker = new DatePicker(context);
        addView(pickedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(datePicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                (view, year, month, day) -> showPicked());
        showPicked();
    }

    /**
     * Only stored in this stub. AndroidPicker's DateWheelLayout uses the mode to show or hide its
     * year, month and day wheels, but the DatePicker here always shows a full date.
     */
    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    public int getDateMode() {
        return dateMode;
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
        showPicked();
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        showPicked();
    }

    public void setRange(DateEntity start, DateEntity end) {
        datePicker.setMinDate(start.toTimeInMillis());
        datePicker.setMaxDate(end.toTimeInMillis());
        showPicked();
    }

    public void setDefaultValue(DateEntity value) {
        datePicker.updateDate(value.getYear(), value.getMonth() - 1, value.getDay());
        showPicked();
    }

    /**
     * Only stored in this stub, and nothing here reads it. In the library, it decides whether the
     * later wheels reset when an earlier one changes.
     */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public boolean isResetWhenLinkage() {
        return resetWhenLinkage;
    }

    public int getSelectedYear() {
        return datePicker.getYear();
    }

    /** 1-12. */
    public int getSelectedMonth() {
        return datePicker.getMonth() + 1;
    }

    public int getSelectedDay() {
        return datePicker.getDayOfMonth();
    }

    private void showPicked() {
        int y = getSelectedYear();
        int m = getSelectedMonth();
        int d = getSelectedDay();
        pickedView.setText(formatter != null
                ? formatter.formatYear(y) + formatter.formatMonth(m) + formatter.formatDay(d)
                : "" + y + yearLabel + m + monthLabel + d + dayLabel);
    }
}
