/*
 * Bottom sheet offering a free save or a pro tier for one service. Companion.newInstance stores
 * the mode in the fragment arguments, and getServiceMode reads it back for the title text. The
 * free button calls onSaveRequested on listener and closes; close only dismisses; the pro button
 * is handled by RouterClickListener with type 1. The host assigns listener, and when it is null
 * the free button just dismisses.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixvelio.apq.removf.R;

/** Download tier sheet of a service (mode from BUNDLE_SERVICE); the pro tier goes to listener. */
public final class DownloadEnhanceImageFragment extends BottomSheetDialogFragment {
    public static final String BUNDLE_SERVICE = "BUNDLE_SERVICE";
    public static final Companion Companion = new Companion();
    public Listener listener;

    /** Told which tier the user chose: the free save, or the pro tier (by default the premium plan). */
    public interface Listener {
        void openPremiumPlan();

        void onSaveRequested();

        /**
         * Hosts that don't override this send the pro tier to openPremiumPlan.
         */
        default void onProTierSelected() {
            openPremiumPlan();
        }
    }

    /** Creates the sheet for a service mode ("editor", "sky_wizard", "remove_background" ...). */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The mode goes into the arguments bundle rather than a field, so it is restored along
         * with the fragment after recreation.
         */
        public DownloadEnhanceImageFragment newInstance(String serviceMode) {
            DownloadEnhanceImageFragment fragment = new DownloadEnhanceImageFragment();
            Bundle args = new Bundle();
            args.putString(BUNDLE_SERVICE, serviceMode);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /** The service mode from BUNDLE_SERVICE, "" when absent. */
    public String getServiceMode() {
        Bundle args = getArguments();
        String mode = args != null ? args.getString(BUNDLE_SERVICE) : null;
        return mode != null ? mode : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_enhance, container, false);
        ((TextView) view.findViewById(R.id.tvServiceMode)).setText(getServiceMode());
        // Close dismisses without telling listener anything.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnPro).setOnClickListener(new RouterClickListener(this, 1));
        view.findViewById(R.id.btnFree).setOnClickListener(v -> {
            // The callback runs before dismiss; with no listener the save request is dropped and
            // the sheet still closes.
            if (listener != null) {
                listener.onSaveRequested();
            }
            dismiss();
        });
        return view;
    }
}
