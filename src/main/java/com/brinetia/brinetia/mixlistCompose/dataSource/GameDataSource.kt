package com.brinetia.brinetia.mixlistCompose.dataSource

import android.content.Context

import androidx.annotation.Keep

import com.brinetia.brinetia.app.App

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONObject

import com.brinetia.brinetia.api.apis.game.GameApi

import com.brinetia.common.api.model.ResultWrapper
import unnamed.NetworkUtils

@Keep
class GameDataSource {
  /**
   * gameDao is lateinit and must be assigned before any code reads it.
   */
  lateinit var gameDao: GameDao
  val loadingState: MutableStateFlow<Int> = MutableStateFlow(0)

  init {
    // The instance registers itself during construction. Nothing here removes that registration.
    App.notificationRegistry?.register(this)
  }

  /**
   * An empty JSONObject is returned both when offline and when the API result is not
   * ResultWrapper.Success, so callers cannot tell the two cases apart.
   */
  suspend fun fetchJson(context: Context, pid: String?): JSONObject =
    if (NetworkUtils.isOffline(context) || !NetworkUtils.isConnected(context)) {
      JSONObject()
    }
    else
    {
      val gameApi = GameApi(context)
      val response = gameApi.fetchGames(pid)
      // A Success whose data is not a JSONObject makes this cast throw ClassCastException.
      if (response is ResultWrapper.Success<*>) response.data as JSONObject else JSONObject()
    }
}
