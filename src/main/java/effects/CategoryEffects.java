package effects;

import android.content.Context;

import ixvelio.apq.removf.IxveLioApplication;

/**
 * The app's usage counter (completed uses of a tool), kept in the "snap_edit" preferences.
 */
public final class CategoryEffects {
    private static final String KEY_USAGE_COUNT = "USAGE_COUNT";

    private CategoryEffects() {
    }

    public static int getUsageCount() {
        return IxveLioApplication.Companion.getInstance()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt(KEY_USAGE_COUNT, 0);
    }

    public static void setUsageCount(int count) {
        IxveLioApplication.Companion.getInstance()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt(KEY_USAGE_COUNT, count).apply();
    }
}
