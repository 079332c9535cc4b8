/*
 * Builds the dialog shown after an avatar reward is ordered. getOrderSuccessDialog reads the "msg"
 * text from the order response, puts a wallet icon into it, and wraps it in a predefined success
 * dialog. It also passes that same response to AvatarManager.parseAvatars. The negative button
 * goes to navigateToProfile, which logs an analytics event and opens AvatarActivity with the
 * avatar's image URL and a profile flag. About 200 ms later it runs the caller's back-press
 * callback. goToOrderSuccessActivity answers false for every input.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.avatar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.brinetia.viewModel.interfaces.reward.OrderSuccess
import org.json.JSONObject
import java.io.Serializable

object OrderSuccessAvatarImpl : OrderSuccess, Serializable {

    //region Private Methods
    private fun navigateToProfile(
        context: Context,
        reward: Reward,
        onBackPressed: () -> Unit,
        dialog: MaterialDialog,
        which: DialogAction
    ) {
        val bundle = Bundle()
        // The event parameter holds the reward title as resolved for this context, converted to a
        // plain string.
        bundle.putString("AVATAR_NAME", reward.getTitle(context).toString())
        Analytics.logEvent("PROFILE_FROM_AVATAR_BUY", bundle)
        val intent = Intent(context, AvatarActivity::class.java)
            .putExtra("to_avatar", reward.getDetailsImgUrl())
            .putExtra("to_profile", true)
        context.startActivity(intent)
        // The slide-from-bottom transition is applied only when the context is an Activity; other
        // contexts start AvatarActivity with the default animation.
        if(context is Activity) context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        val handler =
            Handler(Looper.getMainLooper())
        // The callback is posted to the main looper, so it runs on the UI thread 200 ms after
        // startActivity has already been called.
        handler.postDelayed({ runBackPressed(onBackPressed) }, 200)
    }

    private fun runBackPressed(onBackPressed: () -> Unit) {
        onBackPressed.invoke()
    }
    //endregion

    //region Override Methods
    override fun getOrderSuccessDialog(
        context: Context,
        reward: Reward,
        localUser: User,
        data: JSONObject,
        onBackPressed: () -> Unit
    ): MaterialStyledDialog.Builder {

        val msg =
            JSONParser.parseJSONString(data, "msg")
        val drawable = context.createDrawable(
            R.drawable.icon_reward_wallet_with_background_lighttheme
        )
        // The icon is square, with the same converted size used for both width and height.
        val size = ScreenUtils.getPixels(context, 24)
        val builder = PredefinedDialogs.getSuccessDialog(context)
            .setTitle(context.getString(R.string.order_completed))
            .setDescription(StringHelper.insertCenteredDrawable(msg, drawable, size, size))
            .setPositiveText(context.getString(R.string.awesome_confirm))
        // The avatar data is parsed while the dialog is being built, before it is shown, so it
        // happens whichever button the user later taps.
        AvatarManager.parseAvatars(data)
        builder.setNegativeText(context.getString(R.string.profile_word))
        // The dialog and which values are passed through to navigateToProfile unchanged.
        builder.onNegative { dialog: MaterialDialog, which: DialogAction ->
            navigateToProfile(
                context,
                reward,
                onBackPressed,
                dialog,
                which
            )
        }
        return builder
    }

    override fun goToOrderSuccessActivity(context: Context, reward: Reward): Boolean {
       // The value is constant and does not depend on the context or the reward.
       return false
    }
    //endregion
}
