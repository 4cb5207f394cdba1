/*
 * Inflates the image picker screen and finds its back button, album label, image grid, album
 * panel, album list and empty label once by id. Only inflate builds it, always with no parent, so
 * the root's layout_ attributes get no LayoutParams until it is added to a window or parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.apq.removf.R;

/** View binding of activity_image_picker. */
public final class ImagePickerBinding {
    public final View root;
    public final View btnBack;
    public final TextView tvAlbum;
    public final EpoxyRecyclerView rvImages;
    public final View layoutAlbum;
    public final LinearLayout albumList;
    public final TextView tvEmpty;

    private ImagePickerBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        tvAlbum = root.findViewById(R.id.tvAlbum);
        rvImages = root.findViewById(R.id.rvImages);
        layoutAlbum = root.findViewById(R.id.layoutAlbum);
        albumList = root.findViewById(R.id.albumList);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        return new ImagePickerBinding(inflater.inflate(R.layout.activity_image_picker, null, false));
    }
}
