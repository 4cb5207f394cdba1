package app.tool.mapping;

/**
 * The shrunk name of ValueSupplier: zza_2 supplies the value.
 */
public interface j1_2 extends ValueSupplier {
    Object zza_2();

    @Override
    default Object getConfigValue() {
        return zza_2();
    }
}
