/*
 * Handles one game-list JSON payload for a ServerDrivenGamesView: it parses the payload into
 * GameListManager using the view's context, runs a GameParser task on the same payload, and then
 * clears PendingImpressions.
 */
package com.brinetia.brinetia.view.views.game

import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameParser
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import org.json.JSONObject

internal class GameJsonCollector(private val view: ServerDrivenGamesView) {

    suspend operator fun invoke(json: JSONObject) {
        val context = view.context

        GameListManager.parseGames(context, json)

        // Run the fetch task with the received payload
        val task = GameParser()
        task.execute(json, BrinetiaCallback(context, true))

        // Called on every payload after both parse steps, so pending impressions are cleared once
        // per received game list.
        PendingImpressions.clear(context)
    }
}
