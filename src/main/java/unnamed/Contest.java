/*
 * Builds a contest model from one JSON object and answers questions about its progress against the
 * wall clock. The constructor reads scalar fields with defaults and turns up to three criteria
 * entries into typed criteria, holding at most one per type in its own field. getCriteriaList
 * gathers those fields into a sorted list that the count and all-met checks walk, and getUserState
 * combines the end time, the joined flag, the criteria and getRevealState into one USER_STATE
 * value. Time-based results are recomputed from System.currentTimeMillis on each call, so two
 * calls can disagree as time passes; markJoined, markEntered and setWinnerSeenTs are the only
 * mutators.
 */
package unnamed;

import android.os.Bundle;
import com.brinetia.common.model.models.user.BaseUser;
import com.brinetia.brinetia.model.models.contest.ContestCriteria;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Keep;

@Keep
public final class Contest {
    private static final String UNITS = "units";
    /**
     * Contest states as returned by getRevealState: 0 before end, 1 ended with no winner and
     * reveal still ahead, 2 once a winner uid is known, 3 ended with no winner and reveal time
     * reached.
     */
    public static final int CONTEST_STATE_FINISHED = 2;
    public static final int CONTEST_STATE_TBA = 3;
    public static final int CONTEST_STATE_REVEAL = 1;
    public static final int CONTEST_STATE_RUNNING = 0;
    /**
     * Values returned by getUserState; the order of its checks, not these numbers, decides which
     * one applies.
     */
    public static final int USER_STATE_NOT_JOINED = 0;
    public static final int USER_STATE_ENTERED = 4;
    public static final int USER_STATE_IN_PROGRESS = 2;
    /**
     * Set only in the constructor; null means the contest has no criterion of that type.
     */
    private ContestCriteria.UnitsCriteria unitsCriteria;
    private final String contestId;

    private boolean entered;
    public static final int USER_STATE_NOT_REVEALED = 5;

    public static final int USER_STATE_WON = 8;
    private final long end;
    private ContestCriteria.FollowsCriteria followsCriteria;
    private final long reveal;

    private final String prizeEnter;
    private ContestCriteria.GamePlayCriteria daysCriteria;
    private boolean joined;
    public static final int USER_STATE_MISSED = 6;
    private final String winnerAvatar;
    private ContestCriteria.NewsletterCriteria newsletterCriteria;

    private final String prizeType;
    private final String prizeTitle;
    public static final int USER_STATE_LOST = 7;
    public static final ParserCompanion Companion = new ParserCompanion();
    private final String winnerName;
    private ContestCriteria.InvitesCriteria invitesCriteria;
    private long winnerSeenTs;
    private final String winnerUid;

    private final String title;
    public static final int USER_STATE_INCOMPLETE = 3;

    private ContestCriteria.PlayMinutesCriteria minutesCriteria;
    public static final int USER_STATE_NOT_PAID = 1;

    private final long ts;
    private final String prizeImage;
    private long timeJoined;

    private final String explanation;
    private final long start;
    private ContestCriteria.LevelCriteria levelCriteria;

    public Contest(JSONObject json) {
        // The long fields default to 0 when absent, so a contest with no end key is treated as
        // already ended by hasEnded.
        this.contestId = JsonUtils.getStringOrEmpty(json, "contest_id");
        this.ts = JsonUtils.optLong(0L, "ts", json);
        this.title = JsonUtils.getStringOrEmpty(json, "title");
        this.explanation = JsonUtils.getStringOrEmpty(json, "explanation");
        this.start = JsonUtils.optLong(0L, "start", json);
        this.end = JsonUtils.optLong(0L, "end", json);
        this.reveal = JsonUtils.optLong(0L, "reveal", json);
        this.joined = JsonUtils.optBoolean("join", json);
        this.timeJoined = JsonUtils.optLong(0L, "join_ts", json);
        // Must be read before the criteria loop, because every criteria constructor is handed this
        // value; reading it later would pass the field's default false to all of them.
        this.entered = JsonUtils.optBoolean("entered", json);
        this.prizeTitle = JsonUtils.getStringOrEmpty(json, "prize");
        this.prizeType = JsonUtils.getStringOrEmpty(json, "prize_type");
        this.prizeImage = JsonUtils.getStringValue("prize_image", json);
        this.prizeEnter = JsonUtils.getStringOrEmpty(json, "prize_enter");
        this.winnerUid = JsonUtils.getStringOrEmpty(json, "winner_uid");
        this.winnerName = JsonUtils.getStringOrEmpty(json, "winner_name");
        this.winnerAvatar = JsonUtils.getStringValue("winner_av", json);
        this.winnerSeenTs = JsonUtils.optLong(0L, "winner_seen_ts", json);

        // Only the first three entries are read: an array of five gives min 3, and entries 3 and 4
        // are ignored; an empty array leaves every criteria field null.
        JSONArray jsonArray = JsonUtils.getJsonArray("criteria", json);
        int min = Math.min(jsonArray.length(), 3);
        for (int i = 0; i < min; i++) {
            JSONObject jsonObject = JsonUtils.optJsonObjectAt(jsonArray, i);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // Build the criteria matching the "type" key; unknown types are skipped
            String type = JsonUtils.getStringOrEmpty(jsonObject, "type");
            ContestCriteria criteria;
            switch (type) {
                case "x_invites":
                    criteria = new ContestCriteria.InvitesCriteria(jsonObject, this.entered);
                    break;
                case "x_days":
                    criteria = new ContestCriteria.GamePlayCriteria(jsonObject, this.entered);
                    break;
                case "x_mins":
                    criteria = new ContestCriteria.PlayMinutesCriteria(jsonObject, this.entered);
                    break;
                case "x_follows":
                    criteria = new ContestCriteria.FollowsCriteria(jsonObject, this.entered);
                    break;
                case "newsletter":
                    criteria = new ContestCriteria.NewsletterCriteria(jsonObject, this.entered);
                    break;
                case "x_level":
                    criteria = new ContestCriteria.LevelCriteria(jsonObject, this.entered);
                    break;
                case "x_units":
                    criteria = new ContestCriteria.UnitsCriteria(jsonObject, this.entered);
                    break;
                default:
                    criteria = null;
                    break;
            }
            // Unrecognised types leave criteria null and are dropped; a recognised one goes into
            // the field for its class, replacing any earlier entry of the same type.
            if (criteria != null) {
                if (criteria instanceof ContestCriteria.LevelCriteria) {
                    this.levelCriteria = (ContestCriteria.LevelCriteria) criteria;
                } else if (criteria instanceof ContestCriteria.GamePlayCriteria) {
                    this.daysCriteria = (ContestCriteria.GamePlayCriteria) criteria;
                } else if (criteria instanceof ContestCriteria.FollowsCriteria) {
                    this.followsCriteria = (ContestCriteria.FollowsCriteria) criteria;
                } else if (criteria instanceof ContestCriteria.InvitesCriteria) {
                    this.invitesCriteria = (ContestCriteria.InvitesCriteria) criteria;
                } else if (criteria instanceof ContestCriteria.PlayMinutesCriteria) {
                    this.minutesCriteria = (ContestCriteria.PlayMinutesCriteria) criteria;
                } else if (criteria instanceof ContestCriteria.UnitsCriteria) {
                    this.unitsCriteria = (ContestCriteria.UnitsCriteria) criteria;
                } else if (criteria instanceof ContestCriteria.NewsletterCriteria) {
                    this.newsletterCriteria = (ContestCriteria.NewsletterCriteria) criteria;
                }
            }
        }
    }

    /**
     * Builds a new list on each call from the non-null fields, so callers can change it without
     * affecting the contest; with two or more entries ContestComparator's order replaces the fill
     * order, and at most three can be present since the constructor reads three entries.
     */
    public final ArrayList<ContestCriteria> getCriteriaList() {
        ArrayList<ContestCriteria> criteria = new ArrayList<ContestCriteria>();
        if (this.unitsCriteria != null) {
            criteria.add(this.unitsCriteria);
        }
        if (this.levelCriteria != null) {
            criteria.add(this.levelCriteria);
        }
        if (this.minutesCriteria != null) {
            criteria.add(this.minutesCriteria);
        }
        if (this.invitesCriteria != null) {
            criteria.add(this.invitesCriteria);
        }
        if (this.followsCriteria != null) {
            criteria.add(this.followsCriteria);
        }
        if (this.daysCriteria != null) {
            criteria.add(this.daysCriteria);
        }
        if (this.newsletterCriteria != null) {
            criteria.add(this.newsletterCriteria);
        }
        if (criteria.size() > 1) {
            Collections.sort(criteria, new ContestComparator());
        }
        return criteria;
    }

    /**
     * A units contest counts as one criterion even after end; otherwise an ended contest the user
     * never joined counts 0, and every other case counts the built criteria, so joined with two
     * criteria gives 2.
     */
    public final int getCriteriaCount() {
        if (this.hasUnitsCriteria()) {
            return 1;
        }
        if (this.hasEnded() && !this.joined) {
            return 0;
        }
        return this.getCriteriaList().size();
    }

    public final boolean hasUnitsCriteria() {
        return this.unitsCriteria != null;
    }

    /**
     * Strictly earlier than now, so at exactly the end time the contest still counts as running.
     */
    public final boolean hasEnded() {
        return this.end < System.currentTimeMillis();
    }

    /**
     * Example: ended with winner_uid empty and reveal an hour ahead gives 1, the same an hour
     * after reveal gives 3, and a non-empty winner uid after end gives 2 whatever the reveal time.
     */
    public final int getRevealState() {
        if (!this.hasEnded()) {
            return 0;
        }
        if (this.winnerUid.length() > 0) {
            return 2;
        }
        if (this.reveal <= System.currentTimeMillis()) {
            return 3;
        }
        return 1;
    }

    /**
     * A units contest reports only its units criterion, 1 if entered else 0, ignoring any other
     * criteria; otherwise entered criteria in the list are counted.
     */
    public final int getCriteriaMetCount() {
        if (this.hasUnitsCriteria()) {
            ContestCriteria.UnitsCriteria criteria = unitsCriteria;
            if (criteria != null) {
                return criteria.isEntered() ? 1 : 0;
            }
            return 0;
        }

        int i = 0;
        for (ContestCriteria criteria : this.getCriteriaList()) {
            if (criteria.isEntered()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Not joined is always false; joined with no criteria is true because nothing can clear
     * allEntered, and otherwise the first criterion not entered ends the scan with false.
     */
    public final boolean areAllCriteriaMet() {
        if (!this.joined) {
            return false;
        }

        List<ContestCriteria> criteria = this.getCriteriaList();
        boolean allEntered = true;
        if (!criteria.isEmpty()) {
            Iterator<ContestCriteria> iterator = criteria.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                if (!((ContestCriteria) iterator.next()).isEntered()) {
                    allEntered = false;
                    break;
                }
            }
        }
        if (allEntered) {
            return true;
        }
        return false;
    }

    /**
     * The order of checks sets priority. Before end, an unjoined units contest is NOT_PAID. After
     * end, not joined gives MISSED before criteria are looked at. For example, joined, ended, all
     * met, no winner and reveal past gives NOT_REVEALED.
     */
    public final int getUserState() {
        if (!this.hasEnded() && !this.joined && this.hasUnitsCriteria()) {
            return USER_STATE_NOT_PAID;
        }
        if (this.hasEnded() || this.joined) {
            // Here the user has joined or the contest has ended. Running and joined gives
            // IN_PROGRESS while any criterion is not entered and ENTERED once all are, so one of
            // two entered gives IN_PROGRESS.
            if (!this.hasEnded() && !this.areAllCriteriaMet()) {
                return USER_STATE_IN_PROGRESS;
            }
            if (!this.hasEnded()) {
                return USER_STATE_ENTERED;
            }
            if (!this.joined) {
                return USER_STATE_MISSED;
            }
            // Ended and joined with a criterion still not entered gives INCOMPLETE before reveal
            // or winner are checked.
            if (!this.areAllCriteriaMet()) {
                return USER_STATE_INCOMPLETE;
            }
            // Reveal state 1 or 3 here means no winner is known yet.
            if (this.getRevealState() == 1 || this.getRevealState() == CONTEST_STATE_TBA) {
                return USER_STATE_NOT_REVEALED;
            }
            // Reached only with reveal state 2, a winner uid known; WON also needs that uid to
            // equal the local user's.
            if (this.isWinner()) {
                return USER_STATE_WON;
            }
            return USER_STATE_LOST;
        }
        return USER_STATE_NOT_JOINED;
    }

    /**
     * Later calls to getUserState, getCriteriaCount and areAllCriteriaMet read joined again;
     * timeJoined is not updated.
     */
    public final void markJoined() {
        this.joined = true;
    }

    /**
     * The criteria objects received entered as a constructor argument, so this does not reach
     * them.
     */
    public final void markEntered() {
        this.entered = true;
    }

    public final void setWinnerSeenTs(long winnerSeenTs) {
        this.winnerSeenTs = winnerSeenTs;
    }

    public final long getTimeUntilEnd() {
        return this.end - System.currentTimeMillis();
    }

    /**
     * Remaining milliseconds divided by the TimeUtils value for 1, truncated toward zero: one and
     * a half units left gives 1, and half a unit past end gives 0 rather than -1.
     */
    public final int getDaysUntilEnd() {
        return (int) ((this.end - System.currentTimeMillis()) / TimeUtils.INSTANCE.toMillis(1));
    }

    public final long getTimeUntilReveal() {
        return this.reveal - System.currentTimeMillis();
    }

    public final String getContestId() {
        return this.contestId;
    }

    public final long getTs() {
        return this.ts;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getEnd() {
        return this.end;
    }


    public final boolean isJoined() {
        return this.joined;
    }

    public final long getTimeJoined() {
        return this.timeJoined;
    }

    public final String getPrizeTitle() {
        return this.prizeTitle;
    }

    public final boolean isUnitsPrize() {
        return prizeType.equals(UNITS);
    }

    public final String getPrizeImage() {
        return this.prizeImage;
    }

    public final String getPrizeEnter() {
        return this.prizeEnter;
    }

    public final String getWinnerUid() {
        return this.winnerUid;
    }

    public final String getWinnerName() {
        return this.winnerName;
    }

    public final String getWinnerAvatar() {
        return this.winnerAvatar;
    }

    public final long getWinnerSeenTs() {
        return this.winnerSeenTs;
    }

    public final int getUnitsValue() {
        ContestCriteria.UnitsCriteria criteria = this.unitsCriteria;
        return criteria != null ? criteria.getUnitsCost() : 0;
    }

    /**
     * An empty winner uid gives false without a user lookup; with no local user the null uid
     * cannot equal a non-empty winner uid, so the result is false.
     */
    public final boolean isWinner() {
        if (winnerUid.length() > 0) {
            BaseUser user = UserManager.getLocalUser();
            return Intrinsics.areEqual(user != null ? user.uid : null, winnerUid);
        }
        return false;
    }

    /**
     * STATE is computed when this is called, so the bundle keeps a snapshot that does not follow
     * later time or flag changes.
     */
    public final Bundle toBundle() {
        Bundle d = new Bundle();
        d.putInt("STATE", this.getUserState());
        d.putString("ID", this.contestId);
        d.putString("TITLE", this.title);
        d.putString("PRIZE", this.prizeTitle);
        return d;
    }

    public static final class ParserCompanion {
    }
}
