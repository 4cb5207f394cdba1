/*
 * One pager page: an Epoxy grid whose controller receives a tab's stickers through setItems. The
 * layout manager and the controller share a span count of 5, so the controller's span lookup
 * matches the grid. Item clicks go through ItemSelectedHandler, and the owner sets onItemClick
 * after construction.
 */
package ixvelio.apq.removf.screen.photoeditor.stickers.pager;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One pager page: a five-column grid of one tab's stickers. */
public final class StickerPage extends FrameLayout {
    /**
     * Set by the pager adapter after construction and null until then.
     */
    public Function1<StickerItem, Unit> onItemClick;
    public final StickerItemEpoxyController controller = new StickerItemEpoxyController();
    public final EpoxyRecyclerView recyclerView;

    public StickerPage(Context context) {
        super(context);
        recyclerView = new EpoxyRecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        // Must equal the layout manager's 5, or the span sizes from the lookup would not fit the
        // grid.
        controller.setSpanCount(5);
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        controller.setCallbacks(new ItemSelectedHandler(this));
        recyclerView.setController(controller);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItems(List<StickerItem> items) {
        controller.setItems(items);
    }
}
