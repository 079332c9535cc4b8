/*
 * Holds the route string for the permission explanation destination.
 */
package com.brinetia.onboarding.navigation.route

object PermissionRoute {
    const val EXPLANATION = "explanation"
}
