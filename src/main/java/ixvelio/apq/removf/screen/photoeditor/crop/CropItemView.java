/*
 * Crop option view: the constructor inflates the item layout into this FrameLayout and wraps its
 * icon and title children in a CropItemBinding. The setters only store the icon, title, selection
 * and listener in fields. Nothing in this class writes those values to the binding, so the code
 * that renders the item must read them back.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import databinding.CropItemBinding;


import ixvelio.apq.removf.R;
import kotlin.jvm.internal.Intrinsics;

public final class CropItemView extends FrameLayout {

    public final CropItemBinding viewBinding;

    public View.OnClickListener clickListener;
    public int icon;
    public boolean itemSelected;

    public String title;

    public CropItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // the only child of this frame.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.editor_crop_item_view, this, false);
        addView(viewInflate);
        // missingId always names the lookup that is about to run, so the exception below reports
        // the first child that was not found.
        int missingId = R.id.icon;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(viewInflate, R.id.icon);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            missingId = R.id.title;
            TextView textView = ViewBindings.findChildViewById(viewInflate, R.id.title);
            if (textView != null) {
                this.viewBinding = new CropItemBinding(appCompatImageView, constraintLayout, textView);
                // -1 is the initial icon, and it is set only once both children are found.
                this.icon = -1;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            // title has no default, so reading it before setTitle throws.
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
