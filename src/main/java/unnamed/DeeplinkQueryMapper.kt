package unnamed

/**
 * Turns the game part of a deeplink into the state of opening that game.
 */
interface DeeplinkQueryMapper {
    suspend fun map(query: String): UiState
}
