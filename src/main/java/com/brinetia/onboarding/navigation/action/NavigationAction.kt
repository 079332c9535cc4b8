/*
 * Declares an empty internal class with no members or behavior.
 */
package com.brinetia.onboarding.navigation.action

internal class NavigationAction
