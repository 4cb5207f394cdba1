/*
 * Holds a sticker cell's root and its image exactly as passed to the constructor; no view is
 * looked up here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

/** Views of editor_sticker_item_view. */
public final class EditorStickerItemViewBinding {
    public final View rootView;
    public final ImageView imageView;

    public EditorStickerItemViewBinding(View rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
}
