/*
 * First-launch guide that shows two swipeable pages built from the item_yindao layout, the second
 * with a button that opens MainActivity. isFist is stored as soon as the screen is created, so
 * StartActivity routes later launches to MainActivity even if the guide is left early.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvivan.tecentdrive.databinding.ActivityStartFristBinding;
import com.torvivan.tecentdrive.ui.adapter.MyViewPagerAdapter;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class StartFirstActivity extends BaseNmActivity {


    ActivityStartFristBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityStartFristBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Each page is inflated separately because a View can belong to only one parent in the
        // pager.
        List<View> list = new ArrayList<>();
        View view = View.inflate(this, R.layout.item_yindao, null);
        // Only the last page gets the finish button; the first passes false, so its button is
        // hidden.
        initV(view, R.drawable.yindaoye1, "V2X导航", "车路协同驾车导航\n更安全更省事的新一代驾车导航", false);
        list.add(view);
        View view1 = View.inflate(this, R.layout.item_yindao, null);
        initV(view1, R.drawable.yindaoye2, "千里眼", "眼观千里提供道路情况直播视频", true);
        list.add(view1);

        //保存状态
        SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        // Any non-null value works here, since StartActivity only tests isFist for null.
        helper.put("isFist", "yes");


        MyViewPagerAdapter adapter = new MyViewPagerAdapter(list);
        binding.viewPager.setAdapter(adapter);


        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every branch hides both yd1 and yd2, so those views end up gone on whichever
                // page is selected.
                if (position == 0) {
                    binding.yd1.setVisibility(View.GONE);
                    binding.yd2.setVisibility(View.GONE);
                } else if (position == 1) {
                    binding.yd2.setVisibility(View.GONE);
                    binding.yd1.setVisibility(View.GONE);
                } else {
                    binding.yd2.setVisibility(View.GONE);
                    binding.yd1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Fills one page: the background image, title and subtitle come from the arguments, and
     * isShowBtn sets the wancheng button's visibility and click action.
     */
    void initV(View view, int bgId, String title, String txt, boolean isShowBtn) {
        ImageView bg = view.findViewById(R.id.bg);
        bg.setImageResource(bgId);
        TextView titleT = view.findViewById(R.id.title);
        titleT.setText(title);
        TextView subtitle = view.findViewById(R.id.subtitle);
        subtitle.setText(txt);
        Button button = view.findViewById(R.id.wancheng);
        if (isShowBtn) {
            button.setVisibility(View.VISIBLE);
            // Finishing here drops the guide from the back stack, so pressing Back in MainActivity
            // does not return to it.
            button.setOnClickListener(v -> {
                goTo(MainActivity.class);
                finish();
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
