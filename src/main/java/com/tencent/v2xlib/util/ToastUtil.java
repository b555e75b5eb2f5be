package com.tencent.v2xlib.util;

import android.content.Context;
import android.widget.Toast;

import com.tencent.v2xlib.V2XConfig;

/**
 * Short notices of the SDK (websocket open or failed), shown only when V2XConfig.setIsShowToast
 * is on.
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String text) {
        if (!V2XConfig.isShowToast() || context == null) {
            return;
        }
        HandlerUtil.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
