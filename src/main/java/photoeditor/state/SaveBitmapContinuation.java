package photoeditor.state;

import android.content.Context;
import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import model.SavedImage;

import ixvelio.apq.removf.screen.photoeditor.EditorState;

import util.BitmapFileWriter;

@wh.e_2(c = "ixvelio.apq.removf.screen.photoeditor.EditorViewModel$saveBitmapToGallery$1", f = "EditorViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapContinuation extends wh.h_2 implements ci.p {

    public final Bitmap bitmap;
    public final String fileName;
    public final EditorViewModel viewModel;

    public SaveBitmapContinuation(EditorViewModel viewModel, Bitmap bitmap, String str, uh.d_2<? super SaveBitmapContinuation> continuation) {
        super(2, (uh.d_2) continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.fileName = str;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> continuation) {
        // Every start gets its own copy carrying the same view model, bitmap and file name.
        return (uh.d_2<qh.l_2>) (uh.d_2) new SaveBitmapContinuation(this.viewModel, this.bitmap, this.fileName, (uh.d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        SaveBitmapContinuation continuation = (SaveBitmapContinuation) (Object) c((CoroutineScope) obj, (uh.d_2) obj2);
        return continuation.n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        Object expected;
        e.b_2.s(obj);
        EditorViewModel viewModel = this.viewModel;
        Context context = viewModel.context;
        Bitmap bitmap = this.bitmap;
        // The file write happens first. If it returns null, nothing else changes: no undo entry is
        // pushed and the UI state is left as is.
        SavedImage savedImage = BitmapFileWriter.saveBitmap(context, bitmap, this.fileName, null, 12);
        if (savedImage != null) {
            EditorState state = viewModel.stateStore.current();
            if (state != null) {
                // The current state is recorded for undo only after a successful save, and only
                // when a current state exists.
                viewModel.undoStack.add(state);
            }
            MutableStateFlow uiState;
            // Retries until compareAndSet succeeds against the value just read. The new value is
            // built only from savedImage and true, so every retry writes the same thing.
            do {
                uiState = viewModel.uiState;
                Object value;
                expected = value = uiState.getValue();
                EditorScreenState screenState = (EditorScreenState) value;
            } while (!uiState.compareAndSet(expected, new EditorScreenState(savedImage, true)));
        }
        return qh.l_2.a;
    }
}
