/*
 * Shared file helpers for the service screens. resolvePath turns an intent uri into a readable
 * path, decode loads it downsampled, and write stores a result bitmap as PNG under resultDir or
 * savedDir.
 */
package ixvelio.apq.removf.screen.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** Reads the image a service screen is opened on and writes its results as files. */
object ServiceImageFiles {
    private const val MAX_SIDE = 1600

    /** The path of the intent's image: a file uri's path, else a copy of the content in the cache. */
    fun resolvePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        // A uri with no scheme is taken as a plain file path.
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // The timestamp name means every content uri resolves to a new cache file.
        val file = File(context.cacheDir, "service_input_${System.currentTimeMillis()}")
        input.use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
        return file.absolutePath
    }

    /** The image at path, halved until no side exceeds MAX_SIDE; null when it can't be read. */
    fun decode(path: String): Bitmap? {
        val file = File(path)
        if (!file.isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until both sides fit. For example, 4000×3000 gives 2000×1500 at 2,
        // then 1000×750 at 4. An unreadable header leaves -1 sizes, so the sample stays 1.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
    }

    fun write(dir: File, prefix: String, bitmap: Bitmap): String {
        dir.mkdirs()
        // The nanoTime suffix gives each call its own file name rather than reusing one.
        val file = File(dir, "${prefix}_${System.nanoTime()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    fun resultDir(context: Context): File = File(context.cacheDir, "service_results")

    /**
     * Falls back to internal storage when external storage is unavailable.
     */
    fun savedDir(context: Context): File =
        context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "saved")
}
