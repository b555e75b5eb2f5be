// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a closed sign-in/share service.
// There is no WeChat app here: every request is accepted and answered at once, the way WeChat
// answers, by starting the app's own <package>.wxapi.WXEntryActivity, whose handleIntent call
// then receives the answer (errCode ERR_OK). A sign-in (SendAuth.Req) is answered with a code
// "wx-" + 16 hex digits that name this device's WeChat account (made once, then kept, so the
// same user signs in again; the backend stand-in's weChatLogin takes such codes); a share or
// mini-program request is answered as sent.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.security.SecureRandom;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private static final String TAG = "WXStandIn";
        static final String EXTRA_TYPE = "wx_standin_type";
        static final String EXTRA_CODE = "wx_standin_code";
        static final String EXTRA_STATE = "wx_standin_state";
        static final String EXTRA_TRANSACTION = "wx_standin_transaction";
        static final String EXTRA_APP_ID = "wx_standin_app_id";
        private static final SecureRandom RANDOM = new SecureRandom();

        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), entryActivity()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_APP_ID, appId);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_TYPE, "auth");
                intent.putExtra(EXTRA_CODE, "wx-" + account());
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof SendMessageToWX.Req) {
                intent.putExtra(EXTRA_TYPE, "share");
            } else if (req instanceof WXLaunchMiniProgram.Req) {
                intent.putExtra(EXTRA_TYPE, "miniprogram");
            } else {
                return false;
            }
            Log.i(TAG, "sendReq " + intent.getStringExtra(EXTRA_TYPE) + " for " + appId);
            context.startActivity(intent);
            return true;
        }

        /** This device's WeChat account: 16 hex digits, made on the first sign-in. */
        private String account() {
            android.content.SharedPreferences prefs = context.getSharedPreferences("wx_standin", Context.MODE_PRIVATE);
            String account = prefs.getString("account", null);
            if (account == null) {
                account = String.format("%016x", RANDOM.nextLong());
                prefs.edit().putString("account", account).apply();
            }
            return account;
        }

        /** The app's WXEntryActivity: the manifest's activity named *.wxapi.WXEntryActivity. */
        private String entryActivity() {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo info : activities) {
                        if (info.name.endsWith(".wxapi.WXEntryActivity")) {
                            return info.name;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, e);
            }
            return context.getPackageName() + ".wxapi.WXEntryActivity";
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
            BaseResp resp;
            if ("auth".equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if ("share".equals(type)) {
                resp = new SendMessageToWX.Resp();
            } else if ("miniprogram".equals(type)) {
                resp = new WXLaunchMiniProgram.Resp();
            } else {
                return false;
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
