package unnamed

import com.google.gson.annotations.SerializedName

// ErrorBodyData: 에러 응답
data class ErrorBodyData (
    @SerializedName(value = "msg", alternate = ["message"]) val message: String,
    @SerializedName("code") val code: Int,
    @SerializedName("domain") val domain: String
)
