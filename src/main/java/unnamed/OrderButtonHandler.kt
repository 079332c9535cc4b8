package unnamed

import android.app.Activity
import com.brinetia.brinetia.component.controller.button.PressableButton

/**
 * Supertype of PressableRewardButtonHandler, with the members PressableRewardButtonHandler overrides.
 */
interface OrderButtonHandler {
    fun onOrderButtonClick(activity: Activity,
        reward: RewardItem?,
        button: PressableButton?,
        media: RewardMedia?,
        userInteraction: InteractionTracker?,): Unit
}
