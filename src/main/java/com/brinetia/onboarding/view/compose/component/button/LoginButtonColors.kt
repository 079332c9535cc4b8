/*
 * Holds the colors for each login provider's button; LoginMethodButton builds normal and elevated
 * ButtonColors from the two backgrounds, both paired with textColor.
 */
package com.brinetia.onboarding.view.compose.component.button

import androidx.compose.ui.graphics.Color
import com.brinetia.ui.style.ColorDefinitions

enum class LoginButtonColors(
    val backgroundColor: Color,
    val elevatedBackgroundColor: Color,
    val textColor: Color
) {
    /**
     * GOOGLE takes all three colors from ColorDefinitions, while FACEBOOK and KAKAO fix their
     * backgrounds as ARGB literals.
     */
    GOOGLE(
        backgroundColor = ColorDefinitions.neutral02,
        elevatedBackgroundColor = ColorDefinitions.neutral03,
        textColor = ColorDefinitions.neutral06
    ),
    FACEBOOK(
        backgroundColor = Color(0xFF4167B2),
        elevatedBackgroundColor = Color(0xFF31509E),
        textColor = ColorDefinitions.neutral01
    ),
    KAKAO(
        backgroundColor = Color(0xFFFFE812),
        elevatedBackgroundColor = Color(0xFFCCBA0E),
        textColor = ColorDefinitions.neutral08
    )
}
