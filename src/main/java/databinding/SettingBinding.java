/*
 * Inflates the settings screen with no parent and finds the back, share, rate and developer
 * buttons, the switch and the version label once by id; only inflate builds it, and an id the
 * layout lacks leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.apq.removf.R;

/** View binding of activity_setting. */
public final class SettingBinding {
    public final View root;
    public final View btnBack;
    public final View btnShare;
    public final View btnRate;
    public final View btnDeveloper;
    public final SwitchMaterial settingSwitch;
    public final TextView tvVersion;

    private SettingBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        btnShare = root.findViewById(R.id.btnShare);
        btnRate = root.findViewById(R.id.btnRate);
        btnDeveloper = root.findViewById(R.id.btnDeveloper);
        settingSwitch = root.findViewById(R.id.settingSwitch);
        tvVersion = root.findViewById(R.id.tvVersion);
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return new SettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }
}
