/*
 * Takes no arguments, asks the activity to refresh the editor and returns Unit; it keeps no state
 * beyond the activity reference given at construction.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;

public final class ResetEditorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public ResetEditorAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refreshEditor();
        return kotlin.Unit.INSTANCE;
    }
}
