// Stands for kotlin.collections.EmptyMap (c = INSTANCE).
package rh;

import java.util.Map;

public final class q_2 {
    public static final Map c = kotlin.collections.MapsKt.emptyMap();
}
