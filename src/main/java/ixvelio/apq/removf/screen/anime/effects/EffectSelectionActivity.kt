/*
 * Shows the chosen image above a tab strip of effect categories, with one pager page per category,
 * and opens the result screen when a page reports a tapped effect. The image path is resolved once
 * in onCreate and kept for onEffectSelected. Category names come from the activity-scoped view
 * model, which the pages share.
 */
package ixvelio.apq.removf.screen.anime.effects

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.EventLogger
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ActivityEffectSelectionBinding
import ixvelio.apq.removf.screen.anime.result.AnimeResultActivity
import ixvelio.apq.removf.screen.common.ServiceImageFiles

/** Anime effects by category (one EffectsFragment page each), for the image of the intent data. */
class EffectSelectionActivity : AppCompatActivity() {
    lateinit var binding: ActivityEffectSelectionBinding

    val viewModel: EffectSelectionViewModel by viewModels()

    private var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEffectSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the intent has no data or its content can't be opened. The preview then stays
        // empty and onEffectSelected returns at once.
        imagePath = ServiceImageFiles.resolvePath(this, intent.data)
        imagePath?.let { binding.imgEffectSource.setImageBitmap(ServiceImageFiles.decode(it)) }
        binding.btnBack.setOnClickListener(app.clicks.NavigationClickListener(this, 2))
        // Read once: the tab count and titles come from this snapshot, and each page gets only its
        // category name and looks its effects up itself.
        val categories = viewModel.effectsFlow.value.categories.map { it.category }
        binding.pagerEffects.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size

            override fun createFragment(position: Int): Fragment = EffectsFragment.newInstance(categories[position])
        }
        TabLayoutMediator(binding.tabCategories, binding.pagerEffects) { tab, position ->
            tab.text = categories[position]
        }.attach()
    }

    fun onEffectSelected(effect: AnimeEffect) {
        val path = imagePath ?: return
        EventLogger.instance().tracker.logEvent(null, "ANIME_CLICK_EFFECT", Bundle().apply { putString("effect_id", effect.id) }, false)
        // The result screen gets a file uri built from the resolved path, plus the effect's id and
        // its variant number.
        startActivity(
            Intent(this, AnimeResultActivity::class.java)
                .setData(Uri.fromFile(java.io.File(path)))
                .putExtra(AnimeResultActivity.EXTRA_EFFECT_ID, effect.id)
                .putExtra(AnimeResultActivity.EXTRA_VARIANT, effect.variant)
        )
    }
}
