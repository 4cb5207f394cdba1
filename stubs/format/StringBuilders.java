// Stands for the data-class toString tail with an int: append(value).append(end).toString().
package format;

public final class StringBuilders {
    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
