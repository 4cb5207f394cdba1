/*
 * Makes a new Bundle holding one string under the given key, for analytics parameters.
 */
package util;

import android.os.Bundle;

/** Builds analytics bundles. */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
