// Stands for androidx.core.content.ContextCompat under its shrunk name (a: the class-init guard, d_2: its colour helper).
package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }

    public static final class d_2 {
        private d_2() {
        }

        public static int a(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
