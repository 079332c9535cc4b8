package unnamed

import androidx.paging.LoadState
import androidx.paging.PageEvent as s1

class PagingStateTransform<T : Any>(
    private val collector: EventProducer,
    private val handler: LoadStatesHolder,
) {

    /**
     * Outside RECEIVER mode, each s1 is rebuilt with event attached after the handler takes its
     * states. In RECEIVER mode a LoadStateUpdate built from handler.snapshot() is sent instead.
     */
    suspend operator fun invoke(event: LoadStateInfo, data: s1<T>, transformMode: TransformMode) {

        val transformed = if (transformMode != TransformMode.RECEIVER) {
            when (data) {
                is s1.Insert<T> -> {
                    handler.setAll(data.sourceLoadStates)
                    data.copy(mediatorLoadStates = event)
                }

                is s1.Drop<T> -> {
                    // This case forwards data unchanged; only the handler state changes.
                    handler.setState(data.loadType, LoadState.NotLoading.Incomplete)
                    data
                }

                is s1.LoadStateUpdate<T> -> {
                    handler.setAll(data.source)
                    s1.LoadStateUpdate(data.source, event)
                }
            }
        } else {
            s1.LoadStateUpdate(handler.snapshot(), event)
        }

        collector.send(transformed)
    }
}
