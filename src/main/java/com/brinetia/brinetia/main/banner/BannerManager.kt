/*
 * Keeps an in-memory list of banners built from enabled feature flags and picks the one to show
 * for a given location. getBanner finds nothing until parseBanners has run, and each run replaces
 * the whole list. Dismissal is stored in preferences under a key built from the banner id and
 * cached in each Banner's dirty field. Dismissing a banner also removes every banner with that id
 * from the list and logs an analytics event.
 */
package com.brinetia.brinetia.main.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.parseColor
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.utils.FeatureManager

object BannerManager {

    private const val ID_KEY = "banner_id"
    private const val COLOR_KEY = "banner_color"
    private const val LIGHT_COLOR_KEY = "banner_light_color"
    private const val MESSAGE_KEY = "banner_message"
    private const val X_KEY = "banner_x"
    private const val LOCATION_KEY = "banner_location"
    private const val PRIORITY_KEY = "banner_priority"
    
    private const val BANNER_BIT = "BANNER_BIT_"

    private var banners = listOf<Banner>()

    /**
     * Among showable banners at this location it returns the highest priority. Because the
     * comparison is strict, ties go to the earliest one: with priorities 2, 5, 5 the first banner
     * with 5 wins.
     */
    fun getBanner(location: Int): Banner? {
        val valid = banners.filter { it.location == location && it.shouldShow() }
        return if (valid.isEmpty()) null else {
            var target = valid.first()
            for (i in valid.iterator()) {
                if (target.priority < i.priority) {
                    target = i
                }
            }
            target
        }
    }

    fun parseBanners() {
        val formattedBanners = arrayListOf<Banner>()
        val features = FeatureManager.getFeatures()
        for (feature in features) {
            val message = feature.getStringParam(MESSAGE_KEY)
            // A feature becomes a banner only if it is enabled and has both a non-empty id and a
            // non-empty message.
            val isValid = feature.getStringParam(ID_KEY).isNotEmpty() && message.isNotEmpty()
            if (isValid && feature.enabled) {
                formattedBanners.add(Banner(feature))
            }
        }
        banners = formattedBanners
    }

    class Banner(feature: FeatureManager.Features.Feature) {
        
        private val color = feature.getStringParam(COLOR_KEY)
        private val lightColor = feature.getStringParam(LIGHT_COLOR_KEY)

        val id = feature.getStringParam(ID_KEY)
        val message = feature.getStringParam(MESSAGE_KEY)
        val displayX = feature.getBooleanParam(X_KEY, true)
        val location = feature.getIntParam(LOCATION_KEY)
        val priority = feature.getIntParam(PRIORITY_KEY)

        /**
         * Banners that share an id also share one dismissal key.
         */
        private fun getKey() = BANNER_BIT + id

        fun shouldShow(): Boolean {
            // Preferences are read only on the first call and the cached value is used after that.
            // Only a stored value of 0 lets the banner show.
            if (dirty == DIRTY_UNKNOWN) {
                dirty = PrefUtils.getInt(getKey())
            }
            return dirty == DIRTY_FALSE
        }

        fun dismiss() {
            dirty = DIRTY_TRUE
            PrefUtils.saveToPrefs(getKey(), "1")
            // Removes every banner with this id from the list, so it cannot be picked again before
            // the next parseBanners.
            removeBanner(id)
            Analytics.logEvent("BANNER_DISMISS", getAnalyticsBundle())
        }

        private fun getAnalyticsBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("ID", id)
            bundle.putString("MESSAGE", message)
            return bundle
        }

        var dirty: Int = DIRTY_UNKNOWN

        fun getBackgroundDrawable(context: Context): Drawable? {
            // The light color is used only in the light theme and only when it is non-empty. If
            // the chosen string does not parse, colorPrimary is used instead.
            val color = if (!AppManager.isLightTheme() || lightColor.isEmpty()) {
                color.parseColor()
            } else {
                lightColor.parseColor()
            }
            return context.createTintedDrawable(R.drawable.rectangle_blank, color ?: context.getAttrColor(R.attr.colorPrimary))
        }

        companion object {
            //Dirty will be 0 at default with no other information. If it has been saved as 1, that means the banner has been dismissed.
            private const val DIRTY_FALSE = 0
            private const val DIRTY_TRUE = 1
            /**
             * Means preferences have not been read yet for this banner.
             */
            private const val DIRTY_UNKNOWN = -1
        }
    }

    private fun removeBanner(id: String) {
        banners = banners.filter { it.id != id }
    }

}
