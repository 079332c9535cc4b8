package unnamed

/**
 * Receives the redirect id of a deeplink before [DeeplinkNavigator.navigateToRedirect] opens it.
 */
interface RedirectSink {
    fun send(redirectId: String)
}
