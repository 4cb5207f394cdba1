/*
 * Keeps the crop, filter, adjust, sticker and text menus of the tool menu layout, passed in or
 * found by bind under the given root. bind looks each one up once, and an id absent from the root
 * leaves that menu null.
 */
package databinding;

import android.view.View;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.apq.removf.screen.photoeditor.crop.CropMenuView;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView;
import ixvelio.apq.removf.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.apq.removf.screen.photoeditor.text.TextMenuView;

/** Views of view_editor_tool_menu. */
public final class ViewEditorToolMenuBinding {
    public final View rootView;
    public final CropMenuView menuCrop;
    public final FilterMenuView menuFilter;
    public final AdjustMenuView menuAdjust;
    public final StickerMenuView menuSticker;
    public final TextMenuView menuText;

    public ViewEditorToolMenuBinding(View rootView, CropMenuView menuCrop, FilterMenuView menuFilter, AdjustMenuView menuAdjust, StickerMenuView menuSticker, TextMenuView menuText) {
        this.rootView = rootView;
        this.menuCrop = menuCrop;
        this.menuFilter = menuFilter;
        this.menuAdjust = menuAdjust;
        this.menuSticker = menuSticker;
        this.menuText = menuText;
    }

    public static ViewEditorToolMenuBinding bind(View rootView) {
        return new ViewEditorToolMenuBinding(rootView, rootView.findViewById(R.id.menu_crop), rootView.findViewById(R.id.menu_filter), rootView.findViewById(R.id.menu_adjust), rootView.findViewById(R.id.menu_sticker), rootView.findViewById(R.id.menu_text));
    }
}
