/*
 * Suspending contract to store Game4 data and load it back; load can return null.
 */
package unnamed

interface GameDataSource {

    suspend fun store(gameData: Game4)

    suspend fun load(game: Game4): Game4?
}
