/*
 * Lets the user pick a gallery image and forwards it to a service's screen. On start it checks the
 * read-images permission. When granted, a coroutine queries MediaStore on the IO dispatcher, hands
 * the list to ImagePickerController and fills the album menu. When refused, a dialog offers the
 * app's settings and then closes the screen. A tapped grid cell sets selectedImage and calls
 * openService, which starts the service's screen by class name, with the image as intent data,
 * through a launcher whose result goes to a shared dispatcher.
 */
package ixvelio.apq.removf.screen.picker

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.clicks.PermissionDialogFragment
import app.clicks.ScreenClickListener
import app.clicks.ScreenSecondaryClickListener
import app.dispatch.CallbackDispatcher
import app.ui.guideline.ImagePickerGuidelineSheet
import databinding.ImagePickerBinding
import ixvelio.apq.removf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPrefs

/** Picks a gallery image (by album) and opens the requested service on it. */
class ImagePickerActivity : BaseActivity() {

	lateinit var binding: ImagePickerBinding
	lateinit var controller: ImagePickerController

	/** The service the picked image opens: the extra, else the deep link's (removf://service/NAME). */
	val service: String get() = intent.getStringExtra(EXTRA_SERVICE) ?: intent.data?.takeIf { it.scheme == "removf" }?.lastPathSegment ?: "remove_object"

	/**
	 * Both launchers are registered as properties so they exist before the activity starts, which
	 * the activity result API requires.
	 */
	private val serviceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0)::onActivityResult)

	/**
	 * A refusal shows the settings dialog, and dismissing that dialog finishes the activity.
	 */
	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
		if (granted) loadImages() else showPermissionDialog()
	}

	/** The last picked image, or the intent's data when the picker was opened with one. */
	var selectedImage: Uri? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ImagePickerBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Data in the removf scheme names a service, not an image, so only data in any other
		// scheme is taken as a preselected image.
		selectedImage = intent.data?.takeIf { it.scheme != "removf" }
		controller = ImagePickerController(this)
		controller.spanCount = ImagePickerController.SPAN_COUNT
		// The grid's column count and span lookup both come from the controller, and cell height
		// also divides by SPAN_COUNT, so the cells stay square.
		binding.rvImages.layoutManager = GridLayoutManager(this, controller.spanCount).apply { spanSizeLookup = controller.spanSizeLookup }
		binding.rvImages.setController(controller)
		binding.btnBack.setOnClickListener { finish() }
		binding.tvAlbum.setOnClickListener(ScreenClickListener(this, 5))
		binding.layoutAlbum.setOnClickListener(ScreenSecondaryClickListener(this, 5))
		// The album menu starts hidden, and picking an album row hides it again.
		setAlbumVisible(false)
		// Images load at once when the permission is already held. Otherwise the permission
		// callback chooses between loading and the settings dialog. READ_IMAGES depends on the SDK
		// level.
		if (ContextCompat.checkSelfPermission(this, READ_IMAGES) == PackageManager.PERMISSION_GRANTED) loadImages()
		else permissionLauncher.launch(READ_IMAGES)
		// For anime, the guideline sheet shows while the stored counter is below 3. This screen
		// only reads the counter, so the values 0, 1 and 2 show the sheet and 3 or more skip it.
		if (service == "anime" && AppPrefs.getInt(this, "SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER") < MAX_GUIDELINE_SHOWS) {
			ImagePickerGuidelineSheet().show(supportFragmentManager, "ImagePickerGuidelineSheet")
		}
	}

	fun setAlbumVisible(visible: Boolean) {
		binding.layoutAlbum.visibility = if (visible) View.VISIBLE else View.GONE
	}

	/** Opens [service] on the selected image. */
	fun openService(service: String) {
		// Without a selected image nothing happens. A service missing from SERVICE_SCREENS gets a
		// toast instead of a launch.
		val image = selectedImage ?: return
		val screen = SERVICE_SCREENS[service]
		if (screen == null) {
			Toast.makeText(this, R.string.toast_service_unavailable, Toast.LENGTH_SHORT).show()
			return
		}
		// The target is addressed by class name within this app's package. The image goes as the
		// intent data, and the service name travels along as EXTRA_SERVICE.
		serviceLauncher.launch(Intent(Intent.ACTION_VIEW, image).setClassName(this, screen).putExtra(EXTRA_SERVICE, service))
	}

	private fun loadImages() {
		// lifecycleScope runs on the main thread, so only the query moves to IO and the result is
		// assigned back on the main thread. The work is cancelled if the activity is destroyed
		// first. Setting images triggers a grid rebuild.
		lifecycleScope.launch {
			controller.images = withContext(Dispatchers.IO) { queryImages() }
			// tvEmpty shows only when the whole gallery is empty, not when the chosen album is.
			binding.tvEmpty.visibility = if (controller.images.isEmpty()) View.VISIBLE else View.GONE
			showAlbums()
		}
	}

	/** Without access to the photos the picker offers the app's settings, then closes. */
	private fun showPermissionDialog() = PermissionDialogFragment().apply {
		// Opens this app's system details page, addressed by a package: URI built from
		// packageName.
		onGoSettingClick = { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))) }
		onDismissListener = { finish() }
	}.show(supportFragmentManager, "PermissionDialogFragment")

	private fun showAlbums() {
		// Clearing first lets a repeated load replace the rows instead of appending duplicates.
		binding.albumList.removeAllViews()
		(listOf<String?>(null) + controller.albums).forEach { album ->
			val row = layoutInflater.inflate(R.layout.image_picker_album_item, binding.albumList, false) as TextView
			// A null entry placed first is the all-photos row. Choosing it sets album to null,
			// which shows every image.
			row.text = album ?: getString(R.string.picker_all_photos)
			row.setOnClickListener {
				// Setting album rebuilds the grid, and the chosen row's label becomes the album
				// button's text.
				controller.album = album
				binding.tvAlbum.text = row.text
				setAlbumVisible(false)
			}
			binding.albumList.addView(row)
		}
	}

	private fun queryImages(): List<Pair<Uri, String>> {
		val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
		val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
		val result = mutableListOf<Pair<Uri, String>>()
		// Rows come newest first by DATE_ADDED. A null cursor leaves the list empty, and use
		// closes the cursor when done.
		contentResolver.query(uri, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
			while (cursor.moveToNext()) {
				// Column 0 is _ID and column 1 the bucket name, matching the projection order. Id
				// 42 gives the collection URI followed by /42. Images with a null bucket group
				// under an empty album name.
				result += ContentUris.withAppendedId(uri, cursor.getLong(0)) to (cursor.getString(1) ?: "")
			}
		}
		return result
	}

	companion object {
		const val EXTRA_SERVICE = "EXTRA_SERVICE"
		private const val MAX_GUIDELINE_SHOWS = 3
		/**
		 * API 33 and above ask for READ_MEDIA_IMAGES, and older systems ask for
		 * READ_EXTERNAL_STORAGE.
		 */
		private val READ_IMAGES = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

		/** The screen each service opens (class names, so the picker needs no service's code). */
		private val SERVICE_SCREENS = mapOf(
			"remove_object" to "ixvelio.apq.removf.screen.editor.RemoveObjectActivity",
			"remove_background" to "ixvelio.apq.removf.screen.removebg.RemoveBackgroundActivity",
			"editor" to "ixvelio.apq.removf.screen.photoeditor.EditorActivity",
			"enhance_image" to "ixvelio.apq.removf.screen.enhance.EnhanceImageActivity",
			"anime" to "ixvelio.apq.removf.screen.anime.effects.EffectSelectionActivity",
			"sky_wizard" to "ixvelio.apq.removf.screen.skywizard.SkyWizardActivity",
		)

		/**
		 * An intent built here always carries EXTRA_SERVICE, which service reads before any deep
		 * link.
		 */
		@JvmStatic
		fun createIntent(context: Context, service: String): Intent =
			Intent(context, ImagePickerActivity::class.java).putExtra(EXTRA_SERVICE, service)
	}
}
