/*
 * Holds a level-up reward whose kind depends on the secondary constructor used. Avatar bundles
 * carry a name, description and url. Game bundles carry economy version, level, units, pxp and
 * name. Player bundles carry economy version, level, units and a gxp rate bonus. Fields a kind
 * doesn't use are zero or empty strings.
 */
package com.brinetia.common.model.models.game

import java.io.Serializable

class LevelUpBundle private constructor(
    var type: Int,
    var economyVersion: Int,
    var level: Int,
    var units: Int,
    var pxp: Int,
    var gxpRateBonus: Int,
    var name: String,
    var description: String,
    var url: String
) : Serializable {

    constructor(name: String, description: String, url: String) : this(
        AVATAR,
        0,
        0,
        0,
        0,
        0,
        name,
        description,
        url
    )

    constructor(
        economyVersion: Int,
        level: Int,
        units: Int,
        pxp: Int,
        name: String
    ) : this(
        GAME,
        economyVersion,
        level,
        units,
        pxp,
        0,
        name,
        "",
        ""
    )

    constructor(
        economyVersion: Int,
        level: Int,
        units: Int,
        gxpRateBonus: Int
    ) : this(
        PLAYER,
        economyVersion,
        level,
        units,
        0,
        gxpRateBonus,
        "",
        "",
        ""
    )


    companion object {
        const val GAME = 0
        const val PLAYER = 1
        const val AVATAR = 2
    }
}
