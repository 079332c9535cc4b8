/*
 * Giphy SDK network calls come in two shapes. createRequest needs a non-null parameter map plus
 * session analytics data. createCachedRequest takes an optional insertion-ordered map, and its
 * task's result may be null.
 */
package unnamed

import android.net.Uri
import com.giphy.sdk.analytics.models.SessionsRequestData
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Builds request tasks and provides the executors they run on.
 */
public interface RequestExecutorFactory {
    public fun <T> createRequest(
        baseUri: Uri,
        path: String,
        requestType: com.giphy.sdk.core.network.api.a.b,
        responseType: Class<T>,
        headers: Map<String, String>,
        params: Map<String, Any>,
        sessionsRequestData: SessionsRequestData
    ): com.giphy.sdk.core.threading.a<T>

    /**
     * Takes no SessionsRequestData, and params may be null.
     */
    public fun <T> createCachedRequest(
        baseUri: Uri,
        path: String,
        requestType: com.giphy.sdk.core.network.api.a.b,
        responseType: Class<T>,
        headers: Map<String, String>,
        params: LinkedHashMap<String, Any>?
    ): com.giphy.sdk.core.threading.a<T?>

    /**
     * Supplies the plain Executor that callers use alongside the request tasks.
     */
    public fun getExecutor(): Executor

    public fun getExecutorService(): ExecutorService
}
