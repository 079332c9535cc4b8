package unnamed

import android.content.Context
import com.loopj.android.http.PersistentCookieStore
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the HTTP clients and Retrofit instances of the feature modules.
 */
object NetworkFactory {

    private const val DEFAULT_BASE_URL = "https://api.backend.example/"

    /**
     * The backend's base URL: the system property "brinetia.base_url", the setting the core's
     * CommunicationManager reads, else the production host.
     */
    val baseUrl: String
        get() = System.getProperty("brinetia.base_url")?.takeIf { it.isNotEmpty() } ?: DEFAULT_BASE_URL

    fun client(
        context: Context,
        interceptors: List<Interceptor> = emptyList(),
        settings: DefaultNetworkSettings = DefaultNetworkSettings
    ): OkHttpClient = OkHttpClient.Builder().apply {
        interceptors.forEach { addInterceptor(it) }
        cookieJar(SessionCookies(context.applicationContext))
        connectTimeout(settings.TIMEOUT_SECONDS, TimeUnit.SECONDS)
        readTimeout(settings.TIMEOUT_SECONDS, TimeUnit.SECONDS)
        writeTimeout(settings.TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }.build()

    fun retrofit(client: OkHttpClient, baseUrl: String = this.baseUrl): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun createConfiguration(context: Context, settings: DefaultNetworkSettings): NetworkConfiguration =
        NetworkConfiguration(client(context, settings = settings), baseUrl)

    fun createRetrofit(configuration: NetworkConfiguration): Retrofit =
        retrofit(configuration.client, configuration.baseUrl)
}

/**
 * The app's session cookies, from the store its own HTTP client keeps, sent with the modules'
 * requests to the same host, so that the backend knows the user; the modules keep none of theirs.
 */
private class SessionCookies(private val context: Context) : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> = PersistentCookieStore(context).cookies
        .filter { url.host == NetworkFactory.baseUrl.toHttpUrlOrNull()?.host }
        .filter { it.domain == null || it.domain.removePrefix(".").let { d -> url.host == d || url.host.endsWith(".$d") } }
        .map { Cookie.Builder().name(it.name).value(it.value).hostOnlyDomain(url.host).build() }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = Unit
}
