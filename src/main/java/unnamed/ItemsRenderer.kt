/*
 * Compose item lambda that gathers change flags for its scope and index, then skips the group when
 * the composer allows.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ItemsRenderer protected constructor() : Lambda<Unit>(0),
	QuadFunction<ItemScope, Int, Composer, Int, Unit> {
	override fun renderItems(itemScope: ItemScope, index: Int, composer: Composer, changed: Int) {
		var dirty = changed
		// When the caller left the scope bits unset, it asks the composer, using 4 for changed and
		// 2 for unchanged; the index uses 32 and 16.
		if ((changed and 0xe) == 0) {
			dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
		}
		if ((changed and 0x70) == 0) {
			dirty = dirty or if (composer.changed(index)) 32 else 16
		}
		if ((dirty and 0x2db) != 146 || !composer.skipping) {
			throw NullPointerException()
		}
		composer.skipToGroupEnd()
	}
}
