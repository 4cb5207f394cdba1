/*
 * Shows a five-star rating dialog whose view binding is built lazily on first use and then reused
 * for the fragment's lifetime. onCreateView styles the dialog window and returns the binding root.
 * onStart sizes the window to the screen width minus a margin on each side. onViewCreated wires
 * the close, exit, rate and star buttons to click listeners that each receive this fragment. Star
 * listeners such as those for the second and third star call setRating, which repaints the five
 * stars and swaps the fifth star with the animation view. onExitListener decides whether the exit
 * button is shown, so it has to be set before the view is created.
 */
package app.clicks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import analytics.EventLogger;

import common.ExitClickListener;
import common.RatingStarClickListener;

import databinding.RatingDialogBinding;

import handlers.LottieStarClickListener;
import handlers.TopStarClickListener;

import ixvelio.apq.removf.R;

public final class RatingDialogFragment extends DialogFragment {
    /**
     * Optional exit callback. onViewCreated reads it only once to choose the exit button's
     * visibility, so setting it later does not show or hide the button.
     */
    public Function0<Unit> onExitListener;
    public Function0<Unit> onRateListener;
    /**
     * Last value passed to setRating. It stays zero until a star sets it.
     */
    public int rating;
    /**
     * Inflates dialog_rating and looks up each required child in a fixed order, stopping at the
     * first one missing. Lazy runs this only once, so every getBinding call and every onCreateView
     * gets the same view instances.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            RatingDialogFragment ratingDialogFragment = RatingDialogFragment.this;
            // Inflated without a parent. Its root is what onCreateView returns as the dialog content.
            View rootView = ratingDialogFragment.getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
            int viewId = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
            if (btnClose != null) {
                viewId = R.id.btnExit;
                LinearLayout btnExit = ViewBindings.findChildViewById(rootView, R.id.btnExit);
                if (btnExit != null) {
                    viewId = R.id.btnRate;
                    LinearLayout btnRate = ViewBindings.findChildViewById(rootView, R.id.btnRate);
                    if (btnRate != null) {
                        viewId = R.id.btnStar1;
                        ImageView btnStar1 = ViewBindings.findChildViewById(rootView, R.id.btnStar1);
                        if (btnStar1 != null) {
                            viewId = R.id.btnStar2;
                            ImageView btnStar2 = ViewBindings.findChildViewById(rootView, R.id.btnStar2);
                            if (btnStar2 != null) {
                                viewId = R.id.btnStar3;
                                ImageView btnStar3 = ViewBindings.findChildViewById(rootView, R.id.btnStar3);
                                if (btnStar3 != null) {
                                    viewId = R.id.btnStar4;
                                    ImageView btnStar4 = ViewBindings.findChildViewById(rootView, R.id.btnStar4);
                                    if (btnStar4 != null) {
                                        viewId = R.id.btnStar5;
                                        ImageView btnStar5 = ViewBindings.findChildViewById(rootView, R.id.btnStar5);
                                        if (btnStar5 != null) {
                                            viewId = R.id.lottieStar;
                                            LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, R.id.lottieStar);
                                            if (lottieStar != null) {
                                                viewId = R.id.tvCancel;
                                                TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
                                                if (tvCancel != null) {
                                                    viewId = R.id.tvConfirm;
                                                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                                                    if (tvConfirm != null) {
                                                        viewId = R.id.tvRatingBody;
                                                        TextView tvRatingBody = ViewBindings.findChildViewById(rootView, R.id.tvRatingBody);
                                                        if (tvRatingBody != null) {
                                                            viewId = R.id.tvRatingTitle;
                                                            TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, R.id.tvRatingTitle);
                                                            if (tvRatingTitle != null) {
                                                                // The layout's root must be a ConstraintLayout. Any
                                                                // other root type makes this cast throw
                                                                // ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                                // Only the buttons, stars and animation are passed
                                                                // on. The four text views must exist or inflation
                                                                // fails, but they are not kept in the binding.
                                                                return new RatingDialogBinding(root, btnClose, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // viewId holds the id of the first view that was not found.
            String resourceName = rootView.getResources().getResourceName(viewId);
            // A missing view fails here with its full resource name. For example, a layout without
            // tvConfirm stops at that lookup rather than failing on a later null dereference.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    public RatingDialogFragment() {
    }

    /**
     * The first call runs the inflation. Every later call returns the cached binding.
     */
    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.bindingLazy.getValue();
    }

    /**
     * Lights the first rating stars and resets the rest. Example: rating 3 lights stars 1 to 3 and
     * leaves 4 and 5 normal, then shows the animation and hides the fifth star. A value of 0 or
     * below lights none. A value of 5 or more lights all of them, but only exactly 5 shows the
     * static fifth star.
     */
    public final void setRating(int rating) {
        this.rating = rating;
        int index = 0;
        // The list runs from btnStar1 to btnStar5, so list position 0 is the first star.
        for (Object star : CollectionsKt.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5})) {
            int nextIndex = index + 1;
            // Overflow guard from Kotlin's indexed-loop pattern. With five entries the index stays
            // between 0 and 4, so it cannot fire.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView starView = (ImageView) star;
            // index is zero-based, so star n is lit when n is at most rating. With rating 2,
            // indexes 0 and 1 are lit.
            if (index < rating) {
                starView.setImageResource(R.drawable.ic_star_highlight);
            } else {
                starView.setImageResource(R.drawable.ic_star_normal);
            }
            index = nextIndex;
        }
        // At five stars the static fifth star is shown and the animation is hidden. Below five the
        // animation takes the fifth slot. The hidden view is INVISIBLE, so it keeps its space and
        // nothing shifts.
        if (rating == 5) {
            getBinding().lottieStar.setVisibility(View.INVISIBLE);
            getBinding().btnStar5.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().lottieStar.setVisibility(View.VISIBLE);
        getBinding().btnStar5.setVisibility(View.INVISIBLE);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged each time onCreate runs, after the super call.
        EventLogger.instance().tracker.logEvent(null, "POPUP_RATE_APP_LAUNCH", new Bundle(), false);
    }

    /**
     * getDialog can return null, for instance when a DialogFragment is not shown as a dialog. In
     * that case the window styling is skipped and the same cached binding root is still returned.
     */
    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        return getBinding().root;
    }

    /**
     * After super.onStart the dialog window exists, so the size set here replaces the window's
     * default. The width is the screen width minus margin_2 on each side: a 1080 px screen with a
     * 40 px margin gives 1000 px. A height of -2 is WRAP_CONTENT, so the dialog is as tall as its
     * content.
     */
    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        Window window;
        super.onStart();
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_2);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int dialogWidth = screenWidth - (margin * 2);
        Dialog dialog = getDialog();
        // Without a dialog or window there is nothing to size, and the computed width is
        // discarded.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(dialogWidth, -2);
    }

    /**
     * Each listener is built with this fragment and a click type, and that type selects the action
     * inside the listener's class. Sharing one listener class across screens keeps the star and
     * button wiring in this one method.
     */
    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().btnClose.setOnClickListener(new MultiActionClickListener(this, 0));
        LinearLayout btnExit = getBinding().btnExit;
        // The exit button is shown only when onExitListener is set. Otherwise it is GONE and takes no
        // space. Its click listener is attached either way.
        btnExit.setVisibility(this.onExitListener != null ? View.VISIBLE : View.GONE);
        getBinding().btnExit.setOnClickListener(new ExitClickListener(this, 1));
        getBinding().btnRate.setOnClickListener(new RouterClickListener(this, 0));
        getBinding().btnStar1.setOnClickListener(new NavigationClickListener(this, 0));
        // ScreenClickListener type 0 calls setRating(2) on this fragment.
        getBinding().btnStar2.setOnClickListener(new ScreenClickListener(this, 0));
        // ScreenSecondaryClickListener type 0 calls setRating(3) on this fragment.
        getBinding().btnStar3.setOnClickListener(new ScreenSecondaryClickListener(this, 0));
        getBinding().btnStar4.setOnClickListener(new RatingStarClickListener(this, 2));
        getBinding().btnStar5.setOnClickListener(new TopStarClickListener(this, 2));
        getBinding().lottieStar.setOnClickListener(new LottieStarClickListener(this, 2));
    }
}
