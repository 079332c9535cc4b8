/*
 * Models contest entry criteria parsed from JSON: getCriteria picks a subclass from the "type"
 * field, and each subclass turns the shared fields (rank, current progress, description) and, in
 * most cases, its own goal into a title, an explanation, a drawable, a progress fraction and a
 * completion check. The abstract base class holds the parsed state and default behavior, which
 * subclasses override. getDialog builds its dialog from getText(context, true) and getExplanation,
 * and most subclass dialogs add a button whose listener logs an analytics event and starts an
 * activity. currentProgress is mutable and is read each time progress or completion is asked for.
 * XMinsCriteria and XDaysCriteria share all their behavior through XTimeCriteria.
 */
package com.brinetia.brinetia.model.models.contest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.factory.bonus.InviteLinkGenerator
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.util.strings.TimeStrings
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.bonus.JoinNewsletterDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The completed flag comes from the caller and is returned by the base isComplete; the subclasses
 * that override isComplete OR it with their own check on currentProgress, so a true flag always
 * counts as complete.
 */
abstract class Criteria(
    data: JSONObject,
    private val completed: Boolean
) {
    companion object {
        /**
         * Maximum length handed to StringHelper.getShortTitle when XLevelCriteria and
         * XTimeCriteria build the short, non-full text.
         */
        const val TITLE_LENGTH = 15

        /**
         * Maps the JSON "type" string to a subclass, for example "x_mins" gives XMinsCriteria; any
         * other type returns null, so callers must handle a null result.
         */
        fun getCriteria(data: JSONObject, completed: Boolean): Criteria? {
            return when (JSONParser.parseJSONString(data, "type")) {
                "x_invites" -> XInvitesCriteria(data, completed)
                "x_days" -> XDaysCriteria(data, completed)
                "x_mins" -> XMinsCriteria(data, completed)
                "x_follows" -> XFollowsCriteria(data, completed)
                "newsletter" -> NewsletterCriteria(data, completed)
                "x_level" -> XLevelCriteria(data, completed)
                "x_units" -> XUnitsCriteria(data, completed)
                else -> null
            }
        }
    }

    val rank = JSONParser.parseJSONInteger(data, "rank")
    /**
     * Declared var so that NewsletterCriteria's dialog callback can change it; getProgress and
     * isComplete read it at call time rather than caching a result.
     */
    var currentProgress = JSONParser.parseJSONInteger(data, "current")
    val type = JSONParser.parseJSONString(data, "type")
    val description: String = JSONParser.parseJSONString(data, "description")

    /**
     * Starts from the contest's bundle, or a new empty Bundle when contest is null, and then
     * writes the CRIT_TYPE, CRIT_RANK and CRIT_PROGRESS keys, replacing any values already stored
     * under those keys.
     */
    fun getCriteriaBundle(contest: Contest?): Bundle {
        return (contest?.contestBundle ?: Bundle()).apply {
            putString("CRIT_TYPE", type)
            putInt("CRIT_RANK", rank)
            putInt("CRIT_PROGRESS", currentProgress)
        }
    }

    /**
     * A fraction of the goal; most subclasses compute it with float division of currentProgress by
     * a goal, so a goal of 0 yields Infinity or NaN instead of throwing.
     */
    abstract fun getProgress(): Float

    abstract fun getExplanation(context: Context): String

    /**
     * The isCompleted argument alone chooses the grey variant; it is not checked against
     * isComplete().
     */
    abstract fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable?

    open fun getText(context: Context, isFullExplanation: Boolean = false): String = description

    /**
     * An empty Intent by default; only XLevelCriteria overrides this and uses the result in its
     * dialog.
     */
    open fun getIntent(context: Context): Intent = Intent()

    open fun isComplete(): Boolean = completed

    /**
     * Default dialog with the full text as its title, the explanation as its body and a single OK
     * button; NewsletterCriteria and XUnitsCriteria do not override getExplanation's use here
     * except through their own text.
     */
    open fun getDialog(context: Context, scope: CoroutineScope): GenericDialog =
        SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            getText(context, true),
            getExplanation(context),
            context.getString(R.string.ok_button)
        )

    /**
     * Minute-based time criterion; all behavior, including the "mins" goal, comes from
     * XTimeCriteria.
     */
    class XMinsCriteria(
        data: JSONObject,
        completed: Boolean
    ) : XTimeCriteria(
        data,
        completed
    )

    /**
     * Day-based time criterion; it has no code of its own and behaves exactly like XMinsCriteria.
     */
    class XDaysCriteria(
        data: JSONObject,
        completed: Boolean
    ) : XTimeCriteria(
        data,
        completed
    )

    /**
     * Progress is counted in steps toward a fixed total of 2.
     */
    class NewsletterCriteria(
        data: JSONObject,
        completed: Boolean
    ) : Criteria(
        data,
        completed
    ) {
        companion object {}

        // Empty explanation, so the default SimpleDialog would have an empty body, though
        // getDialog is replaced below.
        override fun getExplanation(context: Context) = ""

        // For example currentProgress 1 gives 0.5 and 2 gives 1.0.
        override fun getProgress(): Float = currentProgress.toFloat() / 2

        override fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable? =
            context.createDrawable(
                if (isCompleted) R.drawable.contest_newsletter_grey else R.drawable.contest_newsletter
            )

        override fun getText(context: Context, isFullExplanation: Boolean): String =
            if (description.isNotEmpty()) description else context.getString(R.string.newsletter_explanation)

        // Uses equality rather than >=, so a progress value above 2 does not by itself count as
        // complete.
        override fun isComplete(): Boolean = super.isComplete() || currentProgress == 2

        // The callback passed to JoinNewsletterDialog sets currentProgress to 1, which makes
        // getProgress return 0.5 while isComplete stays false unless the completed flag is set.
        override fun getDialog(
            context: Context,
            scope: CoroutineScope
        ): GenericDialog = JoinNewsletterDialog(
            context,
            { currentProgress = 1 }
        )
    }

    class XFollowsCriteria(
        data: JSONObject,
        completed: Boolean
    ) : Criteria(
        data,
        completed
    ) {

        /**
         * Number of follows needed; it is used as the divisor in getProgress and is inserted into
         * the text and explanation.
         */
        private val followsGoal = JSONParser.parseJSONInteger(data, "follows")

        override fun getExplanation(context: Context): String =
            StringHelper.insertString(
                context.getString(R.string.x_follows_explanation),
                followsGoal.toString()
            )

        override fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable? =
            context.createDrawable(
                if (isCompleted) R.drawable.contest_follows_grey else R.drawable.contest_follows
            )

        override fun getText(context: Context, isFullExplanation: Boolean): String =
            if (description.isNotEmpty()) description else {
                // A goal of exactly 1 uses the singular string; any other value is inserted into
                // the plural template.
                if (followsGoal == 1) context.getString(R.string.x_one_follow_criteria)
                else StringHelper.insertString(
                    context.getString(R.string.x_follows_criteria),
                    followsGoal.toString()
                )
            }

        /**
         * For example 3 current follows against a goal of 5 gives 0.6.
         */
        override fun getProgress(): Float = currentProgress.toFloat() / followsGoal

        /**
         * Progress at or past the goal counts, so 6 of 5 is complete.
         */
        override fun isComplete(): Boolean = super.isComplete() || currentProgress >= followsGoal

        override fun getDialog(
            context: Context,
            scope: CoroutineScope
        ): GenericDialog {
            // The destination depends on whether any game is available to keep playing at the
            // moment of the click, not when the dialog is built.
            val onGetFollowersClick = View.OnClickListener {
                Analytics.logEvent("CONTEST_GET_FOLLOWERS_CLICK", context)
                val keepPlaying = GameManager.getKeepPlayingGames()
                // With keep-playing games, MainActivity opens with the first one's packageNumber
                // as "pid"; otherwise it opens with page_extra 5. FLAG_ACTIVITY_NEW_TASK allows
                // starting from a non-Activity context, and the slide animation is applied only
                // when the context is an Activity.
                if (keepPlaying.isNotEmpty()) {
                    context.startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        ).putExtra("pid", keepPlaying[0].packageNumber)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                    )

                    (context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom,
                        R.anim.nothing
                    )
                } else {
                    context.startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        ).putExtra("page_extra", 5)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                    )

                    (context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom, R.anim.nothing
                    )
                }
            }

            // Two-button dialog whose first button runs onGetFollowersClick; the second is the
            // "later" option.
            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getText(context, true),
                getExplanation(context),
                context.getString(R.string.get_followers_button),
                context.getString(R.string.later_button),
                onGetFollowersClick
            )
        }
    }

    class XLevelCriteria(
        data: JSONObject,
        completed: Boolean
    ) : Criteria(
        data,
        completed
    ) {
        /**
         * Level the player must reach; the divisor for getProgress and the threshold for
         * isComplete.
         */
        val levelGoal = JSONParser.parseJSONInteger(data, "level")
        /**
         * A non-empty value ties the criterion to one game and switches the text, explanation and
         * intent to their game-specific forms.
         */
        val pidOption = JSONParser.parseJSONString(data, "pid")
        val title = JSONParser.parseJSONString(data, "title")

        override fun isComplete(): Boolean = super.isComplete() || currentProgress >= levelGoal

        /**
         * A non-empty description wins; otherwise, with a pid, the title and level are inserted
         * into the specific template, the title chopped in full mode or shortened to TITLE_LENGTH,
         * and without a pid only the level is inserted.
         */
        override fun getText(context: Context, isFullExplanation: Boolean): String =
            if (description.isNotEmpty()) description else
                if (pidOption.isNotEmpty())
                    StringHelper.insertStrings(
                        StringInterpolator.getString(context, R.string.x_level_specific_criteria),
                        listOf(
                            if (isFullExplanation) StringHelper.chopTitle(title) else
                                StringHelper.getShortTitle(title, TITLE_LENGTH),
                            levelGoal.toString()
                        )

                    )
                else StringHelper.insertString(
                    StringInterpolator.getString(context, R.string.x_level_criteria),
                    levelGoal.toString()
                )

        /**
         * Unlike getText, the explanation always uses the full chopped title and never the
         * shortened one.
         */
        override fun getExplanation(context: Context): String =
            if (pidOption.isNotEmpty())
                StringHelper.insertStrings(
                    StringInterpolator.getString(context, R.string.x_level_specific_explanation),
                    listOf(
                        StringHelper.chopTitle(title), levelGoal.toString()
                    )
                )
            else StringHelper.insertString(
                StringInterpolator.getString(context, R.string.x_level_explanation),
                levelGoal.toString()
            )

        override fun getProgress(): Float = currentProgress.toFloat() / levelGoal

        override fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable? =
            context.createDrawable(
                if (isCompleted) R.drawable.contest_level_grey else R.drawable.contest_level
            )

        /**
         * With a pid, opens GameDetails for that game; otherwise opens MainActivity on page_extra
         * 0 with FLAG_ACTIVITY_NEW_TASK.
         */
        override fun getIntent(context: Context): Intent =
            if (pidOption.isNotEmpty())
                Intent(context, GameDetails::class.java).putExtra("pid", pidOption)
            else Intent(context, MainActivity::class.java)
                .putExtra("page_extra", 0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        override fun getDialog(context: Context, scope: CoroutineScope): GenericDialog {
            // Reuses getIntent so the button follows the same pid-or-main-page choice as other
            // callers of getIntent.
            val onInstallGameClick = View.OnClickListener {
                Analytics.logEvent("CONTEST_INSTALL_GAME_CLICK", context)
                context.startActivity(getIntent(context))
                (context as? Activity)?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }

            return SimpleDialog(
                context, "CRITERIA_EXPLANATION",
                getText(context, true),
                getExplanation(context),
                context.getString(R.string.install_game_button),
                context.getString(R.string.later_button),
                onInstallGameClick
            )
        }
    }

    abstract class XTimeCriteria(
        data: JSONObject,
        completed: Boolean
    ) : Criteria(
        data,
        completed
    ) {
        /**
         * Both time subclasses read their goal from the "mins" key; it drives progress, completion
         * and the formatted hours-and-minutes strings.
         */
        val minutesGoal = JSONParser.parseJSONInteger(data, "mins")
        val title = JSONParser.parseJSONString(data, "title")
        /**
         * Passed as the "pid" extra to MainActivity when the play button is clicked.
         */
        val pid = JSONParser.parseJSONString(data, "pid")

        override fun getExplanation(context: Context): String =
            StringHelper.insertStrings(
                context.getString(R.string.x_days_mins_explanation),
                listOf(
                    TimeStrings.getHoursMinutes(context, minutesGoal),
                    StringHelper.chopTitle(title)
                )
            )

        override fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable? =
            context.createDrawable(
                if (isCompleted) R.drawable.contest_mins_grey else R.drawable.contest_mins
            )

        /**
         * When a description exists it is treated as a template and the title is inserted into it,
         * unlike the other subclasses, which return the description unchanged.
         */
        override fun getText(context: Context, isFullExplanation: Boolean): String {
            val chopTitle = if (isFullExplanation) StringHelper.chopTitle(title) else
                StringHelper.getShortTitle(title, TITLE_LENGTH)
            return if (description.isNotEmpty()) StringHelper.insertString(description, chopTitle)
            else StringHelper.insertStrings(
                context.getString(R.string.x_days_mins_criteria),
                listOf(chopTitle, TimeStrings.getHoursMinutes(context, minutesGoal))
            )
        }

        /**
         * For example 60 minutes played against a 45-minute goal is complete, because the check is
         * >=.
         */
        override fun isComplete(): Boolean = super.isComplete() || currentProgress >= minutesGoal

        /**
         * For example 30 of 60 minutes gives 0.5.
         */
        override fun getProgress(): Float = currentProgress.toFloat() / minutesGoal

        override fun getDialog(context: Context, scope: CoroutineScope): GenericDialog {
            // Always opens MainActivity with this criterion's pid, even when pid is empty.
            val onPlayGameClick = View.OnClickListener {
                Analytics.logEvent("CONTEST_PLAY_GAME_CLICK", context)
                context.startActivity(
                    Intent(context, MainActivity::class.java).putExtra("pid", pid)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                (context as? Activity)?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }
            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getText(context, true),
                getExplanation(context),
                context.getString(R.string.play_game_button),
                context.getString(R.string.later_button),
                onPlayGameClick
            )
        }
    }

    /**
     * The entered argument is passed on as the base completed flag.
     */
    class XInvitesCriteria(
        data: JSONObject,
        entered: Boolean
    ) : Criteria(data, entered) {

        val invitesGoal = JSONParser.parseJSONInteger(data, "invites")

        override fun isComplete(): Boolean = super.isComplete() || currentProgress >= invitesGoal

        /**
         * For example 1 of 4 invites gives 0.25.
         */
        override fun getProgress() = currentProgress.toFloat() / invitesGoal

        override fun getText(context: Context, isFullExplanation: Boolean): String =
            if (description.isNotEmpty()) description else {
                if (invitesGoal == 1) context.getString(R.string.x_one_invite_criteria)
                else StringHelper.insertString(
                    context.getString(R.string.x_invites_criteria),
                    invitesGoal.toString()
                )
            }

        /**
         * Returns an empty string when there is no local user; otherwise it picks a template by
         * inviteEventType, inserts the goal and the user's invite level, then passes the result
         * through StringInterpolator.
         */
        override fun getExplanation(context: Context): String =
            UserManager.localUser?.let { user ->
                StringInterpolator.interpolateString(
                    context,
                    StringHelper.insertStrings(
                        context.getString(
                            when (user.inviteEventType) {
                                "game_level" -> R.string.x_invites_game_explanation
                                "gift_card_checkout" -> R.string.x_invites_purchase_explanation
                                else -> R.string.x_invites_explanation
                            }
                        ),
                        listOf(
                            invitesGoal.toString(),
                            user.getInviteLevel().toString()
                        )
                    )
                )
            } ?: ""

        override fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable? =
            context.createDrawable(
                if (isCompleted) R.drawable.contest_invites_grey else R.drawable.contest_invites
            )

        override fun getDialog(context: Context, scope: CoroutineScope): GenericDialog {
            // The invite work is handed to promptSignupWall as a block, so it runs only as that
            // call allows; inside, the share intent is built and started within scope.launch,
            // which ties the work to the caller's coroutine scope.
            val onInviteClick = View.OnClickListener {
                UserManager.promptSignupWall(context, "GUEST_CONVERT_CONTEST") {
                    Analytics.logEvent("CONTEST_INVITE_POP_UP", context)
                    scope.launch {
                        context.startActivity(
                            NavigationManager.getInviteShareIntent(
                                context,
                                InviteLinkGenerator(context).getMistlink()
                            )
                        )
                    }
                }
            }

            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getText(context, true),
                getExplanation(context),
                context.getString(R.string.invite_button),
                context.getString(R.string.later_button),
                onInviteClick
            )
        }
    }

    class XUnitsCriteria(
        data: JSONObject,
        entered: Boolean
    ) : Criteria(
        data,
        entered
    ) {
        /**
         * The unit cost appears only in the explanation; it plays no part in progress or
         * completion.
         */
        val unitsCost = JSONParser.parseJSONInteger(data, "units")

        /**
         * Progress is all-or-nothing, based only on isComplete, which here is the completed flag
         * alone.
         */
        override fun getProgress(): Float = if (isComplete()) 1F else 0F

        override fun getText(context: Context, isFullExplanation: Boolean): String =
            if (description.isNotEmpty()) description else context.getString(R.string.x_units_criteria)

        override fun getExplanation(context: Context): String =
            StringHelper.insertString(
                context.getString(R.string.x_units_explanation),
                unitsCost.toString()
            )

        override fun getImageDrawable(context: Context, isCompleted: Boolean): Drawable? =
            context.createDrawable(
                if (isCompleted) R.drawable.icon_units_grey else R.drawable.icon_units
            )
    }
}
