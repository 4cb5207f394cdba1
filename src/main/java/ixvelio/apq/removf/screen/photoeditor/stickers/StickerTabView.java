/*
 * Tab view that inflates its layout into itself and binds an image view and an indicator, and
 * construction fails if either child is missing. It holds the tab, the selection flag and the
 * click listener that a model assigns to it.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.apq.removf.R;

import databinding.EditorStickerTabItemViewBinding;

public final class StickerTabView extends ConstraintLayout {
    public StickerTab item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public final EditorStickerTabItemViewBinding binding;

    public StickerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_tab_item_view, this);
        // missingId tracks the lookup in progress, so the exception names the child that was
        // absent: image_view if the first lookup fails, indicator if only the second does.
        int missingId = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            missingId = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(this, R.id.indicator);
            if (indicator != null) {
                this.binding = new EditorStickerTabItemViewBinding(this, imageView, indicator);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final StickerTab getItem() {
        StickerTab item = this.item;
        // Reading item before setItem throws UninitializedPropertyAccessException rather than
        // returning null.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItem(StickerTab item) {
        // Null is rejected, so once set, the item can never be cleared back to unset.
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
