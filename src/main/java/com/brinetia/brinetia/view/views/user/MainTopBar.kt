/*
 * Drives the main screen's top bar, which shows the local user's level, avatar and unit count,
 * plus an experience ring drawn by a ProgressRingDrawable. setUpTopBar fills the views from the
 * stored local user, wires the units and profile taps, and installs the ring, whose fill animator
 * redraws the image view on each frame. updateLevel resets the ring's target, fetches profile
 * stats, refreshes features, avatars, units and profile views from the response, then sets the
 * ring's new target and starts its animation. The ring only animates in updateLevel if setUpTopBar
 * has already installed the ProgressRingDrawable.
 */
package com.brinetia.brinetia.view.views.user

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.view.activity.ledger.UnitLedgerActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class MainTopBar(context: Context, attrs: AttributeSet) :
        RelativeLayout(context, attrs) {

    companion object

    fun setUpTopBar(activity: MainActivity) {
        // With no stored local user, nothing is wired and no ring is installed, so a later
        // updateLevel skips the ring steps.
        val localUser = UserManager.localUser() ?: return
        setProfileView(localUser)
        ScreenUtils.updateUnitsView(activity, localUser)
        findViewById<ViewGroup>(R.id.units_layout)
                .setOnClickListener{ openUnitLedger(activity, it) }
        findViewById<View>(R.id.profile_tab)
                .setOnClickListener(OneTimeClickListener {
                    Profile.startProfileActivity(activity)
                    // The new screen slides up from the bottom while the current one plays the
                    // "nothing" exit animation.
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                })

        val progressNavPxp: ImageView = findViewById(R.id.progress_nav_pxp)
        val progressRingDrawable = ProgressRingDrawable(activity, R.attr.colorAccent,
                ScreenUtils.getPixels(activity, 19.5f),
                ScreenUtils.getPixels(activity, 3f),
            R.attr.drawableBackground,
            R.attr.drawableBackgroundBlack)
        progressNavPxp.setImageDrawable(progressRingDrawable)
        // Each frame of the fill animation hands its current value to the drawable and invalidates
        // the image view so the ring is redrawn.
        progressRingDrawable.progressFill.addUpdateListener {
            updateProgressRing(progressNavPxp, progressRingDrawable, it)
        }
    }

    private fun openUnitLedger(activity: MainActivity, view: View) {
        activity.startActivity(Intent(activity, UnitLedgerActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    private fun updateProgressRing(view: ImageView, progressBar: ProgressRingDrawable, animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws; the drawable returned by
        // setIncrementalPercentage is the one invalidated.
        view.invalidateDrawable(progressBar.setIncrementalPercentage(animator.animatedValue as Float))
    }

    internal fun setProfileView(localUser: User) {
        val playerLevelShadow = findViewById<TextView>(R.id.player_level_view_shadow)
        val playerLevel = findViewById<TextView>(R.id.player_level_view)
        // Levels below 10 are zero-padded to two digits, e.g. 7 becomes "07" while 12 stays "12".
        val levelStr = if (localUser.playerLevel < 10) "0${localUser.playerLevel}" else localUser.playerLevel.toString()
        // The shadow and the main label show the same string.
        playerLevelShadow.text = levelStr
        playerLevel.text = levelStr

        val playerImage = findViewById<ImageView>(R.id.player_image)
        ImageHelper.displayImageFromUrl(localUser.avatarUrl, playerImage)
    }

    fun updateLevel(activity: Activity, callback: (user: User) -> Unit) {
        // The drawable is read once here and captured by the response handler below; it is null or
        // another type if setUpTopBar has not installed the ring.
        val progressBar: Drawable? = (findViewById<View>(R.id.progress_nav_pxp) as ImageView).drawable
        (progressBar as? ProgressRingDrawable)?.setFinalPercentage(0f)
        UserApi(activity).profileStats(object : BrinetiaHttpResponseHandler() {

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                // The error dialog uses this view's own context rather than the passed activity.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@MainTopBar.context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                // Features and avatars are updated from the response before the user object is
                // checked.
                FeatureManager.setFeatures(activity, JSONParser.parseJSONObject(response.data, "features"))
                AvatarManager.parseAvatars(response.data)
                // If the response has no "user" object, the handler returns here: features and
                // avatars are already updated, but units, profile, ring and callback are skipped.
                val user = User(JSONParser.parseJSONObject(response.data, "user") ?: return)

                ScreenUtils.updateUnitsView(activity, user)
                setProfileView(user)

                if (progressBar is ProgressRingDrawable) {
                    // Dividing by a Float gives a fraction, e.g. 150 pxp of 600 needed is 0.25; a
                    // pxpForLevel of 0 yields Infinity or NaN.
                    progressBar.setFinalPercentage(user.pxp / user.pxpForLevel.toFloat())
                    progressBar.progressFill.start()
                }
                // The callback runs only on success and only after the views and ring have been
                // updated.
                callback.invoke(user)
            }
        })
    }
}
