package com.brinetia.brinetia.badges;

import com.brinetia.brinetia.stringutils.JSONParser;

import org.json.JSONObject;

/**
 * Event badges are binary: progress is 0 or 1 against a goal of 1.
 */
public class EventBadge extends Badge {

    /* Badge_Event
    This badge does not contain any sub data; its progress is complete or not.
     */
    static int eventGoal = 1;

    public static String EVENT_CHAT = "chat";

    public EventBadge(JSONObject badgeJSON) {
        super(badgeJSON);
    }

    @Override
    public int getProgress(){
        return isCompleted() ? eventGoal : 0;
    }

    @Override
    public int getGoal() {
        return eventGoal;
    }

    @Override
    public float getPercentageComplete() {
        // Returns 0 or 1 as a float, matching a fraction from 0 to 1.
        return getProgress();
    }

    public boolean isChatBadge(){
        // True only when the goal JSON holds a positive "chat" value.
        return JSONParser.parseJSONInteger(progressGoal,"chat") > 0;
    }
}
