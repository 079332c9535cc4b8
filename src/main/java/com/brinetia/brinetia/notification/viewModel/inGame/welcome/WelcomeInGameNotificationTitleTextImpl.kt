/*
 * Picks the welcome notification title: a first-play greeting or a welcome-back greeting, both
 * read from string resources.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.welcome

import android.content.Context
import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.notification.model.inGame.WelcomeInGameNotification
import java.util.Locale

class WelcomeInGameNotificationTitleTextImpl(
    val inGameNotification: WelcomeInGameNotification
): WithTitleText {
    override fun getTitleText(context: Context): String {
        // isFirstPlay chooses the resource, and both branches uppercase it with the device's
        // default locale, so the casing follows that locale's rules.
        return if(inGameNotification.isFirstPlay()) {
            context.getString(R.string.welcome).uppercase(Locale.getDefault())
        } else {
            context.getString(R.string.welcome_back).uppercase(Locale.getDefault())
        }
    }
}
