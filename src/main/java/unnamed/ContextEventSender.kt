/*
 * Forwards each parameter map, with the held Context, to the sink of the shared EventParamsRouter
 * instance.
 */
package unnamed

import android.content.Context

class ContextEventSender(val context: Context) : ParamsSink {
    override fun updateParams(map: Map<String, Any?>) {
        EventParamsRouter.instance.sink.send(context, map)
    }
}
