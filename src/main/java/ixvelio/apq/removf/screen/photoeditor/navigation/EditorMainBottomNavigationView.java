package ixvelio.apq.removf.screen.photoeditor.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import java.util.List;

/**
 * A horizontal tool menu built on EpoxyRecyclerView. Its content comes from a lazily created
 * EditorNavigationEpoxyController. Callers push the tool list through setTools and the current
 * selection through setTool. Clicks come back through ListenerForwarder to the
 * OnToolSelectedListener held here.
 */
public final class EditorMainBottomNavigationView extends EpoxyRecyclerView {
    /**
     * Read only when a click arrives, so it can be set or replaced at any time after construction;
     * while it is null, clicks are dropped.
     */
    public OnToolSelectedListener listener;

    public final Lazy menuEpoxyController = LazyKt.lazy(new ControllerFactory(this));
    public EditorTool tool;

    public interface OnToolSelectedListener {
        void onToolSelected(EditorTool tool);
    }

    public EditorMainBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Calling getMenuEpoxyController here forces the lazy controller, and with it the
        // ControllerFactory, to be created during construction.
        setController(getMenuEpoxyController());
    }

    private final EditorNavigationEpoxyController getMenuEpoxyController() {
        return (EditorNavigationEpoxyController) this.menuEpoxyController.getValue();
    }

    public final OnToolSelectedListener getListener() {
        return this.listener;
    }

    public final EditorTool getTool() {
        return this.tool;
    }

    public final void setListener(OnToolSelectedListener onToolSelectedListener) {
        this.listener = onToolSelectedListener;
    }

    public final void setTool(EditorTool tool) {
        // When this check holds, neither tool nor the controller's selection changes.
        if (tool != null && EditorTools.isCrop(tool)) {
            return;
        }
        this.tool = tool;
        // Changing the controller's selection starts a model rebuild, which redraws which item is
        // highlighted.
        getMenuEpoxyController().setSelectedItem(tool);
    }

    public final void setTools(List<? extends EditorTool> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getMenuEpoxyController().setItems(items);
    }
}
