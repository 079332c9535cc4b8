// Stand-in for the Kakao SDK (com.kakao.sdk:v2-auth), which the registry does not serve.
package com.kakao.sdk.auth.model

/**
 * The tokens a Kakao login issues.
 */
data class OAuthToken(
    val accessToken: String,
    val refreshToken: String,
    val scopes: List<String>? = null
)
