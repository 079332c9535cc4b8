/*
 * Keeps one shared list of games parsed from JSON and decides whether the onboarding game picker
 * appears. parseGames fills the list and minimumPick; the UI reads the categories and sets each
 * game's selected flag; getPickedGames gathers the selected package numbers. clear and
 * setChoicesMade hide the picker until a later parse adds games.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser.parseJSONArray
import com.brinetia.common.util.json.JSONParser.parseJSONInteger
import com.brinetia.common.util.json.JSONParser.parseJSONObject
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object GamePickerManager {
    private val games: MutableList<Game> = arrayListOf()
    private var choicesMade: Boolean = false

    var minimumPick: Int = 1
        private set

    private const val systemCategory = "system"

    fun clear() {
        choicesMade = true
        games.clear()
    }

    /**
     * Appends without clearing, so two parses keep both sets; minimumPick is overwritten even when
     * no games arrive.
     */
    fun parseGames(gamesJSON: JSONObject?) {
        val gamesJSONArray = parseJSONArray(gamesJSON, "games")
        val count = gamesJSONArray.length()
        if (count > 0) {
            for (i in 0..<count) {
                games.add(Game(parseJSONObject(gamesJSONArray, i)))
            }
        }
        if (games.size > 0) choicesMade = false
        minimumPick = parseJSONInteger(gamesJSON, "min_picks")
    }

    fun setChoicesMade() {
        choicesMade = true
    }

    /**
     * Needs more games than the minimum: with min_picks 3, three games hide the picker and four
     * show it; a minimum of zero or less hides it.
     */
    fun shouldShowGamePicker(context: Context): Boolean {
        return OnboardingScreenSelector(context).isGamePickerEnabled() &&
             !choicesMade &&
             minimumPick in 1..<games.size
    }

    /**
     * Lowercased English names key the map, so "Puzzle" and "puzzle" merge, and categories keep
     * first-seen order.
     */
    fun getGamesByCategory(): Map<String, MutableList<Game>> {
        val gamesMap = mutableMapOf<String, MutableList<Game>>()
        for (game in games) {
            val category = game.categoryEnglish.lowercase(Locale.getDefault())
            if (category == systemCategory) continue // Skip the system category
            if (!gamesMap.contains(category)) gamesMap[category] = arrayListOf()
            gamesMap[category]?.add(game)
        }

        return gamesMap
    }

    fun getNumberOfGames(): Int {
        return games.size
    }

    fun getNumberOfPickedGames(): Int {
        return getPickedGames().length()
    }

    /**
     * Rebuilt on each call from the selected flags, so the picked count stays current.
     */
    fun getPickedGames(): JSONArray {
        val pickedGames = JSONArray()
        for (game in games.filter { it.selected }) {
            pickedGames.put(game.packageNumber)
        }
        return pickedGames
    }

    open class GamePickerItem

    class GamePickerHeader(val picks: Int) : GamePickerItem()

    class GamePickerRow(
        val category: String,
        val gameOne: Game?,
        val gameTwo: Game?,
        val gameThree: Game?
    ) : GamePickerItem()
}
