package ixvelio.apq.removf.screen.anime.effects;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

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
public class EffectSelectionActivityTest {

    @Test
    public void showsCategoryTabsAndTheFirstCategoryEffects() throws Exception {
        File image = TestImages.write("effects_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectSelectionActivity.class).setData(Uri.fromFile(image));
        EffectSelectionActivity activity = Robolectric.buildActivity(EffectSelectionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.binding.pagerEffects.getVisibility());
        assertEquals(EffectSelectionViewModel.Companion.getCATALOGUE().size(), activity.binding.tabCategories.getTabCount());
        EffectsFragment page = (EffectsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(EffectSelectionViewModel.Companion.getCATALOGUE().get(0).getEffects().size(),
                page.getEpoxyController().getAdapter().getItemCount());
    }

}
