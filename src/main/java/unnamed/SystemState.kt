/*
 * Holds analytics system state: configuration, optional settings, a running flag and an
 * initial-settings flag. It defines actions whose reduce returns a new copy with one field
 * changed, without mutating the state passed in. Every reduce casts its input to SystemState, so
 * passing any other State type throws ClassCastException.
 */
package unnamed

import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.utilities.putAll
import kotlinx.serialization.json.buildJsonObject

data class SystemState(
    var configuration: Configuration,
    var settings: Settings?,
    var running: Boolean,
    var initialSettingsDispatched: Boolean,
) : State {

    /**
     * Prints with the "System" prefix instead of the data class name.
     */
    override fun toString(): String =
        "System(configuration=$configuration, settings=$settings, running=$running, initialSettingsDispatched=$initialSettingsDispatched)"

    class SettingsUpdate(val settings: Settings) : Action<SystemState> {
        override fun reduce(state: State): SystemState {
            state as SystemState

            return state.copy(settings = settings)
        }
    }

    class InitialSettingsDispatchedUpdate : Action<SystemState> {
        /**
         * Always true, so this action can set the flag but never clear it.
         */
        val dispatched: Boolean = true

        override fun reduce(state: State): SystemState {
            state as SystemState

            return state.copy(initialSettingsDispatched = dispatched)
        }
    }

    class DestinationEnabler(private val destinationKey: String) : Action<SystemState> {
        override fun reduce(state: State): SystemState {
            state as SystemState
            // The destination is marked enabled on top of the existing integrations
            val newIntegrations = buildJsonObject {
                state.settings?.integrations?.let { putAll(it) }
                // A later put for the same key replaces any existing entry, so destinationKey ends
                // up true either way.
                putNullableBoolean(destinationKey, true)
            }
            // When settings is null, nothing is copied and newSettings stays null, so the returned
            // state keeps null settings.
            val newSettings = state.settings?.copy(
                integrations = newIntegrations
            )
            return state.copy(
                settings = newSettings,
            )
        }
    }

    class RunningUpdate(val running: Boolean) : Action<SystemState> {
        override fun reduce(state: State): SystemState {
            state as SystemState
            return state.copy(
                running = running,
            )
        }
    }

    companion object
}
