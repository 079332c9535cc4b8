package com.brinetia.brinetia.mixlist.verticalgametiles.mixlisttiles

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game

class NewMixlistGameHolder(view: View) : MixlistGameHolder(view) {
    private val mPoints: List<ImageView> = listOf(
        view.findViewById(R.id.point_one),
        view.findViewById(R.id.point_two),
        view.findViewById(R.id.point_three),
        view.findViewById(R.id.point_four)
    )
    private val mPointWord: TextView = view.findViewById(R.id.point_word)
    private val mPointCount: TextView = view.findViewById(R.id.point_count)

    private fun setUpMultiplierViews(context: Context, game: Game) {
        // Exactly four point views exist, so the index runs 0 to 3.
        for (i in 0..3) {
            mPoints[i].visibility = View.VISIBLE
            mPoints[i].setImageDrawable(
                context.createDrawable(
                    when {
                        // A multiplier at or below i gives the empty icon, one below i + 1 gives the
                        // half icon, and otherwise the point is filled; with a multiplier of 2,
                        // points 0 and 1 are filled and points 2 and 3 are empty.
                        game.unitMultiplier <= i -> R.drawable.icon_mist_point_empty
                        game.unitMultiplier < (i + 1) -> R.drawable.icon_mist_point_half
                        else -> R.drawable.icon_mist_point_filled
                    }
                )
            )
        }
        mPointWord.visibility = View.VISIBLE
        mPointCount.text = ""
    }

    override fun setUpText(game: Game) {
        super.setUpText(game)
        // The context is read through a safe call, so if it is null the multiplier views are left
        // as they were.
        view.context?.let { setUpMultiplierViews(it, game) }
    }
}
