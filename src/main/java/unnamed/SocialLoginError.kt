/*
 * Fixed ErrorResponse values for social sign-in failures, each built from a provider name, a
 * string resource and a number.
 */
package unnamed

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.brinetia.R
import androidx.annotation.Keep

@Keep
object SocialLoginError {
    val facebookError = ErrorResponse("Facebook",
            R.string.onboarding_facebook_error, 1416)
    val kakaoLoginError = ErrorResponse("Kakao",
            R.string.onboarding_kakao_login_error, 1616)
    val googleLoginError = ErrorResponse("Google",
            R.string.onboarding_google_login_error, 1516)
    /**
     * Uses the same provider name as googleLoginError but the generic network error body string
     * and a different number.
     */
    val googleNetworkError = ErrorResponse("Google",
            R.string.onboarding_error_network_body, 1517)
}
