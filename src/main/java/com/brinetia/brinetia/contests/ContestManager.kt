/*
 * Keeps the current contest and the most recent finished contest in memory for the whole process.
 * Both are loaded from preferences as Gson JSON the first time the object is used, and saved again
 * after each fetch. fetchContests and fetchContestsTest fill the two slots from a server response.
 * joinContest and payContest only change flags on the in-memory current contest. getContestDialog
 * decides whether the winner dialog for the last contest should be shown, and
 * setLastContestDialogSeen records that it was shown, so it appears at most once per contest.
 */
package com.brinetia.brinetia.contests

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.UserManager

object ContestManager {
    /**
     * Preference keys for the saved current contest, the saved last contest, and the id of the
     * last contest whose dialog was shown.
     */
    const val CONTEST_KEY = "contest_key"
    const val LAST_CONTEST_KEY = "last_contest_key"
    const val LAST_CONTEST_DIALOG_KEY = "last_contest_dialog_key"

    /**
     * 7 × 24 × 3600 × 1000 = 604800000 ms, which is one week.
     */
    const val ONE_WEEK_MS = 604800000L

    /**
     * These run once, when the object is first accessed, so PrefUtils must be usable by then.
     */
    private var mContest: Contest? = getSavedContest(CONTEST_KEY)
    private var mLastContest: Contest? = getSavedContest(LAST_CONTEST_KEY)

    /**
     * When nothing is stored, the JSON is null and Gson returns null. The stored text "null" also
     * gives null. Malformed JSON is caught and also gives null.
     */
    private fun getSavedContest(savedContestKey: String): Contest? {
        val gson = Gson()
        val contestJson = PrefUtils.getFromPrefs(savedContestKey, null)
        return try {
            gson.fromJson(contestJson, Contest::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * Only the in-memory copies are cleared; the saved preferences stay. Because loading happens
     * only at initialisation, both slots stay null until the next fetch.
     */
    fun clearContest() {
        mContest = null
        mLastContest = null
    }

    fun fetchContests(
        context: Context,
        onContestSuccess: ((currentContest: Contest?, lastContest: Contest?) -> Unit)?,
        onContestFailure: ((errorTitle: String, errorMessage: String, errorCode: Int) -> Unit)?,
    ) {
        CommunicationManager.getInstance()
            .getContests(context, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)

                    // The notification is cancelled before the isOver check, so it is cancelled
                    // even when the contest is then dropped. A contest that is already over is
                    // never kept as the current contest.
                    val contestJson = JSONParser.parseJSONObject(response.data, "contest")
                    mContest = contestJson?.let {
                        Contest(it).apply {
                            if (isComplete()) {
                                ContestNotificationManager.cancelNotification(context, 8)
                            }
                        }.takeUnless { contest -> contest.isOver() }
                    }

                    // The last-contest slot only accepts a contest that is over; one that is still
                    // running is dropped and the slot becomes null.
                    val lastContestJson = JSONParser.parseJSONObject(response.data, "last_contest")
                    mLastContest = lastContestJson?.let {
                        Contest(it).takeIf { contest -> contest.isOver() }
                    }

                    // A null slot is saved as the JSON text "null", which getSavedContest later
                    // reads back as null.
                    val gson = Gson()
                    PrefUtils.saveToPrefs(CONTEST_KEY, gson.toJson(mContest))
                    PrefUtils.saveToPrefs(LAST_CONTEST_KEY, gson.toJson(mLastContest))
                    // The callback runs only after both slots have been saved.
                    onContestSuccess?.invoke(mContest, mLastContest)
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onContestFailure?.invoke(errorDomain, errorMessage, errCode)
                }
            })
    }

    /**
     * Same parsing and saving as fetchContests, but with a given response. There is no network
     * call, no notification cancel and no callback.
     */
    fun fetchContestsTest(
        response: BrinetiaServerResponse
    ) {

        val contestJson = JSONParser.parseJSONObject(response.data, "contest")
        mContest = contestJson?.let {
            Contest(it).takeUnless { contest -> contest.isOver() }
        }

        val lastContestJson = JSONParser.parseJSONObject(response.data, "last_contest")
        mLastContest = lastContestJson?.let {
            Contest(it).takeIf { contest -> contest.isOver() }
        }

        val gson = Gson()
        PrefUtils.saveToPrefs(CONTEST_KEY, gson.toJson(mContest))
        PrefUtils.saveToPrefs(LAST_CONTEST_KEY, gson.toJson(mLastContest))
    }


    /**
     * The id is checked against the current contest first, so if both contests share an id, the
     * current one is returned.
     */
    fun getContestById(id: String): Contest? {
        return when (id) {
            mContest?.contestId -> mContest
            mLastContest?.contestId -> mLastContest
            else -> null
        }
    }

    /**
     * Returns the last contest's id when its winner dialog should be shown, and "" otherwise. Each
     * check below returns "" as soon as it fails.
     */
    fun getContestDialog(context: Context): String {
        val contestId = PrefUtils.getFromPrefs(LAST_CONTEST_DIALOG_KEY, "")
        val localUser = UserManager.localUser() ?: return ""

        mLastContest?.let { lastContest ->
            if (lastContest.contestId == contestId) return ""

            // Only state 2, the ended state, qualifies.
            if (lastContest.contestState != 2) return ""

            val now = System.currentTimeMillis()

            // For example, a contest that ended 8 days ago gives 691200000 > 604800000, so no
            // dialog is shown.
            if (now - lastContest.end > ONE_WEEK_MS) return ""

            // A firstPlayed value of 0 is treated as unknown, so no dialog is shown.
            if (localUser.firstPlayed == 0L) return ""

            // The user must have first played before the contest ended, and must not be a newish
            // user.
            if (lastContest.end <= localUser.firstPlayed || localUser.isNewishUser) return ""

            if (TutorialOverlay.shouldShowTutorial(context)) return ""

            if (lastContest.winnerSeenTs > 0) return ""

            return lastContest.contestId
        }

        return ""
    }

    val currentContest: Contest?
        get() = mContest

    val lastContest: Contest?
        get() = mLastContest

    /**
     * Prefers the current contest and falls back to the last one.
     */
    val relevantContest: Contest?
        get() = mContest ?: mLastContest

    val isEmpty: Boolean
        get() = mContest == null && mLastContest == null

    fun joinContest(
        context: Context,
        contestId: String,
        onContestSuccess: (() -> Unit)?,
        onContestFailure: ((errorTitle: String, errorMessage: String, errorCode: Int) -> Unit)?,
    ) {
        CommunicationManager.getInstance()
            .joinContest(context, contestId, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    super.onSuccess(response)
                    // Only the in-memory flag changes. The saved copy keeps the old value until
                    // the next fetch saves again.
                    mContest?.joined = true
                    onContestSuccess?.invoke()
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int){
                    super.onFailure(errorDomain, errorMessage, errCode)
                    onContestFailure?.invoke(errorDomain, errorMessage, errCode)
                }
            })
    }

    fun payContest(
        context: Context,
        contestId: String,
        onContestSuccess: (() -> Unit)?,
        onContestFailure: ((errorTitle: String, errorMessage: String, errorCode: Int) -> Unit)?
    ) {
        CommunicationManager.getInstance().
        payContest(context, contestId, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                // Paying marks the contest as both joined and entered.
                mContest?.joined = true
                mContest?.entered = true
                onContestSuccess?.invoke()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onContestFailure?.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    /**
     * Stores the contest id and winnerSeenTs locally before the server call, so getContestDialog
     * returns "" from now on. The request sends lastContest.ts, not the contest id. A failed
     * request only logs an analytics event and leaves the local marks in place.
     */
    fun setLastContestDialogSeen(context: Context) {
        mLastContest?.let { lastContest ->
            PrefUtils.saveToPrefs(LAST_CONTEST_DIALOG_KEY, lastContest.contestId)
            lastContest.winnerSeenTs = System.currentTimeMillis()
            CommunicationManager.getInstance()
                .setWinnerSeen(context, lastContest.ts, object: BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        super.onSuccess(response)
                        Analytics.logEvent(
                            "CONTEST_WINNER_SEEN_SUCCESS",
                            lastContest.contestBundle
                        )
                    }

                    override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                        Analytics.logEvent(
                            "CONTEST_WINNER_SEEN_FAIL",
                            lastContest.contestBundle
                        )
                    }
                })
        }
    }

}
