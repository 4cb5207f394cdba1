/*
 * Builds the home screen from fixed service ids: a grid of service cards, a row of use-case cards
 * inflated by hand, and a bottom sheet listing every tool. A tap on a use case opens the image
 * picker for the service named by the last segment of the item's deep link. That picker is started
 * through a launcher whose result goes to a shared callback dispatcher. Service cards and sheet
 * tools hand their taps to their own callbacks. Titles come from ToolMapper, and only anime and
 * sky_wizard carry the new badge.
 */
package ixvelio.apq.removf.screen.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.dispatch.CallbackDispatcher
import app.tool.mapping.ToolMapper
import app.ui.sheet.BottomSheetItem_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.home.service.HomeServiceItemViewModel
import ixvelio.apq.removf.screen.home.service.HomeServiceUseCaseView
import ixvelio.apq.removf.screen.home.service.ToolClickCallback
import ixvelio.apq.removf.screen.home.service.model.HomeServiceItem
import ixvelio.apq.removf.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.apq.removf.screen.picker.ImagePickerActivity
import ixvelio.apq.removf.screen.setting.SettingActivity

/** Home: service cards, use-case cards and the all-tools sheet; each opens a service's image picker. */
class HomeActivity : BaseActivity() {

	/** A use case may answer with the item (KEY_SERVICE_USE_CASE_ID) whose deep link to open. */
	private val useCaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 8)::onActivityResult)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_home)

		val services = findViewById<EpoxyRecyclerView>(R.id.rvServices)
		// Makes one model per entry of SERVICES, keyed by the service id so Epoxy can match models
		// across rebuilds. The ids therefore have to stay unique within the list.
		services.setModels(SERVICES.map { service ->
			HomeServiceItemViewModel()
				.item(HomeServiceItem(service, ToolMapper.createToolItem(service).title, badgeOf(this, service)))
				.id(service)
		})

		val useCases = findViewById<LinearLayout>(R.id.layoutUseCases)
		for (item in useCaseItems(this)) {
			// Use-case views are added straight to the LinearLayout, with no adapter. Each one
			// gets the fixed width from home_usecase_width and a wrapped height.
			val view = HomeServiceUseCaseView(this, null)
			view.item = item
			view.binding.title.text = item.title
			view.binding.imageView.setImageResource(item.imageRes)
			view.binding.iconPro.visibility = if (item.isPro) View.VISIBLE else View.GONE
			// The listener is kept on the view as well as set on it. It picks the service from the
			// deep link, so the sky item resolves to sky_wizard.
			view.clickListener = View.OnClickListener { useCaseLauncher.launch(ImagePickerActivity.createIntent(this, serviceOf(item))) }
			view.setOnClickListener(view.clickListener)
			useCases.addView(view, LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.home_usecase_width), LinearLayout.LayoutParams.WRAP_CONTENT))
		}

		findViewById<View>(R.id.btnAllTools).setOnClickListener { showAllTools() }
		findViewById<View>(R.id.btnSetting).setOnClickListener {
			startActivity(Intent(this, SettingActivity::class.java))
		}
	}

	/** The all-tools sheet: one BottomSheetItem per tool, the first row medium, the rest small. */
	fun showAllTools(): BottomSheetDialog {
		val dialog = BottomSheetDialog(this, R.style.ActionSheetStyle)
		val list = EpoxyRecyclerView(this)
		list.layoutManager = GridLayoutManager(this, 3)
		// ALL_TOOLS gives seven cells in three columns. Indexes 0 to 2 fill the first row with
		// style 1, and the other four get style 2. A cell's label shows only when its badge text
		// is not empty.
		list.setModels(ALL_TOOLS.mapIndexed { index, tool ->
			BottomSheetItem_()
				.service(ToolMapper.createToolItem(tool).apply { labelVisible = badgeOf(this@HomeActivity, tool).isNotEmpty() })
				.style(if (index < 3) 1 else 2)
				.clickListener(ToolClickCallback(this, 0, tool))
				.id(tool) as EpoxyModel<*>
		})
		dialog.setContentView(list)
		dialog.show()
		// Returns the dialog that is already showing, so callers can dismiss it.
		return dialog
	}

	companion object {
		const val KEY_SERVICE_USE_CASE_ID = "KEY_SERVICE_USE_CASE_ID"

		val SERVICES = listOf("remove_object", "remove_background", "editor", "enhance_image", "anime", "sky_wizard")
		/**
		 * Concatenation builds a new list. SERVICES stays the six home cards, while ALL_TOOLS
		 * holds seven, with passport_maker last.
		 */
		val ALL_TOOLS = SERVICES + "passport_maker"

		/**
		 * Gives the localized new-badge text for anime and sky_wizard and an empty string for
		 * every other service.
		 */
		private fun badgeOf(context: Context, service: String) =
			if (service == "anime" || service == "sky_wizard") context.getString(R.string.home_badge_new) else ""

		/**
		 * Each use case carries an id, a title, an icon, a pro flag that shows iconPro, and a deep
		 * link whose last segment names the service.
		 */
		private fun useCaseItems(context: Context) = listOf(
			HomeServiceUseCaseItem("remove_people", context.getString(R.string.home_use_case_remove_people), R.drawable.ic_remove_object, false, "removf://service/remove_object"),
			HomeServiceUseCaseItem("new_sky", context.getString(R.string.home_use_case_new_sky), R.drawable.ic_sky, true, "removf://service/sky_wizard"),
			HomeServiceUseCaseItem("cut_out", context.getString(R.string.home_use_case_cut_out), R.drawable.ic_remove_bg, false, "removf://service/remove_background"),
		)

		/**
		 * Example: a link ending in /remove_background yields remove_background. A string with no
		 * slash would come back whole.
		 */
		private fun serviceOf(item: HomeServiceUseCaseItem) = item.deepLink.substringAfterLast('/')

		/** Opens the image picker for [service]; the picked image then opens the service. */
		@JvmStatic
		fun openService(context: Context, service: String) {
			// Starts the picker as a plain activity, so unlike the use-case launcher no result
			// comes back to Home.
			context.startActivity(ImagePickerActivity.createIntent(context, service))
		}
	}
}
