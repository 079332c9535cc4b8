package unnamed

/**
 * Navigation the deeplink use cases ask of the host app.
 */
interface DeeplinkNavigator {
    /** Opens the in-app page of the redirect last sent to the [RedirectSink]. */
    fun navigateToRedirect()

    /** Called once a live-ops link has been handled. */
    fun navigateToFallback()
}
