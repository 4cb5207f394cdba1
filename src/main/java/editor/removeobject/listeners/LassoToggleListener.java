/*
 * Switches the manual tool between lasso and brush. True logs a lasso click event and false logs a
 * brush click event, both tagged with the session id. The flag is then written straight into the
 * drawing view's lassoMode field. Reaching that field needs both the activity binding and the pad
 * view's own binding to be set.
 */
package editor.removeobject.listeners;

import databinding.EditorBinding;
import databinding.PadViewBinding;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import analytics.EventLogger;

public final class LassoToggleListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RemoveObjectActivity activity;

    public LassoToggleListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean booleanValue = ((Boolean) arg).booleanValue();
        RemoveObjectActivity removeObjectActivity = this.activity;
        if (booleanValue) {
            // Logging comes before the binding checks, so the event is recorded even when a
            // missing binding then throws.
            EventLogger.instance().tracker.logEvent(null, "EDITOR_MANUAL_CLICK_LASSO", BundleKt.bundleOf(TuplesKt.to("session_id", removeObjectActivity.getSessionId())), false);
        } else {
            EventLogger.instance().tracker.logEvent(null, "EDITOR_MANUAL_CLICK_BRUSH", BundleKt.bundleOf(TuplesKt.to("session_id", removeObjectActivity.getSessionId())), false);
        }
        EditorBinding editorBinding = removeObjectActivity.binding;
        if (editorBinding != null) {
            PadViewBinding padViewBinding = editorBinding.padView.binding;
            if (padViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // lassoMode is assigned directly as a field, so nothing here redraws the drawing view.
            padViewBinding.drawingView.lassoMode = booleanValue;
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
