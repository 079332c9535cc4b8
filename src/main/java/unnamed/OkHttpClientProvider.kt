/*
 * Lazily builds one shared OkHttp client and caches it in client for later calls.
 */
package unnamed

import okhttp3.OkHttpClient as HttpClient
import io.embrace.android.embracesdk.okhttp3.swazzle.callback.okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import androidx.annotation.Keep

@Keep public object OkHttpClientProvider {
	@JvmField var client: HttpClient? = null

	/**
	 * Synchronized so that concurrent first calls cannot each build a client.
	 */
	@Synchronized
	fun getClient(): HttpClient {
		return client.let<HttpClient?, HttpClient> {
			if (it === null) {
				HttpClient(HttpClient.Builder().apply {
					val unit = TimeUnit.SECONDS
					// 3 * 60 seconds gives 180 seconds, or 180000 milliseconds, for the connect,
					// read and write timeouts.
					connectTimeoutMillis = DurationChecks.toMillis(3 * 60L, unit)
					readTimeoutMillis = DurationChecks.toMillis(3 * 60L, unit)
					writeTimeoutMillis = DurationChecks.toMillis(3 * 60L, unit)
					// Hands the configured builder to the Embrace OkHttp hook before the client is
					// constructed.
					OkHttpClient.Builder._preBuild(this)
				}).also {
					client = it
				}
			} else {
				it
			}
		}
	}
}
