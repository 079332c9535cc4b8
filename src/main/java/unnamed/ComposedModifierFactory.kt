/*
 * Compose lambda that returns an InsetsPaddingModifier for the current WindowInsetsHolder, built
 * inside nested replaceable groups.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposedModifierFactory protected constructor() : Lambda<ComposeModifier>(0),
	TriFunction<ComposeModifier, Composer, Int, ComposeModifier> {
	override fun invoke(modifier: ComposeModifier, composer: Composer, changed: Int): ComposeModifier {
		composer.startReplaceableGroup(359872873)
		val holder = androidx.compose.foundation.layout.WindowInsetsHolder.current()
		composer.startReplaceableGroup(1157296644)
		val holderChanged = composer.changed(holder)
		var insetsModifier: Any? = composer.rememberedValue()
		// The modifier is remembered by the composer and rebuilt only when the holder has changed
		// or nothing is stored yet, so later recompositions reuse the same instance.
		if (holderChanged || insetsModifier == Composer.Empty) {
			insetsModifier = androidx.compose.foundation.layout.InsetsPaddingModifier(holder.a_8)
			composer.updateRememberedValue(insetsModifier)
		}
		composer.endReplaceableGroup()
		val result = insetsModifier as androidx.compose.foundation.layout.InsetsPaddingModifier
		composer.endReplaceableGroup()
		return result
	}
}
