/*
 * Integer steps of the tutorial in order; TOTAL_STATES is one past the last step, and any value at
 * or above it means finished.
 */
package com.brinetia.brinetia.viewModel.implementation.tutorial

// the position of each state inside the tutorial
object TutorialState {
    const val WELCOME = 0
    const val UNITS = 1
    const val CHECK_SHOP = 2
    const val SHOP = 3
    const val CHECK_GAMES = 4
    const val GAMES = 5
    const val GAME_DETAILS_1 = 6
    const val GAME_DETAILS_2 = 7
    const val GAME_DETAILS_3 = 8
    const val GAME_DETAILS_4 = 9
    const val TOTAL_STATES = 10
}
