/*
 * Holds the editor screen's views, looked up once in the constructor from the root that inflate
 * creates. The toolbar is bound separately by EditorToolbarBinding.bind on the view with id
 * toolbar. The other fields are the views themselves, typed as the editor's custom views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.customview.slider.SnapSlider;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorCropBottomNavigationView;
import ixvelio.apq.removf.screen.photoeditor.navigation.EditorMainBottomNavigationView;
import ixvelio.apq.removf.screen.photoeditor.view.EditorToolMenuView;
import ixvelio.apq.removf.screen.photoeditor.view.SnapPhotoEditorView;

/** Views of activity_editor. */
public final class ActivityEditorBinding {
    public final View root;
    public final EditorToolbarBinding toolbar;
    public final SnapPhotoEditorView snapPhotoEditorView;
    public final ImageView imgOriginal;
    public final SnapSlider sliderFilter;
    public final View viewSliderBlur;
    public final View btnPreview;
    public final View btnUndo;
    public final View btnRedo;
    public final EditorToolMenuView editorToolMenu;
    public final EditorMainBottomNavigationView mainBottomNavigation;
    public final EditorCropBottomNavigationView cropNavigation;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityEditorBinding(View root) {
        this.root = root;
        // The toolbar view is looked up first and handed on, so its inner views are bound by
        // EditorToolbarBinding rather than here.
        this.toolbar = EditorToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.snapPhotoEditorView = root.findViewById(R.id.snap_photo_editor_view);
        this.imgOriginal = root.findViewById(R.id.img_original);
        this.sliderFilter = root.findViewById(R.id.slider_filter);
        this.viewSliderBlur = root.findViewById(R.id.view_slider_blur);
        this.btnPreview = root.findViewById(R.id.btn_preview);
        this.btnUndo = root.findViewById(R.id.btn_undo);
        this.btnRedo = root.findViewById(R.id.btn_redo);
        this.editorToolMenu = root.findViewById(R.id.editor_tool_menu);
        this.mainBottomNavigation = root.findViewById(R.id.main_bottom_navigation);
        this.cropNavigation = root.findViewById(R.id.crop_navigation);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from its XML layout_ attributes;
        // the caller sets it as content or adds it itself.
        return new ActivityEditorBinding(inflater.inflate(R.layout.activity_editor, null, false));
    }
}
