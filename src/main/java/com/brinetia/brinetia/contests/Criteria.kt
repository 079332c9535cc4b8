/*
 * Models contest criteria read from JSON objects: the base class parses rank, current progress,
 * type and description, and each subclass adds its own goal field and supplies a progress
 * fraction, an icon, a short text and a longer explanation. The companion's getCriteria chooses
 * the subclass from the "type" string. A criterion counts as complete when the entered flag passed
 * to its constructor is true, or, for the goal-based kinds, when current progress reaches the
 * goal. getCriteriaBundle adds the criterion's type, rank and progress to a Bundle so they can
 * travel with the contest's own data.
 */
package com.brinetia.brinetia.contests

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONInteger
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONString
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.StringHelper.chopTitle
import com.brinetia.brinetia.stringutils.StringHelper.getShortTitle
import com.brinetia.brinetia.stringutils.StringHelper.insertString
import com.brinetia.brinetia.stringutils.StringHelper.insertStrings
import com.brinetia.brinetia.stringutils.TimeStrings

import org.json.JSONObject

/**
 * The entered flag is what the base isComplete returns; goal-based subclasses OR it with their own
 * progress check, so a true flag marks them complete whatever the progress.
 */
abstract class Criteria(data: JSONObject, private val entered: Boolean) {
    val rank = parseJSONInteger(data, "rank")
    val currentProgress = parseJSONInteger(data, "current")
    val type: String = parseJSONString(data, "type")
    val description: String = parseJSONString(data, "description")

    abstract fun getProgress(): Float
    abstract fun getImageDrawable(context: Context, grey: Boolean): Drawable?
    abstract fun getExplanation(context: Context): String
    /**
     * The base version ignores prime; time and level subclasses use it to choose between the full
     * chopped title and a title shortened to TITLE_LENGTH.
     */
    open fun getText(context: Context, prime: Boolean = false) = description
    open fun isComplete() = entered

    fun getCriteriaBundle(contest: Contest?): Bundle {
        // With a contest, the criterion keys are added to its contestBundle; with a null contest,
        // they go into a new empty Bundle.
        val bundle = contest?.contestBundle ?: Bundle()
        bundle.putString("CRIT_TYPE", type)
        bundle.putInt("CRIT_RANK", rank)
        bundle.putInt("CRIT_PROGRESS", currentProgress)
        return bundle
    }

    class XUnitsCriteria(data: JSONObject, entered: Boolean): Criteria(data, entered) {
        val unitsCost = parseJSONInteger(data, "units")

        /**
         * Units criteria have no counted goal, so progress is all or nothing and follows only the
         * entered flag; unitsCost is used only in the explanation.
         */
        override fun getProgress() = if(isComplete()) 1f else 0f
        override fun getImageDrawable(context: Context, grey: Boolean): Drawable? {
            val id = if(grey) R.attr.icon_units_grey else R.drawable.icon_units
            return context.createDrawable(id)
        }
        override fun getText(context: Context, prime: Boolean): String {
            if (description.isNotEmpty()) return description
            return context.getString(R.string.x_units_criteria)
        }
        override fun getExplanation(context: Context): String = StringHelper.insertString(
                context.getString(R.string.x_units_explanation), unitsCost.toString())
    }

    class XInvitesCriteria(data: JSONObject, entered: Boolean): Criteria(data, entered) {
        val invitesGoal = parseJSONInteger(data, "invites")

        /**
         * For example, with a goal of 5 invites, a current value of 3 is incomplete unless
         * entered, and 5 or more is complete.
         */
        override fun isComplete() = super.isComplete() || currentProgress >= invitesGoal
        /**
         * The ratio is not clamped, so 7 invites against a goal of 5 gives 1.4.
         */
        override fun getProgress() = currentProgress.toFloat() / invitesGoal.toFloat()
        override fun getImageDrawable(context: Context, grey: Boolean): Drawable? {
            return context.createDrawable(if(grey)
                R.drawable.contest_invites_grey else R.drawable.contest_invites)
        }
        override fun getText(context: Context, prime: Boolean): String {
            if (description.isNotEmpty()) return description
            // A goal of exactly 1 takes a separate singular string instead of inserting the
            // number.
            if (invitesGoal == 1) return context.getString(R.string.x_one_invite_criteria)
            return StringHelper.insertString(context.getString(R.string.x_invites_criteria),
                "$invitesGoal")
        }
        override fun getExplanation(context: Context): String = StringHelper.insertString(
                context.getString(R.string.x_invites_explanation), invitesGoal.toString())
    }

    class XFollowsCriteria(data: JSONObject, entered: Boolean): Criteria(data, entered) {
        private val followsGoal = parseJSONInteger(data, "follows")

        override fun isComplete() = super.isComplete() || currentProgress >= followsGoal
        override fun getProgress() = currentProgress.toFloat() / followsGoal.toFloat()
        override fun getImageDrawable(context: Context, grey: Boolean): Drawable? {
            return context.createDrawable(if(grey)
                R.drawable.contest_follows_grey else R.drawable.contest_follows)
        }
        override fun getText(context: Context, prime: Boolean): String {
            if (description.isNotEmpty()) return description
            // Same singular case as invites: a goal of 1 uses its own string.
            if (followsGoal == 1) return context.getString(R.string.x_one_follow_criteria)
            return StringHelper.insertString(context.getString(R.string.x_follows_criteria),
                "$followsGoal")
        }
        override fun getExplanation(context: Context): String = StringHelper.insertString(
                context.getString(R.string.x_follows_explanation), followsGoal.toString())
    }

    /**
     * Shared by the minute and day kinds, which both measure their goal in minutes from the "mins"
     * field and differ only in their type string.
     */
    abstract class XTimeCriteria(data: JSONObject, entered: Boolean): Criteria(data, entered) {
        val minutesGoal = parseJSONInteger(data, "mins")
        val title: String = parseJSONString(data, "title")
        val pid: String = parseJSONString(data, "pid")

        override fun isComplete() = super.isComplete() || currentProgress >= minutesGoal
        override fun getProgress() = currentProgress.toFloat() / minutesGoal.toFloat()
        override fun getImageDrawable(context: Context, grey: Boolean) = context.createDrawable(
                if(grey) R.drawable.contest_mins_grey else R.drawable.contest_mins)

        override fun getText(context: Context, prime: Boolean): String {
            // Prime text keeps the whole title through chopTitle; other text cuts it to
            // TITLE_LENGTH (15) through getShortTitle.
            val gameName = if (prime) chopTitle(title) else getShortTitle(title, TITLE_LENGTH)
            // A server-provided description gets the game title inserted into it
            if (description.isNotEmpty()) return insertString(description, gameName)

            // The minute goal is formatted as hours and minutes before it goes into the default
            // string.
            val hours = TimeStrings.getHoursMinutes(context, minutesGoal)
            val resLine = context.getString(R.string.x_days_mins_criteria)
            // The default text inserts the game name first and the time second, while
            // getExplanation below inserts the time first and the title second, matching the order
            // of their string resources.
            return insertStrings(resLine, listOf(gameName, hours))
        }

        override fun getExplanation(context: Context): String {
            val several = TimeStrings.getHoursMinutes(context, minutesGoal)
            val resLine = context.getString(R.string.x_days_mins_explanation)
            return insertStrings(resLine, listOf(several, chopTitle(title)))
        }
    }

    /**
     * Both kinds inherit everything from XTimeCriteria; getCriteria keeps them apart by their type
     * strings.
     */
    class XMinsCriteria(data: JSONObject, entered: Boolean): XTimeCriteria(data, entered)
    class XDaysCriteria(data: JSONObject, entered: Boolean): XTimeCriteria(data, entered)

    class XLevelCriteria(data: JSONObject, entered: Boolean): Criteria(data, entered) {
        val levelGoal = parseJSONInteger(data, "level")
        val pidOption: String = parseJSONString(data, "pid")
        val title: String = parseJSONString(data, "title")

        override fun isComplete() = super.isComplete() || currentProgress >= levelGoal
        override fun getProgress() = currentProgress.toFloat() / levelGoal.toFloat()
        override fun getImageDrawable(context: Context, grey: Boolean): Drawable? {
            return context.createDrawable(if(grey)
                R.drawable.contest_level_grey else R.drawable.contest_level)
        }
        override fun getExplanation(context: Context): String {
            // A non-empty pid selects the game-specific wording, which takes the chopped title and
            // then the level; otherwise only the level is inserted.
            if (pidOption.isNotEmpty()) return insertStrings(
                    context.getString(R.string.x_level_specific_explanation), listOf(chopTitle(title),
                levelGoal.toString()))
            return insertString(context.getString(R.string.x_level_explanation), levelGoal.toString())
        }
        override fun getText(context: Context, prime: Boolean): String {
            // A server description takes priority; unlike XTimeCriteria, the game title is not
            // inserted into it.
            if (description.isNotEmpty()) return description
            if (pidOption.isNotEmpty()) {
                val gameName = if (prime) chopTitle(title) else getShortTitle(title, TITLE_LENGTH)
                return insertStrings(context.getString(R.string.x_level_specific_criteria), listOf(gameName,
                    levelGoal.toString()))
            }
            return insertString(context.getString(R.string.x_level_criteria),
                levelGoal.toString())
        }
    }

    companion object {
        /**
         * Upper length passed to getShortTitle for non-prime titles in time and level texts.
         */
        private const val TITLE_LENGTH = 15

        private const val X_UNITS_TYPE = "x_units"
        private const val X_LEVEL_TYPE = "x_level"
        private const val X_INVITES_TYPE = "x_invites"
        private const val X_FOLLOWS_TYPE = "x_follows"
        private const val X_MINS_TYPE = "x_mins"
        private const val X_DAYS_TYPE = "x_days"

        /**
         * Reads "type" again to choose the subclass; any type not in the six constants gives null,
         * so callers must handle a null result.
         */
        fun getCriteria(data: JSONObject, entered: Boolean): Criteria?
            = when(parseJSONString(data, "type")) {
                X_UNITS_TYPE -> XUnitsCriteria(data, entered)
                X_LEVEL_TYPE -> XLevelCriteria(data, entered)
                X_INVITES_TYPE -> XInvitesCriteria(data, entered)
                X_FOLLOWS_TYPE -> XFollowsCriteria(data, entered)
                X_MINS_TYPE -> XMinsCriteria(data, entered)
                X_DAYS_TYPE -> XDaysCriteria(data, entered)
                else -> null
            }
    }
}
