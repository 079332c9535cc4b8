/*
 * Persists welcome bonuses through the injected WelcomeBonusDao and decides whether the welcome
 * bonus screen should appear. parseBonuses turns each JSON array element into a
 * WelcomeTransactionResponse with Gson and maps it to WelcomeBonus before one dao.updateAll call.
 * screenShowed sets the "welcome_bonus_key" preference that shouldShowWelcomeBonusScreen checks
 * first.
 */
package com.brinetia.brinetia.model.singleton.bonus

import android.content.Context
import com.google.gson.Gson
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.api.model.bonus.WelcomeTransactionResponse
import com.brinetia.brinetia.api.model.bonus.toWelcomeBonus
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import javax.inject.Inject
import org.json.JSONArray

class WelcomeBonusRepository {

    @Inject
    lateinit var dao: WelcomeBonusDao

    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Both lateinit fields are set only by this injection; if App.appComponent is null,
        // reading dao throws UninitializedPropertyAccessException.
        App.appComponent?.inject(this)
    }

    suspend fun getAllBonuses(): List<WelcomeBonus>? {
        return dao.getAllBonuses()
    }

    suspend fun parseBonuses(jsonArray: JSONArray) {
        val welcomeTransactionResponse = mutableListOf<WelcomeTransactionResponse>()
        for (i in 0 until jsonArray.length()) {
            // Each element is turned back into its JSON string so that Gson can map it onto
            // WelcomeTransactionResponse.
            val objStr = jsonArray.get(i).toString()
            val transaction = Gson().fromJson(objStr, WelcomeTransactionResponse::class.java)
            welcomeTransactionResponse.add(transaction)
        }
        val allBonus = welcomeTransactionResponse.map { it.toWelcomeBonus() }
        dao.updateAll(allBonus)
    }

    fun screenShowed(context: Context) {
        // Once this is true, shouldShowWelcomeBonusScreen returns false for as long as the
        // preference is kept.
        PrefUtils.saveBoolean(context, "welcome_bonus_key", true)
    }

    fun shouldShowWelcomeBonusScreen(context: Context): Boolean {
        val welcomeBonusShowed = PrefUtils.getBoolean(
            context, "welcome_bonus_key"
        )
        // The checks run in order: the shown flag first, then a newish local user, then the
        // onboarding cohort; a missing user gives false.
        return if (welcomeBonusShowed) {
            false
        } else {
            val user = UserManager.localUser()
            if (user != null && user.isNewishUser()) {
                val cohort = OnboardingScreenSelector(context)
                cohort.isWelcomeBonusEnabled()
            } else false
        }
    }

    companion object {
        const val DefaultBrinetiaBonus: Int = 200
    }

}
