/*
 * Disposes by releasing an Unsubscribe to the sink for the current subscription and for every
 * stored entry, then clearing both.
 */
package unnamed

class Disposer(
    private val current: Reference<Subscription?>,
    private val entries: MutableMap<Any, Subscription>,
    private val sink: Sink,
) : Disposable {
    override fun dispose() {
        val subscription = current.value
        if (subscription != null) {
            sink.release(Unsubscribe(subscription))
            // Clearing the reference and the map keeps a second dispose from releasing the same
            // subscriptions again.
            current.set(null)
        }
        entries.values.forEach { sink.release(Unsubscribe(it)) }
        entries.clear()
    }
}
