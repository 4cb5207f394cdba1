// Stands for a shrinker-outlined toString tail of Kotlin data classes: appends an int and a char, then builds the string.
package app.ui.adapters;

public final class r_2 {
    private r_2() {
    }

    public static String a(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
