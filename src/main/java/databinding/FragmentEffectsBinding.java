/*
 * Binds the effects screen, whose root is itself the RecyclerView, so root and recyclerEffects are
 * the same object; bind casts the view and throws ClassCastException for a root of any other type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.apq.removf.R;

/** View binding of fragment_effects.xml. */
public final class FragmentEffectsBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerEffects;

    private FragmentEffectsBinding(RecyclerView root) {
        this.root = root;
        this.recyclerEffects = root;
    }

    public RecyclerView getRoot() {
        return root;
    }

    public static FragmentEffectsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEffectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by inflate itself: with attachToRoot true, inflate would return parent,
        // and the cast in bind would then get the parent instead of the list.
        View root = inflater.inflate(R.layout.fragment_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEffectsBinding bind(View root) {
        return new FragmentEffectsBinding((RecyclerView) root);
    }
}
