// Opens the served CropImageActivity's protected onPickImageResult to its merged gallery callback (same package).
package com.canhub.cropper;

import android.net.Uri;

public final class CropImageActivityCallbacks {
    private CropImageActivityCallbacks() {
    }

    /** The gallery pick result: a null uri cancels the crop, otherwise the image is loaded into the crop view. */
    public static void onPickImageResult(CropImageActivity activity, Uri uri) {
        activity.onPickImageResult(uri);
    }
}
