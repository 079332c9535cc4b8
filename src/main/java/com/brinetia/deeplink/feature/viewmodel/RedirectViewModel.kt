/*
 * Lets the UI fire the injected redirect action without waiting, because execute runs in a
 * coroutine launched on AppScope.
 */
package com.brinetia.deeplink.feature.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import unnamed.AppScope
import unnamed.DeeplinkNavigator

class RedirectViewModel(
    private val navigator: DeeplinkNavigator,
    private val redirectAction: RedirectAction
) : ViewModel() {

    fun triggerAction() {
       AppScope.launch { redirectAction.execute() }
    }
}
