package com.torvivan.tecentdrive.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Android bug 5497: with a full-screen (translucent status bar) window, adjustResize does not
 * shrink the content when the soft keyboard opens. This watches the visible window height and
 * sets the given root view's height to it while the keyboard takes part of the screen.
 */
public class AndroidBug5497Workaround {
    private final View content;
    private int usableHeightPrevious;

    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeContent);
    }

    private void possiblyResizeContent() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        // The screens lay out under the status bar, so the usable height runs from 0 to the
        // bottom of the visible frame.
        int usableHeightNow = r.bottom;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (usableHeightNow == usableHeightPrevious || params == null) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeightNow;
        // More than a quarter of the screen hidden: the keyboard is up.
        params.height = keyboardHeight > fullHeight / 4 ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
