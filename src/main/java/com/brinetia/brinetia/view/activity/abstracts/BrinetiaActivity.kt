/*
 * Base activity that ties each screen's lifecycle to app-wide state, analytics and periodic server
 * pings. onCreate starts preloading preferences in a coroutine, applies the theme, runs
 * initAppState, logs the event and starts HumanSdk data collection. onResume compares the theme
 * recorded by setTheme with AppManager.currentTheme and recreates the activity when they differ.
 * Otherwise it runs initAppState again, pings, resets OneTimeClickListener and shows global
 * dialogs. onPause clears active and AppManager.appOpenState.
 */
package com.brinetia.brinetia.view.activity.abstracts

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.delegates.humanSdk.HumanSdk
import com.brinetia.brinetia.delegates.humanSdk.HumanSdkImpl
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.singleton.reward.OrderRetentionNotificationManager
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.security.FraudUtils

import kotlinx.coroutines.launch

abstract class BrinetiaActivity: AppCompatActivity(), HumanSdk by HumanSdkImpl() {

  private val className = javaClass.simpleName
  var active = false

  companion object {
    private val PING_INTERVAL = secondsInMillis(60)
  }

  private fun initAppState() {
    AppManager.appOpenState = true
    AppManager.setContext(this)
    ScreenUtils.changeNavBarColor(this, window, R.attr.colorNavigationBar)
    AppsflyerManager.mapAndSendAttributionInfo(this)
    if (FraudUtils.isDebuggable(this)) AppManager.commitSuicide()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      PrefUtils.preloadData(this@BrinetiaActivity)
    }

    setTheme()
    initAppState()
    Analytics.logEvent(className, "_CREATE", this)

    startHumanSdkDataCollect(className)
  }

  override fun onDestroy() {
    super.onDestroy()
    CommunicationManager.cancelAllActivityRequests(this)
    Analytics.logEvent(className, "_DESTROY", this)
  }

  override fun onPause() {
    super.onPause()
    active = false
    releaseResources()
    Analytics.logEvent(className, "_PAUSE", this)
  }

  /**
   * Starts at zero, so the first pingServer call made while a local user exists always pings.
   */
  private var lastPingTime = 0L
  private var currentTheme = 0
  override fun onResume() {
    super.onResume()
    active = true

    // Returning right after recreate skips the ping, the logging and the dialogs; these run again
    // when the new instance resumes.
    if (!useCustomTheme() && currentTheme != AppManager.currentTheme) {
      recreate()
      return
    }

    initAppState()
    pingServer()
    OneTimeClickListener.reset(this)
    Analytics.logEvent(className, "_RESUME", this)
    DialogManager.showGlobalDialogs(this)
  }

  fun pingServer() {
    val currentTime = System.currentTimeMillis()
    // Pings at most once per 60 seconds, and only when UserManager has a local user. The timestamp
    // changes only when a ping is actually sent.
    if (!(currentTime - lastPingTime > PING_INTERVAL && UserManager.localUser() != null)) return
    lastPingTime = currentTime

    ChatApi(this).pingGameRooms("")
    OrderRetentionNotificationManager.cancelNotification(this)
  }

  // Default theme unless a subclass overrides it
  protected open fun setTheme() {
    // With a custom theme, currentTheme keeps its value, and onResume skips its theme check
    // anyway.
    if (useCustomTheme()) {
      return
    }

    currentTheme = AppManager.currentTheme
    setTheme(currentTheme)
  }

  private fun releaseResources() {
    AppManager.appOpenState = false
  }

  /**
   * Subclasses return true to keep their own theme, which bypasses both setTheme and the recreate
   * check.
   */
  protected open fun useCustomTheme(): Boolean {
    return false
  }
}
