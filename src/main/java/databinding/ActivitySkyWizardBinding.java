/*
 * Binds the sky wizard layout: back, undo, revert and save buttons, the preview image and its
 * progress bar, and layoutSkies, typed as a LinearLayout container. inflate uses parent for layout
 * params and adds the root to it when attachToParent is true, then bind wraps the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ixvelio.apq.removf.R;

/** View binding of activity_sky_wizard.xml. */
public final class ActivitySkyWizardBinding {
    public final LinearLayout root;
    public final Button btnBack;
    public final Button btnUndo;
    public final Button btnRevert;
    public final Button btnSave;
    public final ImageView imgSkyPreview;
    public final ProgressBar progressSky;
    public final LinearLayout layoutSkies;

    private ActivitySkyWizardBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnUndo = root.findViewById(R.id.btnUndo);
        this.btnRevert = root.findViewById(R.id.btnRevert);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.imgSkyPreview = root.findViewById(R.id.imgSkyPreview);
        this.progressSky = root.findViewById(R.id.progressSky);
        this.layoutSkies = root.findViewById(R.id.layoutSkies);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySkyWizardBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static ActivitySkyWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sky_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySkyWizardBinding bind(View root) {
        // Expects a LinearLayout root; each view lookup runs once, in the constructor.
        return new ActivitySkyWizardBinding((LinearLayout) root);
    }
}
