package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.apq.removf.R;

import databinding.EditorStickerItemViewBinding;

public final class StickerItemView extends FrameLayout {
    public StickerItem item;
    public View.OnClickListener clickListener;
    public final EditorStickerItemViewBinding binding;

    public StickerItemView(Context context) {
        // A null attribute set means the view is built with no XML attributes.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_item_view, this);
        ImageView imageView = ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView == null) {
            String resourceName = getResources().getResourceName(R.id.image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new EditorStickerItemViewBinding(this, imageView);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final StickerItem getItem() {
        StickerItem item = this.item;
        // Reading item before setItem throws UninitializedPropertyAccessException. The model's
        // post-bind image load reads it, so bind must set it first.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stores the listener. The view's own click handling changes when the model's
        // post-bind step applies it.
        this.clickListener = clickListener;
    }

    public final void setItem(StickerItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }
}
