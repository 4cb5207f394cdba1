package app.clicks;

import android.view.View;

import ixvelio.apq.removf.screen.photoeditor.EditorActivity;

/** Until the hub listeners are integrated: the photo editor's branch (4) of ScreenSecondaryClickListener only. */
public final class ScreenSecondaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ScreenSecondaryClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 4) {
            EditorActivity editorActivity = (EditorActivity) target;
            editorActivity.openPremiumPlan();
        }
    }
}
