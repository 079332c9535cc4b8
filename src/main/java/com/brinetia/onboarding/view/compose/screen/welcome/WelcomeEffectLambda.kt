package com.brinetia.onboarding.view.compose.screen.welcome

/**
 * Wraps [action] in a suspending block that runs it once.
 */
internal fun welcomeEffect(action: () -> Unit): suspend () -> Unit = {
    action()
}
