/*
 * A kept singleton order-button handler that forwards each click, with all its arguments
 * unchanged, to one RewardOrderHandler. That handler is built from the default reward order
 * config, created once with the object and reused for every click.
 */
package unnamed

import android.app.Activity

import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.viewModel.implementation.reward.default_.RewardOrderHandler
import androidx.annotation.Keep

@Keep
object PressableRewardButtonHandler : OrderButtonHandler {

    @JvmField
    val delegate = RewardOrderHandler(RewardOrderConfig.DEFAULT)

    override fun onOrderButtonClick(
        activity: Activity,
        reward: RewardItem?,
        button: PressableButton?,
        media: RewardMedia?,
        userInteraction: InteractionTracker?,
    ): Unit = delegate.onOrderButtonClick(activity, reward, button, media, userInteraction)
}
