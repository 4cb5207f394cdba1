/*
 * Dialog fragment that inflates dialog_editor_fragment. It wires btnAction to ScreenClickListener
 * and btnClose to NavigationClickListener, each given this fragment and type 1.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import ixvelio.apq.removf.R;

/**
 * A dialog whose two action buttons hand its dialog to listener.
 */
public final class EditorFragment extends DialogFragment {
    /**
     * Public and set by the host after construction; nothing here assigns it.
     */
    public EditorFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_editor_fragment, container, false);
        view.findViewById(R.id.btnAction).setOnClickListener(new ScreenClickListener(this, 1));
        view.findViewById(R.id.btnClose).setOnClickListener(new NavigationClickListener(this, 1));
        return view;
    }
}
