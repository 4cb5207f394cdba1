/*
 * The target is held as Object and cast to RatingDialogFragment on each click, so a wrong target
 * type only surfaces as ClassCastException when the star is tapped.
 */
package handlers;

import android.view.View;

import app.clicks.RatingDialogFragment;

/** The rating dialog's fifth star (type 2): sets the rating to 5. */
public final class TopStarClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public TopStarClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((RatingDialogFragment) target).setRating(5);
    }
}
