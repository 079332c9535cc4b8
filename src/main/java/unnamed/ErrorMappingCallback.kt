/*
 * Wraps an ApiCallback so that every outcome reaches the delegate through onResponse, with
 * requestTag passed as the call. The outcome can be an HTTP success, an HTTP error or a thrown
 * exception. Successes become ApiResult.Success, and error bodies and throwables become
 * ApiResult.Failure holding an ErrorModel, so this class never calls the delegate's onFailure.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brinetia.library.network.model.ErrorModel
import com.brinetia.brinetia.R
import java.io.IOException
import retrofit2.Response

class ErrorMappingCallback(
    val delegate: ApiCallback<Any?>,
    val requestTag: ResultCall
) : ApiCallback<Any?> {
    
    override fun onResponse(call: ApiCall, response: Response<Any?>) {
        if (response.isSuccessful) {
            val code = response.raw().code
            // Only a 200 response carries its body through
            val originalBody = if (code == 200) response.body() else null
            // Any 2xx code counts as success, so a 204 keeps code 204 but delivers
            // ApiResult.Success with a null body.
            val dynamicResponse = ApiResult.Success(originalBody)
            
            delegate.onResponse(
                requestTag,
                Response.success(code, dynamicResponse)
            )
        } else {
            // string() reads the error body as text, and a missing or empty body yields
            // ErrorDefaults.defaultError() without any parsing.
            val errorBody = response.errorBody()?.string()
            val errorModel = if (errorBody.isNullOrEmpty()) {
                ErrorDefaults.defaultError()
            } else {
                try {
                    val api2Error = Gson().d(ApiErrorResponse::class.java, errorBody)
                    // A valid result fills title, code, domain and message with no string
                    // resource. Otherwise parse error 1438 records both the whole response and the
                    // raw body.
                    if (api2Error.isValid()) {
                        ErrorModel(
                            api2Error.title(),
                            api2Error.code(),
                            api2Error.domain(),
                            null,
                            api2Error.message()
                        )
                    } else {
                        val message = "Response obj: $response. ErrorBody: $errorBody."
                        ErrorModel(
                            null,
                            1438,
                            "Parse",
                            R.string.error_default_message,
                            message
                        )
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON maps to the same parse error 1438 but keeps only the
                    // exception message.
                    val message = e.message
                    ErrorModel(
                        null,
                        1438,
                        "Parse",
                        R.string.error_default_message,
                        message
                    )
                }
            }
            
            val errorResponse = ApiResult.Failure(errorModel)
            // Response.success with a single argument builds an HTTP 200 response, so the delegate
            // has to check the ApiResult type rather than the status code.
            delegate.onResponse(requestTag, Response.success(errorResponse))
        }
    }
    
    /**
     * Branches are tried in order, so any IOException gets code 1601 before the NetworkException
     * check runs.
     */
    override fun onFailure(call: ApiCall, t: Throwable) {
        val errorModel = when {
            t is IOException -> {
                val message = "IOException: ${t.localizedMessage}"
                ErrorModel(
                    null,
                    1601,
                    "IO",
                    R.string.error_default_message,
                    message
                )
            }
            // The localized message is used when present, and description is used only when it is
            // null.
            t is NetworkException -> {
                ErrorModel(
                    null,
                    1400,
                    "Network",
                    R.string.error_network_message,
                    t.localizedMessage ?: t.description
                )
            }
            else -> {
                val message = "Unknown exception: ${t.localizedMessage}"
                ErrorModel(
                    null,
                    1300,
                    "Android Internal",
                    R.string.error_default_message,
                    message
                )
            }
        }
        
        val errorResponse = ApiResult.Failure(errorModel)
        delegate.onResponse(requestTag, Response.success(errorResponse))
    }
}
