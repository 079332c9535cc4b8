/*
 * Joins a Url's base and query with "?", or returns base alone when query is null.
 */
package unnamed

object UrlFormatter {
    @JvmStatic
    fun fullUrl(url: Url): String {
        val base = url.base
        val query = url.query
        return if (query == null) base else "$base?$query"
    }
}
