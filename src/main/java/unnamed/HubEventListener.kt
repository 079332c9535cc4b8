/*
 * Contract for listeners that expose an EventHub and accept events passed as any enum constant.
 */
package unnamed

interface HubEventListener<T> {

    val hub: EventHub

    fun onEnumEvent(event: Enum<*>)
}
