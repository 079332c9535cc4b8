/*
 * Extends Game with a first-launch check that GameManager performs using the game's package
 * number.
 */
@file:JvmName("GameShortcutManagerKt")
@file:JvmMultifileClass

package com.brinetia.brinetia.model.singleton.game

import android.content.Context

import com.brinetia.common.model.models.game.Game

fun Game.isFirstLaunch(context: Context): Boolean {
    return GameManager.isGameFirstLaunch(context, packageNumber)
}
