/*
 * Reacts to a crop ratio picked in the remove-background editor. It reads the source image's size
 * from the file without decoding its pixels, asks the RatioItem for a crop rectangle of that size,
 * and reloads the source and mask with that rectangle through the view model.
 */
package removebg;

import android.graphics.BitmapFactory;

import ixvelio.apq.removf.screen.removebg.crop.RatioItem;
import ixvelio.apq.removf.screen.removebg.customview.RemoveBgEditorView;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/** Reloads the source image and mask cut to the ratio the user picked in the editor. */
public final class RemoveBgCropListener implements RemoveBgEditorView.CropListener {
    private final RemoveBackgroundMainEditorFragment fragment;

    public RemoveBgCropListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropSelected(RatioItem item) {
        RemoveBgViewModel viewModel = fragment.getViewModel();
        RemoveBgState state = viewModel.state.getValue();
        // Without both a source path and a mask path nothing is reloaded, and the pick is ignored.
        if (state.sourceImage != null && state.maskImage != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // allocates no pixel data.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(state.sourceImage, bounds);
            // If the file cannot be read, BitmapFactory leaves both sizes at -1, and those values
            // go into cropRect.
            viewModel.loadImage(state.sourceImage, state.maskImage, item.cropRect(bounds.outWidth, bounds.outHeight), false);
        }
    }
}
