/*
 * Holds the guideline sheet's root and its OK button exactly as passed in; no view is found by id
 * here.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/** View binding of bottom_sheet_image_picker_guideline (only the OK button is kept). */
public final class ImagePickerGuidelineBinding {
    public final LinearLayout root;
    public final AppCompatButton btnOk;

    public ImagePickerGuidelineBinding(LinearLayout root, AppCompatButton btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }
}
