package com.brinetia.onboarding.viewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordLoginViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anEmptyUsernameIsRefusedBeforeAnyLogin() {
        val viewModel = PasswordLoginViewModel()

        viewModel.loginWithPassword(context, "", "secret-password")

        val state = viewModel.passwordLoginScreenState
        assertTrue(state.usernameError)
        assertFalse(state.continueLoading)
        assertEquals(AuthenticationState.Idle, state.authState)
    }
}
