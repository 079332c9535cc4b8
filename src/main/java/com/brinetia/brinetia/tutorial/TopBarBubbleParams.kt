/*
 * Tail bias and styled message for one top bar tutorial bubble.
 */
package com.brinetia.brinetia.tutorial

import android.text.SpannableStringBuilder

data class TopBarBubbleParams(
    val tailPosition: Float,
    val message: SpannableStringBuilder,
)
