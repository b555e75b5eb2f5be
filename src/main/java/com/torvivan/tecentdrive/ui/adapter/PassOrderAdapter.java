/*
 * Shows a list of PassOrderData records as trip cards with a time, a percentage from getDistance,
 * a pay amount, a passenger count, a ride-type tag and an optional remark. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the caller's mDatas, and a tap forwards
 * the bound record to onItemClickListener when one is set. Holders are reused, so each bind sets
 * visibility both ways for the parts that come and go; otherwise a part hidden for one record
 * would stay hidden for the next.
 */
package com.torvivan.tecentdrive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.bean.PassOrderData;
import com.torvivan.tecentdrive.util.DateUtil;

import java.util.ArrayList;

/**
 * 顺路订单适配器
 */
public class PassOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<PassOrderData> mDatas;
    public OnItemClickListener onItemClickListener;

    public PassOrderAdapter(Context context, ArrayList<PassOrderData> datas) {
        mContext = context;
        mDatas = datas;
    }

    // 创建View，被LayoutManager所用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tripinfo, parent, false);
        NormalHolder holder = new NormalHolder(view);

        return holder;
    }

    // 数据绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The pay amount becomes text by appending an empty string, and tip2 shows one text when
        // isAlone is 0 and the other for any other value.
        final PassOrderData data = mDatas.get(position);
        ((NormalHolder) holder).time.setText(DateUtil.longDateFormat(data.getStartTime()));
        ((NormalHolder) holder).shulu.setText(data.getDistance() + "%顺路");
        // The literal is the receiver, so a null send type takes the else branch and hides line
        // and yaoqing instead of throwing.
        if ("user".equals(data.getSendType())) {
            ((NormalHolder) holder).line.setVisibility(View.VISIBLE);
            ((NormalHolder) holder).yaoqing.setVisibility(View.VISIBLE);
        } else {
            ((NormalHolder) holder).line.setVisibility(View.GONE);
            ((NormalHolder) holder).yaoqing.setVisibility(View.GONE);
        }

        ((NormalHolder) holder).start.setText(data.getStartPointName());
        ((NormalHolder) holder).end.setText(data.getEndPointName());
        ((NormalHolder) holder).bi.setText(data.getPayNum() + "");
        ((NormalHolder) holder).tip1.setText(data.getNum() + "人");
        ((NormalHolder) holder).tip2.setText(data.getIsAlone() == 0 ? "愿拼车" : "独享单" );
        // A null or empty remark hides tip3; only a non-empty remark shows it, and its text is set
        // only then.
        if (data.getRemark() != null && data.getRemark().length() > 0) {
            ((NormalHolder) holder).tip3.setVisibility(View.VISIBLE);
            ((NormalHolder) holder).tip3.setText(data.getRemark());
        } else {
            ((NormalHolder) holder).tip3.setVisibility(View.GONE);
        }
        ((NormalHolder) holder).root.setOnClickListener(v -> {
            // Checked at tap time, so a click before a listener is assigned does nothing.
            if (null != onItemClickListener) {
                onItemClickListener.onClick(data);
            }
        });
    }

    // 获取列表长度
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class NormalHolder extends RecyclerView.ViewHolder {

        /**
         * bi is bound to the zhonghebi id; the other names match their ids in item_tripinfo.
         */
        public TextView time, shulu, yaoqing, start, end, bi,tip1,tip2,tip3;
        public View line;
        public View root;


        public NormalHolder(View view) {
            super(view);

            time = (TextView) view.findViewById(R.id.tv_time);
            shulu = (TextView) view.findViewById(R.id.shulu);
            yaoqing = (TextView) view.findViewById(R.id.yaoqing);
            start = (TextView) view.findViewById(R.id.start);
            end = (TextView) view.findViewById(R.id.end);
            bi = (TextView) view.findViewById(R.id.zhonghebi);
            tip1 = (TextView) view.findViewById(R.id.tip1);
            tip2 = (TextView) view.findViewById(R.id.tip2);
            tip3 = (TextView) view.findViewById(R.id.tip3);

            line = (View) view.findViewById(R.id.line1);
            root = view.findViewById(R.id.root);

        }
    }

    public interface OnItemClickListener {
        void onClick(PassOrderData info);
    }

}
