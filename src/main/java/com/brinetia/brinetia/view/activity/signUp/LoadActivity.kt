/*
 * Loading screen that keeps a spinner turning while the mixlist loads and then routes on through
 * AppManager. onCreate records the start time, and onResume starts the spinner, clears the
 * "show_load_key" pref, and starts the load only once per instance. With the "mixlist" feature on,
 * loadMixlist runs in lifecycleScope and is followed by proceedAfterLoad; otherwise
 * GameManager.refreshMixlist is given a LoadErrorCallback. proceedAfterLoad fetches badges and, if
 * enabled, the loyalty status, then navigates.
 */
package com.brinetia.brinetia.view.activity.signUp

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import kotlinx.coroutines.launch
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import unnamed.LoadErrorCallback
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.image.LoadSpinner
import com.brinetia.brinetia.util.image.getLoadSpinner
import com.brinetia.brinetia.mixlistCompose.ui.loadMixlist
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2

@Keep
class LoadActivity: BaseActivity() {

    /**
     * Set in onCreate, and proceedAfterLoad measures the minimum display time from it.
     */
    private var startTimeMillis: Long = 0

    /**
     * Guards against starting a second load when onResume runs again for the same instance.
     */
    private var loadStarted = false

    private val mixlistViewModel: MixlistViewModel by viewModels()

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        ScreenUtils.setDarkStatusBar(this)

        startTimeMillis = System.currentTimeMillis()

        val getLabel: TextView = findViewById(R.id.optimize)
        getLabel.text = this.getString(R.string.tutorial_load)
    }

    override fun onResume() {
        super.onResume()

        val loader = findViewById<ImageView>(R.id.loader)
        val tintedRes = getLoadSpinner(R.attr.colorAccent, LoadSpinner.XL)
        loader.setImageDrawable(tintedRes)

        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        val linearInterpolator = LinearInterpolator()
        rotateAnimation.interpolator = linearInterpolator
        loader.startAnimation(rotateAnimation)

        val userRepository = UserRepositoryContext(this)
        // Cleared on every resume, even when the load has already started.
        DataStorePrefs.saveBoolean(userRepository.context, "show_load_key", false)

        if (loadStarted) return
        loadStarted = true
        if (FeatureManager.checkEnabled(this, "mixlist")) {
            lifecycleScope.launch {
                loadMixlist(this@LoadActivity, mixlistViewModel)
                proceedAfterLoad()
            }
        } else {
            GameManager.refreshMixlist(mixlistViewModel, this.lifecycleScope, LoadErrorCallback(this))
        }
    }

    fun proceedAfterLoad() {
        BadgeManager2.fetchBadges(this, null, null)

        if (FeatureManager.checkEnabled(this, "loyalty_status")) {
            LoyaltyStatusManager.getLoyaltyStatus(this, null, null)
        }

        // delayed redirection, only if load was very quick
        if (System.currentTimeMillis() < startTimeMillis + 2500) {
            Handler(Looper.getMainLooper()).postDelayed(
                { if (!isFinishing && !isDestroyed) AppManager.goToAppropriateScreen(this) },
                startTimeMillis + 3000 - System.currentTimeMillis()
            )
        } else {
            AppManager.goToAppropriateScreen(this)
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }
}
