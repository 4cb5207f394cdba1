// Stands for Kotlin's Delegates.observable property (kotlin.properties.ObservableProperty) whose change callback only needs the property.
package com.google.android.gms.internal.ads;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public abstract class cm_2 extends ObservableProperty<Object> {
    public cm_2(Object initialValue) {
        super(initialValue);
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        c(property);
    }

    public abstract void c(KProperty property);
}
