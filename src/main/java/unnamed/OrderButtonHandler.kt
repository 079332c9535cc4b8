package unnamed

import android.app.Activity
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.viewModel.implementation.reward.default_.RewardOrderHandler
import androidx.annotation.Keep as KeepAnnotation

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
