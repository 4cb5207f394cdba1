/*
 * Coroutine body that writes a bitmap under a given file name through BitmapFileWriter.saveBitmap.
 * Only when that succeeds does it push the editor's current state onto the undo stack and publish
 * a new screen state holding the saved image. create copies the captured view model, bitmap and
 * file name into a fresh instance bound to the caller's continuation. invoke runs that copy at
 * once with Unit, and invokeSuspend finishes without suspending.
 */
package photoeditor.state;

import android.content.Context;
import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import model.SavedImage;

import ixvelio.apq.removf.screen.photoeditor.EditorState;
import ixvelio.apq.removf.screen.photoeditor.EditorViewModel;

import util.BitmapFileWriter;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ixvelio.apq.removf.screen.photoeditor.EditorViewModel$saveBitmapToGallery$1", f = "EditorViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Bitmap bitmap;
    public final String fileName;
    public final EditorViewModel viewModel;

    public SaveBitmapContinuation(EditorViewModel viewModel, Bitmap bitmap, String fileName, kotlin.coroutines.Continuation<? super SaveBitmapContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveBitmapContinuation(this.viewModel, this.bitmap, this.fileName, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveBitmapContinuation continuation = (SaveBitmapContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        return continuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object expected;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        EditorViewModel viewModel = this.viewModel;
        Context context = viewModel.context;
        Bitmap bitmap = this.bitmap;
        SavedImage savedImage = BitmapFileWriter.saveBitmap(context, bitmap, this.fileName, null, 12);
        // A null SavedImage leaves the undo stack and UI state untouched, and the body still
        // returns Unit.
        if (savedImage != null) {
            EditorState state = viewModel.stateStore.current();
            // Only a non-null current state is pushed onto the undo stack.
            if (state != null) {
                viewModel.undoStack.add(state);
            }
            MutableStateFlow uiState;
            // Rereads uiState on each pass and retries until compareAndSet succeeds, meaning no
            // other writer changed the value between the read and the write. The old value is
            // replaced by EditorScreenState(savedImage, true).
            do {
                uiState = viewModel.uiState;
                Object value;
                expected = value = uiState.getValue();
            } while (!uiState.compareAndSet(expected, new EditorScreenState(savedImage, true)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
