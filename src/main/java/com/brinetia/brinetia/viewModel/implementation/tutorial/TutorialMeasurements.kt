package com.brinetia.brinetia.viewModel.implementation.tutorial

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.view.views.user.RedesignedTopBar

/**
 * Describes where a tutorial step points: a button on the TopBar, a tab on the BottomBar,
 * a fixed area of a fragment or an item of the game details list.
 */
class TutorialMeasurements(background: Int) {

    // background identifier, one of [TutorialBackgrounds]
    var background: Int = background

    // view Id of the element to animate
    internal var id: Int = 0

    // index of the tab to ask for
    internal var tabPosition: Int = -1

    // position of the recycler item to animate
    internal var recyclerPosition: Int = 0

    // how the elements should be arranged ( left, center, right )
    internal var alignment: Int = 0

    // arrow should point to the top or bottom
    internal var direction: Int = 0

    // the item to animate should be 'expanded' to the parent ( recycler ) width
    internal var wide: Boolean = false

    // the item to animate should be 'expanded' to the parent ( recycler ) height
    internal var tall: Boolean = false

    // top offset of the element to animate
    private var top: Int = 0

    // the height of the element we will animate
    internal var height: Int = 0

    // the height of the block
    private var blockHeight: Int = 0

    // the height of the block below the element
    private var bottomBlockHeight: Int = 0

    // getters converting the stored vertical measurements to pixels
    internal fun getTop(context: Context): Int {
        // Vertical offsets are stored unscaled and converted per context, so the same step fits
        // screens of any density.
        return ScreenUtils.getPixels(context, top)
    }

    internal fun getBlockHeight(context: Context): Int {
        return ScreenUtils.getPixels(context, blockHeight)
    }

    internal fun getBottomBlockHeight(context: Context): Int {
        return ScreenUtils.getPixels(context, bottomBlockHeight)
    }

    companion object {
        // delay before a stale tutorial is removed, in milliseconds
        const val REMOVE_STALE_TUTORIAL_DELAY: Long = 1000
        
        /**
         * Shared layout tuning constants for positioning tutorial steps.
         */
        const val TOP_BAR_PADDING: Int = 50
        
        /**
         * Horizontal bias values for the games and shop tabs of the bottom bar.
         */
        const val BOTTOM_BAR_GAMES_BIAS: Float = 0.1f
        const val BOTTOM_BAR_SHOP_BIAS: Float = 0.5f
        const val BOTTOM_EDGE_PADDING: Int = 12 // helps us correct slight pixel mismatches
        const val TOP_EDGE_PADDING: Int = 12 // helps us correct slight pixel mismatches

        // tutorial steps, rebuilt by refreshTutorialMeasurements
        internal lateinit var WELCOME: TutorialMeasurements

        internal lateinit var UNITS: TutorialMeasurements

        internal lateinit var CHECK_GAMES: TutorialMeasurements

        // TutorialMeasurements used in order to properly load the tutorial for the GamesFragment
        internal lateinit var GAMES: TutorialMeasurements

        internal lateinit var CHECK_SHOP: TutorialMeasurements

        // TutorialMeasurements used in order to properly load the tutorial for the ShopFragment
        internal lateinit var SHOP: TutorialMeasurements

        internal lateinit var GXP: TutorialMeasurements

        internal lateinit var GAME_ACHIEVEMENTS: TutorialMeasurements

        internal lateinit var UNIT_MULTIPLIER: TutorialMeasurements

        internal lateinit var PXP_MULTIPLIER: TutorialMeasurements

        // step placed at fixed offsets on the given background
        private fun createPositioned(top: Int, height: Int, blockHeight: Int, bottomBlockHeight: Int, background: Int): TutorialMeasurements {
            // Positioned steps always use alignment 1 and direction 1 and have no target view id,
            // so id stays 0.
            return TutorialMeasurements(background).apply {
                this.top = top
                this.height = height
                alignment = 1
                direction = 1
                this.blockHeight = blockHeight
                this.bottomBlockHeight = bottomBlockHeight
            }
        }

        // step pointing at an item of the game details list
        private fun createRecyclerItem(id: Int, alignment: Int, direction: Int, position: Int, wide: Boolean, tall: Boolean): TutorialMeasurements {
            // Recycler steps always use the game details background, and their top and block
            // heights stay 0.
            return TutorialMeasurements(TutorialBackgrounds.GAME_DETAILS).apply {
                this.id = id
                recyclerPosition = position
                this.alignment = alignment
                this.direction = direction
                this.wide = wide
                this.tall = tall
            }
        }

        // step pointing at a view of the main activity
        private fun createTabItem(id: Int, alignment: Int, direction: Int): TutorialMeasurements {
            return TutorialMeasurements(TutorialBackgrounds.MAIN_ACTIVITY).apply {
                this.id = id
                this.alignment = alignment
                this.direction = direction
            }
        }

        // step without a target view
        private fun createEmpty(): TutorialMeasurements {
            // With id 0 and all sizes 0, this step points at nothing.
            return TutorialMeasurements(TutorialBackgrounds.MAIN_ACTIVITY)
        }

        /**
         * Each call builds new instances, so references held from before a refresh keep the old
         * values.
         */
        internal fun refreshTutorialMeasurements() {
            WELCOME = createEmpty()
            // Uses the top bar button at index 3, aligned with value 2 and arrow direction 0.
            UNITS = createTabItem(RedesignedTopBar.getLayoutIdOfTopBarButton(3), 2, 0)

            CHECK_SHOP = createTabItem(R.id.shop_tab, 1, 1)
            // For example, a top of 130, a height of 210, no block above and a 65 tall block
            // below, all converted to pixels when read.
            SHOP = createPositioned(130, 210, 0, 65, TutorialBackgrounds.SHOP_FRAGMENT)

            CHECK_GAMES = createTabItem(R.id.games_tab, 0, 1)
            // The same as SHOP but with a 220 high element and a 135 block.
            GAMES = createPositioned(130, 220, 135, 65, TutorialBackgrounds.GAME_FRAGMENT)

            GXP = createRecyclerItem(R.id.gxp_history_shrink, 1, 0, 0, false, false)
            // An id of -1 means no specific view; wide and tall stretch the highlight to the
            // recycler's full size at position 1.
            GAME_ACHIEVEMENTS = createRecyclerItem(-1, 1, 1, 1, true, true)
            UNIT_MULTIPLIER = createRecyclerItem(R.id.unit_section, 1, 0, 0, false, false)
            PXP_MULTIPLIER = createRecyclerItem(R.id.pxp_holder, 1, 1, 1, false, false)
        }

        /**
         * Runs once when the companion is first used, so every step is set before its first read.
         */
        init {
            refreshTutorialMeasurements()
        }
    }
}
