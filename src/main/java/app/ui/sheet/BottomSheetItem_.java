/*
 * Epoxy model for a bottom sheet tool cell. Chained setters store service, style and click
 * listener through the parent's setters. equals and hashCode cover those attributes so Epoxy's
 * diff can tell when a cell must rebind, and the bind hooks check that the model did not change
 * after being added to a controller.
 */
package app.ui.sheet;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import ixvelio.apq.removf.R;
import model.ToolItem;

/** The Epoxy model generated for BottomSheetItem (written by hand): attribute setters, equals and hashCode. */
public class BottomSheetItem_ extends BottomSheetItem implements GeneratedModel<BottomSheetItem.Holder> {

    @Override
    protected BottomSheetItem.Holder createNewHolder(ViewParent parent) {
        return new BottomSheetItem.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.bottom_sheet_item;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BottomSheetItem.Holder object, int position) {
        // Compares the model's state with its state when it was added; a change made after adding
        // is reported with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BottomSheetItem.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public BottomSheetItem_ service(ToolItem service) {
        // Epoxy's onMutation throws once the model is added to a controller, so attributes must be
        // set while building models.
        onMutation();
        setService(service);
        return this;
    }

    public BottomSheetItem_ style(int style) {
        onMutation();
        setStyle(style);
        return this;
    }

    public BottomSheetItem_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        setClickListener(clickListener);
        return this;
    }

    @Override
    public BottomSheetItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BottomSheetItem_) || !super.equals(o)) {
            return false;
        }
        BottomSheetItem_ that = (BottomSheetItem_) o;
        return Objects.equals(getService(), that.getService()) && getStyle() == that.getStyle()
                && (getClickListener() == null) == (that.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Objects.hashCode(getService());
        result = 31 * result + getStyle();
        // Adds 1 or 0 for the listener, matching how equals compares it.
        return 31 * result + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BottomSheetItem_{service=" + getService() + ", style=" + getStyle() + ", clickListener=" + getClickListener() + "}" + super.toString();
    }
}
