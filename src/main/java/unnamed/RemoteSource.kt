package unnamed

/**
 * Where MixlistRepositoryImpl downloads the mixlist from (InstalledAppsRepository).
 */
interface RemoteSource {
    suspend fun fetch(): RemoteResult
}
