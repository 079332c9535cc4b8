/*
 * Functional interface that produces a ModifierValue from an enabled flag, a Modifier and an
 * optional composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@StableMarker
fun interface ModifierProvider {

    fun provideModifier(
        enabled: Boolean,
        modifier: Modifier,
        composer: Composer?,
        changed: Int
    ): ModifierValue
}
