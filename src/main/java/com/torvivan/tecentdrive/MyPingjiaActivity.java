/*
 * Rating screen with five stars and four toggleable tags. Submitting sends nothing: it only checks
 * that at least one star was chosen, then shows a toast and closes. Star clicks go to onStarClick,
 * which sets starNum and repaints through initStar, and tag clicks go to onTipClick, which flips a
 * flag and restyles the tag through change.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.databinding.ActivityPingjiaBinding;

public class MyPingjiaActivity extends AppCompatActivity {
    ActivityPingjiaBinding binding;
    /**
     * Number of chosen stars. It is 0 until a star is tapped, and 0 blocks submission.
     */
    int starNum = 0;
    /**
     * Toggle state for tags tip1 to tip4; all start false, meaning unselected.
     */
    boolean bt1, bt2, bt3, bt4;
    String tip1 = "非常智能", tip2 = "方便快捷", tip3 = "使用方便", tip4 = "省时省力";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityPingjiaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.title.setText("评价与建议");
        binding.head.back.setOnClickListener(v -> {
            finish();
        });
        binding.wancheng.setOnClickListener(v -> {
            if (starNum < 1) {
                showToast("请评价星级");
            } else {
                showToast("提交成功，感谢您的建议");
                finish();
            }
        });


    }

    /**
     * Lights the first starNum children of xingxingLayout. With starNum 3, children 0 to 2 get the
     * selected drawable and children 3 and 4 get the unselected one. Every child must be an
     * ImageView, or the cast fails.
     */
    void initStar() {
        for (int i = 0; i < binding.xingxingLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) binding.xingxingLayout.getChildAt(i);
            if (starNum > i) {
                imageView.setImageResource(R.drawable.xingxingxuan);

            } else {
                imageView.setImageResource(R.drawable.xingxingun);
            }
        }
    }

    /**
     * An id outside the five cases leaves starNum unchanged, but the stars are still repainted.
     */
    public void onStarClick(View view) {
        switch (view.getId()) {
            case R.id.star1:
                starNum = 1;
                break;
            case R.id.star2:
                starNum = 2;
                break;
            case R.id.star3:
                starNum = 3;
                break;
            case R.id.star4:
                starNum = 4;
                break;
            case R.id.star5:
                starNum = 5;
                break;
        }
        initStar();
    }

    /**
     * Each tap flips that tag's flag, so two taps return it to unselected.
     */
    public void onTipClick(View view) {
        switch (view.getId()) {
            case R.id.tip1:
                bt1 = !bt1;
                change(binding.tip1, bt1);
                break;
            case R.id.tip2:
                bt2 = !bt2;
                change(binding.tip2, bt2);
                break;
            case R.id.tip3:
                bt3 = !bt3;
                change(binding.tip3, bt3);
                break;
            case R.id.tip4:
                bt4 = !bt4;
                change(binding.tip4, bt4);
                break;

        }
    }

    /**
     * Selected tags get blue text and the blue background; unselected tags go back to grey.
     */
    void change(TextView textView, boolean on) {
        if (on) {
            textView.setTextColor(0xff3b8cff);
            textView.setBackgroundResource(R.drawable.pingjia_blue_r);
        } else {
            textView.setTextColor(0xff666666);
            textView.setBackgroundResource(R.drawable.pingjia_gray_r);
        }
    }

    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Uses LENGTH_LONG so the message stays up after finish() closes the screen.
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
