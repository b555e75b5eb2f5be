/*
 * Base activity that, on creation, checks four runtime permissions: fine and coarse location,
 * phone state and external storage write. If any is missing, it asks for them. When the system
 * says a rationale should be shown for at least one, a non-cancelable dialog appears first, and
 * only its OK button starts the request. Otherwise the request is made straight away.
 */
package com.torvivan.tecentdrive;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class BasePermissionActivity extends AppCompatActivity {
    /**
     * Request code passed with every permission request from this class, so a result callback can
     * match it.
     */
    private static final int REQUEST_PERMISSIONS = 2;
    


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request runs only when a requested permission is not granted and the device is on
        // API 23 or later, where runtime permissions exist.
        if (!hasPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions();
            }
        }
    }

    /**
     * True only when all four are granted, each checked through PackageManager against the app's
     * own package name.
     */
    protected boolean hasPermissions() {
        final PackageManager pm = getPackageManager();
        final String pkg = getPackageName();
        return pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pkg) == PackageManager.PERMISSION_GRANTED
                && pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pkg) == PackageManager.PERMISSION_GRANTED
                && pm.checkPermission(Manifest.permission.READ_PHONE_STATE, pkg) == PackageManager.PERMISSION_GRANTED
                && pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, pkg) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        final String[] PERMISSIONS = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        final int len = PERMISSIONS.length;
        boolean showRequestRationale = false;
        // The rationale flags are OR-ed together, so a single permission that was refused earlier
        // is enough to show the dialog.
        for (int i = 0; i < len; i++) {
            showRequestRationale |= shouldShowRequestPermissionRationale(PERMISSIONS[i]);
        }

        if (!showRequestRationale) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        } else {
            // Cancel only closes the dialog, so no request is made and the check runs again on the
            // next onCreate.
            new AlertDialog.Builder(this).setMessage("使用腾讯导航sdk")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        }

    }
}
