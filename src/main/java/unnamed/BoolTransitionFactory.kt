/*
 * Creates enter, exit and change states for a transition between two Boolean values inside a
 * composition.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

@lh5
interface BoolTransitionFactory {
    /**
     * Each method receives the starting and target values and the current Composer.
     */
    fun createEnter(
        from: Boolean,
        to: Boolean,
        scope: Composer,
    ): MutableState

    fun createExit(
        from: Boolean,
        to: Boolean,
        scope: Composer,
    ): MutableState

    fun createChange(
        from: Boolean,
        to: Boolean,
        scope: Composer,
    ): MutableState
}
