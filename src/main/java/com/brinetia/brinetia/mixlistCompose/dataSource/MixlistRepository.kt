/*
 * Registers itself on construction; cache must be assigned before daoProvider is first read,
 * because the lazy factory copies it then.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import androidx.annotation.Keep
import com.brinetia.brinetia.app.App

@Keep
class MixlistRepository {

    init {
        App.notificationRegistry?.register(this)
    }

    val daoProvider by lazy { GameFlowFactory().also { it.gameDao = cache } }
    lateinit var mixlistDao: MixlistDao
    lateinit var cache: GameDao
}
