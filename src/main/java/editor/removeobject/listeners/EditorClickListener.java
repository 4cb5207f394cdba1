/*
 * One click listener class serves three handlers, chosen by type. Type 0 closes the tutorial on
 * the editor activity, selects the manual tool and logs the spotlight click before running an
 * optional callback. Type 1 forwards to the crop menu controller's ratio handler, and any other
 * value forwards to the ratio controller's handler. receiver and argument are cast per case, so
 * their runtime types must match the type code given to the constructor.
 */
package editor.removeobject.listeners;

import android.os.Bundle;
import android.view.View;

import databinding.EditorBinding;
import ixvelio.apq.removf.customview.BottomToolsView;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import ixvelio.apq.removf.screen.photoeditor.crop.CropItem;
import ixvelio.apq.removf.screen.photoeditor.crop.CropMenuEpoxyController;
import ixvelio.apq.removf.screen.removebg.crop.RatioEpoxyController;
import ixvelio.apq.removf.screen.removebg.crop.RatioItem;
import kotlin.jvm.internal.Intrinsics;
import analytics.EventLogger;

public final class EditorClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    /**
     * The object the handler acts on: the activity for type 0, a CropMenuEpoxyController for 1, a
     * RatioEpoxyController otherwise.
     */
    public final Object receiver;
    /**
     * The per-handler payload: an optional Function0 callback for type 0, or the clicked CropItem
     * or RatioItem for the others.
     */
    public final Object argument;

    public EditorClickListener(Object receiver, int type, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.receiver;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.argument;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                removeObjectActivity.hideTutorial();
                EditorBinding editorBinding = removeObjectActivity.binding;
                if (editorBinding != null) {
                    editorBinding.bottomTools.selectTool(BottomToolsView.Tool.MANUAL);
                    EventLogger.instance().tracker.logEvent(null, "TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", new Bundle(), false);
                    // The callback may be null for type 0; in that case the click ends after
                    // logging.
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                CropMenuEpoxyController.onRatioClicked((CropMenuEpoxyController) this.receiver, (CropItem) this.argument, view);
                return;
            default:
                RatioEpoxyController.onRatioItemClicked((RatioEpoxyController) this.receiver, (RatioItem) this.argument, view);
                return;
        }
    }
}
