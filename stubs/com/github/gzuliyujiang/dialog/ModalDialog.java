// Stand-in for AndroidPicker's dialog module (com.github.gzuliyujiang.dialog), not served by
// Maven Central: the pickers' dialog, a header (cancel, title, OK) over a body. Its colours come
// from DialogConfig; with dialog style 2 and up the dialog sits at the bottom of the screen.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    protected final FrameLayout bodyView;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;

    protected ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        DialogColor color = DialogConfig.getDialogColor();

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setTextColor(color.cancelTextColor());
        cancelView.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText("确定");
        okView.setTextColor(color.okTextColor());
        okView.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable ellipse = new GradientDrawable();
        ellipse.setColor(color.okEllipseColor());
        ellipse.setCornerRadius(pad * 2);
        okView.setBackground(ellipse);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);

        bodyView = new FrameLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(bodyView);
        setContentView(root);

        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        if (DialogConfig.getDialogStyle() >= 2 && getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** Reports the current pick to the listener. */
    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public View getCancelView() {
        return cancelView;
    }

    public View getOkView() {
        return okView;
    }

    @Override
    public void show() {
        DialogLog.print(getClass().getSimpleName() + " show: " + titleView.getText());
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
