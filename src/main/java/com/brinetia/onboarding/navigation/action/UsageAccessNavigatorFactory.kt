/*
 * Zero-argument function that builds a UsageAccessNavigator around the stored NavHostController.
 * NavigationActionsHolder passes it to lazy, so the navigator is created only when first accessed.
 */
package com.brinetia.onboarding.navigation.action

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController
import unnamed.UsageAccessNavigator

/**
 * Factory for [UsageAccessNavigator].
 *
 * @param navController passed to the created [UsageAccessNavigator].
 */
internal class UsageAccessNavigatorFactory(
    val navController: NavHostController
) : Lambda<UsageAccessNavigator>(0), Function0<UsageAccessNavigator> {

    override fun invoke(): UsageAccessNavigator = UsageAccessNavigator(navController)
}
