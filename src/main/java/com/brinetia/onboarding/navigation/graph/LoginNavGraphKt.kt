/*
 * Registers the "loginOptions" and "passwordLogin" destinations. Every screen callback first logs
 * a named analytics event through the composition's context, then forwards to a caller lambda or a
 * LoginNavActions method. Control leaves the graph by three paths: onComplete on success,
 * onBackPressed on back or signup, and onSupport with the screen's string. Only the password-login
 * and forgot-password steps go through actions.
 */
package com.brinetia.onboarding.navigation.graph

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.navigation.action.LoginNavActions
import com.brinetia.onboarding.view.compose.screen.login.loginScreen
import com.brinetia.onboarding.view.compose.screen.login.PasswordLoginScreen

/**
 * Nav graph for the login flow (login options + password login screens).
 *
 * Provides [buildLoginNavGraph] which registers the composable routes for login
 * with the given [actions] and analytics [logEvent][com.brinetia.onboarding.extension.context.logEvent] calls.
 */
fun NavGraphBuilder.buildLoginNavGraph(
    actions: LoginNavActions,
    onComplete: () -> Unit,
    onBackPressed: () -> Unit,
    onSupport: (Context, String) -> Unit
) {
    // The route string is the key that actions.openPasswordLogin and other navigation code must
    // match to reach this screen.
    composable("loginOptions") {
        // Captured while composing, so every callback below logs and opens support with this
        // destination's context.
        val context = LocalContext.current
        // The signup link forwards to onBackPressed, so the caller cannot tell signup from back
        // except by the logged event.
        loginScreen(
            onComplete = {
                context.logEvent("LOGIN_SCREEN_COMPLETE")
                onComplete()
            },
            onSignupClick = {
                context.logEvent("LOGIN_SCREEN_SIGNUP_REDIRECT")
                onBackPressed()
            },
            onBackPressed = {
                context.logEvent("LOGIN_SCREEN_BACK_CLICK")
                onBackPressed()
            },
            onPasswordLoginClick = {
                context.logEvent("LOGIN_SCREEN_PASSWORD_LOGIN_REDIRECT")
                actions.openPasswordLogin()
            },
            onSupport = {
                context.logEvent("LOGIN_SCREEN_SUPPORT_CLICK")
                onSupport(context, it)
            }
        )
    }

    composable("passwordLogin") {
        val context = LocalContext.current
        // This screen has no signup callback. Forgot-password is the only step here handed to
        // actions, and it also needs the context.
        PasswordLoginScreen(
            onComplete = {
                context.logEvent("PASSWORD_LOGIN_SCREEN_COMPLETE")
                onComplete()
            },
            onBackPressed = {
                context.logEvent("PASSWORD_LOGIN_SCREEN_BACK_CLICK")
                onBackPressed()
            },
            onForgotPassword = {
                context.logEvent("PASSWORD_LOGIN_SCREEN_FORGOT_CLICK")
                actions.openForgotPassword(context)
            },
            onSupport = {
                context.logEvent("PASSWORD_LOGIN_SCREEN_SUPPORT_CLICK")
                onSupport(context, it)
            }
        )
    }
}
