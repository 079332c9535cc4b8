/*
 * Keeps the running contest and the most recent finished one in memory, mirrors them to shared
 * preferences as Gson JSON, and wraps the contest server calls. Both fields are read back from
 * preferences when the object is first accessed. fetchContests or fetchContestsTest then replace
 * them, splitting the response so that currentContest holds only a contest that is not over and
 * lastContest only one that is over. joinContest and payContest change flags on the in-memory
 * currentContest. getContestDialog decides whether the finished-contest dialog is due, and
 * setLastContestDialogSeen records that it was shown.
 */
package com.brinetia.brinetia.model.singleton.contest

import android.content.Context

import com.google.gson.Gson
import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.liveops.ContestApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

private const val CONTEST_KEY = "contest_key"
private const val LAST_CONTEST_KEY = "last_contest_key"
private const val KEY_LAST_DIALOG_SEEN = "last_contest_dialog_key"

object ContestManager {
    val ONE_WEEK_MS = daysInMillis(7)

    /**
     * Returns null when there is no app context, nothing is stored under the key, or the stored
     * JSON fails to parse. A corrupt entry therefore acts like no contest instead of throwing.
     */
    private fun loadContest(key: String): Contest? {
        val gson = Gson()
        val contestString = AppManager.getAppContext()
                ?.let { com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, key) } ?: return null
        return try {
            gson.fromJson(contestString, Contest::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Filled from preferences on the first access of the object. A value that was saved as JSON
     * null reads back as null.
     */
    var currentContest: Contest? = loadContest(CONTEST_KEY)
        private set
    var lastContest: Contest? = loadContest(LAST_CONTEST_KEY)
        private set

    /**
     * Prefers the running contest and falls back to the finished one.
     */
    val relevantContest: Contest?
        get() = currentContest ?: lastContest

    val isEmpty: Boolean
        get() = currentContest == null && lastContest == null

    /**
     * Clears only memory; the stored JSON stays until the next fetch overwrites it.
     */
    fun clearContest() {
        currentContest = null
        lastContest = null
    }

    fun fetchContests(context: Context, onContestSuccess: ((Contest?, Contest?) -> Unit)?,
                      onContestFailure: ((errorDomain : String, errorMessage: String, errorCode: Int) -> Unit)?) {
        ContestApi(context).getContests(
                object : BrinetiaHttpResponseHandler() {
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        onContestFailure?.invoke(errorDomain, errorMessage, errCode)
                    }

                    override fun onSuccess(response: BrinetiaServerResponse) {
                        super.onSuccess(response)

                        val contestData = JSONParser.parseJSONObject(response.data, "contest")
                        currentContest = contestData
                                ?.let { Contest(contestData) }
                                ?.also {
                                    // The completion check runs before the isOver filter, so
                                    // notification 8 is cancelled even for a contest that is then
                                    // dropped.
                                    if(it.isComplete()) {
                                        ContestNotificationManager.cancelNotification(context, 8)
                                    }
                                }
                                ?.takeIf { !it.isOver() }


                        // Kept only if isOver is true. A missing key or an unfinished contest
                        // leaves null here.
                        lastContest = JSONParser.parseJSONObject(response.data, "last_contest")
                                ?.let { Contest(it) }
                                ?.takeIf { it.isOver() }
                        val gson = Gson()
                        // Gson writes a null contest as the text null, which loadContest later
                        // parses back to null, so a cleared field stays cleared after a restart.
                        PrefUtils.saveString(CONTEST_KEY, gson.toJson(currentContest))
                        PrefUtils.saveString(LAST_CONTEST_KEY, gson.toJson(lastContest))
                        onContestSuccess?.invoke(currentContest, lastContest)
                    }
                }
        )
    }

    /**
     * Does the same parsing and saving as fetchContests, but from a supplied response, with no
     * notification cancelling and no callback.
     */
    fun fetchContestsTest(response: BrinetiaServerResponse) {
        val contestData = JSONParser.parseJSONObject(response.data, "contest")
        currentContest = contestData
                ?.let { Contest(contestData) }
                ?.takeIf { !it.isOver() }
        lastContest = JSONParser.parseJSONObject(response.data, "last_contest")
                ?.let { Contest(it) }
                ?.takeIf { it.isOver() }
        val gson = Gson()
        PrefUtils.saveString(CONTEST_KEY, gson.toJson(currentContest))
        PrefUtils.saveString(LAST_CONTEST_KEY, gson.toJson(lastContest))
    }

    fun getContestById(id: String?): Contest? {
        // Branches are checked in order, so an id that matches both contests returns
        // currentContest.
        return when (id) {
            currentContest?.contestId -> currentContest
            lastContest?.contestId -> lastContest
            else -> null
        }
    }

    /**
     * Returns the id of lastContest when its dialog should be shown, or an empty string as soon as
     * any check below matches. For example, a state-2 contest that ended eight days ago exceeds
     * ONE_WEEK_MS and yields an empty string.
     */
    fun getContestDialog(context: Context): String {
        val lastContestDialogSeen: String = AppManager.getAppContext()
                ?.let { com.brinetia.common.util.storage.PrefUtils.getStringNullable(it, KEY_LAST_DIALOG_SEEN) } ?: ""
        val user = UserManager.localUser() ?: return ""
        val contest = lastContest
        return when {
            contest == null -> ""
            contest.contestId == lastContestDialogSeen -> ""
            contest.contestState != 2 -> ""
            System.currentTimeMillis() - contest.end > ONE_WEEK_MS -> ""
            user.firstPlayed == 0L -> ""
            // Skips contests that ended no later than the user's firstPlayed time, so a user who
            // started after a contest closed is not shown its result.
            contest.end <= user.firstPlayed -> ""
            user.isNewishUser() -> ""
            TutorialOverlay.shouldShowTutorial(context) -> ""
            contest.winnerSeenTs > 0 -> ""
            else -> contest.contestId
        }
    }

    fun joinContest(context: Context, contestId: String, onContestSuccess: (() -> Unit)?,
                    onContestFailure: ((errorDomain : String?, errorMessage: String?, errorCode: Int?) -> Unit)?) {
        ContestApi(context).joinContest(contestId, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onContestFailure?.invoke(errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                // Only the in-memory flag changes; preferences keep the last fetched JSON until
                // the next fetch.
                currentContest?.joined = true
                onContestSuccess?.invoke()
            }
        })
    }

    fun payContest(context: Context, contestId: String, onContestSuccess: (() -> Unit)?,
                   onContestFailure: ((errorDomain : String?, errorMessage: String?, errorCode: Int?) -> Unit)?) {
        ContestApi(context).payContest(contestId, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onContestFailure?.invoke(errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                // Paying sets both joined and entered on the cached contest.
                currentContest?.joined = true
                currentContest?.entered = true
                onContestSuccess?.invoke()
            }
        })
    }

    fun setLastContestDialogSeen(context: Context) {
        lastContest?.let { contest ->
            PrefUtils.saveString(KEY_LAST_DIALOG_SEEN, contest.contestId)
            contest.winnerSeenTs = System.currentTimeMillis()
            // The server call identifies the contest by its ts value, not by its contestId.
            ContestApi(context).setWinnerSeen(contest.ts, object: BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    // Unlike the other handlers here, this one does not call super.onFailure; it
                    // only logs the failure event.
                    Analytics.logEvent("CONTEST_WINNER_SEEN_FAIL", contest.contestBundle, context)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)
                    Analytics.logEvent("CONTEST_WINNER_SEEN_SUCCESS", contest.contestBundle, context)
                }
            })
        }
    }
}
