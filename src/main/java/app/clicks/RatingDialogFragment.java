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

/**
 * Dialog with five rating stars. setRating redraws them and swaps the fifth star with the Lottie
 * view.
 */
public final class RatingDialogFragment extends DialogFragment {
    public Function0<Unit> onExitListener;
    public Function0<Unit> onRateListener;
    public int rating;
    /**
     * Each required view is checked in layout order. The first one missing stops the build with a
     * NullPointerException that names it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            RatingDialogFragment ratingDialogFragment = RatingDialogFragment.this;
            // Inflated without a parent. Its root is what onCreateView returns as the dialog content.
            View inflate = ratingDialogFragment.getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
            int i2 = R.id.btnClose;
            ImageButton imageButton = ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (imageButton != null) {
                i2 = R.id.btnExit;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.btnExit);
                if (linearLayout != null) {
                    i2 = R.id.btnRate;
                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.btnRate);
                    if (linearLayout2 != null) {
                        i2 = R.id.btnStar1;
                        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.btnStar1);
                        if (imageView != null) {
                            i2 = R.id.btnStar2;
                            ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.btnStar2);
                            if (imageView2 != null) {
                                i2 = R.id.btnStar3;
                                ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.btnStar3);
                                if (imageView3 != null) {
                                    i2 = R.id.btnStar4;
                                    ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.btnStar4);
                                    if (imageView4 != null) {
                                        i2 = R.id.btnStar5;
                                        ImageView imageView5 = ViewBindings.findChildViewById(inflate, R.id.btnStar5);
                                        if (imageView5 != null) {
                                            i2 = R.id.lottieStar;
                                            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(inflate, R.id.lottieStar);
                                            if (lottieAnimationView != null) {
                                                i2 = R.id.tvCancel;
                                                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tvCancel);
                                                if (textView != null) {
                                                    i2 = R.id.tvConfirm;
                                                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tvConfirm);
                                                    if (textView2 != null) {
                                                        i2 = R.id.tvRatingBody;
                                                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tvRatingBody);
                                                        if (textView3 != null) {
                                                            i2 = R.id.tvRatingTitle;
                                                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.tvRatingTitle);
                                                            if (textView4 != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                return new RatingDialogBinding(constraintLayout, imageButton, linearLayout, linearLayout2, imageView, imageView2, imageView3, imageView4, imageView5, lottieAnimationView);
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
            // i2 holds the id of the first view that was not found.
            String resourceName = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    public RatingDialogFragment() {
    }

    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.binding$delegate.getValue();
    }

    /**
     * The rating is stored as given, with no clamping. Values above 5 highlight all five stars,
     * and 0 or below highlights none.
     */
    public final void setRating(int i) {
        this.rating = i;
        int i2 = 0;
        for (Object obj : CollectionsKt.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5})) {
            int i3 = i2 + 1;
            // Only an index overflow trips this, and five items never reach it.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView imageView = (ImageView) obj;
            // Stars with an index below the rating are highlighted. A rating of 3 lights stars one
            // to three and leaves four and five normal.
            if (i2 < i) {
                imageView.setImageResource(R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal);
            }
            i2 = i3;
        }
        // At five stars the static fifth star is shown and the animation is hidden. Below five the
        // animation takes the fifth slot. The hidden view is INVISIBLE, so it keeps its space and
        // nothing shifts.
        if (i == 5) {
            getBinding().lottieStar.setVisibility(View.INVISIBLE);
            getBinding().btnStar5.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().lottieStar.setVisibility(View.VISIBLE);
        getBinding().btnStar5.setVisibility(View.INVISIBLE);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = new Bundle();
        // Logged each time onCreate runs, after the super call.
        EventLogger.instance().tracker.logEvent(null, "POPUP_RATE_APP_LAUNCH", bundle2, false);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        // Without a dialog or window the background is left as is.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        return getBinding().root;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        Window window;
        super.onStart();
        // The width is the screen width minus the margin on both sides. With a 1080 px screen and
        // a 32 px margin, 1080 - 64 = 1016 px.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.margin_2);
        int i = getResources().getDisplayMetrics().widthPixels;
        int i2 = i - (dimensionPixelSize * 2);
        Dialog dialog = getDialog();
        // Sizing is skipped when there is no dialog or window.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // -2 is WRAP_CONTENT, so the height follows the content.
        window.setLayout(i2, -2);
    }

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
        // Stars two and three reuse the shared screen listeners with click type 0, which set the
        // rating to 2 and 3.
        getBinding().btnStar2.setOnClickListener(new ScreenClickListener(this, 0));
        getBinding().btnStar3.setOnClickListener(new ScreenSecondaryClickListener(this, 0));
        getBinding().btnStar4.setOnClickListener(new RatingStarClickListener(this, 2));
        getBinding().btnStar5.setOnClickListener(new TopStarClickListener(this, 2));
        getBinding().lottieStar.setOnClickListener(new LottieStarClickListener(this, 2));
    }
}
