/*
 * Adapts a GameRecorder to GameRecordSink by mapping each Game4 before forwarding load or store.
 */
package unnamed

class DelegatingRecorder(private val delegate: GameRecorder, private val mapper: GameMapper) :
    GameRecordSink {

    override suspend fun load(game: Game4) {
        delegate.load(mapper.map(game))
    }

    override suspend fun store(game: Game4) {
        delegate.store(mapper.map(game))
    }
}
