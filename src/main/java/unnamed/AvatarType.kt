package unnamed

enum class AvatarType {
    /**
     * Serialized under the name "avatar", so renaming the constant keeps that format.
     */
    @JsonName("avatar") Avatar
}
