package unnamed

import okhttp3.OkHttpClient

/**
 * The HTTP client and base URL a module's Retrofit instance is built from.
 */
class NetworkConfiguration(
    val client: OkHttpClient,
    val baseUrl: String
)
