package com.brinetia.onboarding.navigation.action

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController
import unnamed.UserNavigator

/**
 * Factory for [UserNavigator].
 *
 * @param navController passed to the created [UserNavigator].
 */
internal class UserNavigatorFactory(
    val navController: NavHostController
) : Lambda<UserNavigator>(0), Function0<UserNavigator> {

    /**
     * Builds a new UserNavigator on each call. It serves as a lazy initializer.
     */
    override fun invoke(): UserNavigator = UserNavigator(navController)
}
