package com.brinetia.game.data.local.converter

/**
 * The type converters of the game database's mixlist items; the item ids are stored as JSON
 * through Gson.
 */
class Converters
