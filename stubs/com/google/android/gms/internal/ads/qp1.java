// Stands for androidx.viewbinding.ViewBindings.findChildViewById.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public final class qp1 {
    public static View c(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
