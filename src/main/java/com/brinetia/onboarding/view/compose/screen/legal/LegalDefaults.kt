/*
 * Exposes one shared default color value taken from rk2.t.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import unnamed.rk2

internal object LegalDefaults {
    val DefaultColor = rk2.t
}
