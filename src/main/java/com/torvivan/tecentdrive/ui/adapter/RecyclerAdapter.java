/*
 * Lists SearchResultData places for SearchActivity, showing a title, address and distance, or a
 * separate delLayout row for entries with no title. The distance is computed from mylatLng when
 * that is set and is otherwise taken from the result's own distance field; both paths show meters
 * below 1000 and one-decimal kilometers above. Taps on either kind of row go to the activity's
 * onItemClick with the bound entry, leaving the activity to tell the two apart.
 */
package com.torvivan.tecentdrive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.SearchActivity;
import com.torvivan.tecentdrive.util.MapUtil;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 地点适配器
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SearchActivity mContext;
    private ArrayList<SearchResultObject.SearchResultData> mDatas;
    /**
     * Optional; when null, rows use the distance carried in each result instead of computing one.
     */
    public LatLng mylatLng;

    public RecyclerAdapter(SearchActivity context, ArrayList<SearchResultObject.SearchResultData> datas) {
        mContext = context;
        mDatas = datas;
    }

    // 创建View，被LayoutManager所用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        NormalHolder holder = new NormalHolder(view);

        return holder;
    }

    // 数据绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchResultObject.SearchResultData data = mDatas.get(position);
        // A null title marks a special entry: the normal row is hidden and delLayout shown in its
        // place, and because holders are reused the other branch sets these visibilities back.
        if (data.title == null) {
            ((NormalHolder) holder).root.setVisibility(View.GONE);
            ((NormalHolder) holder).line.setVisibility(View.GONE);
            ((NormalHolder) holder).delLayout.setVisibility(View.VISIBLE);
            ((NormalHolder) holder).delLayout.setOnClickListener(view -> {
                mContext.onItemClick(data);
            });

        } else {
            ((NormalHolder) holder).root.setVisibility(View.VISIBLE);
            ((NormalHolder) holder).line.setVisibility(View.GONE);
            ((NormalHolder) holder).delLayout.setVisibility(View.GONE);

            ((NormalHolder) holder).mTV.setText(data.title);
            ((NormalHolder) holder).subTitle.setText(data.address != null ? data.address.replace("null", "") : "");

            if (mylatLng != null) {
                // This path reads data.latLng, so every titled result needs coordinates whenever
                // mylatLng is set.
                double juli = MapUtil.getDistance(mylatLng.latitude, mylatLng.longitude, data.latLng.latitude, data.latLng.longitude);
                String valStr;
                if (juli < 1000) {
                    valStr = juli + "米";
                } else {
                    // Same rounding as the fallback: 1234.5 / 100 = 12.345, rounded to 12, then
                    // shown as 1.2.
                    float xx = (float) Math.round(juli / 100);
                    valStr = xx / 10 + "公里";
                }
                ((NormalHolder) holder).gongli.setText(valStr);
            } else {
                // The fallback uses the result's distance: 2560 gives 2560 / 100.0 = 25.6, rounded
                // to 26, then 26 / 10f = 2.6.
                if (data.distance < 1000) {
                    ((NormalHolder) holder).gongli.setText(data.distance + "米");
                } else {
                    long xx = Math.round(data.distance / 100.0);
                    ((NormalHolder) holder).gongli.setText(xx / 10f + "公里");
                }
            }
            ((NormalHolder) holder).root.setOnClickListener(view -> {
                // Titled rows report through the same onItemClick as the special row, passing
                // their bound entry.
                mContext.onItemClick(data);
            });
        }
    }

    // 获取列表长度
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class NormalHolder extends RecyclerView.ViewHolder {

        public TextView mTV, subTitle, gongli;
        public View root;
        public View line;
        public View delLayout;


        public NormalHolder(View view) {
            super(view);
            mTV = view.findViewById(R.id.title);
            subTitle = view.findViewById(R.id.subtitle);
            gongli = view.findViewById(R.id.gongli);

            // rootitem, iamlines and delLayout must all exist in item_search_result, since every
            // bind changes their visibility.
            root = (View) view.findViewById(R.id.rootitem);
            line = view.findViewById(R.id.iamlines);
            delLayout = view.findViewById(R.id.delLayout);
        }
    }
}
