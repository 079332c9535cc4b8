/*
 * Zero-argument function that builds an OnboardingNavigator around the stored NavHostController.
 * NavigationActionsHolder uses it as its lazy initializer, so it runs only on first access there.
 */
package com.brinetia.onboarding.navigation.action

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController
import unnamed.OnboardingNavigator

/**
 * Factory for [OnboardingNavigator].
 *
 * @param navController passed to the created [OnboardingNavigator].
 */
internal class OnboardingNavigatorFactory(
    val navController: NavHostController
) : Lambda<OnboardingNavigator>(0), Function0<OnboardingNavigator> {

    override fun invoke(): OnboardingNavigator = OnboardingNavigator(navController)
}
