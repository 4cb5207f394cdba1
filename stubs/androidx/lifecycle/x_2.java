// Stands for a TabLayout tab helper: sets the tab view's horizontal padding (px).
package androidx.lifecycle;

import com.google.android.material.tabs.TabLayout;

public final class x_2 {
    public static void d(TabLayout.Tab tab, int padding) {
        tab.view.setPadding(padding, tab.view.getPaddingTop(), padding, tab.view.getPaddingBottom());
    }
}
