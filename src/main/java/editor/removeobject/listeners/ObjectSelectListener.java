/*
 * Handles a checkbox toggle for one mask. It logs a select or deselect event carrying the session
 * id and the numeric mask id, then flips that id in the drawing view's selected mask list. It then
 * redraws the drawing view and tells the activity the selection changed. Unlike
 * MaskSelectListener, the flag only chooses which event is logged; the list change itself is
 * always a toggle.
 */
package editor.removeobject.listeners;

import android.os.Bundle;

import java.util.ArrayList;

import databinding.EditorBinding;
import databinding.PadViewBinding;
import ixvelio.apq.removf.customview.SnapDrawingView;
import ixvelio.apq.removf.customview.IxveLioPadView;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;
import analytics.EventLogger;

public final class ObjectSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RemoveObjectActivity activity;

    public ObjectSelectListener(RemoveObjectActivity removeObjectActivity) {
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
            // A non-numeric maskId throws NumberFormatException here, before logging or any
            // selection change.
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskNumber);
            EventLogger.instance().tracker.logEvent(null, "EDITOR_OBJECT_SELECT_CHECKBOX", bundle, false);
        } else {
            String sessionId = removeObjectActivity.getSessionId();
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskNumber);
            EventLogger.instance().tracker.logEvent(null, "EDITOR_OBJECT_DESELECT_CHECKBOX", bundle, false);
        }
        EditorBinding editorBinding = removeObjectActivity.binding;
        if (editorBinding != null) {
            IxveLioPadView ixveLioPadView = editorBinding.padView;
            // getClass() throws NullPointerException if the pad view is null; its result is not
            // used.
            ixveLioPadView.getClass();
            PadViewBinding padViewBinding = ixveLioPadView.binding;
            if (padViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SnapDrawingView snapDrawingView = padViewBinding.drawingView;
            snapDrawingView.getClass();
            ArrayList arrayList = snapDrawingView.selectedMaskIds;
            // Toggle the mask in the drawing view's selection.
            if (arrayList.contains(maskId)) {
                // remove(Object) removes only the first match, and add runs only when the id is
                // absent, so through this path the list holds each id at most once.
                arrayList.remove(maskId);
            } else {
                arrayList.add(maskId);
            }
            // invalidate schedules a redraw so the changed selection is drawn; the activity is
            // notified afterwards.
            snapDrawingView.invalidate();
            removeObjectActivity.onSelectionChanged();
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
