/*
 * Keeps a fixed, ordered table of twelve user colors, each pairing a name with a color resource, a
 * view id and a holder view id. Entries are found by exact name, by index in the table, or by the
 * color int a resource resolves to through a Context. getViewFromColor joins the last two to find
 * a color's holder view in an Activity.
 */
package com.brinetia.brinetia.model.singleton.chat

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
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
     * Order matters: getColorByLocation and getViewFromColor go by index here, so index 0 is Grass
     * and 11 is Desert.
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
        UserColor(DESERT, R.color.desert, R.id.desert, R.id.desert_holder))

    fun getColor(name: String): UserColor? {
        return colors.find { it.name == name }
    }

    /**
     * An out-of-range index gives null rather than throwing, e.g. 12 or -1.
     */
    fun getColorByLocation(location: Int) : UserColor? {
        return colors.getOrNull(location)
    }

    fun getTotalColors() = colors.size

    /**
     * Walks the table by index and returns the holder view of the first entry whose resolved color
     * equals color; null when none matches or the Activity has no such view.
     */
    fun getViewFromColor(color: Int, activity: Activity) : View? {

        for (i in 0 until getTotalColors()) {

            val colorAtLocation = getColorByLocation(i)

            if (colorAtLocation != null &&
                color == colorAtLocation.getColor(activity)) {

                return activity.findViewById(colorAtLocation.holderId)
            }
        }

        return null
    }

    /**
     * If two resources resolve to the same int, the earlier entry in the table wins.
     */
    fun getColor(context: Context, color: Int) : UserColor? {
        return colors.find { it.getColor(context) == color }
    }

    data class UserColor(val name: String, val colorId: Int, val layoutId: Int, val holderId: Int) {

        fun getColor(context: Context) = ContextCompat.getColor(context, colorId)
    }
}
