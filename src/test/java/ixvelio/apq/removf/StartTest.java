/*
 * Drives a real app start under Robolectric. The intent is built from system properties, and open
 * creates and fully sets up each activity, then drains the main looper. The loop keeps opening the
 * intents each activity started until none is pending, so the last one opened is the one on
 * screen. Only the plain launcher start is checked against HomeActivity; other starts just report
 * and render.
 */
package ixvelio.apq.removf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import ixvelio.apq.removf.screen.home.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the manifest's launcher as the Android launcher would, or the
 * activity named by -Dactivity on the image file named by -Dimage, follows the activities it starts,
 * runs until idle, prints the activity on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        String image = System.getProperty("image", "");
        // A name that starts with a dot is resolved inside the package's screen subpackage. For
        // example, ".home.HomeActivity" becomes the package name plus ".screen.home.HomeActivity".
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + ".screen" + name : name);
        if (!image.isEmpty()) {
            // The image path is made absolute so the file Uri doesn't depend on the working
            // directory.
            intent.setData(Uri.fromFile(new File(image).getAbsoluteFile()));
        }
        Activity activity = open(intent);
        Activity splash = activity;
        // Each opened activity can queue further starts on the application shadow. The chain ends
        // when getNextStartedActivity returns null.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                next = shadowOf(app).getNextStartedActivity()) {
            activity = open(next);
        }
        System.out.println("On screen: " + activity.getClass().getName());
        if (name.isEmpty()) {
            // Started as the launcher would: the splash hands over to Home and leaves the back stack.
            assertEquals(HomeActivity.class, activity.getClass());
            assertTrue(splash.isFinishing());
        }
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        // Width and height are kept at least 1, because a view that hasn't been laid out reports 0
        // and createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screen property, when set, overrides the output path.
        File png = new File(System.getProperty("screen", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly. The class is loaded by that name and must
        // be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs everything posted to the main looper, so started activities and delayed work are
        // recorded before open returns.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return activity;
    }
}
