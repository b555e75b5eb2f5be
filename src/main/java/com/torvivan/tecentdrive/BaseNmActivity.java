/*
 * Base activity holding helpers that its subclasses share. These cover starting other activities
 * with optional extras, long toasts, status bar styling, and wheel pickers for options, dates and
 * date-times. The navigation helpers put values under the keys "data" and "title", so target
 * activities must read those same keys. Each picker helper builds a picker, sets its title and
 * listener, shows it, and restyles the cancel view only after show().
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.util.DateUtil;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import java.io.Serializable;
import java.util.Arrays;

public class BaseNmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Sends a Serializable under the key "data". The three-argument goTo also uses "data" but for
     * a String, so the receiver must know which type to expect.
     */
    protected void goToSerData(Class cls, Serializable data) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivity(intent);
    }
    protected void showToast(String data){
        Toast.makeText(this,data,Toast.LENGTH_LONG).show();
    }
    protected void goTo(Class cls){
        startActivity(new Intent(this,cls));
    }
    protected void goTo(Class cls,String title){
        Intent intent = new Intent(this,cls);
        intent.putExtra("title",title);
        startActivity(intent);
    }
    protected void goTo(Class cls,String title,String jsData){
        Intent intent = new Intent(this,cls);
        intent.putExtra("title",title);
        intent.putExtra("data",jsData);
        startActivity(intent);
    }
    /**
     * With dark true, the flags request dark status bar icons along with layout under the bar.
     * With false, the light flag is dropped and LAYOUT_STABLE is added. Each call replaces the
     * whole set of visibility flags rather than adding to it.
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark){
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Shows the strings in date as options and writes the picked item's toString into ed. The
     * array goes through Arrays.asList, so it must not be null.
     */
    public void showDialog(String[] date, EditText ed, String title) {


        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(title);
        picker.setData(Arrays.asList(date));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                ed.setText(item.toString());
            }
        });
        picker.show();
        picker.getCancelView().setBackgroundResource(R.drawable.dialog_close_icon);

    }
    /**
     * Same option picker as showDialog, but the caller's listener receives the picked position and
     * item directly.
     */
    public void showOptionDialog(String[] date, String title, OnOptionPickedListener onOptionPickedListener){


        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(title);
        picker.setData(Arrays.asList(date));
        picker.setOnOptionPickedListener(onOptionPickedListener);
        picker.show();
        picker.getCancelView().setBackgroundResource(R.drawable.dialog_close_icon);

    }
    /**
     * Offers a date and time from now up to three days ahead. Date mode 2 and time mode 0 are
     * passed straight to the wheel layout. The labels read year, month, day, hour, minute, second.
     */
    public void onYearMonthDayTime(String title,OnDatimePickedListener onDatimePickedListener) {

        DatimePicker picker = new DatimePicker(this);
        picker.setTitle(title);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(onDatimePickedListener);
        wheelLayout.setDateMode(2);
        wheelLayout.setTimeMode(0);
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.dayOnFuture(3));
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
        picker.getCancelView().setBackgroundResource(R.drawable.dialog_close_icon);

    }
    /**
     * Limits the range to fixed year bounds and starts on today. Day labels are empty and values
     * go through UnitDateFormatter. The picked year, month and day are formatted by
     * DateUtil.format into editText.
     */
    public void showDateDialog(EditText editText,String title){
        DatePicker picker = new DatePicker(this);
        picker.setTitle(title);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("","","");
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.target(1980, 1, 1), DateEntity.target(2099, 1, 1));
        wheelLayout.setDefaultValue(DateEntity.today());
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                editText.setText(DateUtil.format(year,month,day));
            }
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
        picker.getCancelView().setBackgroundResource(R.drawable.dialog_close_icon);
    }


}
