/*
 * Lists QlyBean.ResponseDTO results with their address and a distance from latLng, shown in meters
 * below 1000 and in kilometers with one decimal otherwise. A tap calls getVideoInfo on the owning
 * MainActivity with the result and the same distance text the row shows.
 */
package com.torvivan.tecentdrive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.tecentdrive.MainActivity;
import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.bean.QlyBean;
import com.torvivan.tecentdrive.util.MapUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class QlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MainActivity mContext;
    private ArrayList<QlyBean.ResponseDTO> mDatas;
    /**
     * Must be set before the first bind, since each bind reads its latitude and longitude with no
     * null check.
     */
    public LatLng latLng;

    public QlyAdapter(MainActivity context, ArrayList<QlyBean.ResponseDTO> datas) {
        mContext = context;
        mDatas = datas;
    }

    // 创建View，被LayoutManager所用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qly_result, parent, false);
        NormalHolder holder = new NormalHolder(view);

        return holder;
    }

    // 数据绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QlyBean.ResponseDTO data = mDatas.get(position);
        ((NormalHolder) holder).mTV.setText(data.address);

        String juli;
        final double dist = MapUtil.getDistance(latLng.latitude, latLng.longitude, data.location.lat, data.location.lon);
        // Below 1000 the raw double is printed, so 850.25 shows as 850.25 with the meter suffix,
        // without rounding.
        if (dist < 1000) {
            juli = dist + "米";
        } else {

            // Rounds to tenths of a kilometer: 1234.5 / 100 = 12.345, rounded to 12, then 12 / 10
            // gives 1.2.
            float xx = Math.round(dist / 100);

            juli = xx / 10 + "公里";
        }
        ((NormalHolder) holder).subTitle.setText(juli);

        // This captured copy is what getVideoInfo receives, so the activity gets exactly the text
        // on the row.
        String finalJuli = juli;
        ((NormalHolder) holder).root.setOnClickListener(view -> {

            //直接点击跳转
            mContext.getVideoInfo(data,finalJuli);
        });
    }

    // 获取列表长度
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class NormalHolder extends RecyclerView.ViewHolder {

        public TextView mTV, subTitle;
        public View root;


        public NormalHolder(View view) {
            super(view);
            mTV = view.findViewById(R.id.title);
            subTitle = view.findViewById(R.id.subtitle);
            root = view.findViewById(R.id.rootitem);
        }
    }
}
