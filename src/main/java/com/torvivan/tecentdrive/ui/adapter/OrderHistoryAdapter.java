/*
 * Shows a list of DuingOrderInfo records as trip rows, each with a start time, a colored status
 * label and the start and end point names. RecyclerView inflates rows through onCreateViewHolder,
 * fills them through onBindViewHolder and sizes the list from mDatas, which is the caller's own
 * list rather than a copy. A tap on a row hands that row's record to onItemClickListener when one
 * is set.
 */
package com.torvivan.tecentdrive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.bean.DuingOrderInfo;
import com.torvivan.tecentdrive.util.DateUtil;

import java.util.ArrayList;

/**
 * 订单历史适配器
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is held directly, so later changes to it only appear once RecyclerView is
     * notified of them.
     */
    private ArrayList<DuingOrderInfo> mDatas;
    /**
     * Public and may be null; it is read at tap time, so it can be assigned before or after rows
     * are bound.
     */
    public OnItemClickListener onItemClickListener;

    public OrderHistoryAdapter(Context context, ArrayList<DuingOrderInfo> datas) {
        mContext = context;
        mDatas = datas;
    }

    // 创建View，被LayoutManager所用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_triphistory, parent, false);
        NormalHolder holder = new NormalHolder(view);

        return holder;
    }

    // 数据绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DuingOrderInfo data = mDatas.get(position);
        ((NormalHolder) holder).time.setText(DateUtil.longDateFormat(data.getStartTime()));
        // Status 1 and 2 share the blue color with different texts; every other value, including 0
        // or an unknown code, falls through to the gray third text.
        if (data.getOrderStatus() == 1) {
            ((NormalHolder) holder).shulu.setTextColor(0xff3B8CFF);
            ((NormalHolder) holder).shulu.setText("接单中");
        } else if (data.getOrderStatus() == 2) {
            ((NormalHolder) holder).shulu.setTextColor(0xff3B8CFF);
            ((NormalHolder) holder).shulu.setText("进行中");
        } else {
            ((NormalHolder) holder).shulu.setTextColor(0xff333333);
            ((NormalHolder) holder).shulu.setText("已完成");
        }

        ((NormalHolder) holder).start.setText(data.getStartPointName());
        ((NormalHolder) holder).end.setText(data.getEndPointName());
        ((NormalHolder) holder).root.setOnClickListener(v -> {
            // The lambda captures this bind's data, so a recycled row reports the record it was
            // most recently bound to.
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

        public TextView time, shulu, start, end;
        public View root;


        public NormalHolder(View view) {
            super(view);

            // Each id must exist in item_triphistory, or the field stays null and binding fails on
            // its first setText.
            time = (TextView) view.findViewById(R.id.tv_time);
            shulu = (TextView) view.findViewById(R.id.shulu);
            start = (TextView) view.findViewById(R.id.start);
            end = (TextView) view.findViewById(R.id.end);
            root = view.findViewById(R.id.root);

        }
    }

    public interface OnItemClickListener {
        void onClick(DuingOrderInfo info);
    }

}
