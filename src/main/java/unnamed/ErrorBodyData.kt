package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

// ErrorBodyData: 에러 응답
data class ErrorBodyData (
    @JsonKey(value = "msg", alternate = ["message"]) val message: String,
    @JsonKey("code") val code: Int,
    @JsonKey("domain") val domain: String
)
