/*
 * Feeds the picker's grid from two settable properties, the full image list and the selected
 * album, and setting either requests a model rebuild. buildModels filters by album and emits one
 * ImageCellModel per image, keyed by its URI string. A cell's tap stores the image on the activity
 * and opens the activity's service. albums gives the distinct bucket names in first-seen order for
 * the album menu. getSpanSize gives every image one cell.
 */
package ixvelio.apq.removf.screen.picker

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.adapters.SdkCallbackAdapter
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide

/**
 * The picker's image grid: the images of the selected album (all images when none is), each one
 * square cell; a tap picks the image and opens the service.
 */
class ImagePickerController(private val activity: ImagePickerActivity) : EpoxyController() {

	/** Image uri to its album (bucket) name, in the order the gallery returned them. */
	var images: List<Pair<Uri, String>> = emptyList()
		set(value) { field = value; requestModelBuild() }

	var album: String? = null
		set(value) { field = value; requestModelBuild() }

	val albums: List<String> get() = images.map { it.second }.distinct()

	override fun buildModels() {
		// Example: with images from buckets A, B, A and album B, only the second image is built.
		// With album null, all three are built.
		images.filter { album == null || it.second == album }.forEach { (uri, _) ->
			ImageCellModel(uri) {
				activity.selectedImage = uri
				activity.openService(activity.service)
			}.id(uri.toString()).spanSizeOverride(SdkCallbackAdapter(0))
				.addTo(this)
		}
	}

	/** One picked image cell. */
	class ImageCellModel(private val uri: Uri, private val onClick: () -> Unit) : EpoxyModel<ImageView>() {
		override fun getDefaultLayout() = 0

		override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
			scaleType = ImageView.ScaleType.CENTER_CROP
			// Height is the parent width divided by SPAN_COUNT, so each cell is square in the
			// three-column grid. coerceAtLeast keeps the divisor at 1 or more.
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / SPAN_COUNT.coerceAtLeast(1))
		}

		override fun bind(view: ImageView) {
			Glide.with(view).load(uri).centerCrop().into(view)
			view.setOnClickListener { onClick() }
		}

		/**
		 * Equality includes the URI, so Epoxy treats a changed image under the same id as a
		 * changed model and rebinds it.
		 */
		override fun equals(other: Any?) = other is ImageCellModel && other.uri == uri && super.equals(other)
		override fun hashCode() = 31 * super.hashCode() + uri.hashCode()
	}

	companion object {
		const val SPAN_COUNT = 3

		/** Each image takes one cell of the grid, whatever the row width. */
		@JvmStatic
		fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
	}
}
