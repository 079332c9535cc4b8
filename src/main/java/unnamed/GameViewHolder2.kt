/*
 * bind stores the item and records whether a game is an install, discover or secret-discover item.
 * reset sends one impression for the bound game through ImpressionHelper. isActive applies a
 * half-area visibility rule. position and placement are set from outside; when they are unset,
 * NO_POSITION and null are sent.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import androidx.annotation.Keep

/**
 * Base view holder for games that reports impressions of the bound [Game].
 */
@Keep
abstract class GameViewHolder2(val view: View) : BaseViewHolder<ListItem>(view), Tracker,
    ImpressionTarget {

    var position: Int? = null

    var placement: String? = null

    var isRestricted = false
    private val binder: ImpressionHelper = ImpressionHelper
    private val noPosition = RecyclerView.NO_POSITION

    override fun bind(item: ListItem) {
        this.item = item
        (item as? Game)?.let {
            // This is set only for Game items, so binding a non-game item keeps the previous
            // value.
            isRestricted = it.isInstall || it.isDiscover || it.isSecretDiscover
        }
    }

    override fun reset() {
        (item as? Game)?.let {
            binder.trackImpression(view, it, isRestricted, position ?: noPosition, numericId, placement, null)
        }
    }

    override fun isActive(): Boolean {
        val globalBounds = Rect()
        // For example, a 100 by 200 view counts as active once at least 10000 square pixels of it
        // are visible on screen.
        if (view.height > 0 &&
            view.width > 0 &&
            view.getGlobalVisibleRect(globalBounds) &&
            globalBounds.height() * globalBounds.width() >= view.height * view.width * 0.5f
        ) {
            return true
        }
        return false
    }

    override fun getState(): TrackerState {
        return binder.createImpression(position ?: noPosition, numericId, placement, null)
    }

    override fun getName(): String? {
        return (item as? Game)?.packageNumber
    }
}
