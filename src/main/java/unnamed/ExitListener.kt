package unnamed

@CallbackMarker
interface ExitListener : BaseListener {
	fun dismiss()

	/**
	 * Declares no members.
	 */
	class DismissOptions
}
