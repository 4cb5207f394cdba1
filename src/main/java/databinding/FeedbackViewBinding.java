/*
 * Holds the three buttons of the feedback message as given; it keeps no root view, so only these
 * buttons are reachable through it.
 */
package databinding;

import android.widget.ImageView;

/**
 * The view binding of the remove-objects feedback view (feedback_view.xml).
 */
public final class FeedbackViewBinding {
    public final ImageView bad;
    public final ImageView closeMessage;
    public final ImageView good;

    public FeedbackViewBinding(ImageView bad, ImageView closeMessage, ImageView good) {
        this.bad = bad;
        this.closeMessage = closeMessage;
        this.good = good;
    }
}
