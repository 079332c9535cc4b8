/*
 * Gson-mapped response holding a single hash string, read from the JSON key "hash".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NonceResponse(
    @SerializedName("hash")
    val hash: String
)
