/*
 * Writes PNG fixtures into the application's cache directory and helps tests wait for, and read
 * back, rendered images. write and photo each draw a bitmap and pass it to save, which replaces
 * any file of the same name; idleUntil pumps the main looper for work posted from other threads,
 * and shown probes one pixel of what an ImageView displays.
 */
package ixvelio.apq.removf.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Writes a small test photo: white sky on top, green ground below; or an ordinary 400x300 photo. */
public final class TestImages {
    /**
     * DEEP_BLUE equals photo's top row (y 0 gives 20, 60, 160), and TAN is the head's fill, so
     * tests can compare against both.
     */
    public static final int DEEP_BLUE = Color.rgb(20, 60, 160);
    public static final int TAN = Color.rgb(210, 180, 140);

    private TestImages() {
    }

    public static File write(String name) throws Exception {
        // 40x40: rows 0 to 19 stay white and rows 20 to 39 become a dark green.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 20; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, Color.rgb(30, 90, 30));
            }
        }
        return save(bitmap, name);
    }

    /**
     * Sky from deep blue (top) to light blue down to y 180 over green ground, a red disc at
     * (100, 230) r 30 and a dark figure (x 280..310, y 150..260) with a tan head at (295, 130) r 18.
     */
    public static File photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int y = 0; y < 180; y++) {
            // Each row is a linear blend with integer division: y 0 gives 20, 60, 160 and y 179
            // gives 149, 199, 249.
            paint.setColor(Color.rgb(20 + y * 130 / 180, 60 + y * 140 / 180, 160 + y * 90 / 180));
            canvas.drawRect(0, y, 400, y + 1, paint);
        }
        paint.setColor(Color.rgb(60, 140, 60));
        canvas.drawRect(0, 180, 400, 300, paint);
        paint.setColor(Color.RED);
        canvas.drawCircle(100, 230, 30, paint);
        paint.setColor(Color.rgb(40, 40, 50));
        canvas.drawRect(280, 150, 310, 260, paint);
        paint.setColor(TAN);
        canvas.drawCircle(295, 130, 18, paint);
        return save(bitmap, name);
    }

    private static File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so pixels read back exactly as drawn.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper, where background work posts back, until done holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline keeps a condition that never holds from hanging the test; leaving on
        // timeout is silent, so callers must check done themselves. The final idle runs whatever
        // was posted as the condition became true.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Needs the view to hold a BitmapDrawable, otherwise the cast throws.
     */
    public static int shown(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }
}
