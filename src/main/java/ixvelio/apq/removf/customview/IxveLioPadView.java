/*
 * Shows the image through a matrix kept by the drawing layer and keeps everything on that layer
 * aligned with it. Both setImageBitmap and size changes call fitImage, which recomputes drawMatrix
 * and moves boxes and strokes by the change from the old matrix to the new one. The selection
 * methods edit the layer's selectedMaskIds directly, and requestMask turns the layer's state into
 * a mask at the image's own size.
 */
package ixvelio.apq.removf.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import databinding.PadViewBinding;
import kotlin.jvm.functions.Function1;

/**
 * The remove-objects pad: the image fitted into the view, with the drawing layer on top. Its
 * binding hides EditorDrawingView's; both reach the same drawing layer.
 */
public class IxveLioPadView extends EditorDrawingView {
    public PadViewBinding binding;
    private Bitmap image;

    public IxveLioPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PadViewBinding.bind(this);
        // MATRIX scale type makes the image view draw with exactly drawMatrix, the matrix the
        // strokes are laid against.
        binding.imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        binding.imageView.setImageBitmap(bitmap);
        // Before the first layout the width is 0 and fitImage returns early; onSizeChanged does
        // the fit once the view is measured.
        fitImage();
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Fits the image into the view (centred) and maps the object boxes and strokes with the new matrix. */
    private void fitImage() {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        SnapDrawingView drawingView = binding.drawingView;
        Matrix old = new Matrix(drawingView.drawMatrix);
        drawingView.drawMatrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        binding.imageView.setImageMatrix(drawingView.drawMatrix);
        // remap applies the old matrix's inverse, then the new matrix, so anything placed under
        // the old fit lands where the new fit puts it. If a square view grows from 500 to 1000 px
        // with the same image, the scale doubles, so remap doubles coordinates. On the first fit
        // old is the identity, so remap is the new matrix itself.
        Matrix remap = new Matrix();
        old.invert(remap);
        remap.postConcat(drawingView.drawMatrix);
        for (RectF rect : drawingView.objectRects.values()) {
            remap.mapRect(rect);
        }
        // Strokes and undone strokes are in view coordinates too: they follow the image the same way.
        List<SnapDrawingView.DrawPath> strokes = new ArrayList<>(drawingView.paths);
        strokes.addAll(drawingView.redoPaths);
        for (SnapDrawingView.DrawPath stroke : strokes) {
            stroke.path.transform(remap);
            // mapRadius(1) yields the remap's scale, so in the 500 to 1000 px case a 40 px stroke
            // becomes 80 px.
            stroke.width *= remap.mapRadius(1f);
        }
        drawingView.invalidate();
    }

    public void setBrushSize(int size) {
        binding.drawingView.brushSize = size;
    }

    public List<String> getSelectedIds() {
        // Returns a copy, so callers cannot change the selection through the list.
        return new ArrayList<>(binding.drawingView.selectedMaskIds);
    }

    /** Types of the selected objects, in selection order. */
    public List<String> getSelectedObjectTypes() {
        List<String> types = new ArrayList<>();
        // An id with no matching model adds nothing, and an id shared by several models adds each
        // of their types, so this list need not match getSelectedIds in length.
        for (String id : binding.drawingView.selectedMaskIds) {
            for (Object model : binding.drawingView.objectRects.keySet()) {
                if (model instanceof ObjectModel && id.equals(((ObjectModel) model).getRequiredMaskId())) {
                    types.add(((ObjectModel) model).getType());
                }
            }
        }
        return types;
    }

    /** Adds (selected true) or removes (false) these ids from the selection. */
    public void setSelectedIds(List<String> ids, boolean selected) {
        // Adding skips ids already present, so no duplicates build up; onMaskSelected is not
        // called for these changes.
        List<String> selection = binding.drawingView.selectedMaskIds;
        for (String id : ids) {
            if (selected && !selection.contains(id)) {
                selection.add(id);
            } else if (!selected) {
                selection.remove(id);
            }
        }
        binding.drawingView.invalidate();
    }

    /** Makes exactly these ids selected when replace is true, else adds them. */
    public void selectObjects(List<String> ids, boolean replace) {
        if (replace) {
            binding.drawingView.selectedMaskIds.clear();
        }
        setSelectedIds(ids, true);
    }

    /** Builds the removal mask in image coordinates and hands it to the callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestMask(Function1 callback) {
        // Without an image the callback is never invoked.
        if (image != null) {
            callback.invoke(binding.drawingView.buildMask(image.getWidth(), image.getHeight()));
        }
    }
}
