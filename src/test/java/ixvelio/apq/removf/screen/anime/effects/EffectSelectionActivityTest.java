/*
 * Opens EffectSelectionActivity on a written test image and checks that the category tabs match
 * the catalogue, that the first page lists every effect of its category, and that an effect on the
 * second page starts AnimeResultActivity with its id and the same file. The second page is found
 * by the tag f1 its pager gives it.
 */
package ixvelio.apq.removf.screen.anime.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.TestImages;
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity;

/**
 * Native graphics, so the input image is really decoded and drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectSelectionActivityTest {

    @Test
    public void listsEachCategoryOpensAnEffectAndGoesBack() throws Exception {
        File image = TestImages.write("effects_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectSelectionActivity.class).setData(Uri.fromFile(image));
        EffectSelectionActivity activity = Robolectric.buildActivity(EffectSelectionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.binding.pagerEffects.getVisibility());
        assertEquals(EffectSelectionViewModel.Companion.getCATALOGUE().size(), activity.binding.tabCategories.getTabCount());
        // The first fragment in the manager is taken as page 0; its controller's adapter count
        // must equal that category's effect count.
        EffectsFragment page = (EffectsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(EffectSelectionViewModel.Companion.getCATALOGUE().get(0).getEffects().size(),
                page.getEpoxyController().getAdapter().getItemCount());

        activity.binding.tabCategories.getTabAt(1).select();
        // A condition already true skips the loop, so this just idles the main looper once and
        // lets the new page attach.
        TestImages.idleUntil(() -> true);
        RecyclerView portrait = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recyclerEffects);
        // Child 1 of the second page's list reads Classic, and clicking child 0 must start the
        // result screen with effect pastel and the input file as data.
        assertEquals("Classic", ((TextView) portrait.getChildAt(1)).getText().toString());
        portrait.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("pastel", started.getStringExtra(AnimeResultActivity.EXTRA_EFFECT_ID));
        assertEquals(image.getAbsolutePath(), started.getData().getPath());
        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

}
