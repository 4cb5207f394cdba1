/*
 * A frame that inflates the pad layout into itself and binds the result, so the binding sees the
 * children just added; a subclass constructor body runs only after this inflation.
 */
package ixvelio.apq.removf.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import databinding.EditorDrawingBinding;
import ixvelio.apq.removf.R;

/**
 * Holds the drawing layer (pad_view.xml); IxveLioPadView adds the image under it.
 */
public class EditorDrawingView extends FrameLayout {
    public EditorDrawingBinding binding;

    public EditorDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pad_view, this, true);
        binding = EditorDrawingBinding.bind(this);
    }
}
