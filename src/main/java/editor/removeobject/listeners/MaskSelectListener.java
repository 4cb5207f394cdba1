/*
 * Handles selecting or deselecting one mask. It logs a select or deselect event with the session
 * id and the mask id as an integer, then checks or unchecks that id in the object list. It then
 * notifies the activity and its view model that the selection changed. Logging happens before the
 * binding is checked.
 */
package editor.removeobject.listeners;

import android.os.Bundle;

import databinding.EditorBinding;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import analytics.EventLogger;

public final class MaskSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RemoveObjectActivity activity;

    public MaskSelectListener(RemoveObjectActivity removeObjectActivity) {
        super(2);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String maskId = (String) first;
        boolean booleanValue = ((Boolean) second).booleanValue();
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        RemoveObjectActivity removeObjectActivity = this.activity;
        if (booleanValue) {
            String sessionId = removeObjectActivity.getSessionId();
            // maskId must be a decimal integer string; for example, "7" logs mask_id 7, while a
            // non-numeric id throws NumberFormatException before anything is logged or changed.
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskNumber);
            EventLogger.instance().tracker.logEvent(null, "EDITOR_OBJECT_SELECT_MASK", bundle, false);
        } else {
            String sessionId = removeObjectActivity.getSessionId();
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskNumber);
            EventLogger.instance().tracker.logEvent(null, "EDITOR_OBJECT_DESELECT_MASK", bundle, false);
        }
        EditorBinding editorBinding = removeObjectActivity.binding;
        if (editorBinding != null) {
            // The id is wrapped in a one-element list because setChecked takes a list of ids; the
            // activity is notified first, then the view model.
            editorBinding.objectList.setChecked(CollectionsKt.listOf(maskId), booleanValue);
            removeObjectActivity.onSelectionChanged();
            removeObjectActivity.getViewModel().onMaskSelectionChanged();
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
