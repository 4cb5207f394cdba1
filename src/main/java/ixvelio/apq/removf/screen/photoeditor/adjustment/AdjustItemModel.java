/*
 * Describes one entry of the adjustment menu as an Epoxy model for AdjustItemView. The chained
 * setters record a title, icon, selected flag and click listener, and addTo refuses a model that
 * has no title. Binding runs in two steps: bind stores the values in the view's own fields, then
 * handlePostBind reads them back from the view to fill the inflated binding, tint the icon and
 * attach the listener. equals and hashCode use the same four values but count the listener only as
 * present or absent, so Epoxy's diff treats a model that has a different listener object as
 * unchanged.
 */
package ixvelio.apq.removf.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import databinding.EditorAdjustmentItemViewBinding;

import java.util.BitSet;

import editor.removeobject.listeners.ItemClickListener;

import ixvelio.apq.removf.R;
import androidx.core.content.ContextCompat;

public final class AdjustItemModel extends EpoxyModel implements GeneratedModel<AdjustItemView> {
    /**
     * Only bit 0 is used, and it records that setTitle was called; addTo checks it.
     */
    public final BitSet assignedAttributes = new BitSet(4);
    public String title;
    /**
     * 0 means no icon, because handlePostBind sets an image only for values above 0.
     */
    public int icon = 0;
    public boolean itemSelected = false;
    /**
     * The field is typed View.OnClickListener while setClickListener accepts an ItemClickListener,
     * so that type must implement View.OnClickListener.
     */
    public View.OnClickListener clickListener = null;

    public final AdjustItemModel setClickListener(ItemClickListener editorClickListener) {
        // onMutation runs before each assignment so Epoxy can reject changes made after the model
        // was added. handlePreBind and handlePostBind check the same rule through
        // validateStateHasNotChangedSinceAdded.
        onMutation();
        this.clickListener = editorClickListener;
        return this;
    }

    public final AdjustItemModel setIcon(int icon) {
        onMutation();
        this.icon = icon;
        return this;
    }

    public final AdjustItemModel setItemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final AdjustItemModel setTitle(String title) {
        // Bit 0 is set for any title, null included, so addTo also accepts a model built with
        // setTitle(null).
        this.assignedAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, AdjustItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Renders from the view's stored fields, not from this model, so bind must have copied
     * the values onto the view first.
     */
    @Override
    public final void handlePostBind(AdjustItemView adjustItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        Number iconRes = adjustItemView.icon;
        // Icons of 0 or below become null, and the view then keeps whatever image it already
        // shows; for example, the default icon 0 leaves the image untouched.
        if (!(iconRes.intValue() > 0)) {
            iconRes = null;
        }
        EditorAdjustmentItemViewBinding adjustItemBinding = adjustItemView.binding;
        if (iconRes != null) {
            adjustItemBinding.icon.setImageResource(iconRes.intValue());
        }
        adjustItemBinding.title.setText(adjustItemView.getTitle());
        adjustItemBinding.root.setSelected(adjustItemView.itemSelected);
        adjustItemBinding.root.setOnClickListener(adjustItemView.clickListener);
        // Selection drives both the root's selected state and the icon tint: blue_500 when
        // selected, ink_500 otherwise.
        int colorRes = adjustItemView.itemSelected ? R.color.blue_500 : R.color.ink_500;
        Context context = adjustItemView.getContext();
        adjustItemBinding.icon.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The model is added to the controller before the title check, so a missing title throws
        // with the model already added.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for " + "setTitle");
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        AdjustItemView adjustItemView = (AdjustItemView) view;
        // With no earlier AdjustItemModel to compare against, every value is pushed, just as in
        // bind(Object).
        if (!(previousModel instanceof AdjustItemModel)) {
            adjustItemView.setIcon(this.icon);
            adjustItemView.setClickListener(this.clickListener);
            adjustItemView.setItemSelected(this.itemSelected);
            adjustItemView.setTitle(this.title);
            return;
        }
        AdjustItemModel adjustItemModel = (AdjustItemModel) previousModel;
        int icon = this.icon;
        if (icon != adjustItemModel.icon) {
            adjustItemView.setIcon(icon);
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Listeners are compared only by presence, matching equals, so replacing one non-null
        // listener with another is not pushed here.
        if ((onClickListener == null) != (adjustItemModel.clickListener == null)) {
            adjustItemView.setClickListener(onClickListener);
        }
        boolean itemSelected = this.itemSelected;
        if (itemSelected != adjustItemModel.itemSelected) {
            adjustItemView.setItemSelected(itemSelected);
        }
        String title = this.title;
        String previousTitle = adjustItemModel.title;
        // The title comparison handles null: equal strings or two nulls skip setTitle, and
        // anything else, such as null against "A", pushes the new title.
        if (title != null) {
            if (title.equals(previousTitle)) {
                return;
            }
        } else if (previousTitle == null) {
            return;
        }
        adjustItemView.setTitle(this.title);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdjustItemModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        AdjustItemModel adjustItemModel = (AdjustItemModel) other;
        adjustItemModel.getClass();
        String title = this.title;
        if (title == null ? adjustItemModel.title != null : !title.equals(adjustItemModel.title)) {
            return false;
        }
        if (this.icon != adjustItemModel.icon || this.itemSelected != adjustItemModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (adjustItemModel.clickListener == null);
    }

    @Override
    public final void bind(Object view) {
        AdjustItemView adjustItemView = (AdjustItemView) view;
        adjustItemView.setIcon(this.icon);
        adjustItemView.setClickListener(this.clickListener);
        adjustItemView.setItemSelected(this.itemSelected);
        adjustItemView.setTitle(this.title);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        AdjustItemView adjustItemView = new AdjustItemView(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the item sizes to its content in both
        // directions.
        adjustItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return adjustItemView;
    }

    @Override
    public final int hashCode() {
        // super.hashCode() is multiplied by 31 five times so that the four fields can be folded in
        // below it. With title null, icon 0, unselected and no listener, the result is
        // super.hashCode() times 31 eight times, wrapping on int overflow.
        int hashCode = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String title = this.title;
        return (((hashCode + (title != null ? title.hashCode() : 0)) * 31 + this.icon) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    /**
     * No layout resource exists, because buildView builds the view.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes each item take a whole row when it is placed in a grid.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears only the listener stored on the view; no other view field is reset here.
     */
    @Override
    public final void unbind(Object view) {
        ((AdjustItemView) view).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AdjustItemViewModel_{title_String=" + this.title + ", icon_Int=" + this.icon + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
