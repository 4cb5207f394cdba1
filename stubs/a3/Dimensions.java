// Stands for the dp-to-pixel helper (TypedValue.applyDimension with COMPLEX_UNIT_DIP), moved here by the shrinker.
package a3;

import android.content.Context;
import android.util.TypedValue;

public final class Dimensions {
    private Dimensions() {
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
