/*
 * Sends launch calls to the LauncherHolder's current delegate. The contract state is exposed only
 * as read-only State. The action getter always throws NullPointerException, and clear always
 * throws UnsupportedOperationException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Immutable

@Immutable
class LauncherRegistration<I, O>(
    val launcher: LauncherHolder,
    contract: MutableState<*>
) : ActionHandler<I>() {
    /**
     * Exposed only as a read-only State.
     */
    val contract: State<*> = contract

    override val action: IntentResultContract<I, O>
        get() = throw NullPointerException()

    override fun applyTo(input: I, options: androidx.core.app.ActivityOptionsCompat?) {
        val current = launcher.delegate
        // Throws IllegalStateException with this message while no delegate is set. Reading
        // delegate once into current keeps the check and the call on the same value.
        check(current != null) { "Launcher has not been initialized" }

        current.applyTo(input, options)
    }

    override fun clear() {
        throw UnsupportedOperationException(
            "Registration is automatically handled by rememberLauncherForActivityResult"
        )
    }
}
