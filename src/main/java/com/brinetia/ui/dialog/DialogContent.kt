package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable

/**
 * One screen of a Compose dialog; the host dialog picks an implementation and draws it.
 */
interface DialogContent {
    @Composable
    fun ShowContent()
}
