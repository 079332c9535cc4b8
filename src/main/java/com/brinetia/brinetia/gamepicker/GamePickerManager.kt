/*
 * Holds the games parsed from JSON and the minimum number of picks, and decides whether the picker
 * should be shown. choicesMade is set by clear and setChoicesMade, and parseGames resets it when
 * the list is not empty. Selection is kept on each Game's selected flag, so pickedGames and
 * numberOfPickedGames are recomputed from the list on every read. The nested classes are the
 * header item and the three-slot row item that the adapter displays.
 */
package com.brinetia.brinetia.gamepicker

import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

object GamePickerManager {
    private var choicesMade = false
    private val games: MutableList<Game> = mutableListOf()
    var minimumPick = 1
        private set
    private val SYSTEM = "system"

    fun clear() {
        choicesMade = true
        games.clear()
    }

    /**
     * Groups games by their English category lowercased in the default locale and drops the
     * "system" group. Every read builds a new map.
     */
    val gamesByCategory: Map<String, List<Game>>
        get() {
            games.groupBy { it.categoryEnglish.lowercase(Locale.getDefault()) }.let { groupedGames ->
                mutableMapOf<String, MutableList<Game>>().let { mutableMap ->
                    groupedGames.forEach {
                        (key, value) -> if (key != SYSTEM) {
                            (mutableMap[key] ?: mutableListOf()).let { categoryGames ->
                                categoryGames.addAll(value)
                                mutableMap[key] = categoryGames
                            }
                        }
                    }
                    return mutableMap
                }
            }
        }

    val numberOfGames: Int
        get() = games.size

    val numberOfPickedGames: Int
        get() = pickedGames.length()

    /**
     * Holds the packageNumber of every selected game, in list order.
     */
    val pickedGames: JSONArray
        get() {
            JSONArray().let { array ->
                games.filter { it.selected }.forEach {
                    array.put(it.packageNumber)
                }
                return array
            }
        }

    fun parseGames(gamesJSON: JSONObject?) {
        JSONParser.parseJSONArray(gamesJSON, "games").let { gameList ->
            (0 until gameList.length()).forEach {
                games.add(Game(JSONParser.parseJSONObject(gameList, it)))
            }
        }

        // An empty game list leaves choicesMade unchanged.
        if (games.size > 0) choicesMade = false
        minimumPick = JSONParser.parseJSONInteger(gamesJSON, "min_picks")
    }

    fun setChoicesMade() { choicesMade = true }

    /**
     * For example, with minimumPick 3, a list of 3 games gives false and 4 games gives true.
     */
    fun shouldShowGamePicker(): Boolean = when {
        choicesMade -> false
        else -> minimumPick >= 1 && games.size > minimumPick
    }

    open class GamePickerItem
    class GamePickerHeader(val picks: Int): GamePickerItem()
    class GamePickerRow(
        val category: String, val gameOne: Game?, val gameTwo: Game?, val gameThree: Game?
    ): GamePickerItem()
}
