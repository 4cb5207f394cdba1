package ixvelio.apq.removf.screen.enhance;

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

import ixvelio.apq.removf.screen.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnhanceImageActivityTest {

    @Test
    public void opensOnItsImageWithTheTutorialUntilDismissed() throws Exception {
        File image = TestImages.write("enhance_input.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnhanceImageActivity.class).setData(Uri.fromFile(image));
        EnhanceImageActivity activity = Robolectric.buildActivity(EnhanceImageActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.binding.imgEnhanced.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layoutTutorial.getVisibility());
        activity.dismissTutorial();
        assertEquals(View.GONE, activity.binding.layoutTutorial.getVisibility());
    }
}
