/*
 * Gives Java callers a static way to reach the NavController that owns a fragment, by passing the
 * call on to NavHostFragment.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController of the navigation graph a fragment is in. */
object NavigationHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
