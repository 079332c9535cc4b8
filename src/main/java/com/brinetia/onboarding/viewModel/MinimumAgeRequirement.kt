/*
 * Holds constant minimum age values: a general default and a lower one named Korea.
 */
package com.brinetia.onboarding.viewModel

object MinimumAgeRequirement {
    const val Default: Int = 18

    const val Korea: Int = 14
}
