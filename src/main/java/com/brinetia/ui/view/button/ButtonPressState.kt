package com.brinetia.ui.view.button

/**
 * What RawButton's gesture handler reads on each press: whether the button is enabled, and
 * whether it reacts to presses at all.
 */
internal data class ButtonPressState(
    val enabled: Boolean,
    val pressable: Boolean,
)
