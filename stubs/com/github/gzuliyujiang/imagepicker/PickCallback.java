// Stand-in for AndroidPicker's image picker (com.github.gzuliyujiang.imagepicker), not served by
// Maven Central: what the app is told about a pick.
package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

public interface PickCallback {
    void onPermissionDenied(String[] permissions, String message);

    void cropConfig(ActivityBuilder builder);

    void onCropImage(Uri imageUri);

    void onPickImage(Uri imageUri);
}
