/*
 * Bottom sheet with two tier buttons and a cancel button. Every button ends by dismissing the
 * sheet, and each first invokes its callback if one is assigned. Both tier buttons go through
 * select, which passes the tier name to onSelectTier.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ixvelio.apq.removf.R;

/**
 * Tier choice for saving a remove-object result. onSelectTier gets the tier's name ("NORMAL" or
 * "BEST"); onCancel runs when the sheet is closed without a choice.
 */
public final class DownloadImageSelectionFragment extends BottomSheetDialogFragment {
    public static final String ARG_SESSION_ID = "ARG_SESSION_ID";
    /**
     * Raw Function1 that is invoked with the tier String; its return value is ignored.
     */
    public Function1 onSelectTier;
    public Function0<Unit> onCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_selection, container, false);
        view.findViewById(R.id.btnTierNormal).setOnClickListener(v -> select("NORMAL"));
        view.findViewById(R.id.btnTierBest).setOnClickListener(v -> select("BEST"));
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.invoke();
            }
            dismiss();
        });
        return view;
    }

    /**
     * A null onSelectTier still dismisses, so the choice is dropped without notice.
     */
    private void select(String tier) {
        if (onSelectTier != null) {
            onSelectTier.invoke(tier);
        }
        dismiss();
    }
}
