/*
 * Drives the enhance screen end to end under Robolectric with native graphics, on a test image
 * passed as the intent's data. It waits for the view model to produce its result and then checks
 * one shown pixel. It then checks that dismissing the tutorial overlay hides it, and that it stays
 * hidden for a fresh activity built from the same intent. Finally the back button finishes the
 * activity.
 */
package ixvelio.apq.removf.screen.enhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ixvelio.apq.removf.screen.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnhanceImageActivityTest {

    @Test
    public void enhancesItsImageDismissesTheTutorialForGoodAndGoesBack() throws Exception {
        File image = TestImages.write("enhance_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnhanceImageActivity.class).setData(Uri.fromFile(image));
        EnhanceImageActivity activity = Robolectric.buildActivity(EnhanceImageActivity.class, intent).setup().get();

        // The result is produced off the main thread, so the test idles until the UI state holds a
        // result image before reading pixels from it.
        TestImages.idleUntil(() -> activity.getViewModel().getUiState().getValue().getResultImage() != null);
        // Sharpened, then contrast stretched around mid grey: (30, 90, 30) becomes (10, 82, 10).
        assertEquals(Color.rgb(10, 82, 10), TestImages.shown(activity.binding.imgEnhanced, 5, 30));
        assertEquals(View.VISIBLE, activity.binding.layoutTutorial.getVisibility());
        activity.binding.btnDismissTutorial.performClick();
        assertEquals(View.GONE, activity.binding.layoutTutorial.getVisibility());
        // A second activity from the same intent starts with the tutorial already gone, which
        // shows the dismissal outlives the first instance.
        assertEquals(View.GONE, Robolectric.buildActivity(EnhanceImageActivity.class, intent).setup().get().binding.layoutTutorial.getVisibility());
        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
