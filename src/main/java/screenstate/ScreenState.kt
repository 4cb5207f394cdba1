/*
 * Lists the one-off events the remove-objects screen reacts to. All are singletons except
 * PermissionRequest, which carries whether to show the dialog and the string ids of the
 * permissions to name.
 */
package screenstate

/**
 * What the remove-objects screen shows next; the activity handles each value once and resets the
 * flow to [Idle].
 */
sealed class ScreenState {
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Loaded : ScreenState()
    object Updated : ScreenState()
    object Completed : ScreenState()
    object Processed : ScreenState()
    object Cleared : ScreenState()
    object ObjectRemoved : ScreenState()
    object RemoveFailed : ScreenState()
    object Saved : ScreenState()
    object Failed : ScreenState()

    /** Show (or hide, when [show] is false) the permission dialog naming these permissions. */
    data class PermissionRequest(val show: Boolean, val permissionNameIds: List<Int> = emptyList()) : ScreenState()
}
