/*
 * Decides whether a campaign push carried in a data Bundle should become a local notification, and
 * then shows it. campaignNotification is the entry point: it logs receipt, runs matchesTargeting
 * against the time window, app version, user age and gender, and on a match hands off to
 * scheduleNotification. scheduleNotification either fires at once or after a random delay on the
 * main looper. triggerNotification then asks CampaignApi to confirm the campaign and, depending on
 * whether the server returns a campaign or a game object, builds a MainActivity intent and sends
 * the notification.
 */
package com.brinetia.brinetia.notification.singleton.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.liveops.CampaignApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Locale
import java.util.Random

/**
 * Holds no state of its own; every call reads its input from the Bundle it is given.
 */
object CampaignReceiver {
    /**
     * Returns true only when every check passes; a missing key falls back to its default, and a
     * default of 0 or empty leaves that limit off.
     */
    private fun matchesTargeting(context: Context, data: Bundle, localUser: User): Boolean {
        try {
            // A non-numeric start, end, version or age throws and skips every later check in this
            // block, so the push is treated as not matching.
            val start = data.getString("start", "0").toLong()
            val end = data.getString("end", "0").toLong()
            // The current time is shifted by the offset that Time returns before it is compared,
            // so start and end are read against that shifted clock.
            val now = System.currentTimeMillis() + Time().getTimezoneOffset()
            if (now < start) return false
            else if(end != 0L && now > end) return false
            val minVers = data.getString("min_version", "0")
            // versionName is compared part by part, so "4.10" is higher than "4.9".
            var ver = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // A min_version of "0" passes any installed version, and a version part that is not a
            // whole number throws here and is caught as no match.
            if (compareVersions(ver, minVers) < 0) return false
            val minAge = data.getString("minage", "0").toInt()
            val maxAge = data.getString("maxage", "0").toInt()
            val age = localUser.calculateAge()
            if (age < minAge) return false
            else if(maxAge != 0 && age > maxAge) return false
        } catch (e: Exception) { return false }
        val gender = data.getString("gender", "")
        val userGender = localUser.getGenderFromUser()
        // Gender is checked outside the try;
        // an empty value matches everyone.
        if(gender.isNotEmpty() && gender.lowercase(Locale.US) != userGender) return false
        return true
    }
    /**
     * Compares dotted versions numerically, part by part, and returns the sign of the first part
     * that differs; a missing part counts as 0, so "4.2" and "4.2.0" compare equal, and a part
     * that is not an integer throws NumberFormatException.
     */
    fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.toInt() ?: 0
            val y = pb.getOrNull(i)?.toInt() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
    private fun scheduleNotification(context: Context, data: Bundle, title: String, body: String) {
        // A missing or unparseable time_delta leaves this at 0, which shows the notification at
        // once.
        var timeDelta = 0
        try{
            timeDelta = data.getString("time_delta", "0").toInt()
        }catch (e: java.lang.Exception) { }
        if(timeDelta == 0) {
            triggerNotification(context, data, title, body)
            return
        }
        // The delay is drawn from 0 to timeDelta - 1 milliseconds, so a time_delta of 60000 gives
        // anything up to just under a minute, and devices that get the same push do not all fire
        // at the same moment.
        val rand = Random().nextInt(timeDelta)
        // The posted runnable keeps the context and bundle until it runs, and nothing in this
        // object cancels it.
        Handler(Looper.getMainLooper()).postDelayed({
            triggerNotification(
                context,
                data,
                title,
                body
            )
        }, rand.toLong())
    }
    private fun triggerNotification(context: Context, data: Bundle, title: String, body: String) {
        val campId = data.getString("camp_id", "")
        val trig = data.getString("trig", "")
        val secret = data.getString("secret", "")
        val pid = data.getString("pid", "")
        // This bundle is also used by the response callback below, which logs the outcome under
        // the same CAMP_ID and, for a game, adds PID to it.
        val analyticsBundle = Bundle()
        analyticsBundle.putString("CAMP_ID", campId)
        Analytics.logEvent("CAMPAIGN_SERVER_CHECK", analyticsBundle)
        // server check
        val api = CampaignApi(context)
        // The server check happens only after any delay; the four keys are forwarded, with any
        // that are missing sent as empty strings.
        api.triggerCampaign(campId, trig ?: "", secret ?: "", pid ?: "", object : BrinetiaHttpResponseHandler(){
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                Analytics.logError(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                val campaign = JSONParser.parseJSONObject(response.data, "campaign")
                val game = JSONParser.parseJSONObject(response.data, "game")
                // When neither object comes back, the server has rejected the campaign and nothing
                // is shown.
                if(game == null && campaign == null){
                    //fail server check
                    Analytics.logEvent("CAMPAIGN_FAIL_SERVER_CHECK", analyticsBundle)
                    return
                } else {
                    // A campaign object takes precedence, so a response that holds both is shown
                    // as a global campaign and its game is ignored.
                    if(campaign != null) {
                        //send notification to open MainActivity
                        val post = NotificationSender.getCampaignPushBundle(campId, "global_campaign")
                        val intent: Intent = Intent(context, MainActivity::class.java).putExtra("page_extra", 0)
                        Analytics.logEvent("CAMPAIGN_GLOBAL_SUCCESS", analyticsBundle)
                        // Both branches pass campId.hashCode() as the id and use the boost
                        // channel.
                        NotificationSenderImpl().sendBrinetiaNotification(context, title, body, context.getString(R.string.boost_channel), campId.hashCode(), intent, post)
                    } else {
                        //send notification to open MainActivity with the game's details
                        val g = Game(game)
                        val post = NotificationSender.getCampaignPushBundle(campId, g.packageNumber, "game_campaign")
                        // The parsed Game is attached under the GAME_DETAILS key, together with
                        // from set to 1.
                        val intent: Intent = Intent(context, MainActivity::class.java).putExtra("from", 1).putExtra("com.brinetia.brinetia.GAME_DETAILS", g)
                        analyticsBundle.putString("PID", g.packageNumber)
                        Analytics.logEvent("CAMPAIGN_GAME_SUCCESS", analyticsBundle)
                        NotificationSenderImpl().sendBrinetiaNotification(context, title, body, context.getString(R.string.boost_channel), campId.hashCode(), intent, post)
                    }
                }
            }
        })
    }
    /**
     * Receipt is logged before any check, so every push is counted even when targeting rejects it.
     */
    fun campaignNotification(context: Context, data: Bundle, localUser: User, title: String, body: String) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("CAMP_ID", data.getString("camp_id", ""))
        Analytics.logEvent("CAMPAIGN_PUSH_RECEIVED", analyticsBundle)

        // local check
        if(!matchesTargeting(context, data, localUser)) {
            Analytics.logEvent("CAMPAIGN_FAIL_LOCAL_CHECK", analyticsBundle)
            return
        }
        scheduleNotification(context, data, title, body)
    }
    /**
     * A push counts as a campaign exactly when camp_id is present and not empty.
     */
    fun isCampaign(data: Bundle): Boolean { return data.getString("camp_id", "").isNotEmpty() }
}
