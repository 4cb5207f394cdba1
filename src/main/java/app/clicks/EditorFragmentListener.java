/*
 * Single callback whose implementations receive the android.app.Dialog itself.
 */
package app.clicks;

import android.app.Dialog;

/**
 * Told when an action button of EditorFragment is tapped, with the fragment's dialog.
 */
public interface EditorFragmentListener {
    void onAction(Dialog dialog);
}
