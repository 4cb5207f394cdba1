/*
 * Holds the rating dialog's views as the constructor gets them: the close button, the exit and
 * rate rows, the five star images and the star animation. Nothing is found by id here, and each
 * star field is named by its position, so the caller must pass the stars in order, first to fifth.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of dialog_rating. */
public final class RatingDialogBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnRate;
    public final ImageView btnStar1;
    public final ImageView btnStar2;
    public final ImageView btnStar3;
    public final ImageView btnStar4;
    public final ImageView btnStar5;
    public final LottieAnimationView lottieStar;

    public RatingDialogBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnRate,
            ImageView btnStar1, ImageView btnStar2, ImageView btnStar3, ImageView btnStar4, ImageView btnStar5,
            LottieAnimationView lottieStar) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
    }
}
