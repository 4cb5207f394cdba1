/*
 * Bottom sheet fragment that counts its own creations in shared preferences and inflates a
 * guideline layout. It only accepts that layout if seventeen named child views are all present.
 * The call order matters: onCreate bumps the counter, onCreateView builds the binding,
 * onViewCreated needs that binding to wire the OK button, and onDestroyView drops it. The dialog
 * itself is a BottomSheetDialog with a fixed style.
 */
package app.ui.guideline;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.ImagePickerGuidelineBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.MultiClickListener;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.IxveLioApplication;

/**
 * Bottom sheet whose layout must contain every checked child view. binding is non-null only from a
 * successful onCreateView until onDestroyView clears it.
 */
public final class ImagePickerGuidelineSheet extends BottomSheetDialogFragment {
    /**
     * Fallback when no counter is stored yet, so the first creation writes 1.
     */
    public static final int DEFAULT_COUNT = 0;
    public ImagePickerGuidelineBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences cachedPrefs;
        super.onCreate(savedInstanceState);
        // Counts how often the guideline has been shown.
        cachedPrefs = IxveLioApplication.Companion.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        int showCount = cachedPrefs.getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", DEFAULT_COUNT);
        // Opens the same preferences file again with the same name and mode, then writes the
        // incremented value.
        SharedPreferences prefs = IxveLioApplication.Companion.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        // apply writes in the background, and the increment happens on every onCreate, including a
        // recreation from saved state.
        prefs.edit().putInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", showCount + 1).apply();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int resId = R.layout.bottom_sheet_image_picker_guideline;
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // machinery attaches the view.
        View view = inflater.inflate(resId, container, false);
        // missingId always holds the ID being checked, so the first failed lookup leaves it naming
        // that view; if bad_img3 is absent, the exception names bad_img3.
        int missingId = R.id.bad_img1;
        if (ViewBindings.findChildViewById(view, R.id.bad_img1) != null) {
            missingId = R.id.bad_img2;
            if (ViewBindings.findChildViewById(view, R.id.bad_img2) != null) {
                missingId = R.id.bad_img3;
                if (ViewBindings.findChildViewById(view, R.id.bad_img3) != null) {
                    missingId = R.id.bad_img4;
                    if (ViewBindings.findChildViewById(view, R.id.bad_img4) != null) {
                        missingId = R.id.btnOk;
                        // The button is the only checked view kept, because the binding
                        // constructor takes it alongside the root.
                        AppCompatButton button = ViewBindings.findChildViewById(view, R.id.btnOk);
                        if (button != null) {
                            missingId = R.id.good_img1;
                            if (ViewBindings.findChildViewById(view, R.id.good_img1) != null) {
                                missingId = R.id.good_img2;
                                if (ViewBindings.findChildViewById(view, R.id.good_img2) != null) {
                                    missingId = R.id.good_img3;
                                    if (ViewBindings.findChildViewById(view, R.id.good_img3) != null) {
                                        missingId = R.id.good_img4;
                                        if (ViewBindings.findChildViewById(view, R.id.good_img4) != null) {
                                            missingId = R.id.icon_checked_img1;
                                            if (ViewBindings.findChildViewById(view, R.id.icon_checked_img1) != null) {
                                                missingId = R.id.icon_checked_img2;
                                                if (ViewBindings.findChildViewById(view, R.id.icon_checked_img2) != null) {
                                                    missingId = R.id.icon_checked_img3;
                                                    if (ViewBindings.findChildViewById(view, R.id.icon_checked_img3) != null) {
                                                        missingId = R.id.icon_checked_img4;
                                                        if (ViewBindings.findChildViewById(view, R.id.icon_checked_img4) != null) {
                                                            missingId = R.id.icon_warning_img1;
                                                            if (ViewBindings.findChildViewById(view, R.id.icon_warning_img1) != null) {
                                                                missingId = R.id.icon_warning_img2;
                                                                if (ViewBindings.findChildViewById(view, R.id.icon_warning_img2) != null) {
                                                                    missingId = R.id.icon_warning_img3;
                                                                    if (ViewBindings.findChildViewById(view, R.id.icon_warning_img3) != null) {
                                                                        missingId = R.id.icon_warning_img4;
                                                                        if (ViewBindings.findChildViewById(view, R.id.icon_warning_img4) != null) {
                                                                            // Assumes the layout's root is a LinearLayout; any
                                                                            // other root type fails with a ClassCastException
                                                                            // here.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            ImagePickerGuidelineBinding inst = new ImagePickerGuidelineBinding(root, button);
                                                                            binding = inst;
                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the missing ID for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here makes view creation fail, so binding stays null for this attempt.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the view reference, so onViewCreated would throw until the
        // next successful onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The local copy shadows the field so the null check and the use see the same value.
        ImagePickerGuidelineBinding binding = this.binding;
        if (binding != null) {
            // Passes this fragment and the constant 4 to MultiClickListener, which handles the OK
            // click.
            binding.btnOk.setOnClickListener(new MultiClickListener(this, 4));
        } else {
            // Reached only if onCreateView did not set binding, such as after onDestroyView.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached when the dialog is created.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }
}
