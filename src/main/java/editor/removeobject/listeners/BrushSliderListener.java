package editor.removeobject.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import databinding.EditorBinding;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import analytics.EventLogger;

/**
 * Takes a show flag and a size in pixels for the brush preview and brush.
 */
public final class BrushSliderListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RemoveObjectActivity activity;

    public BrushSliderListener(RemoveObjectActivity removeObjectActivity) {
        super(2);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean booleanValue = ((Boolean) first).booleanValue();
        int intValue = ((Number) second).intValue();
        RemoveObjectActivity removeObjectActivity = this.activity;
        // True shows a square preview and applies the brush size. False only hides the preview and
        // leaves the brush size as it was.
        if (booleanValue) {
            EditorBinding editorBinding = removeObjectActivity.binding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editorBinding.brushPreview.setVisibility(View.VISIBLE);
            EditorBinding editorBinding2 = removeObjectActivity.binding;
            if (editorBinding2 != null) {
                ViewGroup.LayoutParams layoutParams = editorBinding2.brushPreview.getLayoutParams();
                // The preview is square: a value of 40 gives a 40×40 preview.
                layoutParams.width = intValue;
                layoutParams.height = intValue;
                EditorBinding editorBinding3 = removeObjectActivity.binding;
                if (editorBinding3 != null) {
                    // The params must be set back on the view to apply the new size; editing the
                    // object alone does not trigger a relayout.
                    editorBinding3.brushPreview.setLayoutParams(layoutParams);
                    EditorBinding editorBinding4 = removeObjectActivity.binding;
                    if (editorBinding4 != null) {
                        editorBinding4.brushPreview.invalidate();
                        EditorBinding editorBinding5 = removeObjectActivity.binding;
                        if (editorBinding5 != null) {
                            editorBinding5.padView.setBrushSize(intValue);
                            // The event is sent on every callback where the flag is true, not just
                            // once per drag.
                            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("session_id", removeObjectActivity.getSessionId()));
                            EventLogger.instance().tracker.logEvent(null, "EDITOR_MANUAL_BRUSH_CLICK_SLIDER", bundle, false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            EditorBinding editorBinding6 = removeObjectActivity.binding;
            if (editorBinding6 != null) {
                // GONE, so the hidden preview takes no layout space.
                editorBinding6.brushPreview.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
