// Stands for Kotlin's kotlin.text.StringsKt (split with defaults) under its shrunk name.
package li;

import java.util.List;

import kotlin.text.StringsKt;

public final class n {
    private n() {
    }

    /** split(delimiters, ignoreCase = false, limit); mask is the shrunk default-argument slot. */
    public static List<String> b0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
