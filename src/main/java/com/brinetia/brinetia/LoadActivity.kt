/*
 * Shows a spinning loader while games are fetched, then requests the daily play and hands off to
 * AppManager's next screen. onCreate records when the screen opened. onResume restarts the spinner
 * and marks the local user as having already loaded, and starts the game fetch only once. After
 * the fetch succeeds, fetchDailyPlay holds the screen until about 3 seconds after opening. If the
 * fetch fails, an error dialog is shown and navigation still goes ahead. The shared handler
 * carries the delayed exit, and onDestroy clears it.
 */
package com.brinetia.brinetia

import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.imageutils.LoadSpinner
import com.brinetia.brinetia.imageutils.getLoadSpinner
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.profile.create.CreateProfileActivity
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import java.util.ArrayList

class LoadActivity: BrinetiaActivity() {
    /**
     * Wall-clock milliseconds taken in onCreate; fetchDailyPlay measures elapsed time against it.
     */
    private var timeStamp:Long = 0
    private val handler = Handler()
    /**
     * onResume runs on every return to the foreground, so this flag limits fetchGames to one call
     * per instance while the spinner and user update still repeat.
     */
    private var loadStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)

        //dark status bar
        ScreenUtils.setDarkStatusBar(this)
        timeStamp = System.currentTimeMillis()
        val copy = findViewById<TextView>(R.id.optimize)
        copy.text = getString(R.string.tutorial_load)
        CreateProfileActivity.cleanupPrefs()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    override fun onDestroy() {
        // Drops any pending delayed endActivity so navigation never starts from an activity that
        // is already destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<ImageView>(R.id.loader).apply {
            val loader = (this@LoadActivity).getLoadSpinner(R.attr.colorAccent, LoadSpinner.XL)
            setImageDrawable(loader)
            val rotateAnim = AnimationUtils.loadAnimation(this@LoadActivity, R.anim.rotate)
            val interpolator = LinearInterpolator()
            rotateAnim.interpolator = interpolator
            startAnimation(rotateAnim)
        }

        //updates user as having already loaded
        UserManager.localUser()?.apply {
            showLoad = false
            UserManager.saveLocalUser(this)
        }

        if (loadStarted) return
        loadStarted = true
        GameManager.getInstance().fetchGames(object : BrinetiaCallback(this) {
            override fun onSuccess(games: ArrayList<*>) {
                fetchDailyPlay()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@LoadActivity, errorDomain, errorMessage, errCode)
                // Navigation proceeds even after a failed fetch, so the user is not left on the
                // loading screen.
                endActivity()
            }
        })
    }

    private fun fetchDailyPlay() {
        UserBadgeManager.getDailyPlay(this, null, null)

        // Opened 1000 ms ago: 1000 < 2500, so the delay is 3000 − 1000 = 2000 ms and the exit
        // lands at the 3-second mark; opened 2700 ms ago: the else branch exits at once.
        if (System.currentTimeMillis() < timeStamp + 2500) {
            //keeps the loading screen up until 3 seconds after it opened
            handler.postDelayed(object : Runnable {
                override fun run() {
                    endActivity()
                }
            }, 3000 - (System.currentTimeMillis() - timeStamp))
        } else {
            endActivity()
        }
    }

    private fun endActivity() {
        // Shared exit for the timed path, the immediate path and the failure path.
        AppManager.goToAppropriateScreen(this)
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }
}
