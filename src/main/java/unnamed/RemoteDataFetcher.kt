/*
 * A suspending request described by method, URL, body, timeouts and user agent, returning text or
 * null.
 */
package unnamed

interface RemoteDataFetcher {
    suspend fun fetchResult(
        method: String,
        url: String,
        bodyString: String?,
        connectTimeoutMs: Int,
        readTimeoutMs: Int?,
        userAgent: String,
    ): String?
}
