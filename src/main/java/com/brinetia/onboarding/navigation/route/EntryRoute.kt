/*
 * Holds the route strings that the entry onboarding graph uses to name its destinations.
 */
package com.brinetia.onboarding.navigation.route

object EntryRoute {
    const val SIGNUP_OPTIONS = "signup"
    const val LOAD_MIXLIST = "loadMixlist"
    const val GAME_PICKER = "gamePicker"
    const val DEMOGRAPHICS = "demographics"
    const val AVATAR = "avatar"
    const val PERMISSIONS_SUBGRAPH = "permissions"
    const val LEGAL = "legal"
    const val LOGIN_SUBGRAPH = "login"
}
