/*
 * Parses each element of a JSON array of welcome transactions with Gson, converts them to
 * WelcomeBonus objects and passes the whole list to the repository DAO's updateAll. run suspends,
 * so it must be called from a coroutine.
 */
package com.brinetia.brinetia.model.singleton.user

import com.google.gson.Gson
import com.brinetia.common.model.models.bonus.WelcomeBonus
import org.json.JSONArray
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository
import com.brinetia.brinetia.api.model.bonus.toWelcomeBonus
import com.brinetia.brinetia.api.model.bonus.WelcomeTransactionResponse

class StoreWelcomeBonusesJob(private val bonusesJson: JSONArray) {
    suspend fun run() {
        val repository = WelcomeBonusRepository()
        val bonuses = mutableListOf<WelcomeTransactionResponse>()

        // Each element is turned back into a string before Gson parses it; an empty array leads to
        // updateAll with an empty list.
        for (i in 0 until bonusesJson.length()) {
            bonuses.add(
                Gson().fromJson(
                    bonusesJson.get(i).toString(),
                    WelcomeTransactionResponse::class.java
                )
            )
        }

        repository.dao.updateAll(bonuses.map { it.toWelcomeBonus() })
    }
}
