package databinding;

import android.view.View;

/** FragmentRemoveBgBinding under the name the remove-background editor fragment keeps it by. */
public final class RemoveBackgroundEditorBinding extends FragmentRemoveBgBinding {
    private RemoveBackgroundEditorBinding(View root) {
        super(root);
    }

    public static RemoveBackgroundEditorBinding bind(View root) {
        return new RemoveBackgroundEditorBinding(root);
    }
}
