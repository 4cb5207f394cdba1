// Stands for kotlin.properties.ReadWriteProperty as the shrinker left it: b = getValue, a = setValue.
package fi;

import kotlin.reflect.KProperty;

public interface a_2 {
    Object b(Object thisRef, KProperty property);

    void a(Object thisRef, Object value, KProperty property);
}
