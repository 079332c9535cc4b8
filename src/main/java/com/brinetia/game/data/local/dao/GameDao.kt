package com.brinetia.game.data.local.dao

/**
 * Room DAO of the game database; its generated implementation only holds the table's statements.
 */
interface GameDao
