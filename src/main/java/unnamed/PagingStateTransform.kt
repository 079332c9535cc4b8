package unnamed

import androidx.paging.LoadState
import androidx.paging.PageEvent

class PagingStateTransform<T : Any>(
    private val collector: EventProducer,
    private val handler: LoadStatesHolder,
) {

    /**
     * Outside RECEIVER mode, each PageEvent is rebuilt with event attached after the handler takes its
     * states. In RECEIVER mode a LoadStateUpdate built from handler.snapshot() is sent instead.
     */
    suspend operator fun invoke(event: LoadStateInfo, data: PageEvent<T>, transformMode: TransformMode) {

        val transformed = if (transformMode != TransformMode.RECEIVER) {
            when (data) {
                is PageEvent.Insert<T> -> {
                    handler.setAll(data.sourceLoadStates)
                    data.copy(mediatorLoadStates = event)
                }

                is PageEvent.Drop<T> -> {
                    // This case forwards data unchanged; only the handler state changes.
                    handler.setState(data.loadType, LoadState.NotLoading.Incomplete)
                    data
                }

                is PageEvent.LoadStateUpdate<T> -> {
                    handler.setAll(data.source)
                    PageEvent.LoadStateUpdate(data.source, event)
                }
            }
        } else {
            PageEvent.LoadStateUpdate(handler.snapshot(), event)
        }

        collector.send(transformed)
    }
}
