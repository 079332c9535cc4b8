package unnamed

/**
 * Where the mixlist module keeps a mixlist the server answered (its local MixlistRepository).
 */
interface MixlistDataSource {
    suspend fun saveMixlist(mixlist: MixlistData)
}
