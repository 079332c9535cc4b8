/*
 * Groups the CameFromSignup string constant in one object.
 */
package com.brinetia.onboarding.viewModel

object SignupConstants {
    const val CameFromSignup = "The user is signing up."
}
