package com.brinetia.onboarding.view.compose.screen.login

// Wraps a plain callback so it can run as a suspending block.
internal fun invokeAction(action: () -> Unit): suspend () -> Unit = { action() }
