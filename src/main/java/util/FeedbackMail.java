/*
 * Opens a chooser of mail apps for a feedback message with the given subject prefilled.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the mail composer for feedback with the given subject.
 */
public final class FeedbackMail {
    private FeedbackMail() {
    }

    public static void open(Context context, String subject) {
        // The mailto scheme with no address limits the choice to mail apps, and the user fills in
        // the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
