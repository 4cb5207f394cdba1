package app.clicks;

import android.view.View;

import ixvelio.apq.removf.screen.photoeditor.EditorActivity;

/** Until the hub listeners are integrated: the photo editor's branch (5) of NavigationClickListener only. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public NavigationClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 5) {
            EditorActivity editorActivity = (EditorActivity) target;
            editorActivity.onBackPressed();
        }
    }
}
