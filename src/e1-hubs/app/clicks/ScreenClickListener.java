package app.clicks;

import android.view.View;

import ixvelio.apq.removf.screen.photoeditor.EditorActivity;

/** Until the hub listeners are integrated: the photo editor's branch (4) of ScreenClickListener only. */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ScreenClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 4) {
            EditorActivity editorActivity = (EditorActivity) target;
            editorActivity.showConfirmDialog(editorActivity.getString(ixvelio.apq.removf.R.string.popup_revert_title), editorActivity.getString(ixvelio.apq.removf.R.string.popup_revert_body), editorActivity.getString(ixvelio.apq.removf.R.string.popup_revert_button), new photoeditor.state.EditorRevertConfirmAction(editorActivity), photoeditor.state.EditorRevertCancelAction.INSTANCE);
        }
    }
}
