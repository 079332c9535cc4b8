/*
 * Builds one placement descriptor for each tutorial step and keeps them in companion fields. Each
 * descriptor carries a background code, a target view id and alignment and direction values, plus
 * private top and block sizes that are only handed out after ScreenUtils.getPixels converts them.
 * The companion init fills every field on first access. refreshTutorialMeasurements rebuilds them
 * all and can be called again before rendering. The private factories differ mainly in which
 * fields they set and which background code they stamp on the result.
 */
package com.brinetia.brinetia.tutorial

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.main.RedesignedTopBar
import com.brinetia.brinetia.utils.ScreenUtils

/**
 * background is the code TutorialOverlay.correctBackground checks against the current screen: 0
 * means any MainActivity, 1 means MainActivity on page 0, 2 means MainActivity on page 2, and 3
 * means GameDetails.
 */
class TutorialMeasurements(var background: Int) {
    /**
     * Tutorial background number and measurements.
     */

    internal var id: Int = 0

    /**
     * Only getGameDetailsIDMeasurements sets this; every other descriptor keeps 0.
     */
    internal var recyclerPosition: Int = 0

    /**
     * -1 stays in place unless getTabMeasurements builds the descriptor.
     */
    internal var tabPosition: Int = -1

    internal var alignment: Int = 0
    internal var direction: Int = 0
    internal var height: Int = 0
    /**
     * top, blockHeight and bottomBlock are set only by getBigHoleMeasurements. For every other
     * descriptor they stay 0, so the getters below pass 0 to ScreenUtils.getPixels.
     */
    private var top: Int = 0
    private var blockHeight: Int = 0
    private var bottomBlock: Int = 0
    internal var wide: Boolean = false

    /**
     * Converts the stored raw value on each call, so the result follows the Context that is passed
     * in. For GAMES this is getPixels(context, 135).
     */
    internal fun getBlockHeight(context: Context): Int {
        return ScreenUtils.getPixels(context, blockHeight)
    }

    internal fun getBottomBlockHeight(context: Context): Int {
        return ScreenUtils.getPixels(context, bottomBlock)
    }

    internal fun getTop(context: Context): Int {
        return ScreenUtils.getPixels(context, top)
    }

    companion object {
        const val TOP_EDGE_PADDING = 12
        const val BOTTOM_EDGE_PADDING = 12

        const val TOP_BAR_PADDING = 50

        const val BOTTOM_BAR_SHOP_BIAS = 0.5f
        const val BOTTOM_BAR_GAMES_BIAS = 0.1f

        /**
         * lateinit is enough here because the companion init assigns every one of these fields
         * before any of them can be read.
         */
        internal lateinit var WELCOME: TutorialMeasurements

        internal lateinit var CHECK_SHOP: TutorialMeasurements
        internal lateinit var SHOP: TutorialMeasurements

        internal lateinit var CHECK_GAMES: TutorialMeasurements
        internal lateinit var GAMES: TutorialMeasurements

        internal lateinit var GXP: TutorialMeasurements

        internal lateinit var UNIT_MULTIPLIER: TutorialMeasurements

        internal lateinit var PXP_MULTIPLIER: TutorialMeasurements

        internal lateinit var UNITS: TutorialMeasurements

        /**
         * Delay at which a stale tutorial should be removed.
         */
        const val REMOVE_STALE_TUTORIAL_DELAY: Long = 1000

        init {
            refreshTutorialMeasurements()
        }

        /**
         * Replaces all nine fields with new instances. Any descriptor a caller obtained earlier
         * keeps its old values. The top bar button id is looked up again on each refresh.
         */
        internal fun refreshTutorialMeasurements() {
            WELCOME = getWelcomeMeasurements()
            UNITS = getIDMeasurements(RedesignedTopBar.getLayoutIdOfTopBarButton(3), 2, 0)
            CHECK_SHOP = getIDMeasurements(R.id.shop_button, 1, 1)
            // Example: SHOP gets top 130, height 210, blockHeight 0, bottomBlock 65 and background
            // 2. GAMES gets top 130, height 220, blockHeight 135, bottomBlock 65 and background 1.
            SHOP = getBigHoleMeasurements(130, 210, 0, 65, 2)
            CHECK_GAMES = getIDMeasurements(R.id.games_button, 0, 1)
            GAMES = getBigHoleMeasurements(130, 220, 135, 65, 1)
            // Steps 6 and 7 both show this descriptor.
            GXP = getGameDetailsIDMeasurements(R.id.gxp_history_shrink, 0, 1, 0, false)
            UNIT_MULTIPLIER = getGameDetailsIDMeasurements(R.id.unit_background, 0, 1, 0, false)
            PXP_MULTIPLIER = getGameDetailsIDMeasurements(R.id.pxp_holder, 1, 1, 1, false)
        }

        private fun getWelcomeMeasurements(): TutorialMeasurements {
            return TutorialMeasurements(0)
        }

        /**
         * Background is fixed at 0, so correctBackground accepts any MainActivity page for these
         * steps.
         */
        private fun getIDMeasurements(id: Int, alignment: Int,
                             direction: Int): TutorialMeasurements {
            val measurements = TutorialMeasurements(0)
            measurements.id = id
            measurements.alignment = alignment
            measurements.direction = direction
            return measurements
        }

        /**
         * Direction is forced to 0, and tabPosition is the only field that moves away from its -1
         * default.
         */
        private fun getTabMeasurements(tabPosition: Int, alignment: Int): TutorialMeasurements {
            val measurements = TutorialMeasurements(0)
            measurements.id = R.id.tabs
            measurements.tabPosition = tabPosition
            measurements.alignment = alignment
            measurements.direction = 0
            return measurements
        }

        /**
         * Alignment and direction are always 1 here, while the caller chooses the background.
         */
        private fun getBigHoleMeasurements(top: Int, height: Int, blockHeight: Int, bottomBlock: Int,
                                           background: Int): TutorialMeasurements {
            val measurements = TutorialMeasurements(background)
            measurements.top = top
            measurements.height = height
            measurements.alignment = 1
            measurements.direction = 1
            measurements.blockHeight = blockHeight
            measurements.bottomBlock = bottomBlock
            return measurements
        }

        /**
         * Background is always 3, which ties these steps to GameDetails. Every call in
         * refreshTutorialMeasurements passes wide = false.
         */
        private fun getGameDetailsIDMeasurements(id: Int, recyclerPosition: Int, alignment: Int,
                                                 direction: Int, wide: Boolean): TutorialMeasurements {
            val measurements = TutorialMeasurements(3)
            measurements.id = id
            measurements.recyclerPosition = recyclerPosition
            measurements.alignment = alignment
            measurements.direction = direction
            measurements.wide = wide
            return measurements
        }
    }

}
