/*
 * Holds one shared Badge, created once and exposed to Java as a static field.
 */
package unnamed

import com.brinetia.brinetia.model.models.badge.Badge

class PinnedBadges {

    companion object {
        @JvmField
        val pinnedBadge = Badge(
            IdItem("Pinned", "1", "Draft PR"), BadgeStyles.DEFAULT
        )
    }


}
