/*
 * Holds a play-time badge whose progress and goal are the "t_played" integers read from the
 * inherited progress status and goal, with completion as their ratio.
 */
package com.brinetia.brinetia.badges;

import com.brinetia.brinetia.stringutils.JSONParser;

import org.json.JSONObject;

public class TimeBadge extends Badge {
    private int timePlayed;
    private int goalTimePlayed;

    public TimeBadge(JSONObject jsonBadge) {
        super(jsonBadge);

        timePlayed = JSONParser.parseJSONInteger(progressStatus, "t_played");
        goalTimePlayed = JSONParser.parseJSONInteger(progressGoal, "t_played");
    }

    @Override
    public int getProgress() {
        return timePlayed;
    }

    @Override
    public int getGoal() {
        return goalTimePlayed;
    }

    @Override
    public float getPercentageComplete() {
        // Casting first makes the division fractional: 30 of 60 gives 0.5, not 0.
        return (float) timePlayed/goalTimePlayed;
    }
}
