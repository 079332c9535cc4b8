package unnamed

import android.app.Activity

/**
 * Supertype of RewardActivityBinder, with the members RewardActivityBinder overrides.
 */
interface RewardBinder {
    fun bindReward(activity: Activity, reward: RewardDelegate): Unit
}
