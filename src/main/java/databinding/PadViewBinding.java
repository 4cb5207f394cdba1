/*
 * bind finds the image and the drawing layer in a pad view root by id; EditorDrawingBinding binds
 * the same drawing id on its own. An id missing from the root leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.SnapDrawingView;

/**
 * View binding of pad_view.xml as IxveLioPadView sees it: the image and the drawing layer.
 */
public final class PadViewBinding {
    public final View root;
    public final ImageView imageView;
    public final SnapDrawingView drawingView;

    private PadViewBinding(View root, ImageView imageView, SnapDrawingView drawingView) {
        this.root = root;
        this.imageView = imageView;
        this.drawingView = drawingView;
    }

    public static PadViewBinding bind(View view) {
        return new PadViewBinding(view, view.findViewById(R.id.pad_image), view.findViewById(R.id.snap_drawing_view));
    }
}
