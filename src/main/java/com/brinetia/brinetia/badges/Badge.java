package com.brinetia.brinetia.badges;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.stringutils.JSONParser;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Subclasses supply progress, goal and percentage; badgeType decides which subclass screen logic
 * runs.
 */
public abstract class Badge implements Serializable {

    /*
    This class represents the core of the Badge model. For simplicity and ease of use it will be
    divided into different child classes that contain the multiple information types that Badge have.
    This class should always include the data fields and methods that are common to all badges.
    */

    public String badgeName;
    public String fullDescription;
    public String shortDescription;
    public String badgeImageURL;
    public String notificationBody;
    public String notificationTitle;
    // Backend Data
    public int badgeTier;
    public int badgeState;
    public int reward;
    public String bgid;
    public String pid;
    public int badgeType;
    public String uid;
    public String pbgid;
    /**
     * These two are transient, so Java serialization drops them; a copy passed through an Intent
     * arrives with them null unless the receiver sets them again.
     */
    public transient JSONObject progressGoal;
    public transient JSONObject progressStatus;
    // Internal Use Data
    public int notificationType;
    public int position = 0;
    public long distanceTime;
    public long maxTime;
    public String specificDay;
    public int specificTime;

    public static final int BADGE_ACTIVE = 0;
    public static final int BADGE_COMPLETED = 1;
    public static final int BADGE_REDEEMED = 2;

    public static final int TYPE_TIME = 0;
    public static final int TYPE_TIME_STAGE = 1;
    public static final int TYPE_TIME_COND = 2;
    public static final int TYPE_APP = 3;
    public static final int TYPE_EVENT = 4;
    public static final int TYPE_DAILY_PLAY = 5;

    public static final int TIER_EASY = 0;
    public static final int TIER_NORMAL = 1;
    public static final int TIER_HEROIC = 2;
    public static final int TIER_LEGENDARY = 3;

    /**
     * Reads every common field from the server JSON by short key ("fdec", "sdec", "imgUrl");
     * subclasses must call this before reading their own fields.
     */
    public Badge(JSONObject badgeJSON){
        this.badgeName = JSONParser.parseJSONString(badgeJSON, "name");
        this.fullDescription = JSONParser.parseJSONString(badgeJSON, "fdec");
        this.shortDescription = JSONParser.parseJSONString(badgeJSON, "sdec");
        this.badgeTier = JSONParser.parseJSONInteger(badgeJSON, "tier");
        this.badgeState = JSONParser.parseJSONInteger(badgeJSON, "state");
        this.reward = JSONParser.parseJSONInteger(badgeJSON, "reward");
        this.bgid = JSONParser.parseJSONString(badgeJSON, "bgid");
        this.pid = JSONParser.parseJSONString(badgeJSON, "pid");
        this.uid = JSONParser.parseJSONString(badgeJSON, "uid");
        this.pbgid = JSONParser.parseJSONString(badgeJSON, "pbgid");
        this.badgeType = JSONParser.parseJSONInteger(badgeJSON, "type");
        this.progressStatus = JSONParser.parseJSONObject(badgeJSON, "status");
        this.progressGoal = JSONParser.parseJSONObject(badgeJSON, "goal");
        this.badgeImageURL = JSONParser.parseJSONString(badgeJSON, "imgUrl");
    }

    /**
     * Any state at or above BADGE_COMPLETED counts as completed, so a redeemed badge (2) is also
     * completed.
     */
    public boolean isCompleted(){ return (badgeState >= BADGE_COMPLETED); }

    public boolean isRedeemed(){ return (badgeState == BADGE_REDEEMED); }

    /**
     * An InAppEventBadge that is VIP returns at once with its currency text, so the time-condition
     * check below never runs for it.
     */
    public String getBadgeFullDesc() {
        // by default the badge full description will show
        String desc = fullDescription;

        // if this is an InAppEventBadge, lets see if its a VIP badge
        if(this instanceof InAppEventBadge){
            InAppEventBadge ine = (InAppEventBadge) this;
            if (ine.isVIPBadge()) {
                // if it's VIP badge, we need to dynamically display the given currency amount
                return ine.localizeCurrencyDescription(true);
            }
        }

        // if this is a TimeConditionBadge, lets see if it has a time condition
        if(this instanceof TimeConditionBadge) {
            TimeConditionBadge tcb = (TimeConditionBadge) this;
            if(tcb.hasTimeCondition()) {
                // if it does, we need to dynamically display the localized description
                desc = tcb.localizeFullDesc();
            }
        }

        return desc;
    }

    /**
     * Same rules as getBadgeFullDesc but for the short text shown in the badge list; the VIP
     * branch passes false instead of true.
     */
    public String getBadgeShortDesc() {
        // by default show the default desc
        // short desc is used on the list of badges
        String desc = shortDescription;

        // if this is an InAppEventBadge, lets see if its a VIP badge
        if(this instanceof InAppEventBadge){
            InAppEventBadge ine = (InAppEventBadge) this;
            if (ine.isVIPBadge()) {
                // if it's VIP badge, we need to dynamically display the given currency amount
                return ine.localizeCurrencyDescription(false);
            }
        }

        // if this is a TimeConditionBadge, lets see if it has a time condition
        if(this instanceof TimeConditionBadge) {
            TimeConditionBadge tcb = (TimeConditionBadge) this;
            if(tcb.hasTimeCondition()) {
                // if it does, we need to dynamically display the localized description
                desc = tcb.localizeShortDesc();
            }
        }

        return desc;
    }

    @NonNull
    // Used for reward analytics tracking
    public Bundle getAnalyticsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("PBGID", this.pbgid);
        bundle.putString("NAME", this.badgeName);
        bundle.putString("PID", this.pid);
        bundle.putInt("REWARD", this.reward);

        return bundle;
    }

    /** Abstract Methods: **/
    abstract public int getProgress();
    abstract public int getGoal();
    abstract public float getPercentageComplete();

    /**
     * Millisecond constants: 60000 = 60 * 1000, 3600000 = 60 minutes, 86400000 = 24 hours. They
     * are int, so products of them can overflow if not widened to long.
     */
    public static final int ONE_MINUTE_IN_MS = 60000;
    public static final int ONE_HOUR_IN_MS = 3600000;
    public static final int ONE_DAY_IN_MS = 86400000;

}
