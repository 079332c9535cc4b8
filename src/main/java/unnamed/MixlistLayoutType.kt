package unnamed

/**
 * The layout item types the mixlist screen draws, by the type the server gives; a scrollable type
 * is a row of cards that keeps its own scroll position.
 */
enum class MixlistLayoutType(val type: String, val scrollable: Boolean) {
    Pinned("pinned", false),
    Game("game", false),
    List("list", true),
    ComingSoon("comingSoon", true),
    Boosted("boosted", true),
    KeepPlaying("keepPlaying", true),
    Referral("referral", true),
    Navigation("navigation", false)
}
