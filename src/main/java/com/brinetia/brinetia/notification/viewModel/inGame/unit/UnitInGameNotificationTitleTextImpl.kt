/*
 * Builds a unit notification title from the earned unit count, prefixed with a plus sign.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.unit

import android.content.Context
import com.brinetia.common.util.localization.Translator
import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.notification.model.inGame.UnitInGameNotification

class UnitInGameNotificationTitleTextImpl(
    val inGameNotification: UnitInGameNotification
): WithTitleText {
    override fun getTitleText(context: Context): String {
        // The count is widened to Long for Translator.getFormattedNumber, and the plus sign goes
        // in front of whatever it returns.
        return "+${Translator.getFormattedNumber(inGameNotification.unitsEarned.toLong())}"
    }
}
