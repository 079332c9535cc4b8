package com.brinetia.brinetia.viewModel.renderer.tutorial

import android.text.SpannableStringBuilder

/**
 * A class to hold parameters specific to rendering one of the top bar tutorial bubbles
 */
data class TopBarBubbleParams(val tailPosition: Float,
                              val message: SpannableStringBuilder)
