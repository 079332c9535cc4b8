/*
 * Records a game's pid together with a new flag and the creation time in milliseconds. Companion
 * helpers build these records from Games and find records by pid, scanning the list in order.
 */
package com.brinetia.brinetia.model.models.game

import com.brinetia.common.model.models.game.Game
import java.util.LinkedList

class SaveGame (var pid: String) {

	var isNew: Boolean = false
	var firstSeen: Long = System.currentTimeMillis()

	companion object {
		fun contains(saveGames: List<SaveGame>, pid: String): Boolean {
			saveGames.forEach { saveGame ->

				if(saveGame.pid == pid) {
					return true
				}

			}

			return false
		}

		// Each record takes packageNumber as its pid and copies isNew, but firstSeen is set to the
		// time of conversion.
		fun convert(games: List<Game>): LinkedList<SaveGame> {
			val saveGames = LinkedList<SaveGame>()
			for(game in games) {
				val saveGame = SaveGame(game.packageNumber)
				saveGame.isNew = game.isNew
				saveGames.add(saveGame)
			}
			return saveGames
		}

		// Returns the first record whose pid matches, or null when there is no match or the list
		// is empty.
		fun get(saveGames: List<SaveGame>, pid: String): SaveGame? {

			saveGames.forEach { saveGame ->

				if(saveGame.pid == pid ) {
					return saveGame
				}
			}
			return null
		}
	}
}
