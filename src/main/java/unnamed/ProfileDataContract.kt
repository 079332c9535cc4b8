package unnamed

import org.json.JSONArray

/**
 * Supertype of ProfileDataSource, with the members ProfileDataSource overrides.
 */
interface ProfileDataContract {
    fun getLinkedAccounts(): JSONArray
    suspend fun fetchUserData(): Any?
    fun getSessionToken(): String?
    fun getRegion(): String
}
