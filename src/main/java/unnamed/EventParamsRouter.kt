package unnamed

import android.content.Context

/**
 * Shared router that ContextEventSender hands each parameter map to, together with its context.
 * The receiving sink is set by whoever consumes the parameters.
 */
class EventParamsRouter private constructor() {
    fun interface Sink {
        fun send(context: Context, params: Map<String, Any?>)
    }

    @Volatile
    var sink: Sink = Sink { _, _ -> }

    companion object {
        @JvmField
        val instance = EventParamsRouter()
    }
}
