/*
 * Declares a duration plus dismiss, reset and progress-update operations.
 */
package unnamed

interface Dismissible {

    val duration: Long

    fun dismiss()
    fun reset()
    fun setProgress(progress: Long, total: Long, optionalButtonCount: Float)

}
