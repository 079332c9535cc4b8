/*
 * Pairs an egg with both dialogs and a mutable collected count that also takes part in equals and
 * hashCode.
 */
package com.brinetia.brinetia.model.models.liveops

data class EasterEggEggState(
    val egg: EasterEgg,
    val incompleteDialog: Dialog,
    val completeDialog: Dialog,
    var collectedEggCount: Int
)
