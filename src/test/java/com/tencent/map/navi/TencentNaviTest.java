/*
 * Checks that TencentNavi.getDeviceId still returns a non-empty id on a device without ANDROID_ID.
 * A second call must return the same id, so the made id is kept rather than created anew on each
 * call.
 */
package com.tencent.map.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentNaviTest {

    @Test
    public void deviceWithoutAndroidIdKeepsOneMadeId() {
        Context context = RuntimeEnvironment.getApplication();
        // Precondition: the test environment reports null for ANDROID_ID, so the id must come from
        // elsewhere.
        assertNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        String first = TencentNavi.getDeviceId(context);
        assertFalse(first.isEmpty());
        assertEquals(first, TencentNavi.getDeviceId(context));
    }
}
