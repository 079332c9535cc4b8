package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager

private const val KEY_COMPLETED_GAMES = "installs"
private const val KEY_LAST_KEY = "lastKey"
private const val KEY_B_UPDATED = "b_updated"
private const val KEY_USER = "user"
private const val KEY_B_COUNT = "b_count"
private const val KEY_C_COUNT = "c_count"

object GameBadgesManager {
  private var countsDirty: Boolean = false
  /**
   * An empty cursor means there is no further page to load.
   */
  internal var nextCursor: String = ""
  private var beginningPending: Boolean = true
  internal var installedGames = mutableListOf<Game>()


  fun clearInstalls() {
    countsDirty = true
    beginningPending = true
    installedGames.clear()
  }

  fun fetchGameBadgeInstalls(
    context: Context,
    fromBeginning: Boolean,
    onFetchSuccess: ((List<Game>) -> Unit)? = null,
    onFetchFailure: ((String, String, Int) -> Unit)? = null)
  {

    // If fetching more content (loading more completed games), short-circuit if there is no cursor
    if (!fromBeginning && nextCursor == "") {
      onFetchSuccess?.invoke( mutableListOf() )
      return
    }

    val fetchData = if (fromBeginning) {
      // Only the first from-beginning call after startup or clearInstalls hits the network. It
      // clears the flag before the response, so later calls replay installedGames; a failed
      // request sets the flag again so the next from-beginning call retries.
      if (beginningPending) {
        beginningPending = false
        nextCursor = ""
        // A new list is assigned rather than clearing the old one, so a list passed to earlier
        // callbacks keeps its contents.
        installedGames = mutableListOf()
        true
      } else {
        onFetchSuccess?.invoke( installedGames )
        false
      }
    } else { true }

    if (fetchData) {
      BadgeApi(context).fetchBadgeInstalls( nextCursor, object : BrinetiaHttpResponseHandler() {
        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
          super.onFailure(errorDomain, errorMessage, errCode)
          if (fromBeginning) beginningPending = true
          onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
        }
        override fun onSuccess(response: BrinetiaServerResponse) { super.onSuccess(response)
          val completedArray = JSONParser.parseJSONArray(response.data, KEY_COMPLETED_GAMES)
          val completedList = mutableListOf<Game>()
          for (i in 0 until completedArray.length()) { completedList.add( Game( JSONParser.parseJSONObject(completedArray, i) ) ) }

          val lastKey = JSONParser.parseJSONObject(response.data, KEY_LAST_KEY)
          // The next page request sends this value as its cursor.
          nextCursor = JSONParser.parseJSONString(lastKey, KEY_B_UPDATED)
          // installedGames builds up every page, while the callback receives only this page.
          installedGames.addAll(completedList)
          onFetchSuccess?.invoke( completedList )
        }
      } )
    }

  }

  fun getUserBadgeCount(
    context: Context,
    user: User,
    onFetchSuccess: ((Array<Int>) -> Unit)? = null,
    onFetchFailure: ((String, String, Int) -> Unit)? = null)
  {
    if (needsUpdating(user)) {
      // The stale flag is cleared before the request, so a failure does not force another fetch
      // unless a count is still -1.
      countsDirty = false
      BadgeApi(context).fetchBadgeCounts(object : BrinetiaHttpResponseHandler() {
        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
          super.onFailure(errorDomain, errorMessage, errCode)
          onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
        }
        override fun onSuccess(response: BrinetiaServerResponse) {
          super.onSuccess(response)

          val userObject = JSONParser.parseJSONObject(response.data, KEY_USER)
          user.numBadges = JSONParser.parseJSONInteger(userObject, KEY_B_COUNT)
          user.numCompleted = JSONParser.parseJSONInteger(userObject, KEY_C_COUNT)
          UserManager.setLocalUser( user )
          onFetchSuccess?.invoke( arrayOf(user.numBadges, user.numCompleted) )
        }
      })
    } else {
      onFetchSuccess?.invoke( arrayOf(user.numBadges, user.numCompleted) )
    }
  }

  /**
   * A count of -1 means that count was never loaded.
   */
  fun needsUpdating(user: User): Boolean {
    return (
      // If either count does not exist in the cache, an update is needed
      user.numBadges == -1 ||
      user.numCompleted == -1 ||
      // If the counts were marked stale, a fetch is needed. This boolean forces at least 1 fetch after the signal
      countsDirty
    )
  }
}
