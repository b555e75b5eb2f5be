/*
 * Follows a sign-in request from the app's shared API object to WXEntryActivity. Sending the
 * request must start that activity. Creating the activity from the started intent must post one
 * WXEventBean on the default EventBus, with a code of wx- followed by 16 lowercase hex digits, and
 * then finish. A subscriber collects the codes only around the activity's creation and is
 * unregistered in finally, so the bus holds no reference between tests.
 */
package com.teltenor.tecentdrive.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torvivan.tecentdrive.MyApp;
import com.torvivan.tecentdrive.util.WXEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    public static class CodeCatcher {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(WXEventBean event) {
            codes.add(event.code);
        }
    }

    @Test
    public void weChatSignInReachesTheLoginWithACode() {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mssa_android_wx_login";
        // sendReq returning true, together with the next started activity, shows the request was
        // turned into an intent for WXEntryActivity.
        assertTrue(MyApp.api.sendReq(req));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), started.getComponent().getClassName());

        CodeCatcher catcher = new CodeCatcher();
        EventBus.getDefault().register(catcher);
        try {
            // create() runs only onCreate, which must already have posted the code and called
            // finish.
            ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, started).create();
            assertEquals(1, catcher.codes.size());
            // The code itself is the assertion message, so a wrong value shows up in the failure
            // report.
            assertTrue(catcher.codes.get(0), catcher.codes.get(0).matches("wx-[0-9a-f]{16}"));
            assertTrue(controller.get().isFinishing());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }
}
