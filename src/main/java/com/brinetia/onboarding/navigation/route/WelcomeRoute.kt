/*
 * Holds the route string for the welcome-bonus destination.
 */
package com.brinetia.onboarding.navigation.route

object WelcomeRoute {
    const val WELCOME_BONUS = "welcomeBonus"
}
