package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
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
