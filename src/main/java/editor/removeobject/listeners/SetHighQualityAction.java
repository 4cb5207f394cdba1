/*
 * Takes no arguments, sets the activity's view model to the HIGH object tier and returns Unit; it
 * does not log anything or touch the views.
 */
package editor.removeobject.listeners;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;

public final class SetHighQualityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RemoveObjectActivity activity;

    public SetHighQualityAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().setTier(ObjectTier.HIGH);
        return kotlin.Unit.INSTANCE;
    }
}
