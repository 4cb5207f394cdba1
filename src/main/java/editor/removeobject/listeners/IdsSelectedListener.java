/*
 * Applies a list of object ids and a flag to the pad view's selection, then has the activity
 * refresh the editor. The activity's binding must be set, or UninitializedPropertyAccessException
 * is thrown before anything changes.
 */
package editor.removeobject.listeners;

import java.util.List;

import databinding.EditorBinding;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IdsSelectedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RemoveObjectActivity activity;

    public IdsSelectedListener(RemoveObjectActivity removeObjectActivity) {
        super(2);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        List<String> list = (List) first;
        boolean booleanValue = ((Boolean) second).booleanValue();
        Intrinsics.checkNotNullParameter(list, "ids");
        RemoveObjectActivity removeObjectActivity = this.activity;
        EditorBinding editorBinding = removeObjectActivity.binding;
        if (editorBinding != null) {
            // The pad view is updated before refreshEditor runs, and the flag is passed to
            // setSelectedIds unchanged.
            editorBinding.padView.setSelectedIds(list, booleanValue);
            removeObjectActivity.refreshEditor();
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
