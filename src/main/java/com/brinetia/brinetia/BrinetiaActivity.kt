/*
 * Base activity that marks the app as in the foreground or background around resume and pause, and
 * logs create, pause, resume and destroy events to Analytics. On create, and on each resume that
 * does not recreate, it registers itself with AppManager, colors the navigation bar, sends
 * attribution info and runs the debuggable check. Each resume also compares the applied theme with
 * AppManager's current theme and recreates the activity on a mismatch. Otherwise it pings the
 * server at most once a minute while a user is logged in, resets OneTimeClickListener and shows
 * global dialogs.
 */
package com.brinetia.brinetia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.analytics.AppsflyerManager
import com.brinetia.brinetia.dialogs.DialogManager
import com.brinetia.brinetia.fraud.FraudUtils
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.notification.singleton.reward.OrderRetentionNotificationManager
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils

abstract class BrinetiaActivity : AppCompatActivity(){

    companion object{
        private const val MIN_TIME_BETWEEN_PINGS = 1000L * 60L // 1 minute

    }

    var active = false

    /**
     * Stays 0 when shouldSkipThemeCheck is true, but onResume skips the comparison in that case
     * too, so no recreate loop follows.
     */
    private var currentTheme = 0; // just so we know to restart if the theme is changed

    private var mLastBrinetiaPing : Long = 0

    private fun initializeActivity() {
        AppManager.setForeground(true)
        AppManager.setContext(this)
        ScreenUtils.changeNavBarColor(this, this.window, R.attr.colorNavigationBar)
        AppsflyerManager.sendAttributionInfo(this)

        if (FraudUtils.isDebuggable(this)) {
            //app is debuggable
            AppManager.commitSuicide()
        }
    }

    private fun suspendActivity() {
        AppManager.setForeground(false)
    }

    /*
       Override this function for activities that shouldn't recreate themselves if the theme changes
    */
    open protected fun shouldSkipThemeCheck(): Boolean {
        return false;
    }

    open protected fun applyTheme(){
        // Subclasses that return true keep whatever theme their manifest or layout gives them.
        if(shouldSkipThemeCheck()){
            return
        }

        currentTheme = AppManager.getCurrentTheme()
        setTheme(currentTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()
        initializeActivity()
        Analytics.logEvent(javaClass.simpleName, "_CREATE", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.logEvent(javaClass.simpleName, "_DESTROY", this)
    }

    override fun onPause(){
        super.onPause()
        active = false
        suspendActivity()
        Analytics.logEvent(javaClass.simpleName, "_PAUSE", this)
    }

    override fun onResume() {
        super.onResume()
        active = true

        // The theme is read again on every resume, so a theme change made in another activity
        // takes effect here when the user returns.
        if(!shouldSkipThemeCheck() && currentTheme != AppManager.getCurrentTheme()){
            recreate()
            // Returning skips initialization and the ping here; the recreated instance does them
            // in its own onCreate and onResume.
            return
        }

        initializeActivity()
        pingServer()
        OneTimeClickListener.reset(this)
        Analytics.logEvent(javaClass.simpleName, "_RESUME", this)
        DialogManager.showGlobalDialogs()
    }

    fun pingServer() {
        val time = System.currentTimeMillis()
        //ping if the last ping was more than a minute ago and a user is logged in
        if (time - mLastBrinetiaPing > MIN_TIME_BETWEEN_PINGS && UserManager.localUser() != null) {
            mLastBrinetiaPing = time
            Analytics.logEvent("BRINETIA_PING", this)
            CommunicationManager.getInstance().pingGameRooms(this, "")
            OrderRetentionNotificationManager.cancelNotification(this)
        }
    }
}
