package com.brinetia.onboarding.navigation.action

import android.content.Context
import unnamed.GlobalNavigator
import androidx.navigation.NavHostController
import unnamed.OnboardingNavigator
import unnamed.UsageAccessNavigator
import unnamed.UserNavigator

/**
 * Holder for the navigation actions.
 *
 * @param navController used to build the navigators.
 * @param context used by the [GlobalNavigator].
 */
class NavigationActionsHolder(
    navController: NavHostController,
    context: Context
) {

    /**
     * Built eagerly in the constructor, unlike the three navigators below.
     */
    val navigator: GlobalNavigator = GlobalNavigator(navController, context)

    /**
     * Created lazily on first access.
     */
    val userAction: UserNavigator by lazy(UserNavigatorFactory(navController))

    /**
     * Each lazy navigator is created at most once, on first access, from the same navController.
     */
    val onboardingAction: OnboardingNavigator by lazy(OnboardingNavigatorFactory(navController))

    val usageAccessAction: UsageAccessNavigator by lazy(UsageAccessNavigatorFactory(navController))
}
