/*
 * Non-null bonuses open OnboardingActivity on the welcome navigation graph with the list attached.
 * Null instead observes the view model's welcome bonuses and forwards each value to
 * DialogEventHandler.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context
import android.content.Intent
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.onboarding.view.activity.OnboardingActivity
import java.io.Serializable
import unnamed.ContextHolder

class WelcomeBonusHandler(
    private val activity: MainActivity
) : Function1<List<WelcomeBonus>?, Unit> {
    override fun invoke(bonuses: List<WelcomeBonus>?) {
        if (bonuses != null) {
            val context: Context = activity
            val navigator = OnboardingNavigator(context)
            val holder = ContextHolder(navigator.context)
            // The list's runtime type must be Serializable for the extra cast, or a
            // ClassCastException is thrown.
            val intent = Intent(holder.context, OnboardingActivity::class.java)
                .putExtra("navigation_graph", "welcome_navigation_graph")
                .putExtra("welcome_bonus_extra", bonuses as Serializable)
            context.startActivity(intent)
        }
        if (bonuses == null) {
            val data = activity.welcomeBonusViewModel().welcomeBonuses
            val handler = DialogEventHandler(activity)
            // Each null call registers another observer, and all of them are removed when the
            // activity is destroyed.
            data.observe(activity) { handler.invoke(it) }
        }
    }
}
