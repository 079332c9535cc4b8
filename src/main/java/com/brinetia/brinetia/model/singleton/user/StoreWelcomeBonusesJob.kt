package com.brinetia.brinetia.model.singleton.user

import com.google.gson.Gson
import com.brinetia.common.model.models.bonus.WelcomeBonus
import org.json.JSONArray
import unnamed.WelcomeBonusRepository
import unnamed.WelcomeBonusTransaction

class StoreWelcomeBonusesJob(private val bonusesJson: JSONArray) {
    suspend fun run() {
        val repository = WelcomeBonusRepository()
        val bonuses = mutableListOf<WelcomeBonusTransaction>()

        // Each array element is turned to a string and parsed by Gson into one transaction,
        // keeping array order.
        for (i in 0 until bonusesJson.length()) {
            bonuses.add(
                Gson().d(
                    WelcomeBonusTransaction::class.java,
                    bonusesJson.get(i).toString()
                )
            )
        }

        // All bonuses are written in one call after parsing, so a parse failure stores none of
        // them.
        repository.dao.insertAll(bonuses.map { WelcomeBonus(it.id, it.amount, it.title, it.description, it.date) })
    }
}
