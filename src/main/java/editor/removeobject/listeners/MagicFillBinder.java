/*
 * Binds the magic fill message view. It finds the close button and message text inside the given
 * root, wraps them in a MagicFillMessageViewBinding and wires the close button to an activity
 * action. It then fills the text from the toast_magic_fill string, with the magic fill button
 * label set in bold. A missing child view makes it throw NullPointerException naming that view's
 * resource.
 */
package editor.removeobject.listeners;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import clicks.ActionClickListener;
import androidx.viewbinding.ViewBindings;
import java.util.List;
import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.editor.RemoveObjectActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import databinding.MagicFillMessageViewBinding;

public final class MagicFillBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RemoveObjectActivity activity;

    public MagicFillBinder(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "it");
        // i holds the id of the lookup in progress, so the final error reports the first view not
        // found.
        int i = R.id.close_message;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.close_message);
        if (imageView != null) {
            i = R.id.magic_fill_message;
            TextView textView = ViewBindings.findChildViewById(view, R.id.magic_fill_message);
            if (textView != null) {
                final RemoveObjectActivity removeObjectActivity = this.activity;
                LinearLayout layout = (LinearLayout) view;
                MagicFillMessageViewBinding messageBinding = new MagicFillMessageViewBinding(imageView, textView);
                imageView.setOnClickListener(new ActionClickListener(removeObjectActivity, 5));
                // Build the toast text with the magic fill button name in bold.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String magicFillText = removeObjectActivity.getString(R.string.remove_objects_editor_button_magic_fill);
                Intrinsics.checkNotNullExpressionValue(magicFillText, "getString(R.string.remov\u2026editor_button_magic_fill)");
                // The formatted message embeds the button label, which is then used as the split
                // delimiter to find the text around it.
                String message = removeObjectActivity.getString(R.string.toast_magic_fill, magicFillText);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.toast\u2026agic_fill, magicFillText)");
                // Splits on the label; for example, "Tap Magic now" split on "Magic" gives ["Tap
                // ", " now"]. Only the first and last pieces are used below, so when there is a
                // single piece (the label is absent), that piece is added both before and after
                // the label.
                List<String> parts = StringsKt.split(message, new String[]{magicFillText}, false, 0);
                String prefix = CollectionsKt.firstOrNull(parts);
                spannableStringBuilder.append(prefix == null ? "" : prefix);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // length marks where the label starts, so the bold span below covers exactly the
                // label.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(magicFillText);
                // With a 4-character prefix and a 10-character
                // name, the span covers 4 to 14.
                spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String suffix = CollectionsKt.lastOrNull(parts);
                spannableStringBuilder.append(suffix != null ? suffix : "");
                textView.setText(new SpannedString(spannableStringBuilder));
                return messageBinding;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
