/*
 * Lazy list item content that merges Compose change flags for its scope and index, then either
 * skips the group or throws NullPointerException.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class LazyItemContent : Lambda<Unit>(0), Function4<ListItemScope, Int, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: ListItemScope, index: Int, composer: Composer, changed: Int) {
        // When the scope bits under mask 14 are unset, they are filled in from changedInstance,
        // with 4 meaning changed and 2 meaning unchanged.
        val changed2 = if ((changed and 14) == 0) {
            changed or (if (composer.changedInstance(lazyItemScope)) 4 else 2)
        } else {
            changed
        }
        // The same is done for the index under mask 112, with 32 meaning changed and 16 meaning
        // unchanged.
        val changed3 = if ((changed and 112) == 0) {
            changed2 or (if (composer.changedInt(index)) 32 else 16)
        } else {
            changed2
        }
        // Skips only when the masked flags equal 146 and the composer is skipping, and otherwise
        // throws.
        if ((changed3 and 731) != 146 || !composer.skipping) {
            val content = androidx.compose.runtime.ComposerKt.a_5
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
