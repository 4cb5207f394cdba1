/*
 * A single tool row that inflates a container, an icon and a title into itself. It holds the tool,
 * the selected flag and the click listener as plain state. ToolItemViewModel fills in that state,
 * and its post-bind step turns the state into visible colors, visibility and text.
 */
package ixvelio.apq.removf.screen.photoeditor.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.apq.removf.R;

import databinding.EditorItemViewBinding;

public final class ToolItemView extends ConstraintLayout {
    public final EditorItemViewBinding binding;
    public OnClickListener clickListener;
    public EditorTool item;
    public boolean itemSelected;

    public ToolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_item_view, this);
        // missingId is moved forward before each lookup, so the exception names whichever of the
        // three views was not found first.
        int missingId = R.id.container;
        LinearLayout linearLayout = ViewBindings.findChildViewById(this, R.id.container);
        if (linearLayout != null) {
            missingId = R.id.icon;
            ImageView imageView = ViewBindings.findChildViewById(this, R.id.icon);
            if (imageView != null) {
                missingId = R.id.title;
                TextView textView = ViewBindings.findChildViewById(this, R.id.title);
                if (textView != null) {
                    // Only when all three views exist does the constructor return normally with
                    // binding set.
                    this.binding = new EditorItemViewBinding(this, linearLayout, imageView, textView);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final EditorTool getItem() {
        // Throws if setItem has not yet been called, so the view must be bound before anything
        // reads its item.
        EditorTool editorTool = this.item;
        if (editorTool != null) {
            return editorTool;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    /**
     * Only stores the listener; it is attached to the root view during
     * ToolItemViewModel.handlePostBind.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItem(EditorTool editorTool) {
        Intrinsics.checkNotNullParameter(editorTool, "<set-?>");
        this.item = editorTool;
    }

    /**
     * Only stores the flag; color, icon visibility and the selected state are updated in the
     * model's post-bind step.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
