/*
 * Callback contract for a visibility change, a refresh request and a cancel.
 */
package unnamed

interface ActionCallbacks {
    fun onVisibilityChanged(visible: Boolean)

    fun onRefresh()

    fun onCancel()
}
