/*
 * Binds a game's title and image URL to a simple tile and keeps an expanded flag that every bind
 * resets to true.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.BaseGameHolder
import androidx.annotation.Keep
import unnamed.ShrinkBinder

@Keep
class NetflixGameHolder(view: View) : BaseGameHolder(view) {
  val image: RoundCornerView = view.findViewById(R.id.game_image)
  val titleView: TextView = view.findViewById(R.id.game_title)
  /**
   * Starts true; apart from bind resetting it, only setExpanded changes it.
   */
  private var expanded = true

  init {
    // Attached once per holder rather than per bind, since the action is given the holder, not a
    // game.
    ShrinkBinder.attach(view.findViewById<ShrinkableConstraintLayout>(R.id.game_shrink), transitionTile(this))
  }

  override fun bind(appGame: Game?) {
    val game = appGame ?: return
    super.bind(game)
    setExpanded(true)

    titleView.text = game.title
    ImageLoader.loadImage(image.context, image, game.imgURL, shrinkDelayCallback(this), null)
  }

  override fun setExpanded(expanded: Boolean) {
    this.expanded = expanded
  }

  override fun isExpanded(): Boolean = expanded
}
