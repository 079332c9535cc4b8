/*
 * Keeps a fixed palette of twelve named colors, each tied to a color resource, a layout view id
 * and a holder view id, and looks entries up by resolved color value, by name or by list position.
 * Lookups by color resolve each entry's resource through the given Context and return the first
 * entry whose value matches. getViewFromColor uses that same match to find the entry's holder view
 * in the activity.
 */
package com.brinetia.brinetia.gamedetails.gamerooms

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R

object ColorsManager {

    const val GRASS = "Grass"
    const val JUNGLE = "Jungle"
    const val AQUA = "Aqua"
    const val SKY = "Sky"
    const val OCEAN = "Ocean"
    const val NIGHT = "Night"
    const val GRAPE = "Grape"
    const val STARDUST = "Stardust"
    const val CORAL = "Coral"
    const val BRICK = "Brick"
    const val FLAME = "Flame"
    const val DESERT = "Desert"

    /**
     * List order sets the positions used by getColorByLocation: index 0 is GRASS and index 11 is
     * DESERT.
     */
    private val colors = listOf(
        UserColor(GRASS, R.color.grass, R.id.grass, R.id.grass_holder),
        UserColor(JUNGLE, R.color.jungle, R.id.jungle, R.id.jungle_holder),
        UserColor(AQUA, R.color.aqua, R.id.aqua, R.id.aqua_holder),
        UserColor(SKY, R.color.sky, R.id.sky, R.id.sky_holder),
        UserColor(OCEAN, R.color.ocean, R.id.ocean, R.id.ocean_holder),
        UserColor(NIGHT, R.color.night, R.id.night, R.id.night_holder),
        UserColor(GRAPE, R.color.grape, R.id.grape, R.id.grape_holder),
        UserColor(STARDUST, R.color.stardust, R.id.stardust, R.id.stardust_holder),
        UserColor(CORAL, R.color.coral, R.id.coral, R.id.coral_holder),
        UserColor(BRICK, R.color.brick, R.id.brick, R.id.brick_holder),
        UserColor(FLAME, R.color.flame, R.id.flame, R.id.flame_holder),
        UserColor(DESERT, R.color.desert, R.id.desert, R.id.desert_holder)
    )

    /**
     * Gives null when no entry resolves to the value; if two resources resolve to the same int,
     * the one earlier in the list wins.
     */
    fun getColor(context: Context, color: Int) : UserColor?{
        return colors.firstOrNull {
            it.getColor(context) == color
        }
    }

    fun getColor(name: String) : UserColor?{
        return colors.firstOrNull {
            it.name == name
        }
    }

    /**
     * An out-of-range position such as -1 or 12 gives null instead of throwing.
     */
    fun getColorByLocation(location: Int) : UserColor?{
        return colors.getOrNull(location)
    }

    fun getTotalColors() = colors.size

    /**
     * Gives null when no color matches, and also when the matched holder id is not in the
     * activity's current layout, since findViewById returns null then.
     */
    fun getViewFromColor(color: Int, activity: BrinetiaActivity) : View?{
        for (i in 0 until getTotalColors()){
            val colorFromLocation = getColorByLocation(i) ?: continue
            if (color == colorFromLocation.getColor(activity)){
                return activity.findViewById(colorFromLocation.holderId)
            }
        }
        return null
    }

    data class UserColor(val name: String,
                         val colorId: Int,
                         val layoutId: Int,
                         val holderId: Int){
        /**
         * Resolved on every call through the given Context, so the value can differ between
         * contexts with different resources.
         */
        fun getColor(context: Context) = ContextCompat.getColor(context, colorId)
    }
}
