/*
 * Holds the route strings for the login destinations.
 */
package com.brinetia.onboarding.navigation.route

object LoginRoute {
    const val LOGIN_OPTIONS = "loginOptions"
    const val PASSWORD_LOGIN = "passwordLogin"
}
