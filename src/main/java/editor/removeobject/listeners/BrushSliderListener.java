/*
 * Reacts to the brush size slider, which passes a show flag and a size. While showing, it makes
 * the brush preview visible, resizes it to a square of that size, redraws it, applies the same
 * size to the pad view's brush and logs a slider event tagged with the session id. Otherwise it
 * only hides the preview. Every step rereads the activity's binding and throws
 * UninitializedPropertyAccessException if it is still null.
 */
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

public final class BrushSliderListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final RemoveObjectActivity activity;

    public BrushSliderListener(RemoveObjectActivity removeObjectActivity) {
        super(2);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object showArg, Object sizeArg) {
        // The first argument is the show flag and the second is the size; a null or wrongly typed
        // argument throws here, before any view is touched.
        boolean showPreview = ((Boolean) showArg).booleanValue();
        // intValue truncates, so a Float size of 24.7 becomes 24 for the preview's width and
        // height and for the brush size.
        int brushSize = ((Number) sizeArg).intValue();
        RemoveObjectActivity removeObjectActivity = this.activity;
        if (showPreview) {
            EditorBinding bindingForShow = removeObjectActivity.binding;
            if (bindingForShow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bindingForShow.brushPreview.setVisibility(View.VISIBLE);
            EditorBinding bindingForParams = removeObjectActivity.binding;
            if (bindingForParams != null) {
                ViewGroup.LayoutParams layoutParams = bindingForParams.brushPreview.getLayoutParams();
                // Width and height get the same value, so the preview is square; for example, size
                // 40 gives a 40 by 40 layout.
                layoutParams.width = brushSize;
                layoutParams.height = brushSize;
                EditorBinding bindingForResize = removeObjectActivity.binding;
                if (bindingForResize != null) {
                    // Setting the params back requests a new layout so the changed size takes
                    // effect; changing the object alone does not request layout.
                    bindingForResize.brushPreview.setLayoutParams(layoutParams);
                    EditorBinding bindingForInvalidate = removeObjectActivity.binding;
                    if (bindingForInvalidate != null) {
                        bindingForInvalidate.brushPreview.invalidate();
                        EditorBinding bindingForBrush = removeObjectActivity.binding;
                        if (bindingForBrush != null) {
                            bindingForBrush.padView.setBrushSize(brushSize);
                            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("session_id", removeObjectActivity.getSessionId()));
                            // Only the show path logs, after the brush size is applied; hiding the
                            // preview logs nothing.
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
            EditorBinding bindingForHide = removeObjectActivity.binding;
            if (bindingForHide != null) {
                // GONE, so the hidden preview takes no layout space.
                bindingForHide.brushPreview.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
