/*
 * Values for one progress render; each field defaults to zero.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

data class GxpHistoryProgressComponentState(
    val currentGXP: Int = 0,
    val goalGXP: Int = 0,
    val level: Int = 0
)
