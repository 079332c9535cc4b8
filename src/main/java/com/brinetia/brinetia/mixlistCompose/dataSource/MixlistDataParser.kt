/*
 * Turns a fetched JSON response into app data and side state. parseAllGames builds Game objects
 * from "games", and parseMixlist builds MixlistItem lists from "game_lists".
 * parseAndSaveNonGameDataFromFetchGames stores countries, discover-weekly refresh timing, the last
 * key and installed apps into singleton managers. parseMixlist also overwrites the three
 * GameListManager title fields on every call. Both list parsers return null for null data.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import android.content.Context

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.game.StringEmoji
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager

import org.json.JSONObject

class MixlistDataParser {
	fun parseAllGames(data: JSONObject?): MutableList<Game>? {
		if (data == null) return null
		val gamesArray = JSONParser.parseJSONArray(data, "games")
		val list = mutableListOf<Game>()
		for (i in 0 until gamesArray.length()) {
			// Entries for which parseJSONObject returns null are skipped, so the list can be
			// shorter than the array.
			val gameObj = JSONParser.parseJSONObject(gamesArray, i) ?: continue
			list.add(Game(gameObj))
		}
		return list
	}

	fun parseAndSaveNonGameDataFromFetchGames(context: Context,
	                                          storedInstalls: String, data: JSONObject?) {
		// countries codes start
		val countries = GameManager.parseCountries(data)
		UserManager.setCountries(countries)

		val gameManager = GameManager
		// The refresh timestamp is always set to now, even when "npl" is missing and the delay
		// falls back to -1.
		gameManager.discoverWeeklyRefreshTimestamp = System.currentTimeMillis()

		gameManager.discoverWeeklyRefreshDelay = JSONParser.parseJSONLong(data, "npl", -1L)

		gameManager.lastEvaluatedKey = JSONParser.parseJSONObject(data, "lastKey")

		// Installs are saved only for a non-blank string, and click-failed state is reset before
		// that save.
		if (storedInstalls.isNotBlank()) {
			CommonGameManager.resetClickFailed(context)
			InstalledAppManager.saveStoredApps(context, storedInstalls)
		}
	}

	/***
	 * For each entry of the "game_lists" array, builds the mixlist items from its json
	 * and then adds them to the mixlist array (even duplicates)
	 */
	fun parseMixlist(data: JSONObject?): MutableList<MixlistItem>? {
		if (data == null) return null

		GameListManager.boostedStringEmoji = StringEmoji(JSONParser.parseJSONObject(data, "bo_title"))
		GameListManager.keepPlayingStringEmoji = StringEmoji(JSONParser.parseJSONObject(data, "kp_title"))
		GameListManager.discoverWeeklyStringEmoji = StringEmoji(JSONParser.parseJSONObject(data, "dw_title"))


		val mixlist = mutableListOf<MixlistItem>()

		val mixlistArray = JSONParser.parseJSONArray(data, "game_lists")

		for (i in 0 until mixlistArray.length()) {
			val itemObj = JSONParser.parseJSONObject(mixlistArray, i) ?: continue
			// One array entry can yield several items. The raw index i is passed, so skipped
			// entries still advance it.
			val item = MixlistItem.getItemsFromJSON(itemObj, i)
			mixlist.addAll(item)
		}

		return mixlist
	}

}
