/*
 * Holds a live icon, its dialog, and whether it is complete.
 */
package com.brinetia.brinetia.model.models.liveops

data class EasterEggIconState(val icon: LiveIcon, val dialog: Dialog, val isComplete: Boolean)
