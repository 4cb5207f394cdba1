package ixvelio.apq.removf.screen.premium;

import androidx.activity.ComponentActivity;

/** Until the shell's premium screen is integrated: an empty screen the editor can open. */
public class PremiumPlanActivity extends ComponentActivity {
}
