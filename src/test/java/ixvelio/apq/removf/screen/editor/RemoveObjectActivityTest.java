package ixvelio.apq.removf.screen.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.apq.removf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveObjectActivityTest {

    @Test
    public void opensImageListsObjectsAndRemovesTheCheckedOne() throws Exception {
        Bitmap image = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(30, 30, 80, 80, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(120, 60, 170, 130, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "remove_object_test.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveObjectActivity.class).setData(Uri.fromFile(file));
        RemoveObjectActivity activity = Robolectric.buildActivity(RemoveObjectActivity.class, intent).setup().get();

        List<DetectedObject> objects = null;
        for (int i = 0; i < 200 && objects == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            objects = activity.getViewModel().getDetectedObjects().getValue().getObjects();
            if (objects == null) {
                Thread.sleep(20);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(objects);
        assertEquals(2, objects.size());
        assertEquals(View.VISIBLE, activity.binding.padView.getVisibility());
        assertNotNull(activity.binding.padView.getImageBitmap());
        assertEquals(2, activity.binding.objectList.objectsAdapter.getItemCount());
        assertTrue(activity.binding.padView.binding.drawingView.objectRects.size() == 2);

        // Checking the first object and tapping remove erases it through the AI server stand-in.
        ((RecyclerView) activity.findViewById(R.id.objects_recycler)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1"), activity.binding.padView.getSelectedIds());
        activity.binding.actionButton.performClick();
        for (int i = 0; i < 200 && !activity.getViewModel().history.hasChanges(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.WHITE, activity.binding.padView.getImageBitmap().getPixel(50, 50));
        assertEquals(Color.BLUE, activity.binding.padView.getImageBitmap().getPixel(140, 100));
        assertEquals(1, activity.getViewModel().getObjectIds().getValue().size());
    }
}
