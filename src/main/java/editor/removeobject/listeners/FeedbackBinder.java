/*
 * Binds a feedback view. Given the root view, it looks up the bad, close and good image views,
 * wraps them in a FeedbackViewBinding and attaches a click listener to each, all tied to the
 * activity. If any child is absent, it throws NullPointerException naming the resource of the
 * first missing id.
 */
package editor.removeobject.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.clicks.DispatchClickListener;
import androidx.viewbinding.ViewBindings;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;
import databinding.FeedbackViewBinding;

public final class FeedbackBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RemoveObjectActivity activity;

    public FeedbackBinder(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "it");
        // i tracks the id being looked up, so the error at the end names whichever view was
        // missing first; for example, if close_message is absent, i is close_message when the
        // chain falls through.
        int i = R.id.bad;
        ImageView badButton = ViewBindings.findChildViewById(view, R.id.bad);
        if (badButton != null) {
            i = R.id.close_message;
            ImageView closeButton = ViewBindings.findChildViewById(view, R.id.close_message);
            if (closeButton != null) {
                i = R.id.good;
                ImageView goodButton = ViewBindings.findChildViewById(view, R.id.good);
                if (goodButton != null) {
                    final RemoveObjectActivity removeObjectActivity = this.activity;
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    LinearLayout layout = (LinearLayout) view;
                    FeedbackViewBinding feedbackBinding = new FeedbackViewBinding(badButton, closeButton, goodButton);
                    closeButton.setOnClickListener(new DispatchClickListener(removeObjectActivity, 4));
                    goodButton.setOnClickListener(new GoodClickListener(removeObjectActivity, 1));
                    badButton.setOnClickListener(new BadClickListener(removeObjectActivity, 1));
                    return feedbackBinding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
