/*
 * A no-argument callback that reverts the given EditorActivity: it resets the editor view, empties
 * the view model's history and refreshes the undo and redo controls.
 */
package photoeditor.state;

import ixvelio.apq.removf.screen.photoeditor.EditorActivity;

/** Confirming the revert popup drops every edit and goes back to the opened image. */
public final class EditorRevertConfirmAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final EditorActivity activity;

    public EditorRevertConfirmAction(EditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        // The steps run in this order so that updateUndoRedoState runs last. That way the undo and
        // redo controls match the emptied history and do not show the stale one.
        activity.resetEditor();
        activity.getEditorViewModel().revert();
        activity.updateUndoRedoState();
        return kotlin.Unit.INSTANCE;
    }
}
