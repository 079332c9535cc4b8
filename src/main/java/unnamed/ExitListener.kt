/*
 * Extends BaseListener with one dismiss callback and nests an empty DismissOptions class.
 */
package unnamed

interface ExitListener : BaseListener {
	fun dismiss()

	class DismissOptions
}
