/*
 * Runs a click action on the target, chosen by type. Only type 4 acts: it dismisses the target as
 * an ImagePickerGuidelineSheet.
 */
package listeners;

import android.view.View;

import app.ui.guideline.ImagePickerGuidelineSheet;

/** Click listener whose type picks the action; type 4 closes the image picker guideline sheet. */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public MultiClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Every other type does nothing. For type 4 the target must be an
        // ImagePickerGuidelineSheet, or the cast throws.
        if (type == 4) {
            ((ImagePickerGuidelineSheet) target).dismiss();
        }
    }
}
