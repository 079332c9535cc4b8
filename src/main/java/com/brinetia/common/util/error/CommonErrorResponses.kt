/*
 * Holds shared ErrorResponse values, each pairing a domain name, a string resource for the message
 * and a numeric code.
 */
package com.brinetia.common.util.error

import com.brinetia.common.R
import com.brinetia.common.api.model.ErrorResponse

object CommonErrorResponses {
    const val OVERLAY_DOMAIN = "Overlay Permissions"
    const val USAGE_DOMAIN = "Usage"
    const val NETWORK_DOMAIN = "Network"

    val OVERLAY_PERMISSION_ERROR = ErrorResponse(
        OVERLAY_DOMAIN,
        R.string.common_overlay_permissions_error,
        1470
    )

    val USAGE_HUAWEI_ERROR = ErrorResponse(
        USAGE_DOMAIN,
        R.string.common_usage_permissions_error,
        1430
    )

    /**
     * Shares its domain and message with USAGE_HUAWEI_ERROR; only the code 1431 tells them apart.
     */
    val USAGE_NOT_FOUND_ERROR = ErrorResponse(
        USAGE_DOMAIN,
        R.string.common_usage_permissions_error,
        1431
    )

    val NETWORK_FAIL_ERROR = ErrorResponse(
        NETWORK_DOMAIN,
        R.string.common_error_network_body,
        1400
    )

    /**
     * Has the same domain and message as NETWORK_FAIL_ERROR; the code 1401 is the only difference.
     */
    val NETWORK_NOT_CONNECTED_ERROR = ErrorResponse(
        NETWORK_DOMAIN,
        R.string.common_error_network_body,
        1401
    )
}
