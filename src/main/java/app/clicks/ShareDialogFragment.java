/*
 * Dialog fragment whose layout is inflated in onCreateView and whose buttons are wired in
 * onViewCreated, once the view exists. btnShare goes to DispatchClickListener and btnClose to
 * MultiActionClickListener, both given this fragment and type 1.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.apq.removf.R;

/** Invites the user to share the app; onShareListener runs after the share chooser opens. */
public final class ShareDialogFragment extends DialogFragment {
    /**
     * Assigned by the host; nothing here sets it, so it may be null.
     */
    public Function0<Unit> onShareListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btnShare).setOnClickListener(new DispatchClickListener(this, 1));
        view.findViewById(R.id.btnClose).setOnClickListener(new MultiActionClickListener(this, 1));
    }
}
