/*
 * Creates the app-wide WeChat API handle at process start, registers the app id, and keeps it in
 * the static api that MainActivity.showXcxDialog uses.
 */
package com.torvivan.tecentdrive;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApp extends Application {
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        regToWx(this);
    }

    private static void regToWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
