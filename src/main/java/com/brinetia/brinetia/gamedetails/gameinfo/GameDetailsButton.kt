/*
 * Drives the install or play button on a game details screen: initializeButton sets the click
 * listener, and each click runs onInstallClick. That method either launches an installed game,
 * opens InstallActivity, shows an install dialog, or loads the game's tracking link in a supplied
 * WebView. GameDetailsWebViewClient watches that page load with delayed checks. Once loading
 * settles it treats the game as already converted, reports the click through sendClickToServer, or
 * reports a failed click. A successful outcome ends in redirect, which updates GameManager lists
 * and then launches the game or opens its store page. The finishedWeb and finishedServer flags are
 * reset on each click so each stage acts only once per click.
 */
package com.brinetia.brinetia.gamedetails.gameinfo

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.game.GameParser
import com.brinetia.brinetia.game.InstallActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.dialogs.InstallDialog
import com.brinetia.brinetia.impressions.ImpressionManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.mars.MarsRoverManager
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.services.InstallRedirectService
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.pressableviews.PressableButton

class GameDetailsButton(val c: Context, attrs: AttributeSet) : PressableButton(c, attrs){
    /**
     * Passed to getGameBundle and to the server click. It stays empty until initializeButton runs.
     */
    private var listId: String = ""
    /**
     * Result of the connectivity check started in loadTrackingLinks: null until that check
     * answers, then true or false. Only validateInternetCheck reads it.
     */
    private var internetCheckSuccess: Boolean? = null
    /**
     * Set when a delayed web check has acted, so later page events for the same click do nothing;
     * onInstallClick clears it.
     */
    private var finishedWeb = false
    /**
     * Set when the server click succeeds, so a second success reply for the same click is ignored;
     * onInstallClick clears it.
     */
    private var finishedServer = false

    companion object {
        /**
         * Minimum gap in milliseconds (five minutes) between two tracking-link loads for the same
         * game in the isInstall branch of onInstallClick.
         */
        private const val TIME_UNTIL_NEXT_CLICK = 300000
        /**
         * Preference key prefix; an underscore and the package number are appended, giving one
         * stored last-load time per game.
         */
        private const val LAST_TRACKING_LINK_CLICK = "last_tracking_link_click"
    }

    /**
     * Decides the click outcome only after the page stops changing. Each page start or finish
     * cancels every pending check and schedules a new one, so the decision runs 3 seconds after
     * the last finish, or 30 seconds after a start that never finishes.
     */
    private class GameDetailsWebViewClient(val button: GameDetailsButton, val game: Game) : WebViewClient() {
        /**
         * Time of the first page start seen by this client, used to report how long a failed click
         * took.
         */
        private var startTime: Long = 0
        private var handler = Handler()
        private var shortDelay: Long = 3000
        private var longDelay: Long = 30000

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Clearing all pending checks first means only the newest one can fire, so every hop
            // of a redirect chain restarts the timer.
            handler.removeCallbacksAndMessages(null)
            addRunnable(button.c, handler, url, shortDelay)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            handler.removeCallbacksAndMessages(null)
            addRunnable(button.c, handler, url, longDelay)
            // Later starts, such as redirect hops, don't move startTime: starts at 0 s and 2 s
            // keep it at 0 s.
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning false lets the WebView follow every redirect itself, so each hop raises
            // onPageStarted and onPageFinished here.
            return false
        }

        /**
         * Schedules the outcome check for url, the page that just started or finished. The check
         * is skipped if a previous one already acted, the button is no longer waiting, or another
         * app is in the foreground.
         */
        private fun addRunnable(context: Context, handler: Handler, url: String?, delay: Long) {
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (!button.finishedWeb && button.isWaiting() && TimeHelper.getCurrentApp(context) == context.getPackageName()) {
                        // Marked before branching, so no later scheduled check can repeat the
                        // outcome for this click.
                        button.finishedWeb = true
                        // Branch order matters: a converted game goes to onAlreadyConverted
                        // whatever the final URL is. Otherwise the final url must pass
                        // isURLCorrect to count as a click, and anything else counts as a failure.
                        if (game.converted) {
                            button.onAlreadyConverted(game)
                        } else if (game.isURLCorrect(url)) {
                            val gameBundle = game.getGameBundle(button.listId)
                            // IS_PINNED is the string true or false. With no pinned game the
                            // comparison is against null, which gives false for a non-null package
                            // number.
                            gameBundle.putString("IS_PINNED", (game.packageNumber == GameManager.getInstance().pinnedGame?.packageNumber).toString())
                            Analytics.logEvent("CLICK", gameBundle)
                            button.sendClickToServer(game)
                        } else if (!game.converted){
                            // Whole seconds since the first page start, by integer division: 31500
                            // ms gives 31.
                            val time = (System.currentTimeMillis()-startTime)/1000
                            button.clickFail(url, game, time)
                        }
                    }
                }
            }, delay)
        }

    }

    /**
     * The time service is started for this game first. If it still isn't connected afterwards,
     * only the usage dialog is shown and the click goes no further.
     */
    private fun onInstallClick(game: Game, webView: WebView){
        TimeHelper.startTimeService(context, true, game.packageNumber)
        if (!TimeHelper.isTimeServiceConnected(context)){
            (c as? GameDetails)?.showUsageDialog()
        } else {

            // Built once per click from the game's app URL. If it is empty, the isInstall branch
            // goes straight to redirect.
            val trackingURL = ImpressionManager.impressLink(game.appURL, game.packageNumber)
            // Both flags are cleared so the web check and the server reply of this new click can
            // each act once.
            finishedWeb = false
            finishedServer = false

            val analyticsBundle = game.getGameBundle(listId)
            analyticsBundle.putString("IS_DW", "" + game.isDiscover)
            Analytics.logEvent("GAME_DETAILS_BUTTON_CLICK", analyticsBundle)

            // Launch path: the game is installed and is either in keep playing or marked
            // isInstall. redirect then launches it because it is installed.
            if (TimeHelper.isGameInstalled(game, c) && (GameManager.getInstance().getKeepPlayingGame(game.packageNumber) != null || game.isInstall)) {
                Analytics.logEvent("GAME_DETAILS_LAUNCH", analyticsBundle)
                redirect(game)
            } else if (TimeHelper.isGameInstalling(game.packageNumber, c)) {
                Analytics.logEvent("GAME_DETAILS_TO_INSTALL_LOAD", analyticsBundle)
                val toInstall = Intent(c, InstallActivity::class.java)
                toInstall.putExtra("game", game)
                c.startActivity(toInstall)
            } else if (game.isInstall) {
                Analytics.logEvent("GAME_DETAILS_REMOVED_INSTALL", analyticsBundle)
                val lastClick = PrefUtils.getLong(LAST_TRACKING_LINK_CLICK+"_"+game.packageNumber)
                // Example: a last load 200000 ms ago is inside the 300000 ms gap, so redirect runs
                // at once without a new tracking load.
                if (System.currentTimeMillis()-lastClick> TIME_UNTIL_NEXT_CLICK && trackingURL.isNotEmpty()){
                    loadTrackingLinks(webView, game, trackingURL)
                }else{
                    redirect(game)
                }
            } else {
                
                if (context != null && CommunicationManager.isConnectedToWifi(context)){
                    Analytics.logEvent("GAME_DETAILS_CLICK_WIFI_CONNECTED")
                } else {
                    Analytics.logEvent("GAME_DETAILS_CLICK_WIFI_NOT_CONNECTED")
                }
                // isInstall is already false here, so this only tests the installed state. A game
                // that isn't installed needs confirmation in the install dialog; an installed game
                // missing from keep playing loads tracking links directly.
                if (!game.isInstall && !TimeHelper.isGameInstalled(game, c)){
                    showInstallDialog(webView, game, trackingURL)
                }
                else{
                    loadTrackingLinks(webView, game, trackingURL)
                }
            }
        }
    }

    /**
     * Confirm loads the tracking links and shows the loading state. Decline clears it with
     * removeLoad(true), and dismissing the dialog notifies GameDetails. Nothing is shown if the
     * context isn't a GameDetails.
     */
    private fun showInstallDialog(webView: WebView, game: Game, url: String){
        val onConfirmDialog = OnClickListener{
            loadTrackingLinks(webView, game, url)
            showLoad()
        }
        val onDeclineDialog =  OnClickListener{
            removeLoad(true)
        }
        val onOutsideDialog =  DialogInterface.OnDismissListener{
            (c as? GameDetails)?.onDismissDialog()
        }
        (c as? GameDetails)?.showInstallDialog(InstallDialog(c, onConfirmDialog, onDeclineDialog, onOutsideDialog))
    }


    /**
     * Sets game.lpl to now and isInstall to true, then moves the game from discover weekly into
     * keep playing. If it was the pinned game, a new pinned game is chosen from moreGames and
     * removed from moreGames.
     */
    private fun redirect(game: Game){
        game.lpl = System.currentTimeMillis()
        game.isInstall = true
        GameManager.getInstance().removeDiscoverWeeklyGame(game.packageNumber)
        GameListManager.addKeepPlayingGame(context, game.packageNumber)
        if (game.packageNumber == GameManager.getInstance().pinnedGame?.packageNumber){
            GameParser.setPinnedGame(GameManager.getInstance().moreGames)
            GameManager.getInstance().pinnedGame?.let { GameManager.getInstance().removeMoreGame(it.packageNumber) }
        }
        // An installed game moves from more games to keep playing and launches. Otherwise an
        // unconverted game is put back into more games as an install offer, and the store page
        // opens in either case.
        if (TimeHelper.isGameInstalled(game, c)){
            GameManager.getInstance().removeMoreGame(game.packageNumber)
            GameManager.getInstance().addKeepPlayingGame(game)
            launchGame(game.packageNumber)
        } else {
            if (!game.converted){
                GameManager.getInstance().removeKeepPlayingGame(game.packageNumber)
                GameManager.getInstance().addMoreGame(game)
                // An absent package number is passed as an empty string.
                GameManager.getInstance().transformOfferToInstall(game.packageNumber ?: "")
            }
            goToPlayStore(game)
        }
    }

    private fun goToPlayStore(game: Game){
        // The service is started before the store is opened, so it runs even when no store app
        // exists and only the toast appears.
        val intentRedirect = Intent(context, InstallRedirectService::class.java)
        intentRedirect.putExtra("game", game)
        context.startService(intentRedirect)
        val intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=" + game.packageNumber))
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context isn't an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        try {
            c.startActivity(intent)
        } catch (e: ActivityNotFoundException){
            Toast.makeText(c, "No app found to open the store page.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Logs a false negative when the connectivity check said offline but the server click
     * succeeded. Both callbacks call this, so whichever finishes last logs it: a check fails
     * first, then the server success triggers the log.
     */
    private fun validateInternetCheck(){
        if (finishedServer && internetCheckSuccess != null && internetCheckSuccess == false){
            Analytics.logEvent("INTERNET_CHECKER_FALSE_NEGATIVE", c)
        }
    }

     // clicks serverside
    private fun sendClickToServer(game: Game) {
        // Success acts once per click, and only while the button is waiting and this app is in the
        // foreground; it logs push attribution, then redirects. Failure, if still waiting, clears
        // loading and shows an error dialog.
        CommunicationManager.getInstance().click(
                c,
                game,
                listId,
                object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        if (!finishedServer && isWaiting() && TimeHelper.getCurrentApp(c) == c.packageName) {
                            finishedServer = true
                            validateInternetCheck()
                            val gameBundle = game.getGameBundle(listId)
                            gameBundle.putString("IS_DW", ""+game.isDiscover)
                            Analytics.logEvent("BRINETIA_CLICK_SUCCESS", gameBundle)
                            // A missing push_time counts as 0, so the window test below fails and
                            // nothing push-related is logged.
                            val pushTime = PrefUtils.getFromPrefs("push_time", null)?.toLong() ?: 0L
                            // The push window is 1800000 ms (30 minutes). For a push stored 10
                            // minutes ago, a push_pid equal to this package number logs
                            // SAME_INSTALL, another pid logs DIFFERENT_INSTALL, and no pid logs
                            // nothing.
                            if (System.currentTimeMillis() - pushTime < 1800000) {
                                val pushPID = PrefUtils.getFromPrefs("push_pid", null)
                                val pushType = PrefUtils.getFromPrefs("push_type", null)
                                pushType?.let {
                                    gameBundle.putString("PUSH_TYPE", pushType)
                                }
                                if (pushPID != null && pushPID == game.packageNumber) {
                                    Analytics.logEvent("NOTIFICATION_SAME_INSTALL", gameBundle)
                                } else if (pushPID != null) {
                                    Analytics.logEvent("NOTIFICATION_DIFFERENT_INSTALL", gameBundle)
                                }
                            }
                            redirect(game)
                        }
                    }

                    override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                        if (!isWaiting()) return
                        removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
                    }
                })
    }
    
    
    /**
     * Ends the loading state, then checks connectivity. Online, it records the failure, logs
     * CLICK_FAIL with the final URL and seconds taken, and reports to the server, logging only if
     * that report fails. It then shows a non-cancelable dialog whose positive button leaves the
     * screen. Offline, only the network error dialog appears.
     */
    private fun clickFail(midUrl : String?, game: Game, time: Long) {
        if (!isWaiting()) return
        removeLoad(true)
        // activeNetworkInfo is null when there is no default network, which takes the offline
        // branch.
        val conMgr = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conMgr.activeNetworkInfo
        if (netInfo != null && netInfo.isConnected) {
            GameManager.getInstance().saveClickFailed(game.packageNumber)
            val gameBundle = game.getGameBundle(listId)
            gameBundle.putString("IS_DW", ""+game.isDiscover)
            gameBundle.putString("URL", midUrl)
            gameBundle.putString("TIME", ""+time)
            Analytics.logEvent("CLICK_FAIL", gameBundle)
            CommunicationManager.getInstance().clickFail(context, game, object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                    Analytics.logEvent("CLICK_FAIL_SEND_FAIL", gameBundle)
                }

            })
            if (context != null) {
                val dialog = BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CLICK_FAIL_ERROR, false)
                if (dialog != null) {
                    dialog.onPositive { _, _ ->
                        try {
                            (context as? GameDetails)?.onBackPressed()
                        } catch (ignore: Exception) {
                        }
                    }
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        } else {
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.NETWORK_NOT_CONNECTED_ERROR)
        }
    }

     // the game was already converted before
    private fun onAlreadyConverted(game: Game){
        // Without a local user the compared value is empty. Equal values log REATTRIBUTION, any
        // other value logs RECLICK, and the game is redirected either way.
        val user = UserManager.localUser()
        val name = user?.did ?: ""
        val gameBundle = game.getGameBundle(listId)
        gameBundle.putString("DID", ""+game.did)
        Analytics.logEvent(if(game.did == name) "BRINETIA_REATTRIBUTION_SUCCESS" else "BRINETIA_RECLICK_SUCCESS",gameBundle)
        redirect(game)
    }

    /**
     * Restarts the time service for this package and opens its launcher activity. If the package
     * manager returns no launch intent, nothing opens.
     */
    private fun launchGame(pid: String){
        TimeHelper.startTimeService(context, true, pid)
        val launchIntent = c.packageManager.getLaunchIntentForPackage(pid)
        if (launchIntent != null){
            launchIntent.flags  = Intent.FLAG_ACTIVITY_NEW_TASK
            c.startActivity(launchIntent)
        }
    }


    /**
     * Shows loading and starts an async connectivity check whose result feeds
     * validateInternetCheck. It then loads the tracking URL with JavaScript on, using a new
     * GameDetailsWebViewClient for this game that replaces any earlier client on the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadTrackingLinks(webView: WebView, game: Game, trackingURL: String){
        addLoad()
        CommunicationManager.checkInternetConnection(c, object : BrinetiaCallback(c){
            override fun onFailure(errDomain: String?, errMessage: String?, errCode: Int) {
                internetCheckSuccess = false
                validateInternetCheck()
            }

            override fun onSuccess() {
                internetCheckSuccess = true
                validateInternetCheck()
            }
        })
        // The load time is saved before the page loads, so even a load that never finishes counts
        // toward the five-minute gap.
        PrefUtils.saveToPrefs(LAST_TRACKING_LINK_CLICK+"_"+game.packageNumber, System.currentTimeMillis().toString())
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = GameDetailsWebViewClient(this, game)
        webView.loadUrl(trackingURL)
    }

    /**
     * Nothing happens on click until this runs: it stores listId, installs the click listener, and
     * labels the button play or install according to the installed state at this moment.
     */
    fun initializeButton(game: Game, listId: String, webView: WebView, viewToHide: View?){
        this.listId = listId
        setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                // On each click, the optional view is hidden first, then the click logic runs,
                // then the root check.
                viewToHide?.visibility = View.GONE
                onInstallClick(game, webView)
                MarsRoverManager.checkForRoot(c)
            }
        })
        val res = if (TimeHelper.isGameInstalled(game, c)) R.string.play_game else R.string.install_game
        val string = c.getString(res)
        setMainString(string)
    }

}
