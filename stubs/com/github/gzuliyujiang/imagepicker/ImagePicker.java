// Stand-in for AndroidPicker's image picker (com.github.gzuliyujiang.imagepicker), not served by
// Maven Central. startCamera opens the system's image picker (ACTION_GET_CONTENT, image/*, which needs no
// permission); the activity forwards its onActivityResult here, and the picked image's Uri goes to
// PickCallback.onPickImage. Cropping is not done: the image comes back as picked.
package com.github.gzuliyujiang.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ImagePicker {
    public static final int REQUEST_CODE_PICK = 0x4950;
    private static final ImagePicker INSTANCE = new ImagePicker();
    private PickCallback callback;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PICK || callback == null) {
            return;
        }
        PickCallback current = callback;
        callback = null;
        Uri uri = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && uri != null) {
            current.onPickImage(uri);
        }
    }

    /** The system picker asks for no permission, so there is nothing to resume here. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
