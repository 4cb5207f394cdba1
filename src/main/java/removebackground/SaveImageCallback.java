/*
 * The function the editor view calls with its rendered bitmap. A null bitmap is dropped without
 * saving. Otherwise the fragment's view model saves it, and the call always returns Unit.
 */
package removebackground;

import android.graphics.Bitmap;

import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes the bitmap the editor renders on save and has the fragment's view model save it. */
public final class SaveImageCallback implements Function1<Bitmap, Unit> {
    private final RemoveBackgroundMainEditorFragment fragment;

    public SaveImageCallback(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        if (bitmap != null) {
            fragment.viewModel().saveBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
