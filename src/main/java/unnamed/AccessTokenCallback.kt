/*
 * Turns the result of an access-token call into exactly one continuation call. A successful
 * response with a body yields a token and no error, and a successful response with no body yields
 * a ClientError. An unsuccessful response yields com.kakao.sdk.auth.b.a applied to a
 * ResponseException, and a transport failure passes its Throwable through unchanged.
 */
package unnamed

import com.kakao.sdk.auth.model.AccessTokenResponse
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause

internal class AccessTokenCallback(
    private val continuation: (OAuthToken?, Throwable?) -> Unit,
    private val authClient: com.kakao.sdk.auth.b
) : ResponseCallback<AccessTokenResponse> {
    override fun onResponse(call: ApiCall<AccessTokenResponse>, response: retrofit2.z<AccessTokenResponse>) {
        if (response.a()) {
            val body = response.a_4
            if (body != null) {
                OAuthToken.a(body, null).also {
                    // The token goes to authClient.a_7.a_6.a before the continuation runs, so that
                    // call completes first.
                    authClient.a_7.a_6.a(it)
                    continuation(it, null)
                }
            } else {
                continuation(null, ClientError(ClientErrorCause.Unknown, "No body"))
            }
        } else {
            continuation(null, com.kakao.sdk.auth.b.a(ResponseException(response)))
        }
    }

    override fun onFailure(call: ApiCall<AccessTokenResponse>, t: Throwable) {
        continuation(null, t)
    }
}
