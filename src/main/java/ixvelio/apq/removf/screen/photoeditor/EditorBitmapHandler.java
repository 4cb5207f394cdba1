/*
 * Places the editor's working images in an "editor" folder under the app cache directory.
 * processing.png is a fixed path, and each captured edit goes to a new file written through
 * BitmapFileWriter.
 */
package ixvelio.apq.removf.screen.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import util.BitmapFileWriter;

/** Working files of the editor: the processing image and each captured edit. */
public final class EditorBitmapHandler {
    public final File storage;

    public EditorBitmapHandler(Context context) {
        this.storage = new File(context.getCacheDir(), "editor");
    }

    public String getProcessingBitmapFilePath() {
        return new File(storage, "processing.png").getAbsolutePath();
    }

    /** Writes the bitmap to a new file; its path, or null when writing fails. */
    public String saveBitmap(Bitmap bitmap) {
        // The file name carries System.nanoTime at the moment of the call, unlike the fixed
        // processing.png.
        return BitmapFileWriter.writeBitmap(storage, bitmap, "edit_" + System.nanoTime(), null, 4);
    }
}
