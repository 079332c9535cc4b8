/*
 * Named scale of sp font sizes, from 32 for activity titles down to 9.
 */
package com.brinetia.brinetia.view.composable

import androidx.compose.ui.unit.sp

object TextSize {
    val ACTIVITY_TITLE = 32.sp
    val TITLE = 24.sp
    val EXTRA_LARGE = 18.sp
    val LARGE = 16.sp
    val NORMAL = 14.sp
    val SMALL = 12.sp
    val TINY = 11.sp
    val TOO_SMALL_TO_READ = 10.sp
    val LEGALESE = 9.sp
}
