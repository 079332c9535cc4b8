/*
 * Starts the installed-games request: any request kept in GameManager.currentRequest is cancelled,
 * then the fetch goes to GameApi only when the network is connected, with a GameResponseCallback
 * that becomes the new currentRequest. When offline, or when neither offline nor connected, the
 * callback receives an empty list.
 */
package com.brinetia.brinetia.model.singleton.game

import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.NetworkUtils
import unnamed.GameFetchCallback

/**
 * Cancels the pending request and fetches the game list when the network allows it.
 */
internal class GameListFetch(private val viewModel: MixlistViewModel, private val pid: String, private val uid: String, private val callback: GameFetchCallback) {
    operator fun invoke(scope: CoroutineScope) {
        GameManager.currentRequest?.cancel()
        if (NetworkUtils.isOffline(callback.context)) {
            callback.onEmpty(ArrayList<Any>())
        } else if (NetworkUtils.isConnected(callback.context)) {
            GameApi(callback.context).fetchInstalledGames(pid, false, GameResponseCallback(callback, uid, scope, viewModel).also { GameManager.currentRequest = it })
        } else {
            callback.onEmpty(ArrayList<Any>())
        }
    }
}
