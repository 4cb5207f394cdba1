/*
 * Opens AnimeResultActivity on the two-tone test image with effect manga and variant 3, checks the
 * first UI state, then taps each style and reads the ground colour once loading ends. tap ties
 * click, wait and pixel probe together, so each assertion sees the image of the style just chosen.
 * Reload is checked only through the analytics event it logs.
 */
package ixvelio.apq.removf.screen.anime.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.util.List;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ixvelio.apq.removf.screen.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimeResultActivityTest {

    @Test
    public void switchesStylesShowsTheOriginalReloadsAndGoesBack() throws Exception {
        File image = TestImages.write("anime_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeResultActivity.class)
                .setData(Uri.fromFile(image))
                .putExtra(AnimeResultActivity.EXTRA_EFFECT_ID, "manga")
                .putExtra(AnimeResultActivity.EXTRA_VARIANT, 3);
        AnimeResultActivity activity = Robolectric.buildActivity(AnimeResultActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.binding.imgAnimeResult.getVisibility());
        AnimeResultUiState state = activity.getViewModel().getUiState().getValue();
        assertEquals(image.getAbsolutePath(), state.getSourceImage());
        assertEquals("manga", state.getEffectId());
        // The variant extra comes back as the state's action.
        assertEquals(3, state.getAction());

        // The first result is made off the main thread; waiting for it keeps the first tap from
        // racing that work.
        TestImages.idleUntil(() -> activity.getViewModel().getUiState().getValue().getResultImage() != null);
        // The ground posterized: 7 levels for style 4, 6 for style 3, 4 for style 1.
        assertEquals(Color.rgb(42, 84, 42), tap(activity, activity.binding.btnAction4));
        // Fewer levels give coarser steps: 51, 102, 51 for style 3 and 0, 85, 0 for style 1, and
        // the button tapped last is marked selected.
        assertEquals(Color.rgb(51, 102, 51), tap(activity, activity.binding.btnAction3));
        assertEquals(Color.rgb(0, 85, 0), tap(activity, activity.binding.btnAction1));
        assertTrue(activity.binding.btnAction1.isSelected());
        // Original shows the input unchanged, the ground's 30, 90, 30.
        assertEquals(Color.rgb(30, 90, 30), tap(activity, activity.binding.btnOriginal));

        tap(activity, activity.binding.btnReload);
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).events;
        assertEquals("ANIME_RESULT_CLICK_RELOAD", events.get(events.size() - 1).name);
        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks, waits until the loading flag clears, then probes (5, 30), which lies in the green
     * lower half of the 40x40 input.
     */
    private static int tap(AnimeResultActivity activity, View button) throws Exception {
        button.performClick();
        TestImages.idleUntil(() -> !activity.getViewModel().getUiState().getValue().getLoading());
        return TestImages.shown(activity.binding.imgAnimeResult, 5, 30);
    }
}
