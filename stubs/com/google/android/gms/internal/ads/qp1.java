// Stands for androidx.viewbinding.ViewBindings under its shrunk name: finds a view binding's child view.
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class qp1 {
    private qp1() {
    }

    public static View c(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
