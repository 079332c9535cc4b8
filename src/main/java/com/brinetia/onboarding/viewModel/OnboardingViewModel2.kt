/*
 * Two fire-and-forget GlobalScope actions work on one profile repository: loadToken copies the
 * auth manager's token into it, and loginAsGuest marks the auth method as guest.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.AuthMethod
import unnamed.ProfileRepository
import unnamed.ProfileRepositoryImpl

class OnboardingViewModel2 : ViewModel() {

    private val repository : ProfileRepository =
        ProfileRepositoryImpl()

    fun loadToken(context: Context) {

        // Callers get no completion signal, and a loadToken and a loginAsGuest launched together
        // run in no fixed order.
        GlobalScope.launch {

            val manager = AppComponent.Instance.get()

            repository
                .setToken(
                    manager
                        .authManager
                        .getToken(context)
                )
        }
    }

    fun loginAsGuest() {

        GlobalScope.launch {

            repository.setAuthMethod(
                AuthMethod.GUEST
            )
        }
    }
}
