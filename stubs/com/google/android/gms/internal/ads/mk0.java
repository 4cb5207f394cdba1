// Stands for the DI library's getViewModel(owner, qualifier, class, parameters): a ViewModelProvider whose factory passes the application context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class mk0 {
    private mk0() {
    }

    public static ViewModel a(ComponentActivity owner, Object qualifier, KClass<? extends ViewModel> clazz, Object parameters) {
        Context appContext = owner.getApplicationContext();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getConstructor(Context.class).newInstance(appContext);
                } catch (NoSuchMethodException e) {
                    try {
                        return modelClass.getConstructor().newInstance();
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException(ex);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        return new ViewModelProvider(owner, factory).get(JvmClassMappingKt.getJavaClass(clazz));
    }
}
