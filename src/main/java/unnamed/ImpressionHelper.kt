/*
 * Decides when list views count as seen and records game impressions. isViewVisible requires at
 * least half of a view's height to be on screen. trackImpression sends a package-level impression
 * for every qualifying game, then records a keyed event unless tracking is disabled, and the
 * overload packs the position, span count, list id and extra info into that event.
 */
package unnamed

import android.graphics.Rect
import android.util.Log
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import kotlin.Pair

object ImpressionHelper : ImpressionContract {
    fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()
        // Needs a laid-out view with a visible rect at least half its height: a 200px view with
        // 100px showing passes, and one with 99px showing does not.
        return view.height > 0 && view.getGlobalVisibleRect(scrollBounds) &&
                scrollBounds.height() >= view.height * 0.5f
    }

    fun trackImpression(
        view: View,
        game: Game?,
        isDisabled: Boolean,
        listPosition: Int,
        spanCount: Int?,
        listIdentifier: String?,
        respectPlugin: BaseErrorInfo?
    ) {
        // Both hasTemperatureWarning checks must pass; a null game or any failing check records
        // nothing.
        if (game != null && hasTemperatureWarning(game.offerId) && hasTemperatureWarning(game.networkId)) {
            // Key is offerId and networkId joined by an underscore, and it identifies the
            // impression in the tracker.
            val impressionId: String = BuilderFactory.concat(
                game.offerId,
                "_",
                game.networkId
            )
            // Sent before the disabled check, so even disabled impressions report the package,
            // using an empty string when packageNumber is null.
            ImpressionTracker.sendImpression(view.context, game.packageNumber ?: "")
            if (isDisabled) {
                Log.d("imp", "Disabled impression for $impressionId")
                return
            }
            val impression = trackImpression(listPosition, spanCount, listIdentifier, respectPlugin)
            ImpressionTracker.recordImpression(
                impressionId,
                impression
            )
        }
    }

    /**
     * Pairs the list position with the span count, which may be null, and passes the list id and
     * extra info through unchanged.
     */
    fun trackImpression(
        listPosition: Int,
        spanCount: Int?,
        listIdentifier: String?,
        respectPlugin: BaseErrorInfo?
    ): ImpressionEvent<Pair<Int, Int?>, String?, BaseErrorInfo?> {
        return ImpressionEvent(
            Pair(
                listPosition,
                spanCount
            ), listIdentifier, respectPlugin
        )
    }
}
