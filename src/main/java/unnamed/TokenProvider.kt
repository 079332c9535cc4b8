package unnamed

/**
 * A TokenSource that takes userPreferences from the key store once, then builds each session from
 * its current() value.
 */
class TokenProvider(
    keyStore: KeyStoreHolder,

    val config: TokenConfig
) : TokenSource {
    val userPreferences: UserPreferences = keyStore.userPreferences

    override fun open(): TokenSession {
        val snapshot = userPreferences.current()
        return TokenSession(snapshot, this)
    }
}
