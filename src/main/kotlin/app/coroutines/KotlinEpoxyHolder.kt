/*
 * Gives Epoxy holders property delegates that look up child views by id the first time they are
 * read. Epoxy calls bindView(itemView), which stores the root through bind. A delegate read before
 * that throws, because the root is still an unset lateinit.
 */
package app.coroutines

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Epoxy holder whose views are found lazily with bindView(id) after bind(itemView). */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
	private lateinit var view: View

	override fun bindView(itemView: View) {
		bind(itemView)
	}

	open fun bind(itemView: View) {
		view = itemView
	}

	protected fun <V : View> bindView(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> =
		Lazy { holder: KotlinEpoxyHolder, prop ->
			holder.view.findViewById(id) as V?
				?: throw IllegalStateException("View ID $id for '${prop.name}' not found.")
		}

	private class Lazy<V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) :
		ReadOnlyProperty<KotlinEpoxyHolder, V> {
		private object EMPTY
		private var value: Any? = EMPTY

		override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
			// The private EMPTY marker, rather than null, flags a property that has not been read
			// yet, so the lookup runs once per delegate and its result is then cached.
			if (value == EMPTY) value = initializer(thisRef, property)
			@Suppress("UNCHECKED_CAST")
			return value as V
		}
	}
}
