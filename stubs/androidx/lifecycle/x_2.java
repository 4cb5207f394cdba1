// Stands for two shrunk helpers: androidx.lifecycle's lifecycleScope (b) and a TabLayout tab
// helper that sets the tab view's horizontal padding in px (d).
package androidx.lifecycle;

import com.google.android.material.tabs.TabLayout;

public final class x_2 {
    public static LifecycleCoroutineScope b(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void d(TabLayout.Tab tab, int padding) {
        tab.view.setPadding(padding, tab.view.getPaddingTop(), padding, tab.view.getPaddingBottom());
    }
}
