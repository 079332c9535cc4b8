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
		// Nothing is changed here: the event is passed on as it came
		return event
	}
}
