/*
 * Forwards every click to an EditorClickListener built from the same receiver, type and argument,
 * so all of the behaviour is decided there.
 */
package listeners;

import android.view.View;

import editor.removeobject.listeners.EditorClickListener;

/**
 * The crop menu's name for EditorClickListener: type 1 is a crop menu ratio.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final EditorClickListener clicks;

    public ItemClickListener(Object receiver, int type, Object argument) {
        // The inner listener is made once, when this object is built, and is reused for every
        // click.
        this.clicks = new EditorClickListener(receiver, type, argument);
    }

    @Override
    public final void onClick(View view) {
        clicks.onClick(view);
    }
}
