/*
 * Lists TITLES in a ListView; tapping a row opens the class at the same index of SCREENS, so the
 * two arrays must keep the same length and order. Row 0 has no activity: it puts TaxjFragment over
 * the content, and the list is hidden while the fragment back stack is not empty. Navigation
 * screens get start and end coordinates as extras.
 */
package com.torvivan.tecentdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.tecentdrive.databinding.ActivityIndexBinding;
import com.torvivan.tecentdrive.databinding.IndexAdapterBinding;
import com.torvivan.tecentdrive.ui.main.TaxjFragment;

/**
 * The index of screens (HomeFragment's testDh button): each row opens a screen that no other code
 * starts, with the extras it reads. The navigation rows drive from the first fix of the location
 * setting (tecentdrive.location) to a point about 3 km north-east of it.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * TITLES[i] is the label of SCREENS[i]; both arrays hold 15 entries.
     */
    private static final String[] TITLES = {
            "顺风车", "订单记录", "实时导航", "隐藏默认导航元素", "路线擦除", "导航线宽度",
            "车标屏幕比例", "隐藏导航面板", "可视区域边距", "分享", "出行订单", "行程聊天", "行程评价",
            "行程规则", "上传图片示例"};
    private static final Class<?>[] SCREENS = {
            null, DingdanActivity.class, NaviRealCommActivity.class, SetDefaultResouceActivity.class,
            SetLineEraseActivity.class, SetLineWidthActivity.class, SetNaviFixingProportionActivity.class,
            SetPanelHideActivity.class, VisibleRegionMarginActivity.class, ShareActivity.class,
            MyTzhbInfoActivity.class, TajdTripChatActivity.class, TajdTripEvaluateActivity.class,
            TajdTripRuleActivity.class, TaxiUploadPicSimpleActivity.class};

    ActivityIndexBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.listIndex.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Object getItem(int position) {
                return TITLES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused by binding to it; a row is inflated only when there is
                // none to reuse.
                IndexAdapterBinding row = convertView == null
                        ? IndexAdapterBinding.inflate(getLayoutInflater(), parent, false)
                        : IndexAdapterBinding.bind(convertView);
                row.content.setText(TITLES[position]);
                return row.getRoot();
            }
        });
        binding.listIndex.setOnItemClickListener((parent, view, position, id) -> open(position));
        // TaxjFragment is shown over the list; Back takes it away again.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                binding.listIndex.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
    }

    private void open(int position) {
        Class<?> screen = SCREENS[position];
        if (screen == null) {
            // The fragment is added over android.R.id.content and put on the back stack, so Back
            // removes it and the back-stack listener shows the list again.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, TaxjFragment.newInstance("", ""))
                    .addToBackStack(null)
                    .commit();
            return;
        }
        Intent intent = new Intent(this, screen);
        // NaviRealCommActivity, BaseActivity itself and every BaseActivity subclass get the
        // coordinate extras; other screens get none.
        if (screen == NaviRealCommActivity.class || BaseActivity.class.isAssignableFrom(screen)) {
            // The property holds lat,lon pairs separated by semicolons, and only the first pair is
            // used; "30.1,104.2;30.3,104.4" gives lat 30.1 and lon 104.2. A first pair with no
            // comma or with a non-number throws here, before any screen starts.
            String[] first = System.getProperty("tecentdrive.location", "30.657420,104.065840").split(";")[0].split(",");
            double lat = Double.parseDouble(first[0].trim());
            double lon = Double.parseDouble(first[1].trim());
            intent.putExtra("lat", lat);
            intent.putExtra("lon", lon);
            // The end point is 0.02 degrees more in both latitude and longitude; from the default,
            // that is about 30.677420, 104.085840.
            intent.putExtra("endlat", lat + 0.02);
            intent.putExtra("endlon", lon + 0.02);
        }
        startActivity(intent);
    }
}
