/*
 * Models the entry criteria of a contest, each built from one JSON object and shown as a text
 * line, an icon, a progress fraction and an explanation dialog. The abstract base reads the fields
 * every criterion shares (rank, current progress, type, description) and keeps the entered flag
 * passed in by the caller. Each nested subclass reads its own goal from the same JSON and
 * overrides text, icon, fraction and, for most, the dialog, whose action button starts an activity
 * or a coroutine in the caller's scope. The only state that changes after construction is
 * currentProgress, set by complete(), which the progress fraction and, in subclasses that compare
 * it, isEntered read back.
 */
package com.brinetia.brinetia.model.models.contest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.bonus.NewsletterDialog
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.util.strings.TimeStrings
import unnamed.JsonUtils
import com.brinetia.brinetia.util.strings.StringInterpolator
import unnamed.ThemeResources
import com.brinetia.brinetia.extension.createDrawable

/**
 * Base for all criterion kinds; all JSON fields are read once in the constructor, so later changes
 * to the JSONObject do not reach an instance.
 */
abstract class ContestCriteria(json: JSONObject, private val entered: Boolean) {
    private val rank = JsonUtils.getInt(0, "rank", json)
    /**
     * A var, unlike the other fields, because complete() overwrites it; every progress fraction
     * and goal check reads it through getCurrentProgress().
     */
    private var currentProgress = JsonUtils.getInt(0, "current", json)
    private val type = JsonUtils.getString(json, "type")
    private val description = JsonUtils.getString(json, "description")

    /**
     * Starts from the contest's own bundle when one is given, or from an empty Bundle when
     * previousBundle is null, then adds the criterion's type, rank and progress on top, so any
     * same-named keys from the contest are replaced.
     */
    fun toBundle(previousBundle: Contest?): Bundle {
        val bundle = previousBundle?.toBundle() ?: Bundle()
        bundle.putString("CRIT_TYPE", type)
        bundle.putInt("CRIT_RANK", rank)
        // Progress is stored under its own key so the rank value written just before is kept.
        bundle.putInt("CRIT_PROGRESS", currentProgress)

        return bundle
    }

    /**
     * Default dialog: the full criteria text as title, the explanation as body and only an OK
     * button; subclasses that offer an action replace it with a two-button version.
     */
    open fun createDialog(context: Context, scope: CoroutineScope) : GenericDialog {
        return SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            getCriteriaText(context, true),
            getExplanation(context),
            context.getString(R.string.ok_button)
        )
    }

    fun getCurrentProgress() : Int {
        return currentProgress
    }

    fun getDescription(): String {
        return description
    }

    abstract fun getExplanation(context: Context) : String

    abstract fun getIcon(context: Context, grey: Boolean) : Drawable

    abstract fun getProgressFraction() : Float

    fun getRank() : Int {
        return rank
    }

    /**
     * Returns the raw description and ignores both arguments; subclasses build a text from
     * resources when the description is empty.
     */
    open fun getCriteriaText(context: Context, full: Boolean) : String {
        return description
    }

    /**
     * The base answer is only the flag given at construction; goal-based subclasses also return
     * true once progress reaches their goal.
     */
    open fun isEntered() : Boolean {
        return entered
    }

    /**
     * Sets progress to exactly 1, not to any goal; in this file only NewsletterCriteria calls it,
     * from its dialog callback, where 1 equals SUBSCRIPTION_EMAIL_SENT and gives a fraction of
     * 0.5.
     */
    fun complete() {
        this.currentProgress = 1
    }

    /**
     * Adds nothing to MinutesCriteria; it behaves the same as GamePlayCriteria and differs only in
     * its class.
     */
    class PlayMinutesCriteria(json: JSONObject, entered: Boolean) : MinutesCriteria(json, entered)

    class GamePlayCriteria(json: JSONObject, entered: Boolean) : MinutesCriteria(json, entered)

    /**
     * Criterion met by playing a title for a number of minutes; minutesGoal, title and pid come
     * from the "mins", "title" and "pid" JSON keys.
     */
    abstract class MinutesCriteria(json: JSONObject, entered: Boolean) : ContestCriteria(json, entered) {
        private val minutesGoal = JsonUtils.getInt(0, "mins", json)
        private val title = JsonUtils.getString(json, "title")
        private val pid = JsonUtils.getString(json, "pid")

        /**
         * Same title and body as the base dialog, but with a play button that calls launchPlayGame
         * and a later button.
         */
        override fun createDialog(context: Context, scope: CoroutineScope) : GenericDialog {
            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getCriteriaText(context, true),
                getExplanation(context),
                context.getString(R.string.play_game_button),
                context.getString(R.string.later_button),
                object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        launchPlayGame(context)
                    }
                }
            )
        }

        /**
         * The explanation resource gets the duration first and the title second, the reverse order
         * of the criteria resource below, so its placeholders must be ordered to match.
         */
        override fun getExplanation(context: Context): String {
            return SpannableTextUtils.replacePlaceholders(
                context.getString(R.string.x_days_mins_explanation),
                listOf(
                    TimeStrings.getHoursMinutes(context, minutesGoal),
                    SpannableTextUtils.extractLeadingText(title)
                )
            )
        }

        /**
         * full picks extractLeadingText(title) for the dialog title and shortenTitle(title) for
         * compact lists; a non-empty description wins, with only its default placeholder filled by
         * that title.
         */
        override fun getCriteriaText(context: Context, full: Boolean) : String {
            val criteriaTitle = if (full) {
                SpannableTextUtils.extractLeadingText(title)
            } else {
                SpannableTextUtils.shortenTitle(title)
            }

            return if (getDescription().isNotEmpty()) {
                SpannableTextUtils.replaceDefaultPlaceholder(
                    getDescription(),
                    criteriaTitle
                )
            } else {
                SpannableTextUtils.replacePlaceholders(
                    context.getString(R.string.x_days_mins_criteria),
                    listOf(
                        criteriaTitle,
                        TimeStrings.getHoursMinutes(context, minutesGoal)
                    )
                )
            }
        }

        /**
         * grey chooses the grey drawable variant; the same pattern repeats in every subclass with
         * its own pair of drawables.
         */
        override fun getIcon(context: Context, grey: Boolean) : Drawable {
            return ThemeResources.getDrawable(
                if (grey) R.drawable.contest_mins_grey else R.drawable.contest_mins,
                context
            )
        }

        /**
         * Progress is taken as minutes played, e.g. 30 of a 60-minute goal gives 0.5; values are
         * not clamped, so 90 gives 1.5, and a goal of 0 yields Infinity, or NaN when progress is
         * also 0.
         */
        override fun getProgressFraction(): Float {
            return getCurrentProgress().toFloat() / minutesGoal.toFloat()
        }

        /**
         * True once progress reaches the goal even if the entered flag is false, e.g. 60 of 60
         * minutes.
         */
        override fun isEntered() : Boolean {
            return super.isEntered() || getCurrentProgress() >= minutesGoal
        }

        /**
         * Logs the click before navigating, then opens MainActivity with the criterion's pid as
         * the "pid" extra.
         */
        fun launchPlayGame(context: Context) {
            Analytics.logEvent(
                "CONTEST_PLAY_GAME_CLICK",
                context
            )

            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the dialog's context is not an
            // Activity.
            context.startActivity(
                Intent(
                    context,
                    MainActivity::class.java
                ).putExtra("pid", pid)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

            // The slide-in transition only applies when the context is an Activity; for any other
            // context the safe cast yields null and the transition is skipped.
            val activity = context as? Activity
            activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }


    /**
     * Criterion met by spending units; unitsCost comes from the "units" key and has no progress of
     * its own beyond the entered flag.
     */
    class UnitsCriteria(json: JSONObject, entered: Boolean) : ContestCriteria(json, entered) {
        private val unitsCost = JsonUtils.getInt(0, "units", json)

        /**
         * Only the cost is put into the explanation, as its decimal string, e.g. 50 becomes "50".
         */
        override fun getExplanation(context: Context): String {
            return SpannableTextUtils.replaceDefaultPlaceholder(
                context.getString(R.string.x_units_explanation),
                unitsCost.toString()
            )
        }

        /**
         * Ignores full and the cost; the fallback resource string is returned without any
         * placeholder replacement.
         */
        override fun getCriteriaText(context: Context, full: Boolean) : String {
            return if (getDescription().isNotEmpty()) {
                getDescription()
            } else {
                context.getString(R.string.x_units_criteria)
            }
        }

        override fun getIcon(context: Context, grey: Boolean) : Drawable {
            return ThemeResources.getDrawable(
                if (grey) R.drawable.icon_units_grey else R.drawable.icon_units,
                context
            )
        }

        /**
         * All or nothing: 1 when entered, else 0, since currentProgress plays no part here.
         */
        override fun getProgressFraction() : Float {
            return if (isEntered()) 1f else 0f
        }

        fun getUnitsCost() : Int {
            return unitsCost
        }
    }


    /**
     * Criterion met by subscribing to the newsletter; progress steps through the states in the
     * companion object.
     */
    class NewsletterCriteria(json: JSONObject, entered: Boolean) : ContestCriteria(json, entered) {

        override fun getCriteriaText(context: Context, full: Boolean) : String {
            return if (getDescription().isNotEmpty()) {
                getDescription()
            } else {
                context.getString(R.string.newsletter_explanation)
            }
        }

        /**
         * Uses its own dialog instead of SimpleDialog; the lambda passed to NewsletterDialog calls
         * complete() on this criterion.
         */
        override fun createDialog(context: Context, scope: CoroutineScope) : GenericDialog {
            return NewsletterDialog(context) {
                complete()
            }
        }

        /**
         * Empty because the overridden dialog never asks for an explanation.
         */
        override fun getExplanation(context: Context): String {
            return ""
        }

        override fun getIcon(context: Context, grey: Boolean) : Drawable {
            return ThemeResources.getDrawable(
                if (grey) R.drawable.contest_newsletter_grey else R.drawable.contest_newsletter,
                context
            )
        }

        /**
         * Divides by the two states after the start, so progress 0, 1 and 2 give 0, 0.5 and 1.
         */
        override fun getProgressFraction(): Float {
            return getCurrentProgress().toFloat() / TOTAL_NEWSLETTER_STATES
        }

        /**
         * Only the exact complete state counts; progress 1 (email sent) leaves this false unless
         * the entered flag is set.
         */
        override fun isEntered() : Boolean {
            return super.isEntered() || getCurrentProgress() == SUBSCRIPTION_COMPLETE
        }

        /**
         * Progress values read from "current": 0 before subscribing, 1 after the email is sent, 2
         * when subscribed.
         */
        companion object {
            private const val TOTAL_NEWSLETTER_STATES = 2
            private const val SUBSCRIPTION_NOT_STARTED = 0
            private const val SUBSCRIPTION_EMAIL_SENT = 1
            private const val SUBSCRIPTION_COMPLETE = 2
        }
    }


    /**
     * Criterion met by inviting other users; invitesGoal comes from the "invites" key.
     */
    class InvitesCriteria(json: JSONObject, entered: Boolean) : ContestCriteria(json, entered) {
        private val invitesGoal = JsonUtils.getInt(0, "invites", json)

        /**
         * Its action button hands the caller's coroutine scope to launchInviteFlow, so the link
         * generation runs inside that scope.
         */
        override fun createDialog(context: Context, scope: CoroutineScope) : GenericDialog {
            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getCriteriaText(context, true),
                getExplanation(context),
                context.getString(R.string.invite_button),
                context.getString(R.string.later_button),
                object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        launchInviteFlow(context, scope)
                    }
                }
            )
        }

        /**
         * Needs the local user for the reward type and value; with no local user the explanation
         * is an empty string.
         */
        override fun getExplanation(context: Context): String {
            val user = UserManager.getLocalUser() ?: return ""

            // The user's invite event type selects which reward wording is used; any other value,
            // including an unknown one, gets the generic invite explanation.
            val explanationString = when(user.inviteEventType) {
                "gift_card_checkout" -> context.getString(R.string.x_invites_purchase_explanation)
                "game_level" -> context.getString(R.string.x_invites_game_explanation)
                else -> context.getString(R.string.x_invites_explanation)
            }

            // Falls back to 2 when the user has no invite reward value
            val inviteUnitValue = if (user.inviteEventValue != 0) user.inviteEventValue else 2

            // Fills the goal first and the reward value second, then passes the filled text
            // through StringInterpolator.interpolateString with the same context.
            val stringInviteValueReplaced = StringInterpolator.interpolateString(
                context,
                SpannableTextUtils.replacePlaceholders(
                    explanationString,
                    listOf(
                        invitesGoal.toString(),
                        (inviteUnitValue).toString()
                    )
                )
            )

            return stringInviteValueReplaced
        }

        /**
         * A non-empty description wins; otherwise a goal of exactly 1 uses the singular string and
         * any other goal, including 0, fills the plural one.
         */
        override fun getCriteriaText(context: Context, full: Boolean) : String {
            return if (getDescription().isNotEmpty()) {
                getDescription()
            } else if (invitesGoal == 1) {
                context.getString(R.string.x_one_invite_criteria)
            } else {
                SpannableTextUtils.replaceDefaultPlaceholder(
                    context.getString(R.string.x_invites_criteria),
                    invitesGoal.toString()
                )
            }
        }

        override fun getIcon(context: Context, grey: Boolean) : Drawable {
            return ThemeResources.getDrawable(
                if (grey) R.drawable.contest_invites_grey else R.drawable.contest_invites,
                context
            )
        }

        /**
         * Invites sent over the goal, e.g. 2 of 4 gives 0.5; a goal of 0 yields Infinity or NaN,
         * as in the other goal-based criteria.
         */
        override fun getProgressFraction(): Float {
            return getCurrentProgress().toFloat() / invitesGoal.toFloat()
        }

        override fun isEntered() : Boolean {
            return super.isEntered() || getCurrentProgress() >= invitesGoal
        }

        /**
         * Everything runs inside the block given to UserManager.checkOnboardingThen, so the
         * analytics event and share sheet depend on that call invoking it.
         */
        fun launchInviteFlow(context: Context, scope: CoroutineScope) {
            UserManager.checkOnboardingThen(context) {
                Analytics.logEvent(
                    "CONTEST_INVITE_POP_UP",
                    context
                )

                // The invite link is generated inside scope.launch, and the share intent is
                // started only after generateInviteLink returns; if the scope is cancelled first,
                // no share intent is started.
                scope.launch {
                    val inviteLink = InviteLinkProvider(context).generateInviteLink()

                    context.startActivity(
                        NavigationManager.getInviteShareIntent(
                            context,
                            inviteLink
                        )
                    )
                }
            }
        }
    }


    /**
     * Criterion met by gaining followers; followsGoal comes from the "follows" key.
     */
    class FollowsCriteria(json: JSONObject, entered: Boolean) : ContestCriteria(json, entered) {
        private val followsGoal = JsonUtils.getInt(0, "follows", json)

        override fun createDialog(context: Context, scope: CoroutineScope) : GenericDialog {
            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getCriteriaText(context, true),
                getExplanation(context),
                context.getString(R.string.get_followers_button),
                context.getString(R.string.later_button),
                object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Opens MainActivity with no extras, in a new task so a non-Activity
                        // context can start it, and with no custom transition.
                        context.startActivity(
                            Intent(context, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            )
        }

        override fun getExplanation(context: Context): String {
            return SpannableTextUtils.replaceDefaultPlaceholder(
                context.getString(R.string.x_follows_explanation),
                followsGoal.toString()
            )
        }

        /**
         * Same precedence as the invites text: description, then the singular string for a goal of
         * 1, then the plural string filled with the goal.
         */
        override fun getCriteriaText(context: Context, full: Boolean) : String {
            return if (getDescription().isNotEmpty()) {
                getDescription()
            } else if (followsGoal == 1) {
                context.getString(R.string.x_one_follow_criteria)
            } else {
                SpannableTextUtils.replaceDefaultPlaceholder(
                    context.getString(R.string.x_follows_criteria),
                    followsGoal.toString()
                )
            }
        }

        override fun getIcon(context: Context, grey: Boolean) : Drawable {
            return ThemeResources.getDrawable(
                if (grey) R.drawable.contest_follows_grey else R.drawable.contest_follows,
                context
            )
        }

        override fun getProgressFraction(): Float {
            return getCurrentProgress().toFloat() / followsGoal.toFloat()
        }

        override fun isEntered() : Boolean {
            return super.isEntered() || getCurrentProgress() >= followsGoal
        }
    }


    /**
     * Criterion met by reaching a game level; pidOption and title are optional and select
     * game-specific wording and navigation.
     */
    class LevelCriteria(json: JSONObject, entered: Boolean) : ContestCriteria(json, entered) {
        private val levelGoal = JsonUtils.getInt(0, "level", json)
        private val pidOption = JsonUtils.getString(json, "pid")
        private val title = JsonUtils.getString(json, "title")

        override fun createDialog(context: Context, scope: CoroutineScope) : GenericDialog {
            return SimpleDialog(
                context,
                "CRITERIA_EXPLANATION",
                getCriteriaText(context, true),
                getExplanation(context),
                context.getString(R.string.install_game_button),
                context.getString(R.string.later_button),
                View.OnClickListener { v -> launchInstallGame(context) }
            )
        }

        /**
         * With a pid, the explanation names the title and the level, in that order; without one
         * only the level is filled into the generic string.
         */
        override fun getExplanation(context: Context): String {
            return if (this.pidOption.isNotEmpty()) {
                SpannableTextUtils.replacePlaceholders(
                    StringInterpolator.getString(context, R.string.x_level_specific_explanation),
                    listOf(
                        SpannableTextUtils.extractLeadingText(title),
                        levelGoal.toString()
                    )
                )
            } else {
                SpannableTextUtils.replaceDefaultPlaceholder(
                    StringInterpolator.getString(context, R.string.x_level_explanation),
                    levelGoal.toString()
                )
            }
        }

        /**
         * Three cases in order: a non-empty description as is, then game-specific text using the
         * full or shortened title, then the generic level text.
         */
        override fun getCriteriaText(context: Context, full: Boolean) : String {
            return if (getDescription().isNotEmpty()) {
                getDescription()
            } else if (pidOption.isNotEmpty()) {
                val criteriaTitle = if (full) {
                    SpannableTextUtils.extractLeadingText(title)
                } else {
                    SpannableTextUtils.shortenTitle(title)
                }

                SpannableTextUtils.replacePlaceholders(
                    StringInterpolator.getString(context, R.string.x_level_specific_criteria),
                    listOf(criteriaTitle, levelGoal.toString())
                )
            } else {
                SpannableTextUtils.replaceDefaultPlaceholder(
                    StringInterpolator.getString(context, R.string.x_level_criteria),
                    levelGoal.toString()
                )
            }
        }

        override fun getIcon(context: Context, grey: Boolean) : Drawable {
            return ThemeResources.getDrawable(
                if (grey) R.drawable.contest_level_grey else R.drawable.contest_level,
                context
            )
        }

        /**
         * Progress is the level reached, e.g. level 5 toward a goal of 10 gives 0.5.
         */
        override fun getProgressFraction(): Float {
            return getCurrentProgress().toFloat() / levelGoal.toFloat()
        }

        override fun isEntered() : Boolean {
            return super.isEntered() || getCurrentProgress() >= levelGoal
        }

        /**
         * Logs the click, then opens either the game's detail screen or MainActivity.
         */
        fun launchInstallGame(context: Context) {
            Analytics.logEvent(
                "CONTEST_INSTALL_GAME_CLICK",
                context
            )

            // A non-empty pidOption opens GameDetails for that pid; otherwise MainActivity opens
            // with "page_extra" set to 0 and the new-task flag.
            val intent = if (pidOption.isNotEmpty()) {
                Intent(context, GameDetails::class.java).putExtra("pid", pidOption)
            } else {
                Intent(context, MainActivity::class.java).putExtra("page_extra", 0)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)

            // As in launchPlayGame, the transition runs only when the context is an Activity.
            val activity = context as? Activity
            activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }


    /**
     * Criterion type strings and a title length constant shared by the nested classes.
     */
    companion object {
        const val TITLE_LENGTH = 15

        private const val X_UNITS_TYPE = "x_units"

        private const val X_FOLLOWS_TYPE = "x_follows"

        private const val X_MINS_TYPE = "x_mins"

        private const val X_DAYS_TYPE = "x_days"

        private const val NEWSLETTER_TYPE = "newsletter"

        private const val X_INVITES_TYPE = "x_invites"

        private const val X_LEVEL_TYPE = "x_level"
    }
}

// The drawable helper under the name this file calls it by.
private fun ThemeResources.getDrawable(id: Int, context: Context): Drawable = context.createDrawable(id)!!
