/*
 * Holds constant attribute-ID arrays and a lowercase hex digit table, parses single hex
 * characters, and supplies a configuration value read through va_2 as a shared INSTANCE.
 */
package app.ui.navigation;

import com.google.android.gms.internal.measurement.va_2;

import kotlin.jvm.internal.Intrinsics;

import app.tool.mapping.ValueSupplier;

import ixvelio.apq.removf.R;

public final class NavResourceHelper implements ValueSupplier {
    public static final int[] destinationAttrs = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive};
    public static final int[] argumentAttrs = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] deepLinkAttrs = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] startDestinationAttrs = {R.attr.startDestination};
    public static final int[] navigatorAttrs = {android.R.attr.label, android.R.attr.id};
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final NavResourceHelper INSTANCE = new NavResourceHelper();

    /**
     * Maps one hex character to 0 to 15 in either case: '7' gives 55 - 48 = 7, 'c' gives 99 - 97 +
     * 10 = 12, and 'C' gives 67 - 65 + 10 = 12. Any other character throws.
     */
    public static final int hexValue(char digit) {
        int value;
        if ('0' <= digit && digit <= '9') {
            value = digit - 48;
        } else {
            // The base starts at the code of 'a' (97) and switches to 'A' (65) only if the digit
            // is not lowercase.
            int base = 97;
            if (!('a' <= digit && digit <= 'f')) {
                base = 65;
                if (!('A' <= digit && digit <= 'F')) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex digit: ", Character.valueOf(digit)));
                }
            }
            value = digit - base + 10;
        }
        return value;
    }

    @Override
    public Object getConfigValue() {
        // The value from va_2 is converted to int and returned boxed as an Integer.
        return (int) va_2.d.zza().zzc();
    }
}
