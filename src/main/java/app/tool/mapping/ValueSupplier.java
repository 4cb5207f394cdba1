/*
 * Single-method interface; the value is typed only as Object, so callers cast it.
 */
package app.tool.mapping;

/**
 * Supplies one configuration value.
 */
public interface ValueSupplier {
    Object getConfigValue();
}
