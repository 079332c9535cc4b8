package com.brinetia.brinetia.model.models.game

import com.brinetia.common.model.models.game.LevelUpBundle
import java.io.Serializable
import java.util.LinkedList

class LevelUpList : Serializable {

    private val bundles: MutableList<LevelUpBundle> = LinkedList()

    fun addBundle(bundle: LevelUpBundle) {
        // Game and player bundles at level 0 are dropped, so indices count only stored levels.
        // Avatar bundles carry no level.
        if(bundle.level == 0 && bundle.type != LevelUpBundle.AVATAR) return
        bundles.add(bundle)
    }

    /**
     * An out-of-range index yields null instead of throwing.
     */
    fun getBundle(i: Int) : LevelUpBundle? {
        return when(i in bundles.indices) {
            true -> bundles[i]
            else -> null
        }
    }

    fun isEmpty() : Boolean {
        return bundles.isEmpty()
    }

    fun size() : Int {
        return bundles.size
    }

}
