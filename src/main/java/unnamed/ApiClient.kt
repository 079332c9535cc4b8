package unnamed

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.SyncHttpClient

/**
 * CommunicationManager's loopj calls under the names some callers use: each goes through the one
 * client, base URL and response envelope of [CommunicationManager].
 */
object ApiClient {
    val client: AsyncHttpClient
        get() = CommunicationManager.asyncClient

    /** The blocking client, for requests made from an IO thread that waits for the answer. */
    val syncClient: SyncHttpClient
        get() = CommunicationManager.syncClient

    fun buildUrl(route: String): String = CommunicationManager.buildUrl(route)

    fun createHandler(context: Context, handler: BrinetiaHttpResponseHandler, route: String): JsonHttpResponseHandler =
        CommunicationManager.responseHandlerFactory(context, handler, route)

    fun get(route: String, context: Context, params: BrinetiaParams, handler: BrinetiaHttpResponseHandler) =
        CommunicationManager.brinetiaGet(route, context, params, handler)

    fun post(route: String, context: Context, params: BrinetiaParams, handler: BrinetiaHttpResponseHandler) =
        CommunicationManager.brinetiaPost(route, context, params, handler)

    fun put(route: String, context: Context, params: BrinetiaParams, handler: BrinetiaHttpResponseHandler) =
        CommunicationManager.brinetiaPut(route, context, params, handler)
}
