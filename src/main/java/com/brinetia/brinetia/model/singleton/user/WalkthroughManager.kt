/*
 * Keeps the onboarding walkthrough pages in memory and decides whether to show them. initialize
 * must run first, rebuilding three pages from localized text and animations chosen by position;
 * until then shouldShow returns false. setSeen stores the flag that later makes shouldShow false.
 */
package com.brinetia.brinetia.model.singleton.user

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import com.brinetia.brinetia.util.storage.PrefUtils

object WalkthroughManager {

    private val walkthroughData = arrayListOf<WalkthroughData>()

    /**
     * When true, only preinstalled devices see the walkthrough; initialize resets it to false.
     */
    private var requiresPreInstall: Boolean = false

    fun getData(page: Int): WalkthroughData? {
        // Returns null when page is out of range, such as page 3 after initialize.
        return walkthroughData.getOrNull(page)
    }

    fun initialize(context: Context) {
        walkthroughData.clear()
        requiresPreInstall = false

        // Index 0 maps to animation number 1, so the first text gets walkthrough1.
        listOf(
            R.string.walkthrough_loyalty,
            R.string.walkthrough_earn,
            R.string.walkthrough_redeem
        ).forEachIndexed { index: Int, stringRes: Int ->
            walkthroughData.add(
                WalkthroughData(
                    getAnimationResId(index + 1),
                    context.getString(stringRes),
                    index
                )
            )
        }
    }

    fun setSeen() {
        PrefUtils.saveInt("walkthrough_seen", 1)
    }

    fun shouldShow(context: Context): Boolean {
        val selector = OnboardingScreenSelector(context)
        val isEnabled = selector.isWalkthroughEnabled()
        // Any nonzero stored value counts as seen; setSeen stores 1.
        val isSeen = PrefUtils.getInt("walkthrough_seen") != 0
        val isPreinstalled = AppsflyerManager.isAppPreInstalled(context)

        return isEnabled && !isSeen && walkthroughData.isNotEmpty() && (isPreinstalled || !requiresPreInstall)
    }

    private fun getAnimationResId(number: Int): Int {
        return when (number) {
            1 -> R.raw.walkthrough1
            2 -> R.raw.walkthrough2
            3 -> R.raw.walkthrough3
            else -> 0
        }
    }

    data class WalkthroughData(
        val animation: Int,
        val text: String,
        val index: Int
    )
}
