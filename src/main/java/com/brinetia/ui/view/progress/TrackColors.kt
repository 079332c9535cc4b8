/*
 * Exposes one shared track color as a constant on a singleton object.
 */
package com.brinetia.ui.view.progress

import androidx.compose.ui.graphics.Color
import unnamed.rk2

object TrackColors {
    val trackColor: Color = rk2.q
}
