// Stands for the data-class toString tail: append(value).append(end).toString().
package com.google.android.gms.internal.ads;

public final class u91 {
    public static String c(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
