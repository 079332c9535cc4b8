package unnamed

import com.google.gson.annotations.SerializedName as JsonName

enum class AvatarType {
    /**
     * Serialized under the name "avatar", so renaming the constant keeps that format.
     */
    @JsonName("avatar") Avatar
}
