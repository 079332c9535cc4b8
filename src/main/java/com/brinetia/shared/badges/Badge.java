/*
 * Holds one badge's data, read from a JSON object by the constructor through JSONParser helpers,
 * and leaves goal, progress and percentage to subclasses. The description getters return the
 * stored text unless the object is a VIP InAppEventBadge or a TimeConditionBadge with a time
 * condition, in which case they ask that subclass for localized text. The transient progress
 * objects are not written by Java serialization.
 */
package com.brinetia.shared.badges;

import com.brinetia.shared.stringutils.JSONParser;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class Badge implements Serializable {

    /**
     * Badge states; isCompleted and isRedeemed compare badgeState against the literal values 1 and
     * 2 rather than these names.
     */
    public static final int BADGE_ACTIVE = 0;
    public static final int BADGE_COMPLETED = 1;
    public static final int BADGE_REDEEMED = 2;

    public static final int TIER_EASY = 0;
    public static final int TIER_NORMAL = 1;
    public static final int TIER_HEROIC = 2;
    public static final int TIER_LEGENDARY = 3;

    public static final int TYPE_TIME = 0;
    public static final int TYPE_TIME_STAGE = 1;
    public static final int TYPE_TIME_COND = 2;
    public static final int TYPE_APP = 3;
    public static final int TYPE_EVENT = 4;

    public static final int ONE_MINUTE_IN_MS = 60000;
    public static final int ONE_HOUR_IN_MS = 60 * ONE_MINUTE_IN_MS;
    /**
     * 24 × 60 × 60000 = 86,400,000, which still fits in an int.
     */
    public static final int ONE_DAY_IN_MS = 24 * ONE_HOUR_IN_MS;

    public String bgid, pid, uid, pbgid;
    public int badgeTier, badgeState, reward, badgeType;
    public String badgeName, fullDescription, shortDescription;
    /**
     * Transient, so a badge restored by Java serialization gets these back as null and must have
     * them set again.
     */
    public transient JSONObject progressStatus, progressGoal;
    /**
     * Neither this field nor the fields below it are set by this constructor.
     */
    public long distanceTime;
    public int position, notificationType;
    public String badgeImageURL;
    public String notificationTitle, notificationBody;
    public long maxTime;
    public String specificDay;
    public int specificTime;

    /**
     * Each field comes from its own short JSON key, such as "fdec" for the full description and
     * "status" for progress.
     */
    public Badge(JSONObject jsonObject) {
        badgeName = JSONParser.parseJSONString(jsonObject, "name");
        fullDescription = JSONParser.parseJSONString(jsonObject, "fdec");
        shortDescription = JSONParser.parseJSONString(jsonObject, "sdec");
        badgeTier = JSONParser.parseJSONInteger(jsonObject, "tier");
        badgeState = JSONParser.parseJSONInteger(jsonObject, "state");
        reward = JSONParser.parseJSONInteger(jsonObject, "reward");
        bgid = JSONParser.parseJSONString(jsonObject, "bgid");
        pid = JSONParser.parseJSONString(jsonObject, "pid");
        uid = JSONParser.parseJSONString(jsonObject, "uid");
        pbgid = JSONParser.parseJSONString(jsonObject, "pbgid");
        badgeType = JSONParser.parseJSONInteger(jsonObject, "type");
        progressStatus = JSONParser.parseJSONObject(jsonObject, "status");
        progressGoal = JSONParser.parseJSONObject(jsonObject, "goal");
        badgeImageURL = JSONParser.parseJSONString(jsonObject, "imgUrl");
    }

    public abstract int getGoal();
    public abstract int getProgress();
    public abstract float getPercentageComplete();

    /**
     * Counts both COMPLETED and REDEEMED: with badgeState 2, both this and isRedeemed return true.
     */
    public boolean isCompleted() {
        return badgeState >= 1;
    }
    public boolean isRedeemed() { return  badgeState == 2; }

    public String getBadgeShortDesc() {
        // Stored text, which is returned unless one of the subclass checks below applies.
        String desc = shortDescription;
        if(this instanceof  InAppEventBadge) {
            InAppEventBadge abstractBadge = (InAppEventBadge) this;
            // Returns right away, so for a VIP badge the time-condition branch is never reached;
            // false is passed here and true in getBadgeFullDesc.
            if(abstractBadge.isVIPBadge()) return abstractBadge.localizeCurrencyDescription(false);
        }
        if(this instanceof TimeConditionBadge) {
            TimeConditionBadge conditionBadge = (TimeConditionBadge) this;
            if(conditionBadge.hasTimeCondition()) desc = conditionBadge.localizeShortDesc();
        }
        return desc;
    }

    public String getBadgeFullDesc() {
        String desc = fullDescription;
        if(this instanceof  InAppEventBadge) {
            InAppEventBadge abstractBadge = (InAppEventBadge) this;
            if(abstractBadge.isVIPBadge()) return abstractBadge.localizeCurrencyDescription(true);
        }
        if(this instanceof TimeConditionBadge) {
            TimeConditionBadge conditionBadge = (TimeConditionBadge) this;
            if(conditionBadge.hasTimeCondition()) desc = conditionBadge.localizeFullDesc();
        }
        return desc;
    }

}
