// Stand-in for the Kakao SDK (com.kakao.sdk:v2-common), which the registry does not serve.
package com.kakao.sdk.common.model

/**
 * Why the SDK itself failed a request; Cancelled is the user closing the login page.
 */
enum class ClientErrorCause {
    Cancelled,
    IllegalState,
    BadParameter,
    TokenNotFound,
    NotSupported,
    Unknown
}
