/*
 * Contract for a plugin that reports whether it is enabled, can be attached, takes BaseEvent
 * objects, and can be flushed and reset.
 */
package unnamed

import com.segment.analytics.kotlin.core.BaseEvent

interface AnalyticsPlugin {

    fun isEnabled(): Boolean

    fun attach(analytics: com.segment.analytics.kotlin.core.a)

    fun track(event: BaseEvent)

    fun flush()

    fun reset()

    class Defaults
}
