/*
 * Builds the sticker tool menu from the catalogue and keeps a recent-sticker list at the front.
 * The constructor wires the Epoxy tab row and the ViewPager2 to the same tabs list. setTabs
 * rebuilds that list with the recent tab always at index 0, and PagerAdapter renders one
 * StickerPage per entry. When a sticker is picked, handleStickerSelected moves it to the front of
 * recentStickers, rebuilds tab 0 and forwards it to stickerListener. setStickers replaces every
 * tab after the recent one.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import databinding.ViewEditorStickerMenuBinding;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.network.model.EditorSticker;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerItem;
import ixvelio.apq.removf.screen.photoeditor.stickers.pager.StickerPage;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Sticker tool menu: a row of tabs over a pager of sticker grids. The first tab (clock) holds the
 * stickers picked in this session.
 */
public final class StickerMenuView extends LinearLayout {
    public final ViewEditorStickerMenuBinding binding;
    public Listener listener;
    public StickerListener stickerListener;
    /**
     * The tab controller is created on the first tabController() call, which the constructor makes
     * right away.
     */
    public final Lazy<StickerTabEpoxyController> tabControllerLazy = LazyKt.lazy(new ControllerFactory(this));
    /**
     * Index 0 is always the recent tab; catalogue tabs follow in the order setStickers received
     * them.
     */
    public final List<StickerTab> tabs = new ArrayList<>();
    /**
     * Most recent first; a repeated pick is moved rather than added twice, as judged by
     * StickerItem.equals.
     */
    public final List<StickerItem> recentStickers = new ArrayList<>();
    public final PagerAdapter pagerAdapter = new PagerAdapter();

    public interface StickerListener {
        void onStickerSelected(StickerItemHolder stickerItem);
    }

    public interface Listener {
        void onEvent(StickerSelectedEvent event);
    }

    public static final class StickerItemHolder {
        public final StickerItem item;

        public StickerItemHolder(StickerItem item) {
            this.item = item;
        }

        public StickerItem getItem() {
            return item;
        }
    }

    public static final class StickerSelectedEvent {
        public final StickerItem item;

        public StickerSelectedEvent(StickerItem item) {
            this.item = item;
        }
    }

    public StickerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_editor_sticker_menu, this);
        binding = ViewEditorStickerMenuBinding.bind(this);
        binding.rvTab.setController(tabController(this));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new StickerPageChangeCallback(this));
        // Starts with just the empty recent tab, so the pager has a page before stickers load.
        setTabs(new ArrayList<>());
    }

    public static StickerTabEpoxyController tabController(StickerMenuView view) {
        return view.tabControllerLazy.getValue();
    }

    public static List<StickerTab> tabs(StickerMenuView view) {
        return view.tabs;
    }

    /** Keeps the picked sticker first in the recent tab, then tells the editor. */
    public static void handleStickerSelected(StickerMenuView view, StickerItem item) {
        // remove, then add(0), moves a repeat to the front; for example, [A, B] with B picked
        // gives [B, A].
        view.recentStickers.remove(item);
        view.recentStickers.add(0, item);
        if (!view.tabs.isEmpty()) {
            // Tab 0 gets a fresh copy of the list, and only that page is rebound.
            view.tabs.set(0, new StickerTab(new ArrayList<>(view.recentStickers), StickerTabs.clock.resId, StickerTabs.clock.iconUrl));
            view.pagerAdapter.notifyItemChanged(0);
        }
        if (view.stickerListener != null) {
            // With no listener set, the pick still updates the recent tab but reaches no one else.
            view.stickerListener.onStickerSelected(new StickerItemHolder(item));
        }
    }

    public void setStickerListener(StickerListener listener) {
        this.stickerListener = listener;
    }

    /** One tab per catalogue group, after the recent tab. */
    public void setStickers(List<EditorSticker> stickers) {
        List<StickerTab> newTabs = new ArrayList<>();
        for (EditorSticker sticker : stickers) {
            List<StickerItem> items = new ArrayList<>();
            for (String url : sticker.stickers) {
                items.add(new StickerItem(url));
            }
            // A resId of 0 makes StickerTabViewModel_ load the group's icon from iconUrl instead
            // of a resource.
            newTabs.add(new StickerTab(items, 0, sticker.iconUrl));
        }
        setTabs(newTabs);
    }

    private void setTabs(List<StickerTab> catalogueTabs) {
        // Clears and refills the same list object, so PagerAdapter and tabs() keep seeing it.
        tabs.clear();
        // The recent tab is rebuilt from a copy of recentStickers on every call.
        tabs.add(new StickerTab(new ArrayList<>(recentStickers), StickerTabs.clock.resId, StickerTabs.clock.iconUrl));
        tabs.addAll(catalogueTabs);
        tabController(this).setItems(new ArrayList<>(tabs));
        pagerAdapter.notifyDataSetChanged();
        // Opens the first catalogue tab when there are no recent stickers. For example, no recents
        // and three groups give index 1, while any recents or no groups give 0.
        int index = tabs.size() > 1 && recentStickers.isEmpty() ? 1 : 0;
        // false jumps to the page without the scroll animation.
        binding.viewPager.setCurrentItem(index, false);
        // Marks the same tab as selected in the tab row, so the row and the pager agree.
        tabController(this).setSelectedItem(tabs.get(index));
    }

    /** Pages of the pager, one StickerPage per tab. */
    public final class PagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            StickerPage page = new StickerPage(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Every page sends clicks to a StickerItemSelectedHandler bound to this menu.
            page.onItemClick = new StickerItemSelectedHandler(StickerMenuView.this);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        /**
         * Binds by position, so notifyItemChanged(0) refreshes the recent page with its new list.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((StickerPage) holder.itemView).setItems(tabs.get(position).stickers);
        }

        @Override
        public int getItemCount() {
            // One page per tab, the recent tab included.
            return tabs.size();
        }
    }
}
