/*
 * Lists the illustration pages of the signup screen, each pairing a title string resource with a
 * drawable resource. Declaration order is the display order, because the rotation steps forward by
 * ordinal and wraps to the first entry.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brinetia.onboarding.R

enum class SignupIllustrationData(
    @StringRes val titleId: Int,
    @DrawableRes val imageId: Int
) {
    FIRST(
        titleId = R.string.onboarding_signup_illustration_title1,
        imageId = R.drawable.onboarding_signup_illustration_1
    ),
    SECOND(
        titleId = R.string.onboarding_signup_illustration_title2,
        imageId = R.drawable.onboarding_signup_illustration_2
    ),
    THIRD(
        titleId = R.string.onboarding_signup_illustration_title3,
        imageId = R.drawable.onboarding_signup_illustration_3
    )
}
