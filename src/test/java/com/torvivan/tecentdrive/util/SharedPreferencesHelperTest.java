/*
 * Checks that storing null under a key removes the key, so the helper's own read and the static
 * getStringData both fall back to the caller's default.
 */
package com.torvivan.tecentdrive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesHelperTest {
    @Test
    public void putNullClearsTheKey() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context);
        helper.put("userId", "token-1");
        assertEquals("token-1", SharedPreferencesHelper.getStringData(context, "userId", null));

        helper.put("userId", null);
        assertNull(helper.getSharedPreference("userId", null));
        // The default none comes back, so no stored null shadows it.
        assertEquals("none", SharedPreferencesHelper.getStringData(context, "userId", "none"));
    }
}
