/*
 * Parses a server badge-status response for one game into Badge objects, caches them under the
 * game's package number, and passes them to the view model. onSuccess reads the badgeStatuses
 * array, builds one badge per entry by its type code, drops some time condition badges, stores the
 * list in BadgeManager.badgesByPid and then calls updateAchievements with the optional callback.
 * onFailure only shows a default error dialog. updateBadges pushes an already-built list through
 * the same view model call without touching the cache.
 */
package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.game.GameViewModel
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.badge.TimeBadge
import com.brinetia.brinetia.model.models.badge.TimeStageBadge
import com.brinetia.brinetia.model.models.badge.TimeConditionBadge
import com.brinetia.brinetia.model.models.badge.InAppEventBadge
import com.brinetia.brinetia.model.models.badge.EventBadge

class BadgeLoadCallback(
    val game: Game,
    val viewModel: GameViewModel,
    val context: Context,
    val callback: ((List<Badge>) -> Unit)?
) : BadgeManager.BadgeCallback() {

    /**
     * On failure only the error dialog is shown: no cache write happens and the view model is not
     * called.
     */
    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
        ErrorDialog.Factory.createDefault(context, errorDomain, errorMessage, errorCode)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        val badges = JsonUtils.getJsonArray("badgeStatuses", response.data)
        val badgeList = ArrayList<Badge>()
        val pid = game.packageNumber
        val numBadges = badges.length()
        for (i in 0 until numBadges) {
            val badgeJson = JsonUtils.getObjectAt(badges, i)
            // Entries that JsonUtils cannot return as an object are skipped, so the list can be
            // shorter than numBadges.
            if (badgeJson == null) {
                continue
            }
            // Any type code other than 0..3 falls back to EventBadge
            val badge: Badge = when (JsonUtils.getInt(0, "type", badgeJson)) {
                0 -> {
                    TimeBadge(badgeJson)
                }
                1 -> {
                    TimeStageBadge(badgeJson)
                }
                2 -> {
                    TimeConditionBadge(badgeJson)
                }
                3 -> {
                    InAppEventBadge(badgeJson)
                }
                else -> {
                    EventBadge(badgeJson)
                }
            }
            // Multi-day and weekender time condition badges are not listed for a game.
            if (badge is TimeConditionBadge && (badge.isMulti || badge.isWeekender)) {
                continue
            }
            badgeList.add(badge)
        }
        // Replaces any earlier list for this pid, even with an empty one when no entries survive.
        BadgeManager.badgesByPid[pid] = badgeList
        viewModel.updateAchievements(context, badgeList, game, callback)
    }

    /**
     * A null list is ignored, and a non-null one is not written to BadgeManager.badgesByPid.
     */
    fun updateBadges(badgeList: List<Badge>?) {
        if (badgeList != null) {
            viewModel.updateAchievements(context, badgeList, game, callback)
        }
    }
}
