/*
 * Holds the string keys that the inline content builders register entries under.
 */
package com.brinetia.ui.view.text

object InlineContentKeys {

    const val ANIMATED_NUMBER = "animatedNumber"

    const val CURRENCY_ICON = "currency"

    const val INLINE_IMAGE = "inline_image"

}
