/*
 * inflate adds the layout's views straight into parent, since attachToRoot is true whenever a
 * parent is given, so parent itself becomes root and the brush view and ratio list are then found
 * among its children. A parent is required, because every lookup runs inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView;

/** View binding of remove_bg_editor_view (merged into RemoveBgEditorView). */
public final class RemoveBgEditorViewBinding {
    public final ViewGroup root;
    public final BrushImageView brushImageView;
    public final RecyclerView ratioList;

    private RemoveBgEditorViewBinding(ViewGroup root) {
        this.root = root;
        this.brushImageView = root.findViewById(R.id.brush_image_view);
        this.ratioList = root.findViewById(R.id.ratio_list);
    }

    public static RemoveBgEditorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.remove_bg_editor_view, parent);
        return new RemoveBgEditorViewBinding(parent);
    }
}
