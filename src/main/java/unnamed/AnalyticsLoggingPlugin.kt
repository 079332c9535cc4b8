/*
 * Routes log messages to log targets grouped by LoggingType, and passes analytics events through
 * unchanged. setup stores the analytics instance in the companion and registers a DefaultLogTarget
 * under LoggingType.DEFAULT. update copies the logging_enabled setting into the shared companion
 * flag, and flush forwards to every target. dispatchEvent sends a message to the targets of each
 * type whose destinations include the given destination.
 */
package unnamed

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/**
 * Connect to plugins for various destinations
 */
open class AnalyticsLoggingPlugin : EventProcessorPlugin {
    override val pluginType: PluginContract.Kind = PluginContract.Kind.Utility

    // manage target plugins
    var logLevel: LogLevel = LogLevel.DEBUG
    var plugins: LinkedHashMap<LoggingType, MutableList<LogTarget>> = LinkedHashMap()

    fun addPlugin(plugin: LogTarget, loggingType: LoggingType) {
        // Duplicates are matched by target class across all types, so a second DefaultLogTarget is
        // rejected even under another LoggingType, and calling setup twice on one instance throws
        // here.
        val existingPlugin = plugins.filterValues { targets -> targets.any { it::class == plugin::class } }

        if (existingPlugin.isNotEmpty()) {
            throw Exception("Target already exists.")
        }

        if (plugins[loggingType] == null) {
            plugins[loggingType] = mutableListOf(plugin)
        } else {
            plugins[loggingType]?.add(plugin)
        }
    }

    fun dispatchEvent(event: LogMessage, destination: LoggingType.Destination) {
        plugins.entries.forEach {
            it.key.let { level ->
                it.value.forEach {
                    // Types are visited in the LinkedHashMap's insertion order, so targets log in
                    // the order their types were first added.
                    if (level.destinations.contains(destination)) {
                        it.log(event)
                    }
                }
            }
        }
    }

    override fun execute(event: BaseEvent): BaseEvent? {
        return when (event) {
            is IdentifyEvent -> event
            is TrackEvent -> event
            is GroupEvent -> event
            is ScreenEvent -> event
            is AliasEvent -> event
        }
    }

    override fun update(settings: Settings, type: PluginContract.UpdateKind) {
        super.update(settings, type)

        // A missing key gives false. The flag lives in the companion, so every plugin instance
        // shares it.
        loggingEnabled = settings.b["logging_enabled"]?.jsonPrimitive?.boolean ?: false
    }

    override fun setup(analytics: com.segment.analytics.kotlin.core.a) {
        AnalyticsLoggingPlugin.analytics = analytics
        val defaultTarget = DefaultLogTarget()
        addPlugin(defaultTarget, LoggingType.DEFAULT)

    }

    override fun flush() {
        plugins.entries.forEach {
            it.value.forEach {
                it.flush()
            }
        }
    }

    override fun reset() {

    }

    companion object {
        var loggingEnabled: Boolean = false
        var analytics: com.segment.analytics.kotlin.core.a? = null
    }
}
