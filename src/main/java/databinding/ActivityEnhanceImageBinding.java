/*
 * Binds the enhance image layout, whose root is a FrameLayout. It holds the back button, the
 * enhanced image and its progress bar, and a tutorial panel with its dismiss button. inflate
 * optionally adds the root to parent, then bind casts it and looks each view up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ixvelio.apq.removf.R;

/** View binding of activity_enhance_image.xml. */
public final class ActivityEnhanceImageBinding {
    public final FrameLayout root;
    public final Button btnBack;
    public final ImageView imgEnhanced;
    public final ProgressBar progressEnhance;
    public final LinearLayout layoutTutorial;
    public final Button btnDismissTutorial;

    private ActivityEnhanceImageBinding(FrameLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.imgEnhanced = root.findViewById(R.id.imgEnhanced);
        this.progressEnhance = root.findViewById(R.id.progressEnhance);
        this.layoutTutorial = root.findViewById(R.id.layoutTutorial);
        this.btnDismissTutorial = root.findViewById(R.id.btnDismissTutorial);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnhanceImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnhanceImageBinding bind(View root) {
        // A root of any type other than FrameLayout throws ClassCastException at the cast.
        return new ActivityEnhanceImageBinding((FrameLayout) root);
    }
}
