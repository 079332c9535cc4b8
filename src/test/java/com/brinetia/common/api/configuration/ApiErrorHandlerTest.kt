package com.brinetia.common.api.configuration

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiErrorHandlerTest {

    private val context = RuntimeEnvironment.getApplication()

    private val reported = mutableListOf<Pair<String, String>>()

    private val handler = object : ApiErrorHandler<Unit> {
        override fun onResult(value: Unit?) {}
        override fun mapException(context: Context, throwable: Throwable) =
            ResultWrapper.Error(message = throwable.message)
        override fun reportError(context: Context, domain: String, msg: String) {
            reported += domain to msg
        }
    }

    @Test
    fun theServersErrObjectBecomesAnErrorWithItsCodeDomainAndMessage() {
        val body = """{"err":{"code":1402,"domain":"Login","msg":"Wrong password"}}""".toResponseBody()
        val json = ApiErrorHandler.ResponseParser.readResponseJson(body)

        val result = ApiErrorHandler.ResponseParser.parseError(handler, context, json)

        assertEquals(ResultWrapper.Error(1402, "Login", "Wrong password"), result)
        assertEquals(listOf("Login" to "Wrong password"), reported)
    }

    @Test
    fun aResponseWithoutAnErrObjectIsAnErrorCarryingTheRawJsonAndIsNotReported() {
        val json = ApiErrorHandler.ResponseParser.readResponseJson("""{"err":null,"note":"x"}""".toResponseBody())

        val result = ApiErrorHandler.ResponseParser.parseError(handler, context, json)

        assertEquals(ResultWrapper.Error(code = 3, message = json.toString()), result)
        assertEquals(emptyList<Pair<String, String>>(), reported)
    }
}
