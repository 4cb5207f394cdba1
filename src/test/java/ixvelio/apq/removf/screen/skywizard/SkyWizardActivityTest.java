package ixvelio.apq.removf.screen.skywizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;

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
public class SkyWizardActivityTest {

    @Test
    public void opensOnItsImageAndShowsSkyChoices() throws Exception {
        File image = TestImages.write("sky_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyWizardActivity.class).setData(Uri.fromFile(image));
        SkyWizardActivity activity = Robolectric.buildActivity(SkyWizardActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.binding.imgSkyPreview.getVisibility());
        assertEquals(aiservice.AiImageService.skyCount(), activity.binding.layoutSkies.getChildCount());
        assertEquals(image.getAbsolutePath(), activity.getViewModel().uiState.getValue().sourceImage);
        assertTrue(activity.getViewModel().undoStack.isEmpty());

        activity.binding.layoutSkies.getChildAt(0).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (activity.getViewModel().undoStack.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        String result = activity.getViewModel().uiState.getValue().currentImage;
        assertEquals(result, activity.getViewModel().undoStack.peek());
        Bitmap sky = BitmapFactory.decodeStream(new FileInputStream(result));
        assertNotEquals(Color.WHITE, sky.getPixel(5, 2));
        assertEquals(Color.rgb(30, 90, 30), sky.getPixel(5, 30));
    }
}
