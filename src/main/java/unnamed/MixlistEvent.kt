package unnamed

import androidx.compose.runtime.Stable

/**
 * A closed event hierarchy with two kinds: an empty event and a wrapper around one.
 */
sealed interface MixlistEvent : BaseEvent {
    @Stable
    class EventWrapper(val action: EmptyEvent) : MixlistEvent

    @Stable
    class EmptyEvent : MixlistEvent
}
