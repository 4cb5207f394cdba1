package ixvelio.apq.removf.screen.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ixvelio.apq.removf.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @Test
    public void opensTheImageWithTheFilterTool() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "editor_test.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.setData(Uri.fromFile(file));

        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        EditorActivity activity = controller.get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.snap_photo_editor_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_filter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_bottom_navigation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.crop_navigation).getVisibility());
        // E1: the first state is recorded and counted as saved.
        EditorViewModel viewModel = activity.getEditorViewModel();
        assertNotNull(viewModel.history.current());
        assertTrue(viewModel.savedStates.contains(viewModel.history.current()));
    }
}
