package unnamed

/**
 * The deeplink feature's switch: whether deeplinks are handled, including opening a game from
 * one. On unless the host turns it off.
 */
class DeeplinkFeatureConfig : DeeplinkFeatureGate, NullableBooleanSupplier {
    var enabled: Boolean = true

    override fun get(): Boolean = enabled
}
