package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game

/**
 * Holder of one game row of the games list. bind stores the game (also read as item), recycle
 * releases what the row holds; expanded and updateBoostTimer serve the boost banner rows.
 */
abstract class BaseGameHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var game: Game? = null

    var item: Game?
        get() = game
        set(value) {
            game = value
        }

    open var expanded: Boolean = true

    open fun bind(game: Game?) {
        this.game = game
    }

    open fun recycle() {}

    open fun updateBoostTimer() {}
}
