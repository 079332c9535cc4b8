package unnamed

import androidx.compose.runtime.MutableState as fvb
import androidx.compose.runtime.Composer as xs2

@lh5
interface BoolTransitionFactory {
    fun createEnter(
        from: Boolean,
        to: Boolean,
        scope: xs2,
    ): fvb

    fun createExit(
        from: Boolean,
        to: Boolean,
        scope: xs2,
    ): fvb

    fun createChange(
        from: Boolean,
        to: Boolean,
        scope: xs2,
    ): fvb
}
