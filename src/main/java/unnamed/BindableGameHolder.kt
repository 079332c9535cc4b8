package unnamed

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * Row of a game list (keep playing, discover weekly). Adapters bind a game with bind (or
 * SimpleViewHolder's onBind), which hands over to bindGame unless a row overrides it, and call
 * reset when the row is recycled. The game shown stays in game (also read as boundItem) until
 * unbind.
 */
abstract class BindableGameHolder(view: View) : SimpleViewHolder<Game>(view) {
    var game: Game? = null

    var boundItem: Game?
        get() = game
        set(value) {
            game = value
        }

    open fun bind(item: Game) {
        bindGame(item)
    }

    open fun bindGame(item: Game) {
        game = item
    }

    open fun unbind() {
        game = null
    }

    open fun reset() {}

    override fun onBind(item: Game) {
        super.onBind(item)
        bind(item)
    }

    override fun onRecycle() {
        super.onRecycle()
        unbind()
    }
}
