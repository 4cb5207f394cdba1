package ixvelio.apq.removf.screen.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ixvelio.apq.removf.R;
import ixvelio.apq.removf.screen.removebg.customview.BrushImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBackgroundActivityTest {

    @Test
    public void opensImageFromIntentAndShowsEditorWithCutOut() throws Exception {
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        for (int x = 10; x < 30; x++) {
            for (int y = 8; y < 22; y++) {
                image.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "subject.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveBackgroundActivity.class)
                .setData(Uri.fromFile(file));
        ActivityController<RemoveBackgroundActivity> controller =
                Robolectric.buildActivity(RemoveBackgroundActivity.class, intent).setup();
        RemoveBackgroundActivity activity = controller.get();

        View editor = activity.findViewById(R.id.editor_view);
        assertEquals(View.VISIBLE, editor.getVisibility());
        View save = activity.findViewById(R.id.save_button);
        for (int i = 0; i < 200 && !save.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("save enabled once image and mask are loaded", save.isEnabled());
        Bitmap mask = ((BrushImageView) activity.findViewById(R.id.brush_image_view)).renderMask();
        assertEquals(0, Color.alpha(mask.getPixel(1, 1)));
        assertEquals(255, Color.alpha(mask.getPixel(20, 15)));
    }
}
