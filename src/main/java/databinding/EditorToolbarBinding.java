/*
 * Keeps the editor toolbar's back, reload and save views. They are either passed to the
 * constructor or found once by bind under the given root, where an id the root lacks leaves that
 * field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.apq.removf.R;

/** Views of editor_toolbar. */
public final class EditorToolbarBinding {
    public final View rootView;
    public final ImageView back;
    public final ImageView imgReload;
    public final TextView tvSave;

    public EditorToolbarBinding(View rootView, ImageView back, ImageView imgReload, TextView tvSave) {
        this.rootView = rootView;
        this.back = back;
        this.imgReload = imgReload;
        this.tvSave = tvSave;
    }

    public static EditorToolbarBinding bind(View rootView) {
        return new EditorToolbarBinding(rootView, rootView.findViewById(R.id.back), rootView.findViewById(R.id.img_reload), rootView.findViewById(R.id.tv_save));
    }
}
