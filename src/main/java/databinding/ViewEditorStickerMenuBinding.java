/*
 * Keeps the sticker menu's tab list and pager, either passed in or found by bind under the given
 * root; the ids bind looks up, rv_sticker_tab and sticker_pager, differ from the field names.
 */
package databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.apq.removf.R;

/** Views of view_editor_sticker_menu. */
public final class ViewEditorStickerMenuBinding {
    public final View rootView;
    public final EpoxyRecyclerView rvTab;
    public final ViewPager2 viewPager;

    public ViewEditorStickerMenuBinding(View rootView, EpoxyRecyclerView rvTab, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.rvTab = rvTab;
        this.viewPager = viewPager;
    }

    public static ViewEditorStickerMenuBinding bind(View rootView) {
        return new ViewEditorStickerMenuBinding(rootView, rootView.findViewById(R.id.rv_sticker_tab), rootView.findViewById(R.id.sticker_pager));
    }
}
