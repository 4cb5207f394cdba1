/*
 * Binds the effect selection layout: a back button, the source image, the category tabs and the
 * effects pager. Each is looked up once by id in the constructor. inflate optionally attaches the
 * inflated root to parent and then calls bind, which expects a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ixvelio.apq.removf.R;

/** View binding of activity_effect_selection.xml. */
public final class ActivityEffectSelectionBinding {
    public final LinearLayout root;
    public final Button btnBack;
    public final ImageView imgEffectSource;
    public final TabLayout tabCategories;
    public final ViewPager2 pagerEffects;

    private ActivityEffectSelectionBinding(LinearLayout root) {
        this.root = root;
        // Lookups happen only here, so views added to the layout later are not captured.
        this.btnBack = root.findViewById(R.id.btnBack);
        this.imgEffectSource = root.findViewById(R.id.imgEffectSource);
        this.tabCategories = root.findViewById(R.id.tabCategories);
        this.pagerEffects = root.findViewById(R.id.pagerEffects);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens through addView, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_effect_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEffectSelectionBinding bind(View root) {
        return new ActivityEffectSelectionBinding((LinearLayout) root);
    }
}
