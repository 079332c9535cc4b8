/*
 * Turns remotely configured features into dismissible banners and picks one banner per screen
 * location. On first access, the init block sets FeatureManager's update callback to parseBanners,
 * which rebuilds the in-memory list. A feature is kept only if it has a non-empty id and message,
 * is enabled, falls inside its time window and matches the user's age range. getBanner filters
 * that list by location and by dismissal state, then returns the banner with the highest priority.
 * Banner.dismiss stores a per-id flag in PrefUtils, so a banner rebuilt later from the same
 * feature stays hidden.
 */
package com.brinetia.brinetia.model.singleton.feature

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import com.brinetia.common.extension.parseColor
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.signUp.WebViewBottomSheet

object BannerManager {

    /**
     * All params are read once, when the Banner is built. Unset params fall back to these
     * defaults: displayX true, location and priority -1, and maxAge 200.
     */
    class Banner(feature: Feature){
        val id = feature.getStringParam("banner_id")
        val message = feature.getStringParam("banner_message")
        val displayX = feature.getBooleanParam("banner_x", true)
        val location = feature.getIntParam("banner_location", -1)
        val priority = feature.getIntParam("banner_priority", -1)
        val bottomWebUrl = feature.getStringParam("bottom_web_url")
        val bottomWebTitle = feature.getStringParam("bottom_web_title")
        val bottomWebCallToAction = feature.getStringParam("bottom_web_call_to_action")
        val minAge = feature.getIntParam("banner_min_age")
        val maxAge = feature.getIntParam("banner_max_age", 200)
        /**
         * Cache of the stored dismissal flag. -1 means it has not been read yet, and shouldShow
         * treats only 0 as visible.
         */
        var dirty = -1
        private val backgroundColor = feature.getStringParam("banner_color")
        private val lightBackgroundColor = feature.getStringParam("banner_light_color")

        /**
         * The key depends only on the id, so a dismissal also covers any banner rebuilt later from
         * a feature with the same id.
         */
        private fun bannerBitKey() = "BANNER_BIT_$id"

        /**
         * Setting the cache first makes shouldShow return false at once, without a new prefs read.
         * Removing the banner keeps it out of getBanner until the next parse, and the stored flag
         * hides it after that parse.
         */
        fun dismiss(){
            dirty = 1
            PrefUtils.saveInt(bannerBitKey(), 1)
            removeBanner(id)
            Analytics.logEvent("BANNER_DISMISS", toAnalyticsBundle())
        }

        private fun toAnalyticsBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("ID", id)
            bundle.putString("MESSAGE", message)
            return bundle
        }

        /**
         * The light color is used only when it is non-empty. If the chosen string fails
         * parseColor, the theme's colorPrimary is used, not the other stored color.
         */
        fun getBackgroundDrawable(context: Context): Drawable? {
            // Default to main color if none found
            val colorInt = if(AppManager.isLightTheme && lightBackgroundColor.isNotEmpty()){
                lightBackgroundColor
            } else {
                backgroundColor
            }.parseColor() ?: context.getAttrColor(R.attr.colorPrimary)

            return context.createTintedDrawable(
                R.drawable.rectangle_blank,
                colorInt
            )
        }

        fun getCallToActionMessage(context: Context): SpannableString = StringHelper.insertFormattedString(
            context,
            message,
            bottomWebCallToAction,
            0,
            false,
            true,
            0,
            0f
        )

        /**
         * Does nothing when no URL is configured.
         */
        fun onClick(activity: AppCompatActivity){
            if(bottomWebUrl.isNotBlank()){
                WebViewBottomSheet.show(activity, bottomWebTitle, bottomWebUrl)
            }
        }

        /**
         * Banner should show if it has not been dismissed
         */
        fun shouldShow(): Boolean {
            // Prefs are read at most once for each Banner instance.
            if(dirty == -1){
                dirty = PrefUtils.getInt(bannerBitKey())
            }
            return dirty == 0
        }

        companion object
    }

    /**
     * The whole list is replaced by parseBanners and removeBanner and is never changed in place.
     */
    private var banners = listOf<Banner>()

    init {
        // Setup callback for when the feature list is updated to parse banners
        com.brinetia.common.model.singleton.feature.FeatureManager.onUpdateFeatures = {
            parseBanners()
        }
    }

    /**
     * Every banner that shares this id is dropped.
     */
    private fun removeBanner(bannerId: String){
        banners = banners.filter { it.id != bannerId }
    }

    /**
     * Get the visible banner with the highest priority that matches given screen location
     */
    fun getBanner(location: Int): Banner? {
        // An empty match gives null. Example: priorities 1, 5 and 5 at one location; because the
        // check uses a strict <, the first 5 is kept, so on a tie the earlier banner wins.
        return banners
            // Limit to banners matching this screen
            .filter { it.location == location }
            // Filter out banners that shouldn't show
            .filter { it.shouldShow() }
            // Take banner with highest priority
            .reduceOrNull { acc, next ->
                if (acc.priority < next.priority) next
                else acc
            }
    }

    /**
     * The defaults are read at call time, so the update callback uses the current user and clock.
     */
    fun parseBanners(
        user: User? = UserManager.localUser,
        now: Long = System.currentTimeMillis()
    ) {
        // There is no user, or context. Something is wrong here!
        val u = user ?: return
        // An early return leaves the previous banner list unchanged.
        val context = AppManager.appContext ?: return

        banners = com.brinetia.common.model.singleton.feature.FeatureManager.getFeatures(context).mapNotNull { feature ->

            val m = feature.getStringParam("banner_message")
            val id = feature.getStringParam("banner_id")
            val minAge = feature.getIntParam("banner_min_age")
            val maxAge = feature.getIntParam("banner_max_age", 200)

            if(id.isNotEmpty() && m.isNotEmpty() && feature.enabled) {

                // The offset comes from UserManager.localUser(), not from the user parameter, and
                // is 0 when it is absent.
                val timeZone = UserManager.localUser()?.timezone ?: 0L

                // With the -1 default, any value of 0 or less turns that bound off. Example:
                // startTime 10000 with offset 3000 shows the banner once now is greater than 7000.
                val startTime = feature.getLongParam("startTime", -1L)
                val endTime = feature.getLongParam("endTime", -1L)

                // Don't show if now is before start time (if start time exists)
                val afterStartTime = startTime <= 0 || now > startTime - timeZone

                // Don't show if now is after end time (if end time exists)
                val beforeEndTime = endTime <= 0 || now < endTime - timeZone

                val age = u.calculateAge()

                // Both ends are inclusive. Example: with minAge 18 and maxAge 200, a user aged 18
                // passes.
                val age39 = minAge <= age && age <= maxAge

                // All three checks must pass. A null result is dropped by mapNotNull.
                if(afterStartTime && beforeEndTime && age39){
                    Banner(feature)
                } else {
                    null
                }
            }else{
                null
            }
        }
    }
}
