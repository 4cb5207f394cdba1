// Stands for kotlin.text.StringsKt.lastIndexOf with defaults (mask bit 2: start from the end).
package text;

public final class Strings {
    public static int lastIndexOf(String value, char c, int startIndex, int mask) {
        return (mask & 2) != 0 ? value.lastIndexOf(c) : value.lastIndexOf(c, startIndex);
    }
}
