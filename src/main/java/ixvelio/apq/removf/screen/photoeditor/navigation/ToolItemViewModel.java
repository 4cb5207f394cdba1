package ixvelio.apq.removf.screen.photoeditor.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.home.service.ToolClickCallback;

import databinding.EditorItemViewBinding;

/**
 * The Epoxy model for a ToolItemView. It holds the item, the selected flag and the click listener.
 * Setters mark each change through onMutation, addTo insists that setItem was called, and the bind
 * methods copy state onto the view. handlePostBind then draws from the view's own fields. equals
 * and hashCode compare the item, the flag and only whether a listener is present, and the diffing
 * bind relies on that same comparison.
 */
public final class ToolItemViewModel extends EpoxyModel<ToolItemView> implements GeneratedModel<ToolItemView> {
    public EditorTool item;
    /**
     * Bit 0 records that setItem has been called; addTo checks it.
     */
    public final BitSet assignedBits = new BitSet(3);
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ToolItemView toolItemView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(ToolItemView toolItemView, int i) {
        ToolItemView object = toolItemView;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // For example, a selected item gets a blue_500 title and a visible icon; an unselected one
        // gets ink_500 and a hidden icon.
        int colorRes = object.itemSelected ? R.color.blue_500 : R.color.ink_500;
        EditorItemViewBinding binding = object.binding;
        // getItem throws if bind has not set the item, so this step relies on bind having run
        // first.
        binding.title.setText(object.getItem().titleRes);
        ImageView imageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icon");
        // The icon shows only for the selected tool.
        imageView.setVisibility(object.itemSelected ? View.VISIBLE : View.GONE);
        binding.title.setTextColor(ContextCompat.getColor(object.getContext(), colorRes));
        imageView.setImageResource(object.getItem().iconRes);
        binding.container.setSelected(object.itemSelected);
        binding.rootView.setOnClickListener(object.clickListener);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Adding a model without an item fails here, before any bind could reach
        // ToolItemView.getItem and throw there.
        if (!this.assignedBits.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(ToolItemView toolItemView, EpoxyModel<?> epoxyModel) {
        ToolItemView object = toolItemView;
        if (!(epoxyModel instanceof ToolItemViewModel)) {
            object.setClickListener(this.clickListener);
            object.setItemSelected(this.itemSelected);
            object.setItem(this.item);
            return;
        }
        ToolItemViewModel previousModel = (ToolItemViewModel) epoxyModel;
        View.OnClickListener onClickListener = this.clickListener;
        // Listeners are compared only by whether they are null, consistent with equals, so one
        // non-null listener does not replace another here.
        if ((onClickListener == null) != (previousModel.clickListener == null)) {
            object.setClickListener(onClickListener);
        }
        boolean selected = this.itemSelected;
        if (selected != previousModel.itemSelected) {
            object.setItemSelected(selected);
        }
        EditorTool editorTool = this.item;
        EditorTool otherProp = previousModel.item;
        // Null-safe comparison of the items: setItem is called only when exactly one side is null
        // or the two items differ.
        if (editorTool != null ? !editorTool.equals(otherProp) : otherProp != null) {
            object.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ToolItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ToolItemViewModel other = (ToolItemViewModel) obj;
        EditorTool editorTool = this.item;
        if (editorTool != null ? !editorTool.equals(other.item) : other.item != null) {
            return false;
        }
        if (this.itemSelected != other.itemSelected) {
            return false;
        }
        // Two models with different non-null listeners still count as equal, since only the
        // presence of a listener is compared.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(ToolItemView view) {
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        ToolItemView toolItemView = new ToolItemView(context, null);
        // -2 is WRAP_CONTENT for both width and height.
        toolItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return toolItemView;
    }

    @Override
    public final int hashCode() {
        // Reserves five factors of 31 for the three fields folded in below, following the same
        // scheme as the other field hashes.
        int hash = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        EditorTool editorTool = this.item;
        return ((hash + (editorTool != null ? editorTool.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it is given, so each item takes a full row in a grid
        // layout.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<ToolItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ToolItemView view) {
        // Clears the listener so a recycled view does not keep one from its earlier binding.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "EditorNavigationItemViewModel_{item_EditorTool=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final ToolItemViewModel setClickListener(ToolClickCallback value) {
        // onMutation runs before each field changes; Epoxy uses it to catch changes made after the
        // model was added or while it is being bound.
        onMutation();
        this.clickListener = value;
        return this;
    }

    public final ToolItemViewModel setItem(EditorTool editorTool) {
        this.assignedBits.set(0);
        onMutation();
        this.item = editorTool;
        return this;
    }

    public final ToolItemViewModel setItemSelected(boolean selected) {
        onMutation();
        this.itemSelected = selected;
        return this;
    }
}
