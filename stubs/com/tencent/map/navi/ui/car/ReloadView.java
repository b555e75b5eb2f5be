package com.tencent.map.navi.ui.car;

import android.content.Context;
import android.widget.TextView;

/*
 * Stand-in for the navigation SDK's reload view (a closed renderer): a text that, tapped, asks
 * its listener to reload. Hidden until shown.
 */
public class ReloadView extends TextView {

    /** Told when the user asks to reload. */
    public interface OnReloadListener {

        void onReload();
    }

    private OnReloadListener onReloadListener;

    public ReloadView(Context context) {
        super(context);
        setText("重新加载");
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload();
            }
        });
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }
}
