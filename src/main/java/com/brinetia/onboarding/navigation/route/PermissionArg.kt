/*
 * Holds one string constant, granted, for permission route arguments.
 */
package com.brinetia.onboarding.navigation.route

object PermissionArg {
    const val GRANTED = "granted"
}
