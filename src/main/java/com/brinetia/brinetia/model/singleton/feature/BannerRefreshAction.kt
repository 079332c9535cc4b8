/*
 * A no-argument callback object that rebuilds the feature banners.
 */
package com.brinetia.brinetia.model.singleton.feature

internal object BannerRefreshAction : () -> Unit {
    override fun invoke() = FeatureBanners.refreshBanners()
}
