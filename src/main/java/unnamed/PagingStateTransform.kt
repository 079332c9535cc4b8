package unnamed

import androidx.paging.LoadState
import androidx.paging.s1

class PagingStateTransform<T : Any>(
    private val collector: EventProducer,
    private val handler: LoadStatesHolder,
) {

    /**
     * Outside RECEIVER mode, each s1 is rebuilt with event attached after the handler takes its
     * states. In RECEIVER mode a c built from handler.snapshot() is sent instead.
     */
    suspend operator fun invoke(event: LoadStateInfo, data: s1<T>, transformMode: TransformMode) {

        val transformed = if (transformMode != TransformMode.RECEIVER) {
            when (data) {
                is s1.b<T> -> {
                    handler.setAll(data.a_8)
                    s1.b(data.a_4, data.a_6, data.a_7, data.b_5, data.a_8, event)
                }

                is s1.a<T> -> {
                    // This case forwards data unchanged; only the handler state changes.
                    handler.setState(null, LoadState.NotLoading.Incomplete)
                    data
                }

                is s1.c<T> -> {
                    handler.setAll(data.a)
                    s1.c(data.a, event)
                }
            }
        } else {
            s1.c(handler.snapshot(), event)
        }

        collector.send(transformed)
    }
}
