package androidx.navigation.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The shrunk view binding of the magic fill message (magic_fill_message_view.xml).
 */
public final class b_2 {
    public final ImageView closeMessage;
    public final TextView magicFillMessage;

    public b_2(ImageView closeMessage, TextView magicFillMessage) {
        this.closeMessage = closeMessage;
        this.magicFillMessage = magicFillMessage;
    }
}
