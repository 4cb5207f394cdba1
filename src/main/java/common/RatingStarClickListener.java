/*
 * Click handler that always calls setRating(4) on the target, cast to RatingDialogFragment,
 * whatever type it was built with.
 */
package common;

import android.view.View;

import app.clicks.RatingDialogFragment;

/** The rating dialog's fourth star (type 2): sets the rating to 4. */
public final class RatingStarClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RatingStarClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((RatingDialogFragment) target).setRating(4);
    }
}
