package com.tencent.v2xlib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The permissions V2X needs: the location, for the car's position that V2xServices reports.
 */
public class PermissionUtil {

    private static final String[] MUST_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static boolean checkMustPermission(Context context) {
        for (String permission : MUST_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when all are granted already; otherwise asks for them (the answer comes to the
     * activity's onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean requestMustPermissions(Activity activity, int requestCode) {
        if (checkMustPermission(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, MUST_PERMISSIONS, requestCode);
        return false;
    }
}
