package app.tool.mapping;

import com.google.android.gms.internal.measurement.va_2;

import java.util.List;

/**
 * The measurement config values that the suppliers in this package read.
 */
public final class ConfigHolder {
    public static final List values = va_2.d.zza().names();

    private ConfigHolder() {
    }
}
