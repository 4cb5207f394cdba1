// Stands for data-class helpers: c = (hash + value.hashCode()) * factor, d = toString tail with a boolean.
package androidx.appcompat.widget;

public final class d_2 {
    public static int c(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String d(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
