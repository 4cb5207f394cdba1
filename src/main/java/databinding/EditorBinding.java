/*
 * Holds the remove-objects screen's views, found by id once in the private constructor after
 * inflate inflates editor with no parent. The pad view is stored under two fields of different
 * declared types. The two getters return the same references as padView and objectList, so either
 * path reaches the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.AiDetectedObjectsView;
import ixvelio.apq.removf.customview.BottomToolsView;
import ixvelio.apq.removf.customview.EditorDrawingView;
import ixvelio.apq.removf.customview.IxveLioPadView;

/**
 * View binding of editor.xml, the remove-objects screen. padView and editorDrawingView are the
 * same view (ixveLioPadView on the Kotlin side); objectList is the detected-objects list
 * (aiDetectedObjectsView).
 */
public final class EditorBinding {
    public final View root;
    public final IxveLioPadView padView;
    public final EditorDrawingView editorDrawingView;
    public final AiDetectedObjectsView objectList;
    public final BottomToolsView bottomTools;
    public final View brushPreview;
    public final Button actionButton;
    public final TextView refreshButton;
    public final View backButton;
    public final View revertButton;
    public final View redoButton;
    public final View saveButton;
    public final View tutorialView;
    public final View tutorialSpotlight;
    public final FrameLayout messageContainer;
    public final TextView errorView;

    private EditorBinding(View root) {
        this.root = root;
        padView = root.findViewById(R.id.pad_view);
        // This assignment compiles only because IxveLioPadView is an EditorDrawingView. Both
        // fields therefore hold one object, and changes made through either show in both.
        editorDrawingView = padView;
        objectList = root.findViewById(R.id.ai_detected_objects_view);
        bottomTools = root.findViewById(R.id.bottom_tools);
        brushPreview = root.findViewById(R.id.brush_preview);
        actionButton = root.findViewById(R.id.action_button);
        refreshButton = root.findViewById(R.id.refresh_button);
        backButton = root.findViewById(R.id.back_button);
        revertButton = root.findViewById(R.id.revert_button);
        redoButton = root.findViewById(R.id.redo_button);
        saveButton = root.findViewById(R.id.save_button);
        tutorialView = root.findViewById(R.id.tutorial_view);
        tutorialSpotlight = root.findViewById(R.id.tutorial_spotlight);
        messageContainer = root.findViewById(R.id.message_container);
        errorView = root.findViewById(R.id.error_view);
    }

    public static EditorBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params until
        // the caller attaches it.
        return new EditorBinding(inflater.inflate(R.layout.editor, null, false));
    }

    public View getRoot() {
        return root;
    }

    public IxveLioPadView getIxveLioPadView() {
        return padView;
    }

    public AiDetectedObjectsView getAiDetectedObjectsView() {
        return objectList;
    }
}
