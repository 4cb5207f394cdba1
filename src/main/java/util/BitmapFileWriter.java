/*
 * Encodes bitmaps at quality 95 in two ways. saveBitmap inserts a new MediaStore image row and
 * writes into its output stream. writeBitmap writes a file into a given directory. Both return
 * null on any failure instead of throwing.
 */
package util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import model.SavedImage;

/**
 * Writes bitmaps to files. The last int of each method is the caller's default-argument mask; a
 * null format name means PNG for working files and JPEG for the gallery.
 */
public final class BitmapFileWriter {
    private BitmapFileWriter() {
    }

    /** Saves an edited image to the gallery (MediaStore) under Pictures/albumName; null when writing fails. */
    public static SavedImage saveBitmap(Context context, Bitmap bitmap, String albumName, String format, int mask) {
        // Only the exact lowercase "png" selects PNG. null, "PNG" and any other value give JPEG.
        boolean png = "png".equals(format);
        // The name is built from the current time, with an extension that matches the chosen
        // encoding.
        String name = "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg");
        // A null album gives a folder of Pictures followed by a trailing slash, so the image goes
        // straight into Pictures.
        String folder = Environment.DIRECTORY_PICTURES + "/" + (albumName == null ? "" : albumName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider does not create the row, and then nothing is
        // written.
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null stream, or compress returning false, gives null. Quality 95 affects only
            // JPEG, because PNG is lossless.
            if (out == null || !bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // The returned path is the relative folder and file name, not an absolute path on the file
        // system.
        return new SavedImage(folder + "/" + name, uri);
    }

    /** Writes a working file into storage; returns its path, or null when writing fails. */
    public static String writeBitmap(File storage, Bitmap bitmap, String name, String format, int mask) {
        // A null format becomes "png" for working files.
        return write(storage, bitmap, name, format == null ? "png" : format);
    }

    private static String write(File dir, Bitmap bitmap, String name, String format) {
        // The directory is created when it is missing. If it cannot be created, the method returns
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The extension is the format string as given, so "jpg" produces name.jpg and a file with
        // the same name is overwritten.
        File file = new File(dir, name + "." + format);
        // As in saveBitmap, only the exact "png" gives PNG and everything else is compressed as
        // JPEG.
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
