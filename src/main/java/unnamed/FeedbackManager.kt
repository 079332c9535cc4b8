package unnamed

import android.content.Context
import com.brinetia.brinetia.view.dialog.feedback.FEEDBACK_TRIGGER_GAME_LEVEL
import com.brinetia.brinetia.view.dialog.feedback.FEEDBACK_TRIGGER_GAME_LEVEL_10
import com.brinetia.brinetia.view.dialog.feedback.FEEDBACK_TRIGGER_PLAYER_LEVEL
import com.brinetia.brinetia.view.dialog.feedback.FeedbackStarDialog

/**
 * Level-up checks for the feedback star dialog: a reached trigger level stores its trigger, and
 * DialogManager shows the dialog later.
 */
object FeedbackManager {

    /** Player level-up: the trigger is set on the levels of FEEDBACK_DIALOG_PLAYER_LEVELS. */
    fun verifyChecks(context: Context, playerLevel: Int) {
        if (playerLevel in FeedbackStarDialog.FEEDBACK_DIALOG_PLAYER_LEVELS) {
            FeedbackStarDialog.setShowDialogFlag(context, FEEDBACK_TRIGGER_PLAYER_LEVEL)
        }
    }

    /** Game level-up of a converted game with a high enough unit multiplier, on level 5 or 10. */
    fun verifyChecks(converted: Boolean, unitMultiplier: Double, gameLevel: Int, context: Context) {
        if (FeedbackStarDialog.goodToShowGameLevelUp(converted, unitMultiplier, gameLevel, FeedbackStarDialog.FEEDBACK_DIALOG_GAME_LEVEL)) {
            FeedbackStarDialog.setShowDialogFlag(context, FEEDBACK_TRIGGER_GAME_LEVEL)
        } else if (FeedbackStarDialog.goodToShowGameLevelUp(converted, unitMultiplier, gameLevel, FeedbackStarDialog.FEEDBACK_DIALOG_GAME_LEVEL_10)) {
            FeedbackStarDialog.setShowDialogFlag(context, FEEDBACK_TRIGGER_GAME_LEVEL_10)
        }
    }
}
