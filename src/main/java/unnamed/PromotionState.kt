package unnamed

/**
 * Whether the Kakao promotion may be offered: Eligible carries the dialog to show.
 */
sealed class PromotionState {
    class Eligible(val state: DialogData) : PromotionState()

    object Ineligible : PromotionState()
}
