package unnamed

/**
 * Supertype of UserUpdateCallback, with the members UserUpdateCallback overrides.
 */
interface PromoCodeHandler {
    fun onSuccess(result: LeaderboardResult): Unit
    fun onError(retrofitCode: Int, errDomain: String, errMessage: String): Unit
}
