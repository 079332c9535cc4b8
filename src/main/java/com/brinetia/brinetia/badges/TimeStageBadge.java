/*
 * Holds a stage badge whose progress and goal are the "stage" integers from the inherited progress
 * status and goal.
 */
package com.brinetia.brinetia.badges;

import com.brinetia.brinetia.stringutils.JSONParser;

import org.json.JSONObject;

public class TimeStageBadge extends Badge {
    private int stage;
    private int goalStage;

    public TimeStageBadge(JSONObject jsonBadge) {
        super(jsonBadge);

        stage = JSONParser.parseJSONInteger(progressStatus, "stage");
        goalStage = JSONParser.parseJSONInteger(progressGoal, "stage");
    }

    @Override
    public int getProgress() {
        return stage;
    }

    @Override
    public int getGoal() {
        return goalStage;
    }

    @Override
    public float getPercentageComplete() {
        // The float cast avoids integer division, so stage 2 of 5 gives 0.4; a zero goal gives
        // Infinity or NaN.
        return (float) getProgress()/goalStage;
    }
}
