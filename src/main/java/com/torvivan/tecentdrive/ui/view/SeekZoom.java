/*
 * Builds a vertical zoom control from two text buttons and forwards each tap to one settable
 * listener, as +1 or -1.
 */
package com.torvivan.tecentdrive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The map's zoom control: a "+" and a "-" button. Each tap reports a change of one zoom level
 * (+1 or -1), which the map screens add to the current zoom.
 */
public class SeekZoom extends LinearLayout {

    public interface OnZoomChangeListener {
        void onZoomChange(int change);
    }

    private OnZoomChangeListener listener;

    public SeekZoom(Context context) {
        this(context, null);
    }

    public SeekZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Zero height with weight 1 on both buttons splits the control's height equally between
        // them.
        addView(button("+", 1), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(button("-", -1), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private TextView button(String text, int change) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(20);
        button.setTextColor(Color.DKGRAY);
        button.setGravity(Gravity.CENTER);
        // This is 40 dp in pixels: at density 2.0 the minimum height is 80 px.
        button.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        button.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after construction; with none
            // set, taps do nothing.
            if (listener != null) {
                listener.onZoomChange(change);
            }
        });
        return button;
    }

    public void setOnZoomChangeListener(OnZoomChangeListener listener) {
        // A later call replaces the previous listener, and passing null turns the taps off.
        this.listener = listener;
    }
}
