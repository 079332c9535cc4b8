package unnamed

/**
 * Where the mixlist module's data comes from (InstalledAppsRepository): one call to the mixlist
 * API, answered as the data or the error the server gave.
 */
interface MixlistRemoteSource {
    suspend fun fetchInstalledApps(): ApiResult<MixlistData>
}
