// Stands for two shrunk helpers: androidx.lifecycle's ViewModelKt.getViewModelScope (f) and Kotlin's
// CollectionsKt.throwIndexOverflow (p) and lastOrNull (k).
package b0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class a_2 {
    private a_2() {
    }

    public static CoroutineScope f(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T> T k(java.util.List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static void p() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
