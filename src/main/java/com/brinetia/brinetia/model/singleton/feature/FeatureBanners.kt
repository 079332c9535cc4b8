/*
 * Builds the banner list for the local user from remote feature config, followed by banners
 * defined in the app. The init block stores BannerRefreshAction in RemoteConfig.onFeaturesUpdated,
 * so that hook exists only once FeatureBanners has been accessed. refreshBanners reads the cached
 * features, or loads and caches them. It keeps each feature that is enabled, has an id and a
 * message, is inside its time window and fits the user's age. It then appends a guest banner pair
 * for guest users and swaps the result into banners in one assignment.
 */
package com.brinetia.brinetia.model.singleton.feature

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.user.UserManager
import androidx.annotation.Keep
import unnamed.LocalBannerInfo
import unnamed.RemoteBannerInfo
import unnamed.RemoteConfig
import unnamed.RemoteFeature

@Keep
object FeatureBanners {

    /**
     * Kotlin runs this once, on the object's first access, not at app start.
     */
    init {
        RemoteConfig.onFeaturesUpdated = BannerRefreshAction
    }

    /**
     * Holds RemoteBannerInfo entries first, then LocalBannerInfo entries, so the type is Any. It
     * is replaced as a whole and never mutated in place.
     */
    var banners: List<Any> = emptyList()

    // called when banner information could have updated
    fun refreshBanners() {
        // With no local user or no app context, banners keeps its previous value.
        val user = UserManager.getLocalUser() ?: return
        val context: Context = AppState.getAppContext() ?: return

        // configure the banner information from remote config
        val remoteBanners = ArrayList<Any>()
        val currentTime = System.currentTimeMillis()
        // Loading happens only when the cache is empty, and the result is stored so later
        // refreshes reuse it.
        val config = RemoteConfig.cachedFeatures ?: run {
            val value = RemoteConfig.loadFeatures(context, "feature_key_v2")
            RemoteConfig.cachedFeatures = value
            value
        }

        val bannerList: List<RemoteFeature> = config.getFeatureMap().values.toList()
        val bannersForUser = ArrayList<Any>()
        bannerList.forEach { featureObject ->
            val bannerMessage = featureObject.getString("banner_message")
            val bannerId = featureObject.getString("banner_id")
            val minimumAge = featureObject.getInt(0, "banner_min_age")
            val maximumAge = featureObject.getInt(200, "banner_max_age")

            // banners need a message and a unique identifier
            if (bannerId.isEmpty() || bannerMessage.isEmpty() || !featureObject.isEnabled()) {
                // give up
            } else {
                // check timing content
                val timezoneOffset = UserManager.getLocalUser()?.timezone ?: 0L
                val startTime = featureObject.getLong(-1L, "startTime")
                val endTime = featureObject.getLong(-1L, "endTime")
                // A start or end time of zero or less disables that side of the window. For
                // example, with startTime 10,000 and offset 3,000 the banner appears once
                // currentTime passes 7,000. With endTime 20,000 it is hidden from 17,000 on.
                val hasNotBegun = startTime > 0L && currentTime <= startTime - timezoneOffset
                val hasEnded = endTime > 0L && currentTime >= endTime - timezoneOffset

                // check the user's age
                val userAge = user.calculateAge()
                // Both age bounds are inclusive, so a user aged exactly minimumAge or maximumAge
                // still sees the banner.
                if (!hasNotBegun && !hasEnded && minimumAge <= userAge && userAge <= maximumAge) {
                    // user has passed age restriction and timing
                    bannersForUser.add(RemoteBannerInfo(featureObject))
                }
            }
        }

        // place banners in order
        remoteBanners.addAll(bannersForUser)

        // add our internal banners
        val internalBanners = ArrayList<Any>()

        if (user.isGuest) {
            // add guest banner
            val guestTitle = context.getString(R.string.guest_banner_title)
            val guestBannerInfo = LocalBannerInfo(
                "GUEST_ACCOUNT_MIXLIST_BANNER",
                0,
                Int.MAX_VALUE,
                R.attr.guestLocalBannerBackground,
                0,
                guestTitle,
                context.getString(R.string.guest_banner_description),
                R.drawable.guest_banner_icon,
            )
            // The leading item goes in before the guest banner itself, and both follow every
            // remote banner.
            internalBanners.add(LocalBannerInfo.leadingItem(guestBannerInfo))
            internalBanners.add(guestBannerInfo)
        }

        remoteBanners.addAll(internalBanners)

        // Assigning once at the end means readers never see a half-built list.
        banners = remoteBanners
    }

}
