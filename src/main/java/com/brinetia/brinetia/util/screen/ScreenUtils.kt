package com.brinetia.brinetia.util.screen

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.view.interfaces.UnitAwareActivity
import com.brinetia.common.util.localization.Translator

/**
 * Screen density conversions and the units counter of the current screen.
 */
object ScreenUtils {
    private const val MAX_UNITS = 9999999

    /**
     * A null context gives density 0, so every pixel conversion then returns 0.
     */
    @JvmStatic
    fun getDensity(context: Context?): Float = context?.resources?.displayMetrics?.density ?: 0f

    @JvmStatic
    fun getPixels(context: Context?, dp: Int): Int = (dp * getDensity(context)).toInt()

    @JvmStatic
    fun getPixels(context: Context?, dp: Float): Int = (dp * getDensity(context)).toInt()

    /**
     * Shows the user's units on a screen that has a units counter and tells the screen about them.
     */
    @JvmStatic
    fun updateUnitsView(activity: Activity?, user: User?) {
        if (activity !is UnitAwareActivity || user == null) return
        val unitsView: TextView = activity.findViewById(R.id.units_view) ?: return
        unitsView.text = Translator.getFormattedNumber(user.credits.coerceIn(0, MAX_UNITS))
        activity.onUpdateUnits(user.credits)
    }

    /**
     * Like updateUnitsView, but shows and reports the gems instead when isProfileToggledGems.
     */
    @JvmStatic
    fun updateCurrencyView(activity: Activity?, user: User?, isProfileToggledGems: Boolean) {
        if (activity !is UnitAwareActivity || user == null) return
        val unitsView: TextView = activity.findViewById(R.id.units_view) ?: return
        val amount = if (isProfileToggledGems) user.gems else user.credits
        unitsView.text = Translator.getFormattedNumber(amount.coerceIn(0, MAX_UNITS))
        if (isProfileToggledGems) activity.onUpdateGems(user.gems) else activity.onUpdateUnits(user.credits)
    }
}
