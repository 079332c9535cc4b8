/*
 * Defines fixed error responses for Facebook and Google login failures. Each one pairs a domain
 * label with a string resource and a numeric code, and both Google entries share one domain
 * constant.
 */
package com.brinetia.onboarding.utils.error

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.onboarding.R

object ErrorResponses {
    const val FACEBOOK_DOMAIN = "Facebook"
    const val GOOGLE_DOMAIN = "Google"

    /**
     * Errors for Facebook
     */
    val FACEBOOK_LOGIN_ERROR = ErrorResponse(
        FACEBOOK_DOMAIN,
        R.string.onboarding_facebook_error,
        1416
    )

    /**
     * Errors for Google
     */
    val GOOGLE_LOGIN_UNKNOWN_ERROR = ErrorResponse(
        GOOGLE_DOMAIN,
        R.string.onboarding_google_login_error,
        1516
    )

    /**
     * This shares the Google domain but uses the general onboarding network-error body text.
     */
    val GOOGLE_LOGIN_NETWORK_ERROR = ErrorResponse(
        GOOGLE_DOMAIN,
        R.string.onboarding_error_network_body,
        1517
    )
}
