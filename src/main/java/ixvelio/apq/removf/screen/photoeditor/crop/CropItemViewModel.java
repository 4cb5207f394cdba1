/*
 * Describes one selectable crop-menu entry for an Epoxy list. It builds a CropItemView in code and
 * pushes a title, icon, selected flag and click listener onto it. Each setter reports its change
 * through onMutation, and addTo requires that a title was set. bind either applies every field or,
 * when the view last showed another model of this class, only the fields that differ. After
 * binding, handlePostBind copies the view's own values onto its inner binding views, and equals
 * and hashCode compare the same four fields.
 */
package ixvelio.apq.removf.screen.photoeditor.crop;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import listeners.ItemClickListener;

import databinding.CropItemBinding;

/**
 * Model definition for {@link CropItemView}.
 */
public final class CropItemViewModel extends EpoxyModel implements
        GeneratedModel<CropItemView> {
  /**
   * Once set it is never null, because setTitle rejects null and marks bit 0 of requiredFields.
   */
  public String title;
  /**
   * Only bit 0 is used here. setTitle sets it, and addTo checks it after the model has been added to
   * the controller.
   */
  public final BitSet requiredFields = new BitSet(4);
  /**
   * Later passed to setImageResource; handlePostBind skips values of 0 or less, so the default 0
   * leaves the icon view's image as it was.
   */
  public int icon;
  public boolean itemSelected;
  public View.OnClickListener clickListener;

  /**
   * Creates an instance of {@link CropItemView} which will be used in the model.
   */
  @Override
  public View buildView(ViewGroup parent) {
    CropItemView view = new CropItemView(parent.getContext());
    // Both sizes are wrap-content, and the view is always built here because getDefaultLayout
    // throws.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(Object object) {
    // Full bind with no earlier model to diff against: all four setters run, with the title
    // applied last.
    CropItemView view = (CropItemView) object;
    view.setIcon((int) icon);
    view.setClickListener((View.OnClickListener) clickListener);
    view.setItemSelected((boolean) itemSelected);
    view.setTitle(title);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CropItemView object, int index) {
    // Epoxy compares the model's current state with the state recorded when it was added, so a
    // setter called after adding makes this throw.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(CropItemView object, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    Number viewIconValue = object.icon;
    // Values of 0 or less become null so no image is set; e.g. with icon 0 the iconView is left
    // untouched while title, selected state and listener are still applied.
    if (!(viewIconValue.intValue() > 0)) viewIconValue = null; 
    CropItemBinding binding = object.viewBinding;
    if (viewIconValue != null) {
      int icon = viewIconValue.intValue();
      binding.iconView.setImageResource(icon);
    }
    binding.titleView.setText(object.getTitle());
    binding.root.setSelected(object.itemSelected);
    ((ConstraintLayout) binding.root).setOnClickListener((View.OnClickListener) object.clickListener);
  }

  /**
   * Sets the listener to be called for click events. Only whether a listener is set counts as a
   * change of the model, not which one.
   */
  public CropItemViewModel setClickListener(ItemClickListener clickListener) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added to a
    // controller.
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void unbind(Object object) {
   ((CropItemView) object).setClickListener((View.OnClickListener) null);
  }

  public CropItemViewModel setIcon(int icon_) {
    onMutation();
    this.icon = icon_;
    return this;
  }

  public CropItemViewModel setItemSelected(boolean itemSelected) {
    onMutation();
    this.itemSelected = itemSelected;
    return this;
  }

  public CropItemViewModel setTitle(String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Bit 0 is what addTo checks to accept the model.
    requiredFields.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The title check comes after the model is already added, so a missing title throws only at
    // this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void bind(Object object, EpoxyModel previouslyBoundModel) {
    // A previous model of another type leaves nothing to diff against, so every field is set.
    if (!(previouslyBoundModel instanceof CropItemViewModel)) {
      CropItemView view = (CropItemView) object;
      view.setIcon((int) icon);
      view.setClickListener((View.OnClickListener) clickListener);
      view.setItemSelected((boolean) itemSelected);
      view.setTitle(title);
      return;
    }
    CropItemViewModel that = (CropItemViewModel) previouslyBoundModel;
    CropItemView view = (CropItemView) object;
    if (icon != that.icon) {
      view.setIcon((int) icon);
    }
    // Only a switch between a null and a non-null listener is applied; replacing one listener with
    // another leaves the earlier one on the view.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener((View.OnClickListener) clickListener);
    }
    if (itemSelected != that.itemSelected) {
      view.setItemSelected((boolean) itemSelected);
    }
    // Null-safe comparison: "Crop" against "Crop" skips setTitle, while null against "Crop" calls
    // it.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      view.setTitle(title);
    }
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int width, int position, int itemCount) {
    // Returning the full width makes each item span every column when the list uses a grid.
    return (int) width;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "CropItemViewModel_{"
        + "title_String=" + title
        + ", icon_Int=" + icon
        + ", itemSelected_Boolean=" + itemSelected
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CropItemViewModel)) return false;
    if (!super.equals(o)) return false;
    CropItemViewModel that = (CropItemViewModel) o;
    if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
    if (icon != that.icon) return false;
    if (itemSelected != that.itemSelected) return false;
    // The listener counts only as present or absent, matching the diff in bind and the hash below.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Five factors of 31 leave room for the four fields below, each folded in with one more
    // multiply by 31.
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (int) icon;
    result = 31 * result + (itemSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
