package com.brinetia.brinetia.viewModel.implementation.tutorial

/**
 * Background identifiers assigned to each [TutorialMeasurements].
 */
object TutorialBackgrounds {
    /**
     * These values are compared as plain ints, so each one has to stay distinct.
     */
    const val MAIN_ACTIVITY: Int = 0
    const val GAME_FRAGMENT: Int = 1
    const val SHOP_FRAGMENT: Int = 2
    const val GAME_DETAILS: Int = 3
}
