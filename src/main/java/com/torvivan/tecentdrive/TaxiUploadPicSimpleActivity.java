/*
 * Shows a static upload-guide layout and closes it when the back view is tapped.
 */
package com.torvivan.tecentdrive;

import android.os.Bundle;

public class TaxiUploadPicSimpleActivity extends BaseNmActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(false);
        setContentView(R.layout.activity_taxi_upload_pic_simple);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
