package unnamed

import org.json.JSONArray

/**
 * Implementation of [ProfileDataContract] that forwards every call to the
 * source currently held by [SourceRegistry].
 */
class ProfileDataSource : ProfileDataContract {

    override fun getLinkedAccounts(): JSONArray {
        // SourceRegistry.current is read on every call, so replacing the registered source affects
        // all later calls immediately.
        return SourceRegistry.current.source.getLinkedAccounts()
    }

    override suspend fun fetchUserData(): Any? {
        return SourceRegistry.current.source.fetchUserData()
    }

    override fun getSessionToken(): String? {
        return SourceRegistry.current.source.getSessionToken()
    }

    override fun getRegion(): String {
        return SourceRegistry.current.source.getRegion()
    }
}
