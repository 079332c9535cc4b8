/*
 * Handles campaign pushes in three stages, each logging an analytics event under the campaign id.
 * campaignNotification first checks the payload against the device and the local user: time
 * window, app version, age, gender and economy. setServerTimeCheck then sends at once or after a
 * random delay on the main thread. triggerNotification asks the server through
 * CommunicationManager. Whether the response holds a "campaign" or a "game" object decides which
 * notification NotificationSender posts, and both kinds open MainActivity.
 */
package com.brinetia.brinetia.notifications

import com.brinetia.brinetia.notification.singleton.game.CampaignReceiver as GameCampaignReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import java.util.Locale
import java.util.Random

object CampaignReceiver {

  // Push Payload Keys
  private const val CAMPAIGN_ID_KEY = "camp_id"
  private const val TRIG_KEY = "trig"
  private const val SECRET_KEY = "secret"
  private const val PID_KEY = "pid"

  // Firebase Campaign Local Check Keys
  private const val START_KEY = "start"
  private const val END_KEY = "end"
  private const val MIN_VERSION_KEY = "min_version"
  private const val MIN_AGE_KEY = "minage"
  private const val MAX_AGE_KEY = "maxage"
  private const val GENDER_KEY = "gender"
  private const val TIME_DELTA_KEY = "time_delta"

  /**
   * A missing key falls back to "", so only a non-empty campaign id counts as a campaign.
   */
  fun isCampaign(data: Bundle) : Boolean
  {
    val campaignID = data.getString(CAMPAIGN_ID_KEY, "")
    return campaignID.isNotEmpty()
  }

  fun campaignNotification(context: Context, data: Bundle, localUser: User, title: String, body: String) {
    // The same events bundle is shared by the received and failed-local-check logs, so both carry
    // CAMP_ID; only a payload that passes the local check reaches the server step.
    val events = Bundle()
    val campId = data.getString(CAMPAIGN_ID_KEY, "")
    events.putString("CAMP_ID", campId)
    Analytics.logEvent("CAMPAIGN_PUSH_RECEIVED", events)

    if (!localVerification(context, data, localUser)) {
      Analytics.logEvent("CAMPAIGN_FAIL_LOCAL_CHECK", events)
      return
    }

    setServerTimeCheck(context, data, title, body)
  }

  // Checks the campaign's time window, minimum app version, age range, gender and economy against the user;
  // an unparsable value in the time/version/age checks fails the campaign
  private fun localVerification(context: Context, data: Bundle, localUser: User) : Boolean
  {

    try {
      // Each check in this try block returns false on failure, and so does a parse error.
      val start = data.getString(START_KEY, "0")!!.toLong()
      val end = data.getString(END_KEY, "0")!!.toLong()

      // The device clock is shifted by the manager's timezone offset before it is compared with
      // start and end.
      val currentTime = System.currentTimeMillis() + CommunicationManager.getInstance(context).timezoneOffset

      if (currentTime < start || (end != 0L && currentTime > end)) {
        return false
      }

      val minVersion = data.getString(MIN_VERSION_KEY,"0")!!
      val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
      // Versions are compared part by part, so "2.10" is higher than "2.9".
      if (GameCampaignReceiver.compareVersions(versionName, minVersion) < 0) {
        return false
      }

      // Ages follow the same pattern, with maxAge 0 meaning no upper limit: minage=30, maxage=0
      // rejects a user aged 25 but accepts one aged 60.
      val minAge = data.getString(MIN_AGE_KEY,"0")!!.toInt()
      val maxAge = data.getString(MAX_AGE_KEY,"0")!!.toInt()

      val userAge = localUser.ageFromUser

      if (userAge < minAge || (maxAge != 0 && userAge > maxAge)) {
        return false
      }

    }
    catch (e: Exception) { return false }

    // This check sits outside the try block. An empty gender skips it; otherwise the payload
    // value, lowercased with Locale.US, must equal the user's gender string exactly.
    val gender = data.getString(GENDER_KEY, "")
    val userGender = localUser.genderFromUser

    if (gender!!.isNotEmpty() && gender.lowercase(Locale.US) != userGender)
    {
      return false
    }

    // Users on Game.TIME_ECONOMY are rejected even when every other check passes.
    return localUser.economyVersion != Game.TIME_ECONOMY
  }

  private fun setServerTimeCheck(context: Context, data: Bundle, title: String, body: String)
  {
    // time_delta is the upper bound of a random delay in milliseconds. An unparsable value leaves
    // 0 and sends at once; "60000" gives a delay from 0 to 59999 ms.
    var timeDelta = 0
    try {
      timeDelta = data.getString(TIME_DELTA_KEY, "0")!!.toInt()
    }
    catch (e: Exception) {}

    if (timeDelta == 0) {
      triggerNotification(context, data, title, body)
    }
    else {
      val randomDelay = Random().nextInt(timeDelta)
      // The delayed send runs on the main thread, not on the thread that received the push.
      Handler(Looper.getMainLooper()).postDelayed({
        triggerNotification(context, data, title, body)
      }, randomDelay.toLong())
    }
  }

  private fun triggerNotification(context: Context, data: Bundle, title: String, body: String)
  {
    // Absent keys fall back to "", and the ?: "" in the call below also turns a null into an empty
    // string.
    val campId = data.getString(CAMPAIGN_ID_KEY, "")
    val trig = data.getString(TRIG_KEY, "")
    val secret = data.getString(SECRET_KEY, "")
    val pid = data.getString(PID_KEY, "")

    val events = Bundle()
    events.putString("CAMP_ID", campId)
    Analytics.logEvent("CAMPAIGN_SERVER_CHECK", events)

    CommunicationManager.getInstance(context).triggerCampaign(context, campId, trig ?: "", secret ?: "", pid ?: "",
      object : BrinetiaHttpResponseHandler() {
        override fun onSuccess(response: BrinetiaServerResponse?) {
          super.onSuccess(response)
          // Both objects come from the same response data. When both are present the campaign
          // branch wins; when neither is, only the failure is logged and no notification is shown.
          val campaignObj = JSONParser.parseJSONObject(response?.data, "campaign")
          val gameObj = JSONParser.parseJSONObject(response?.data, "game")

          if (gameObj == null && campaignObj == null)
          {
            Analytics.logEvent("CAMPAIGN_FAIL_SERVER_CHECK", events)
            return
          }

          if (campaignObj != null)
          {
            // A global campaign opens MainActivity with page_extra 0.
            val campaignPush = NotificationSender.getCampaignPushBundle(campId, "global_campaign")
            val accountOpenIntent = Intent(
              context,
              MainActivity::class.java
            ).putExtra("page_extra", 0)
            Analytics.logEvent("CAMPAIGN_GLOBAL_SUCCESS", events)
            val newNotification = NotificationSender()
            // campId.hashCode() is the notification id, so repeated pushes for one campaign reuse
            // the same id.
            newNotification.sendBrinetiaNotification(context, title, body, context.getString(R.string.boost_channel), campId.hashCode(), accountOpenIntent, campaignPush)
          }
          else if (gameObj != null)
          {
            // A game campaign builds a Game from the JSON and passes it to MainActivity as
            // GAME_DETAILS; its package number is added to the events before the success log.
            val game = Game(gameObj)
            val campaignPush = NotificationSender.getCampaignPushBundle(campId, game.packageNumber, "game_campaign")
            val accountOpenIntent = Intent(
              context,
              MainActivity::class.java
            ).putExtra("from", 1)
              .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
            events.putString("PID", game.packageNumber)
            Analytics.logEvent("CAMPAIGN_GAME_SUCCESS", events)
            val newNotification = NotificationSender()
            newNotification.sendBrinetiaNotification(context, title, body, context.getString(R.string.boost_channel), campId.hashCode(), accountOpenIntent, campaignPush)
          }
        }

        // A failure is only logged: no notification is shown and the request is not retried.
        override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
          super.onFailure(errorDomain, errorMessage, errCode)
          Analytics.logError(context, errorDomain, errorMessage, errCode)
        }
      })
  }
}
