package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import model.SavedImage;

/**
 * Writes bitmaps to files. The last int of each method is the caller's default-argument mask; a
 * null format name means PNG for working files and JPEG for the gallery.
 */
public final class BitmapFileWriter {
    private BitmapFileWriter() {
    }

    /** Saves an edited image under Pictures/albumName of the app's storage; null when writing fails. */
    public static SavedImage saveBitmap(Context context, Bitmap bitmap, String albumName, String format, int mask) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File dir = new File(base, albumName == null ? "" : albumName);
        String path = write(dir, bitmap, "IMG_" + System.currentTimeMillis(), format == null ? "jpg" : format);
        return path == null ? null : new SavedImage(path, Uri.fromFile(new File(path)));
    }

    /** Writes a working file into storage; returns its path, or null when writing fails. */
    public static String writeBitmap(File storage, Bitmap bitmap, String name, String format, int mask) {
        return write(storage, bitmap, name, format == null ? "png" : format);
    }

    private static String write(File dir, Bitmap bitmap, String name, String format) {
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + "." + format);
        Bitmap.CompressFormat compressFormat = "png".equals(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(compressFormat, 95, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
