/*
 * Handles a campaign push by checking its payload Bundle on the device, then confirming with the
 * server before any notification is shown. campaignNotification calls localVerification, which
 * rejects users outside the time window, version, age or gender rules and time-economy users. It
 * then calls setServerTimeCheck, which runs triggerNotification at once or after a random delay.
 * triggerNotification asks CommunicationManager to trigger the campaign and shows a global or a
 * game notification depending on the reply. Analytics events mark receipt, each failure and each
 * success.
 */
package com.brinetia.shared.notifications

import com.brinetia.brinetia.notification.singleton.game.CampaignReceiver as GameCampaignReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.brinetia.shared.AppManager
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.game.Game
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.services.NotificationSender
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.user.User

import java.io.Serializable
import java.util.Random

object CampaignReceiver {

  /**
   * Keys read from the push payload; every value is read as a string and parsed wherever a number
   * is needed.
   */
  private const val CAMPAIGN_ID_KEY = "camp_id"
  private const val TRIG_KEY = "trig"
  private const val PID_KEY = "pid"
  private const val SECRET_KEY = "secret"
  private const val START_KEY = "start"
  private const val END_KEY = "end"
  private const val MIN_VERSION_KEY = "min_version"
  private const val MIN_AGE_KEY = "minage"
  private const val MAX_AGE_KEY = "maxage"
  private const val GENDER_KEY = "gender"
  private const val TIME_DELTA_KEY = "time_delta"

  /**
   * Returns false as soon as any rule fails; a value that does not parse, or an error reading the
   * package info, also ends in false through the catch.
   */
  private fun localVerification(context: Context, bundle: Bundle, localUser: User): Boolean {

    // bundle values
    try {

      // time
      val start = bundle.getString(START_KEY, "0").toLong()
      val end = bundle.getString(END_KEY, "0").toLong()
      val now = System.currentTimeMillis() + CommunicationManager.getInstance(context).timezoneOffset
      // An end of 0 means no end: with start 1000 and end 0, any now of 1000 or more passes, while
      // an end of 5000 would also reject a now of 6000.
      if (now < start || (end != 0L && now > end)) { return false }

      // minimum version
      val minVersion = bundle.getString(MIN_VERSION_KEY, "0")
      val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
      // Versions are compared part by part, so "2.10" is higher than "2.9".
      if (GameCampaignReceiver.compareVersions(version, minVersion) < 0) { return false }

      // age
      val minAge = bundle.getString(MIN_AGE_KEY, "0").toInt()
      val maxAge = bundle.getString(MAX_AGE_KEY, "0").toInt()
      val userAge = localUser.ageFromUser
      // As with end, a maxage of 0 removes the upper bound: minage 18 with maxage 0 accepts a user
      // aged 25, while maxage 21 rejects them.
      if (userAge < minAge || (maxAge != 0 && userAge > maxAge)) { return false }

    } catch(e: Exception) { return false }

    // gender
    val gender = bundle.getString(GENDER_KEY, "")
    val userGender = localUser.genderFromUser
    // An empty gender accepts everyone; otherwise the lowercased payload value must equal the
    // user's gender exactly.
    if (gender.isNotEmpty()) { if (gender.toLowerCase() != userGender) { return false } }

    // time economy users excluded
    if (localUser.economyVersion == Game.TIME_ECONOMY) { return false }

    return true

  }

  private fun setServerTimeCheck(context: Context, bundle: Bundle, title: String, body: String) {
    val timeDelta = try { bundle.getString(TIME_DELTA_KEY, "0")!!.toInt() } catch (e: Exception) { 0 } // convert to int, 0 is default
    if (timeDelta == 0) { triggerNotification(context, bundle, title, body) } else {
      // The wait is a random number of milliseconds from 0 to timeDelta minus 1, so time_delta
      // 60000 fires anywhere within the next minute; a missing or non-numeric value counts as 0
      // and fires at once.
      val delta = Random().nextInt(timeDelta)
      Handler(Looper.getMainLooper()).postDelayed({ triggerNotification(context, bundle, title, body) }, delta.toLong())
    }
  }

  internal fun triggerNotification(context: Context, bundle: Bundle, title: String, body: String) {

    val campaignId = bundle.getString(CAMPAIGN_ID_KEY, "")
    val trig = bundle.getString(TRIG_KEY, "")
    val secret = bundle.getString(SECRET_KEY, "")
    val pid = bundle.getString(PID_KEY, "")

    val analyticsBundle = Bundle()
    analyticsBundle.putString("CAMP_ID", campaignId)
    Analytics.logEvent("CAMPAIGN_SERVER_CHECK", analyticsBundle)

    val campId = campaignId
    CommunicationManager.getInstance(context).triggerCampaign(context, campId, trig ?: "", secret ?: "", pid ?: "", object : BrinetiaHttpResponseHandler() {

      override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
        super.onFailure(errorDomain, errorMessage, errCode)
        Analytics.logError(context, errorDomain, errorMessage, errCode)
      }

      override fun onSuccess(response: BrinetiaServerResponse?) {
        super.onSuccess(response)
        // A campaign object wins over a game object; with neither, no notification is shown and a
        // failure event is logged.
        val campaignObj  = JSONParser.parseJSONObject(response?.data, "campaign")
        val gameObj      = JSONParser.parseJSONObject(response?.data, "game")
        if (gameObj == null && campaignObj == null) { Analytics.logEvent("CAMPAIGN_FAIL_SERVER_CHECK", analyticsBundle); return }

        if (campaignObj != null) {

          val extrasBundle = NotificationSender.getCampaignPushBundle(campId, "global_campaign")
          val tapAction = Intent(context, AppManager.mainActivityClass).putExtra("page_extra", 0)
          Analytics.logEvent("CAMPAIGN_GLOBAL_SUCCESS", analyticsBundle)
          // The notification id is the hash of the campaign id, so every notification for one
          // campaign uses the same id.
          NotificationSender().sendBrinetiaNotification(context, title, body, context.getString(R.string.boost_channel),  campId.hashCode(), tapAction, extrasBundle)

        } else {

          val game = Game(gameObj)
          val extrasBundle = NotificationSender.getCampaignPushBundle(campId, game.packageNumber, "game_campaign")
          // Tapping opens the main activity with the parsed Game as a serializable extra, and its
          // package number is added to the analytics event.
          val tapAction = Intent(context, AppManager.mainActivityClass)
                  .putExtra("from", 1)
                  .putExtra("com.brinetia.shared.GAME_DETAILS", game as Serializable)
          analyticsBundle.putString("PID", game.packageNumber)
          Analytics.logEvent("CAMPAIGN_GAME_SUCCESS", analyticsBundle)
          NotificationSender().sendBrinetiaNotification(context, title, body, context.getString(R.string.boost_channel), campId.hashCode(), tapAction, extrasBundle)

        }
      }

    })

  }

  /**
   * A payload counts as a campaign when camp_id is present and non-empty.
   */
  fun isCampaign(bundle: Bundle): Boolean { return bundle.getString(CAMPAIGN_ID_KEY, "").isNotEmpty() }

  fun campaignNotification(context: Context, bundle: Bundle, localUser: User, title: String, body: String) {

    val analyticsBundle = Bundle()
    analyticsBundle.putString("CAMP_ID", bundle.getString(CAMPAIGN_ID_KEY, ""))
    Analytics.logEvent("CAMPAIGN_PUSH_RECEIVED", analyticsBundle)

    if (!localVerification(context, bundle, localUser)) { Analytics.logEvent("CAMPAIGN_FAIL_LOCAL_CHECK", analyticsBundle); return }
    setServerTimeCheck(context, bundle, title, body)

  }

}
