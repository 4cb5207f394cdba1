package ixvelio.apq.removf.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.developer.DeveloperActivity;
import ixvelio.apq.removf.screen.home.HomeActivity;
import ixvelio.apq.removf.screen.picker.ImagePickerActivity;
import ixvelio.apq.removf.screen.premium.PremiumPlanActivity;
import ixvelio.apq.removf.screen.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    @Test
    public void homeShowsItsLayout() {
        assertShown(open(HomeActivity.class, null), R.id.rvServices);
    }

    @Test
    public void imagePickerShowsItsLayout() {
        assertShown(open(ImagePickerActivity.class, ImagePickerActivity.createIntent(RuntimeEnvironment.getApplication(), "editor")), R.id.rvImages);
    }

    @Test
    public void settingShowsItsLayout() {
        assertShown(open(SettingActivity.class, null), R.id.settingSwitch);
    }

    @Test
    public void premiumPlanShowsItsLayout() {
        Intent intent = PremiumPlanActivity.Companion.createIntent("splash_screen", false, RuntimeEnvironment.getApplication());
        assertShown(open(PremiumPlanActivity.class, intent), R.id.btnSubscribe);
    }

    @Test
    public void developerShowsItsLayout() {
        assertShown(open(DeveloperActivity.class, null), R.id.btnTestSuite);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertShown(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        assertTrue(view.isShown());
    }
}
