/*
 * Holds the magic fill message's close icon and text as passed to the constructor; it keeps no
 * root view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view binding of the magic fill message (magic_fill_message_view.xml).
 */
public final class MagicFillMessageViewBinding {
    public final ImageView closeMessage;
    public final TextView magicFillMessage;

    public MagicFillMessageViewBinding(ImageView closeMessage, TextView magicFillMessage) {
        this.closeMessage = closeMessage;
        this.magicFillMessage = magicFillMessage;
    }
}
