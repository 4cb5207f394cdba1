/*
 * Turns a list of effects into Epoxy item models, one per effect and keyed by its id. Each model
 * binds a text view to the effect name and to the shared tap callback.
 */
package ixvelio.apq.removf.screen.anime.effects

import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.apq.removf.R

/** Lists the effects of one category; a tap hands the effect to onEffectClick. */
class EffectsEpoxyController(private val onEffectClick: (AnimeEffect) -> Unit) : EpoxyController() {
    private var effects: List<AnimeEffect> = emptyList()

    fun setEffects(effects: List<AnimeEffect>) {
        this.effects = effects
        // Rebuilds the models. Epoxy diffs the new build against the previous one by id and by
        // equality.
        requestModelBuild()
    }

    override fun buildModels() {
        for (effect in effects) {
            EffectItemModel(effect, onEffectClick).id(effect.id).addTo(this)
        }
    }

    class EffectItemModel(
        private val effect: AnimeEffect,
        private val onEffectClick: (AnimeEffect) -> Unit
    ) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = R.layout.item_anime_effect

        override fun bind(view: TextView) {
            view.text = effect.name
            view.setOnClickListener { onEffectClick(effect) }
        }

        override fun unbind(view: TextView) {
            // Clears the listener so that a recycled view can't report an effect it no longer
            // shows.
            view.setOnClickListener(null)
        }

        /**
         * Equality includes the effect, so a changed effect under the same id is bound again.
         */
        override fun equals(other: Any?): Boolean =
            other is EffectItemModel && super.equals(other) && other.effect == effect

        override fun hashCode(): Int = 31 * super.hashCode() + effect.hashCode()
    }
}
