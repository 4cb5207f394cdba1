package app.tool.mapping;

import com.google.android.gms.internal.measurement.va_2;

import java.util.List;

/**
 * The keys of the measurement config flags. The suppliers (ToolMapper, NavResourceHelper) read it
 * before fetching a value, as the SDK's suppliers read its flag list.
 */
public final class ConfigHolder {
    public static final List values = va_2.d.zza().names();

    private ConfigHolder() {
    }
}
