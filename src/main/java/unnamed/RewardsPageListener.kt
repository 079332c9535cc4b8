package unnamed

/**
 * A screen hosting the rewards tab that can switch the rewards pages.
 */
interface RewardsPageListener {
    fun showRewardsPage(page: Int)
    fun showRewardsPageAnimated(page: Int)
}
