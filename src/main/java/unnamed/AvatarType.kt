/*
 * A single-constant enum whose Gson serialized form is the string avatar.
 */
package unnamed

import com.google.gson.annotations.SerializedName

enum class AvatarType {
    @SerializedName("avatar") Avatar
}
