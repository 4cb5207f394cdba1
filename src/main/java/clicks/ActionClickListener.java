/*
 * Click handler selected by type. Only type 5 acts, calling closeMessage on the target, which must
 * then be a RemoveObjectActivity. Every other type does nothing when clicked.
 */
package clicks;

import android.view.View;

import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;

/**
 * Click actions by type; 5 closes the remove-objects screen's message (magic fill).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 5) {
            ((RemoveObjectActivity) this.target).closeMessage();
        }
    }
}
