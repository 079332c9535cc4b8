package unnamed

class PinnedBadges {

    companion object {
        @JvmField
        val pinnedBadge = Badge(
            IdItem("Pinned", "1", "Draft PR"), BadgeStyles.DEFAULT
        )
    }


}
