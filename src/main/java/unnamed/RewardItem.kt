/*
 * A serializable reward record whose properties are all read-only outside the class. The first
 * constructor sets level, units, pxp and name and leaves type at GAME (0). The second sets type to
 * PLAYER with a gxp rate bonus. The third sets type to AVATAR with name, description and url.
 */
package unnamed

import java.io.Serializable

class RewardItem : Serializable {

    var type = 0
        private set

    var description = ""
        private set

    var url = ""
        private set

    var units = 0
        private set

    var gxpRateBonus = 0
        private set

    var pxp = 0
        private set

    var level = 0
        private set

    /**
     * Set by the first two constructors but exposed by no accessor. The avatar constructor leaves
     * it at 0.
     */
    private var economyVersion = 0

    var name: String = ""
        private set

    constructor(economyVersion: Int, level: Int, units: Int, pxp: Int, name: String) {
        this.economyVersion = economyVersion
        this.level = level
        this.units = units
        this.pxp = pxp
        this.name = name
    }

    constructor(economyVersion: Int, level: Int, units: Int, gxpRateBonus: Int) {
        this.economyVersion = economyVersion
        this.level = level
        this.units = units
        type = PLAYER
        this.gxpRateBonus = gxpRateBonus
    }

    constructor(name: String, description: String, url: String) {
        type = AVATAR
        this.name = name
        this.description = description
        this.url = url
    }

    companion object {

        const val GAME = 0
        const val PLAYER = 1
        const val AVATAR = 2
    }
}
