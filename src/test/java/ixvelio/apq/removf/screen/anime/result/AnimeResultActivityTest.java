package ixvelio.apq.removf.screen.anime.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import androidx.lifecycle.LifecycleOwnerKt;

import animeresult.AnimeResultTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ixvelio.apq.removf.screen.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimeResultActivityTest {

    @Test
    public void opensOnItsImageWithTheChosenStyle() throws Exception {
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
        assertEquals(3, state.getAction());

        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new AnimeResultTask(activity, null));
        activity.getViewModel().selectAction(4);
        long end = System.currentTimeMillis() + 10000;
        while ((activity.getViewModel().getUiState().getValue().getLoading()
                || activity.getViewModel().getUiState().getValue().getResultImage() == null)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(4, activity.getViewModel().getUiState().getValue().getAction());
        assertNotNull(activity.getViewModel().getUiState().getValue().getResultImage());
    }
}
