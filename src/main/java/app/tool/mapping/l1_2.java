package app.tool.mapping;

import java.util.List;

/**
 * The shrunk name of ConfigHolder.
 */
public final class l1_2 {
    public static final List a = ConfigHolder.values;

    private l1_2() {
    }
}
