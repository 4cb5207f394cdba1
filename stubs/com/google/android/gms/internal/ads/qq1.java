// Stands for a shrunk toast helper: shows the short "something went wrong" toast.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Toast;

import ixvelio.apq.removf.R;

public final class qq1 {
    private qq1() {
    }

    public static void d(Context context) {
        Toast.makeText(context, R.string.toast_something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
