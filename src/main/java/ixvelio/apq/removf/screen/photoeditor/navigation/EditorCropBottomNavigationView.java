/*
 * A crop-mode bottom bar that inflates its layout into itself and exposes click hooks for its
 * apply text and its close icon. The constructor fails fast if either child view is missing, and
 * the setters only pass listeners on to the bound views.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.apq.removf.R;

import databinding.EditorBottomNavigationCropBinding;

public final class EditorCropBottomNavigationView extends ConstraintLayout {
    public final EditorBottomNavigationCropBinding binding;

    public EditorCropBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.editor_bottom_navigation_crop, this);
        // missingId always holds the ID of the view about to be looked up, so the exception below
        // names the first view that was not found.
        int missingId = R.id.ic_crop_close;
        ImageView closeView = ViewBindings.findChildViewById(this, R.id.ic_crop_close);
        if (closeView != null) {
            missingId = R.id.tv_crop_apply;
            TextView applyView = ViewBindings.findChildViewById(this, R.id.tv_crop_apply);
            if (applyView != null) {
                // The constructor returns here only when both views exist; every other path
                // reaches the throw, so binding is never left unset.
                this.binding = new EditorBottomNavigationCropBinding(this, closeView, applyView);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setOnApplyClickListener(OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.tvCropApply.setOnClickListener(listener);
    }

    public final void setOnCloseClickListener(OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.icCropClose.setOnClickListener(listener);
    }
}
