// Stands for kotlin.text.StringsKt.isBlank, moved here by the shrinker.
package li;

import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {
    }

    /** A null text counts as blank. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
