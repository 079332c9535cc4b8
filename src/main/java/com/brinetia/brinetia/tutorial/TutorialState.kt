/*
 * Numbers the ten tutorial steps in sequence from 0 to 9, and TOTAL_STATES holds how many steps
 * there are.
 */
package com.brinetia.brinetia.tutorial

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
