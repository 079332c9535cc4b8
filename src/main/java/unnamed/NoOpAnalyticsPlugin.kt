package unnamed

import com.segment.analytics.kotlin.core.BaseEvent
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

class NoOpAnalyticsPlugin : EventPlugin {
	override val pluginType: EventPlugin.PluginType?
		get() = null

	/**
	 * Keeps no reference to the instance, so later calls cannot use it.
	 */
	override fun setup(analytics: com.segment.analytics.kotlin.core.a?) { }

	override fun execute(event: BaseEvent?): BaseEvent? {
		SettingsHolder.Default.config.serializer(typeOf<String>())
		// The value to encode is always null here, so this always fails
		throw NullPointerException("value")
	}
}
