// Stands for kotlin.properties.ObservableProperty as the shrinker left it: b = getValue, a = setValue, c = afterChange hook.
package com.google.android.gms.internal.ads;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public class cm_2 extends ObservableProperty<Object> implements fi.a_2 {
    public cm_2(Object initialValue) {
        super(initialValue);
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        c(property);
    }

    public void c(KProperty property) {
    }

    @Override
    public Object b(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }

    @Override
    public void a(Object thisRef, Object value, KProperty property) {
        setValue(thisRef, property, value);
    }
}
