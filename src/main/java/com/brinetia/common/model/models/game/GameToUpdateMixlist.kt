/*
 * Holds a pid, a Double unit multiplier and an optional Campaign in one data class.
 */
package com.brinetia.common.model.models.game


data class GameToUpdateMixlist(private var pid: String, private var unitMultiplier: Double, private var campaign: Campaign?)
