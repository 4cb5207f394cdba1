package androidx.navigation;

import android.widget.ImageView;

/**
 * The shrunk view binding of the remove-objects feedback view (feedback_view.xml).
 */
public final class y_2 {
    public final ImageView bad;
    public final ImageView closeMessage;
    public final ImageView good;

    public y_2(ImageView bad, ImageView closeMessage, ImageView good) {
        this.bad = bad;
        this.closeMessage = closeMessage;
        this.good = good;
    }
}
