package unnamed

/**
 * Logs each reported mixlist impression to the module's analytics (MIXLIST_IMPRESSION).
 */
class ImpressionListener(private val analytics: Analytics) {
    fun onImpression(trackingTag: String?, contentType: String) {
        analytics.track("MIXLIST_IMPRESSION", mapOf("tag" to trackingTag, "type" to contentType))
    }
}
