package unnamed

import androidx.compose.runtime.Stable as StableType

/**
 * EventWrapper carries an EmptyEvent as its action. Both are MixlistEvents.
 */
sealed interface MixlistEvent : BaseEvent {
    @StableType
    class EventWrapper(val action: EmptyEvent) : MixlistEvent

    @StableType
    class EmptyEvent : MixlistEvent
}
