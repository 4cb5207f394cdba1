package removebg;

import android.graphics.Rect;

import ixvelio.apq.removf.screen.removebg.customview.RemoveBgEditorView;
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/** Reloads the source image and mask cut to the crop the user picked in the editor. */
public final class RemoveBgCropListener implements RemoveBgEditorView.CropListener {
    private final RemoveBackgroundMainEditorFragment fragment;

    public RemoveBgCropListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropSelected(Rect cropRect) {
        RemoveBgViewModel viewModel = fragment.getViewModel();
        RemoveBgState state = viewModel.state.getValue();
        if (state.sourceImage != null && state.maskImage != null) {
            viewModel.loadImage(state.sourceImage, state.maskImage, cropRect, false);
        }
    }
}
