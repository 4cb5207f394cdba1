// Stands for kotlin.collections.EmptyList (c = INSTANCE).
package rh;

import java.util.List;

public final class p {
    public static final List c = kotlin.collections.EmptyList.INSTANCE;
}
