/*
 * Receives a bitmap and asks the activity's view model to remove the pad view's selected objects
 * from it. It passes the selected ids and their object types along with the bitmap. Both lists are
 * read from the activity's binding, which must already be set.
 */
package editor.removeobject.listeners;

import android.graphics.Bitmap;

import java.util.List;

import databinding.EditorBinding;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapReadyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RemoveObjectActivity activity;

    public BitmapReadyAction(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object bitmapArg) {
        // The argument must be a Bitmap; any other type fails this cast with ClassCastException.
        Bitmap bitmap = (Bitmap) bitmapArg;
        RemoveObjectActivity removeObjectActivity = this.activity;
        RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel();
        EditorBinding bindingForIds = removeObjectActivity.binding;
        if (bindingForIds != null) {
            List<String> selectedIds = bindingForIds.padView.getSelectedIds();
            EditorBinding bindingForTypes = removeObjectActivity.binding;
            if (bindingForTypes != null) {
                viewModel.removeObjects(selectedIds, bindingForTypes.padView.getSelectedObjectTypes(), bitmap);
                return kotlin.Unit.INSTANCE;
            }
            // Reached only when binding is null; this call throws
            // UninitializedPropertyAccessException, so the throw below never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
