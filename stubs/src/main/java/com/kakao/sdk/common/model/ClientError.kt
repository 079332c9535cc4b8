// Stand-in for the Kakao SDK (com.kakao.sdk:v2-common), which the registry does not serve.
package com.kakao.sdk.common.model

/**
 * An error raised by the SDK on this side, before or without an answer from Kakao's servers.
 */
class ClientError(val reason: ClientErrorCause, val msg: String) : RuntimeException(msg)
