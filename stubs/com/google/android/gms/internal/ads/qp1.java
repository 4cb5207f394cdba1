// Stands for androidx.viewbinding.ViewBindings (findChildViewById), moved here by the shrinker.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public final class qp1 {
    private qp1() {
    }

    /** Finds the view with the id among the root's children (the root itself when it is not a group). */
    public static View c(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
