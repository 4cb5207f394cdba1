/*
 * Row view for one adjustment entry. It inflates its layout as a child of this frame and binds the
 * icon and title from it. It also holds the icon resource, title, selected flag and click
 * listener, which a caller assigns through setters. The title must be set before getTitle is read.
 * icon keeps its starting value of -1 until setIcon is called.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.apq.removf.R;

import databinding.EditorAdjustmentItemViewBinding;

public final class AdjustItemView extends FrameLayout {
    public View.OnClickListener clickListener;
    public int icon;

    public boolean itemSelected;
    public String title;

    public final EditorAdjustmentItemViewBinding binding;

    public AdjustItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with attachToRoot false and then added explicitly. As a result,
        // inflate is the layout's own root, which the binding takes as a ConstraintLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.editor_adjustment_item_view, this, false);
        addView(inflate);
        // i holds the id being looked up, so the exception below reports the first missing child.
        int i = R.id.icon;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, i);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.title;
            TextView textView = ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                this.binding = new EditorAdjustmentItemViewBinding(appCompatImageView, constraintLayout, textView);
                // icon starts at -1 and keeps that value until setIcon replaces it.
                this.icon = -1;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final EditorAdjustmentItemViewBinding getBinding() {
        return this.binding;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        // Reading title before setTitle throws UninitializedPropertyAccessException naming title,
        // so the trailing throw null is never reached.
        Intrinsics.throwUninitializedProperty("title");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setIcon(int i) {
        this.icon = i;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setTitle(String str) {
        // A null title is rejected, so once setTitle has run, getTitle always returns a string.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
