/*
 * Holds the anime result screen's views, found once by id when the binding is built. inflate
 * inflates the layout, adds it to parent if asked, then calls bind. bind casts the root to
 * LinearLayout and looks up each button, the image and the progress bar.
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

/** View binding of activity_anime_result.xml. */
public final class ActivityAnimeResultBinding {
    /**
     * Any field is null when its id isn't in the inflated layout, since findViewById returns null.
     */
    public final LinearLayout root;
    public final Button btnBack;
    public final Button btnReload;
    public final Button btnOriginal;
    public final ImageView imgAnimeResult;
    public final ProgressBar progressAnime;
    public final Button btnAction1;
    public final Button btnAction3;
    public final Button btnAction4;

    private ActivityAnimeResultBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnReload = root.findViewById(R.id.btnReload);
        this.btnOriginal = root.findViewById(R.id.btnOriginal);
        this.imgAnimeResult = root.findViewById(R.id.imgAnimeResult);
        this.progressAnime = root.findViewById(R.id.progressAnime);
        this.btnAction1 = root.findViewById(R.id.btnAction1);
        this.btnAction3 = root.findViewById(R.id.btnAction3);
        this.btnAction4 = root.findViewById(R.id.btnAction4);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAnimeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAnimeResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without attaching; addView below does the attaching. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_anime_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnimeResultBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityAnimeResultBinding((LinearLayout) root);
    }
}
