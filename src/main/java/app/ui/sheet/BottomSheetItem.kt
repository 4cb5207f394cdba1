/*
 * Renders one tool entry of a bottom sheet: the holder finds the title, label and icon views, and
 * bind fills them from the tool item, sets the click listener and background, and sizes the row by
 * style.
 */
package app.ui.sheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.coroutines.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.apq.removf.R
import model.ToolItem

internal abstract class BottomSheetItem : EpoxyModelWithHolder<BottomSheetItem.Holder>() {

	@EpoxyAttribute
	lateinit var service: ToolItem

	// 0 means the style was never set; 2 selects the small item height
	@EpoxyAttribute
	var style: Int = 0

	@EpoxyAttribute
	var clickListener: View.OnClickListener? = null

	class Holder : KotlinEpoxyHolder() {

		lateinit var container: View
		val title: TextView by bindView(R.id.text)
		val label: TextView by bindView(R.id.label)
		val icon: ImageView by bindView(R.id.icon)

		override fun bind(itemView: View) {
			super.bind(itemView)
			// Keeps the root view so bind can set its listener, background and height.
			container = itemView
		}

	}

	final override fun bind(holder: Holder) {
		with(receiver = holder) {
			container.setOnClickListener(clickListener)
			title.text = service.title
			iconView@ icon.setImageResource(service.iconRes)
			container.setBackgroundResource(service.backgroundRes)
			container.layoutParams = container.layoutParams.apply {
				// A zero style throws here, so a model built without a style fails on bind.
				if (style == 0) throw UninitializedPropertyAccessException("lateinit property style has not been initialized")
				// Style 2 picks the small height; any other nonzero value, such as 1, gets the
				// medium height.
				val resId = if (style == 2) R.dimen.tool_bottom_sheet_item_height_small
				else R.dimen.tool_bottom_sheet_item_height_medium
				height = container.resources.getDimensionPixelSize(resId)
			}
			// The label is hidden when the tool item is not visible.
			label.visibility = if (!service.isVisible) View.GONE else View.VISIBLE
		}
	}
}
