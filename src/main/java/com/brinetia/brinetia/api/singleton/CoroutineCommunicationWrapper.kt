/*
 * Turns CommunicationManager's synchronous GET, POST and PUT calls into suspend functions that
 * return a ResultWrapper<JSONObject>. Each public suspend function moves to the IO dispatcher and
 * makes sure that thread has a Looper. It then suspends and passes a CoroutineResponseHandler
 * holding the continuation to the matching private sender. The sender adds the app version, hashes
 * the params and makes the blocking call. The handler resumes the coroutine with Success or Error,
 * and CoroutineBrinetiaCallback does the same for BrinetiaCallback results typed as Any.
 */
package com.brinetia.brinetia.api.singleton

import android.content.Context
import android.os.Looper
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.util.security.Security
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wrapper class for using Coroutines with the
 * [CommunicationManager] object
 */
internal object CoroutineCommunicationWrapper {

    private fun sendGet(
        relativeUrl: String,
        context: Context,
        params: BrinetiaParams,
        responseHandler: BrinetiaHttpResponseHandler
    ) {
        // The app version is added first, so it is already in the params when hashRequest runs.
        params.addAppVersion()
        // Hashing comes after every param is set, so any param added after this line was not in
        // the params that hashRequest saw.
        Security.hashRequest(params)
        CommunicationManager.syncGet(
            context,
            relativeUrl,
            params,
            CommunicationManager.responseHandlerFactory(context, responseHandler, relativeUrl)
        )
    }

    private fun sendPost(
        relativeUrl: String,
        context: Context,
        params: BrinetiaParams,
        responseHandler: BrinetiaHttpResponseHandler
    ) {
        params.addAppVersion()
        Security.hashRequest(params)
        CommunicationManager.syncPost(
            context,
            relativeUrl,
            params,
            CommunicationManager.responseHandlerFactory(context, responseHandler, relativeUrl)
        )
    }

    private fun sendPut(
        relativeUrl: String,
        context: Context,
        params: BrinetiaParams,
        responseHandler: BrinetiaHttpResponseHandler
    ) {
        params.addAppVersion()
        Security.hashRequest(params)
        CommunicationManager.syncPut(
            context,
            relativeUrl,
            params,
            CommunicationManager.responseHandlerFactory(context, responseHandler, relativeUrl)
        )
    }

    /**
     * loopj's handlers need a Looper on the thread that makes them, and the IO threads have none;
     * the sync client answers on the calling thread, so the Looper is never run.
     */
    private fun prepareLooper() {
        // Looper.prepare throws if the thread already has a Looper, and IO threads are pooled and
        // reused, so this check keeps a reused thread from preparing twice.
        if (Looper.myLooper() == null) Looper.prepare()
    }

    suspend fun suspendGet(
        relativeUrl: String,
        context: Context,
        params: BrinetiaParams = BrinetiaParams()
    ): ResultWrapper<JSONObject> {
        return withContext(Dispatchers.IO) {
            // This runs inside withContext, because Looper.prepare binds to whichever thread calls
            // it, and that must be the IO thread that sends the request.
            prepareLooper()
            // The sync client calls the handler before the sender returns, so the continuation is
            // resumed on this thread. Each request must end in exactly one onSuccess or onFailure,
            // since resuming twice throws IllegalStateException and never resuming leaves the
            // caller suspended.
            return@withContext suspendCoroutine { cont ->
                sendGet(relativeUrl, context, params, CoroutineResponseHandler(cont))
            }
        }
    }

    suspend fun suspendPost(
        relativeUrl: String,
        context: Context,
        params: BrinetiaParams = BrinetiaParams()
    ): ResultWrapper<JSONObject> {
        return withContext(Dispatchers.IO) {
            prepareLooper()
            return@withContext suspendCoroutine { cont ->
                sendPost(relativeUrl, context, params, CoroutineResponseHandler(cont))
            }
        }
    }

    suspend fun suspendPut(
        relativeUrl: String,
        context: Context,
        params: BrinetiaParams = BrinetiaParams()
    ): ResultWrapper<JSONObject> {
        return withContext(Dispatchers.IO) {
            prepareLooper()
            return@withContext suspendCoroutine { cont ->
                sendPut(relativeUrl, context, params, CoroutineResponseHandler(cont))
            }
        }
    }

    /**
     * Default implementation of [BrinetiaHttpResponseHandler] to support Coroutines
     */
    class CoroutineResponseHandler(private val cont: Continuation<ResultWrapper<JSONObject>>) :
        BrinetiaHttpResponseHandler() {

        override fun onSuccess(response: BrinetiaServerResponse) {
            // Only response.data reaches the caller; the rest of the server response is dropped.
            cont.resume(ResultWrapper.Success(response.data))
        }

        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
            // ResultWrapper.Error takes the code first, so the arguments are reordered from the
            // callback's domain, message, code order.
            cont.resume(ResultWrapper.Error(errCode, errorDomain, errorMessage))
        }
    }

    /**
     * [BrinetiaCallback] for suspend invocations
     */
    class CoroutineBrinetiaCallback(context: Context, private val cont: Continuation<ResultWrapper<Any>>)
        : BrinetiaCallback(context) {

        override fun onSuccess(result: BrinetiaModel) {
            cont.resume(ResultWrapper.Success(result))
        }

        override fun onSuccess(result: ArrayList<*>) {
            // Lists and single models both resume as Success<Any>, so the caller must check which
            // type it got.
            cont.resume(ResultWrapper.Success(result))
        }

        override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
            // Here the domain and message may be null, unlike in CoroutineResponseHandler, and
            // they are passed on unchanged.
            cont.resume(ResultWrapper.Error(errCode, errorDomain, errorMessage))
        }
    }
}
