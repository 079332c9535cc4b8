/*
 * Maps the DAO's game-list Flow to maps keyed by packageNumber; set gameDao before games(), and a
 * later duplicate key overwrites an earlier one.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import com.brinetia.common.model.models.game.Game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GameFlowFactory {
    lateinit var gameDao: GameDao

    fun games(): Flow<Map<String, Game>> {
        val dao = gameDao

        return dao.getAllItems()
            .map { gameList ->
                gameList.associateBy { it.packageNumber }
            }
    }
}
