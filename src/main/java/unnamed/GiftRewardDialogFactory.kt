/*
 * Supplies the dialog for gift rewards, and shouldShowDialog answers false for every input.
 * buildDialog takes the text under "msg" in data and passes it through insertDrawable with a
 * wallet icon sized 24 by 24 dp. When that text equals the empty string, it falls back to a
 * localized gift string naming the user. The result is a success dialog builder holding a title,
 * the message and a confirm label.
 */
package unnamed

import android.app.Activity
import androidx.annotation.Keep
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.insertDrawable
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import org.json.JSONObject

@Keep
object GiftRewardDialogFactory: RewardNavigator {
    override fun shouldShowDialog(context: Activity, reward: RewardDelegate): Boolean {
        return false
    }

    override fun buildDialog(
        context: Activity,
        reward: RewardDelegate,
        localUser: InviteInfo,
        data: JSONObject,
        onBackPressed: () -> Unit
    ): com.github.javiersantos.materialstyleddialogs.d.b {

        val rawMsg = data.getStringOrEmpty("msg")

        var msg: CharSequence = rawMsg.insertDrawable(
            resolveDrawable(R.drawable.icon_reward_wallet_with_background_lighttheme, context),
            dpToPx(24, context),
            dpToPx(24, context)
        )

        val myRewardsRevamp = FeatureFlags.getFeature("my_rewards_revamp")
        // Both must hold: the my_rewards_revamp feature is enabled and its wallet_rebrand param is
        // true, with false passed as the fallback for that param.
        val isWalletRebranded =
            myRewardsRevamp.isEnabled()
                    && myRewardsRevamp.getBooleanParam("wallet_rebrand", false)

        if (msg == ""){
            // Either string, wallet or plain, gets the user's display name through
            // replaceDefaultPlaceholder, and the empty message is replaced entirely.
            msg =
                if (isWalletRebranded) {
                    context.getString(R.string.reward_view_gift_wallet)
                } else {
                    context.getString(R.string.reward_view_gift)
                }.replaceDefaultPlaceholder(localUser.displayName)
        }

        // The order-completed title, the message and the confirm string are written onto the
        // success builder, which is returned as the dialog.
        val builder = context.createSuccessDialog()

        builder.a_7 = context.getString(R.string.order_completed)
        builder.b_4 = msg
        builder.c = context.getString(R.string.awesome_confirm)

        return builder


    }
}
