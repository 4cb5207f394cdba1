// Stands for the data-class toString tail: append(value).append(end).toString().
package com.airbnb.epoxy;

public final class x_2 {
    public static String e(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
