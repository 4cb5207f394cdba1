/*
 * bind finds the drawing layer inside a pad view root by id and keeps the root as given; if that
 * id is absent from the root, findViewById gives null and so does snapDrawingView.
 */
package databinding;

import android.view.View;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.SnapDrawingView;

/**
 * View binding of pad_view.xml as EditorDrawingView sees it: the drawing layer only.
 */
public final class EditorDrawingBinding {
    public final View root;
    public final SnapDrawingView snapDrawingView;

    private EditorDrawingBinding(View root, SnapDrawingView snapDrawingView) {
        this.root = root;
        this.snapDrawingView = snapDrawingView;
    }

    public static EditorDrawingBinding bind(View view) {
        return new EditorDrawingBinding(view, view.findViewById(R.id.snap_drawing_view));
    }
}
