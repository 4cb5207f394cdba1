/*
 * Binds the remove-background screen from a root that is already inflated. The constructor finds
 * the editor view, the save, undo, redo, reset, crop, edit and action buttons and the background
 * list once, by id, and keeps them for the binding's life. bind is the only way to build one, and
 * any id the root lacks leaves that field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.removebg.customview.RemoveBgEditorView;

/**
 * View binding of fragment_remove_bg.
 */
public final class FragmentRemoveBgBinding {
    public final View root;
    public final RemoveBgEditorView editorView;
    public final TextView saveButton;
    public final TextView btnUndo;
    public final TextView btnRedo;
    public final TextView btnReset;
    public final TextView btnCrop;
    public final TextView btnEdit;
    public final TextView btnAction;
    public final RecyclerView backgroundList;

    private FragmentRemoveBgBinding(View root) {
        this.root = root;
        this.editorView = root.findViewById(R.id.editor_view);
        this.saveButton = root.findViewById(R.id.save_button);
        this.btnUndo = root.findViewById(R.id.btn_undo);
        this.btnRedo = root.findViewById(R.id.btn_redo);
        this.btnReset = root.findViewById(R.id.btn_reset);
        this.btnCrop = root.findViewById(R.id.btn_crop);
        this.btnEdit = root.findViewById(R.id.btn_edit);
        this.btnAction = root.findViewById(R.id.btn_action);
        this.backgroundList = root.findViewById(R.id.background_list);
    }

    public static FragmentRemoveBgBinding bind(View root) {
        return new FragmentRemoveBgBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
