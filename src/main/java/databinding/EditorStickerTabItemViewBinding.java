/*
 * Holds a sticker tab's root, icon and indicator view exactly as passed in; no view is looked up
 * by id here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

/** Views of editor_sticker_tab_item_view. */
public final class EditorStickerTabItemViewBinding {
    public final View rootView;
    public final ImageView imageView;
    public final View indicator;

    public EditorStickerTabItemViewBinding(View rootView, ImageView imageView, View indicator) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.indicator = indicator;
    }
}
