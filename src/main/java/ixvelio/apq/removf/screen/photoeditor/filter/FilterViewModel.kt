/*
 * Renders a small preview of the edited photo once per filter and publishes the resulting
 * thumbnail uris by filter id. generateThumbnails shrinks the source on the IO dispatcher and
 * hands it to the shared GPUImage in thumbnailCache. It then calls buildThumbUris, which walks the
 * filters one by one through buildThumbUriList, each entry going through buildThumbUri on the IO
 * dispatcher. The finished map replaces filters in one assignment, so observers get the whole set
 * at once.
 */
package ixvelio.apq.removf.screen.photoeditor.filter

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ContinuationResult
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Filter thumbnails of the editor: renders each filter on a small copy of the image. */
class FilterViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val context: Context = application

    @JvmField
    val storage: File = File(context.cacheDir, "editor_filter_thumbs")

    /**
     * Built on first access through ThumbnailCacheInitializer; the cast throws if that call
     * returns anything else.
     */
    val thumbnailCache: ThumbnailCache by lazy { ThumbnailCacheInitializer(this).invoke() as ThumbnailCache }

    /** Thumbnail uris by filter id. */
    val filters = MutableStateFlow<Map<String, Uri>>(emptyMap())

    val filterState = MutableStateFlow<FilterMenuView.FilterState?>(null)

    var thumbnailJob: Job? = null

    fun generateThumbnails(source: Bitmap, items: List<FilterItem>) {
        // Cancels the previous run before starting a new one, so at most one job is kept in
        // thumbnailJob.
        thumbnailJob?.cancel()
        thumbnailJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The scale fits the longer side to THUMB_SIZE; for example, 4000×3000 gives
                // 160/4000 = 0.04 and a 160×120 thumbnail. The 1 in maxOf avoids dividing by zero
                // for an empty bitmap.
                val scale = THUMB_SIZE.toFloat() / maxOf(source.width, source.height, 1)
                // A source already within 160 px on its longer side (scale ≥ 1) is used as is and
                // never upscaled.
                val thumb = if (scale < 1f) {
                    // maxOf(1, …) keeps each side at least 1 px; a 4000×20 strip would otherwise
                    // get a height of 0.8, truncated to 0.
                    Bitmap.createScaledBitmap(source, maxOf(1, (source.width * scale).toInt()), maxOf(1, (source.height * scale).toInt()), true)
                } else source
                // A failure here is swallowed, so the per-filter thumbnails are still built
                // afterwards.
                runCatching { thumbnailCache.gpuImage.value.setImage(thumb) }
            }
            // Runs back on the launching dispatcher; associateBy keeps the last item for a
            // repeated id.
            filters.value = buildThumbUris(items.associateBy { it.id })
        }
    }

    /**
     * Runs the block from BuildThumbUriAction on the IO dispatcher and returns its uri, or null
     * when it yields none.
     */
    suspend fun buildThumbUri(item: FilterItem): Uri? {
        @Suppress("UNCHECKED_CAST")
        val block = BuildThumbUriAction(this, item, null) as suspend CoroutineScope.() -> Uri?
        return withContext(Dispatchers.IO, block)
    }

    /**
     * Hands the caller's continuation to buildThumbUriList. The map comes back directly, or, when
     * a thumbnail suspends, once that continuation is resumed.
     */
    suspend fun buildThumbUris(items: Map<String, FilterItem>): Map<String, Uri> {
        @Suppress("UNCHECKED_CAST")
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            buildThumbUriList(this, items, continuation as Continuation<Any?>)
        } as Map<String, Uri>
    }

    companion object {
        /**
         * Longest side, in pixels, of the scaled source used for thumbnails.
         */
        const val THUMB_SIZE = 160

        /** Runs through BuildThumbUriListContinuation: one thumbnail per entry, in map order. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun buildThumbUriList(owner: FilterViewModel, items: Map<String, FilterItem>?, continuation: Continuation<Any?>): Any? {
            // A set sign bit in label marks a frame being resumed; the bit is cleared and the same
            // frame is reused. Otherwise a new frame wraps the caller's continuation.
            val frame = if (continuation is BuildThumbUriListContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                BuildThumbUriListContinuation(owner, continuation)
            }
            when (frame.label) {
                0 -> {
                    ContinuationResult.throwOnFailure(frame.rawResult)
                    frame.viewModel = owner
                    frame.uriMap = items
                    // LinkedHashMap keeps the output in the order of the input entries.
                    frame.destination = LinkedHashMap<String, Uri>()
                    // items must be non-null here, or the !! throws.
                    frame.iterator = items!!.entries.iterator()
                }
                1 -> {
                    ContinuationResult.throwOnFailure(frame.rawResult)
                    // The resumed value is the uri for the entry saved in frame.key. Null results
                    // are skipped, so that filter gets no entry.
                    val uri = frame.rawResult as Uri?
                    if (uri != null) (frame.destination as MutableMap<String, Uri>)[frame.key] = uri
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val iterator = frame.iterator as Iterator<Map.Entry<String, FilterItem>>
            while (iterator.hasNext()) {
                val entry = iterator.next()
                frame.key = entry.key
                // Key and label are stored before starting, so if this entry suspends, the resume
                // lands in branch 1 with the right key.
                frame.label = 1
                val viewModel = frame.viewModel
                val block: suspend () -> Uri? = { viewModel.buildThumbUri(entry.value) }
                val uri = block.startCoroutineUninterceptedOrReturn(frame)
                // When the entry suspends, the marker goes back to the caller and work continues
                // from the frame later.
                if (uri === COROUTINE_SUSPENDED) return uri
                if (uri != null) (frame.destination as MutableMap<String, Uri>)[entry.key] = uri as Uri
            }
            // Example: entries a and b, where a yields a uri and b yields null, give {a=uri}; an
            // empty input gives an empty map.
            return frame.destination
        }
    }
}
