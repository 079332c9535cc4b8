package com.brinetia.brinetia.view.views.game

import com.brinetia.brinetia.model.singleton.game.GameFetchTask
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions
import org.json.JSONObject
import unnamed.FetchOptions
import unnamed.GameListManager

internal class GameJsonCollector(private val view: ServerDrivenGamesView) {

    /**
     * For each game-list payload, the lists are parsed first, then the fetch task runs on the same
     * JSON, and pending impressions are cleared last.
     */
    suspend operator fun invoke(json: JSONObject) {
        val context = view.context

        GameListManager.parseLists(context, json)

        // Run the fetch task with the received payload
        val task = GameFetchTask().also { it.configJson = json }
        task.execute(FetchOptions(context, true))

        // Runs only after execute() returns for this payload.
        PendingImpressions.clear(context)
    }
}
