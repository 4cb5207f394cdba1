/*
 * @JvmField makes both presets plain static fields for Java. The recent tab's list holds this same
 * none instance, so that tab always begins with it.
 */
package editor

import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem
import ixvelio.apq.removf.screen.photoeditor.filter.FilterTab
import util.FilterPredicates

/** The shared none item (clears the filter) and the recent tab that starts with it. */
object FilterPresets {
    @JvmField
    val none = FilterItem(FilterPredicates.NONE_ID, R.string.editor_tool_filter_none, 0, 0f)

    @JvmField
    val recentTab = FilterTab(listOf(none), R.string.editor_tool_filter_tab_recent, FilterPredicates.RECENT_TAB_ID)
}
