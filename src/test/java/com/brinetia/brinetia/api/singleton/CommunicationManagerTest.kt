package com.brinetia.brinetia.api.singleton

import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.util.error.CommonErrorResponses
import cz.msebera.android.httpclient.Header
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CommunicationManagerTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    private class Recorder : BrinetiaHttpResponseHandler() {
        var success: BrinetiaServerResponse? = null
        var failure: Triple<String, String, Int>? = null

        override fun onSuccess(response: BrinetiaServerResponse) {
            success = response
        }

        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
            failure = Triple(errorDomain, errorMessage, errCode)
        }
    }

    private fun reply(body: String): Recorder {
        val recorder = Recorder()
        CommunicationManager.responseHandlerFactory(context, recorder, "geo")
            .onSuccess(200, arrayOf<Header>(), JSONObject(body))
        return recorder
    }

    @Test
    fun successfulEnvelopeHandsItsDataToTheCallback() {
        val recorder = reply("""{"res":200,"data":{"uid":"u1"}}""")
        assertEquals("u1", recorder.success!!.data.getString("uid"))
        assertNull(recorder.failure)
    }

    @Test
    fun errorCodeOf400OrMoreFailsEvenOnHttp200() {
        val recorder = reply("""{"res":200,"err":{"code":404,"msg":"No such game","domain":"game"}}""")
        assertNull(recorder.success)
        assertEquals(Triple("game", "No such game", 404), recorder.failure)
    }

    @Test
    fun sessionExpiredIsAnErrorWithCode433() {
        val response = BrinetiaServerResponse(JSONObject("""{"err":{"code":433,"msg":"session expired","domain":"auth"}}"""))
        assertTrue(response.isError())
        assertEquals(433, response.errCode)
        assertEquals(Triple("auth", "session expired", 433), reply(response.serverResponse.toString()).failure)
    }

    @Test
    fun aFailedCallbackRequestResumesItsSuspendedCallerWithTheError() {
        var result: ResultWrapper<Any>? = null
        val caller = Continuation<ResultWrapper<Any>>(EmptyCoroutineContext) { result = it.getOrThrow() }
        CoroutineCommunicationWrapper.CoroutineBrinetiaCallback(context, caller).onFailure("game", "No such game", 404)
        assertEquals(ResultWrapper.Error(404, "game", "No such game"), result)
    }

    @Test
    fun transportFailureReportsTheNetworkError() {
        val recorder = Recorder()
        CommunicationManager.responseHandlerFactory(context, recorder, "geo")
            .onFailure(0, null, "not json", RuntimeException("refused"))
        val expected = CommonErrorResponses.NETWORK_FAIL_ERROR.resolve(context)
        assertEquals(Triple(expected.key, expected.message, expected.quantity), recorder.failure)
    }

    @Test
    fun aRefreshLetsPagingGoOnAfterAPageRequestFailed() {
        val manager = object : PaginatedManager() {}
        manager.fetchItems(context, clear = true)
        manager.onFetchSuccess(true)
        // a next page is asked for and its request fails, so onFetchSuccess(false) never comes
        assertTrue(manager.fetchItems(context, clear = false))
        // the user pulls to refresh
        manager.fetchItems(context, clear = true)
        manager.onFetchSuccess(true)
        assertTrue(manager.canStartPagination())
    }
}
