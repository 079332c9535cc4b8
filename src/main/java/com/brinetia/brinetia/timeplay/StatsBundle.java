/*
 * Holds a snapshot of game, player and user progress, along with the amounts added by the latest
 * update. fromJson builds a bundle from a JSON object, getStats builds one from a Game and the
 * local User, and copy duplicates one. Which game fields are filled depends on economyVersion: the
 * time economy fills the time, units-for-level and max-level fields, and any other version fills
 * gxp and gxpForLevel. getGameValue and getGameValueForLevel choose between the two sets in the
 * same way. The four added counters are summed across bundles with accumulateAdditions and reset
 * with clearAdditions.
 */
package com.brinetia.brinetia.timeplay;

import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Every field is an int or a long, so a bundle's whole state can be serialized.
 */
public class StatsBundle implements Serializable {

    //////////////////////////////
    // Indicate which type of economy we are using
    //////////////////////////////
    public int economyVersion;

    /**
     * Units added to the game and to the player by the latest update; getUnitsAdded returns their
     * sum.
     */
    public int gameUnitsAdded;
    public int playerUnitsAdded;

    //////////////////////////////
    // Game fields
    //////////////////////////////
    public int gameLevel;
    /**
     * gameTime and gameTimeForLevel are private and are read only through getGameValue and
     * getGameValueForLevel. fromJson and getStats set them only under the time economy.
     */
    private long gameTime;
    private long gameTimeForLevel;
    public int unitsForLevel;
    public int totalUnitsAvailable;

    public int maxGameLevel;

    /**
     * Filled from "gpxpfl" only under the time economy; otherwise it stays at 0.
     */
    public int pxpForGameLevel;

    /**
     * gxp and gxpForLevel are filled only when economyVersion is not the time economy; otherwise
     * they stay at 0.
     */
    public int gxp;
    public int gxpForLevel;
    public int gxpAdded;

    public long unlockTime;

    public int pxpAdded;

    //////////////////////////////
    // Player fields
    //////////////////////////////
    public int playerLevel;
    public int pxp;
    public int units;
    public int pxpForPlayerLevel;

    /**
     * Daily perk values are set only by fromJson; getStats and copy leave them at 0.
     */
    public int dpNewStreak;
    public int dpReward;

    //////////////////////////////
    // User fields
    //////////////////////////////
    public int userHighestGameLevel;
    public int userPXPEarned;
    public int userGXPEarned;
    public int userTotalGames;
    public int userUnitsEarned;
    public long userTimePlayed;

    /**
     * Long keys fall back to 0 when they are read; integer keys use the fallback of
     * parseJSONInteger. The economy version is read first because it decides which game keys are
     * looked up.
     */
    static StatsBundle fromJson(JSONObject gameLevels) {
        StatsBundle newStatsBundle = new StatsBundle();

        //////////////////////////////
        // Get the economy version
        //////////////////////////////
        newStatsBundle.economyVersion = JSONParser.parseJSONInteger(gameLevels, "e_ver");
        //////////////////////////////
        // Get the game level
        //////////////////////////////
        newStatsBundle.gameLevel = JSONParser.parseJSONInteger(gameLevels,"glv");

        //////////////////////////////
        // If the game uses the time economy, get these objects, otherwise, get the GXP
        //////////////////////////////
        if (newStatsBundle.economyVersion == Game.TIME_ECONOMY) {
            //////////////////////////////
            // Store the times
            //////////////////////////////
            newStatsBundle.gameTime = JSONParser.parseJSONLong(gameLevels, "gtime", 0);
            // Together with gtime, this supplies getGameValueForLevel under the time economy.
            newStatsBundle.gameTimeForLevel = JSONParser.parseJSONLong(gameLevels, "gtimefl", 0);

            //////////////////////////////
            // Store the Units
            //////////////////////////////
            newStatsBundle.unitsForLevel = JSONParser.parseJSONInteger(gameLevels,"gufl");

            //////////////////////////////
            // Figure out the Game PXP for level
            //////////////////////////////
            newStatsBundle.pxpForGameLevel= JSONParser.parseJSONInteger(gameLevels,"gpxpfl");

            //////////////////////////////
            // Figure out the total units available
            //////////////////////////////
            newStatsBundle.totalUnitsAvailable= JSONParser.parseJSONInteger(gameLevels,"tunits");

            //////////////////////////////
            // Figure out the max game level
            //////////////////////////////
            newStatsBundle.maxGameLevel= JSONParser.parseJSONInteger(gameLevels,"mglv");
        }
        else {
            //////////////////////////////
            // Store the GXP
            //////////////////////////////
            newStatsBundle.gxp = JSONParser.parseJSONInteger(gameLevels, "gxp");

            //////////////////////////////
            // Set the GXP for level
            //////////////////////////////
            newStatsBundle.gxpForLevel = JSONParser.parseJSONInteger(gameLevels, "gxpfl");
        }

        //////////////////////////////
        // Set the PXP
        //////////////////////////////
        newStatsBundle.pxp= JSONParser.parseJSONInteger(gameLevels,"pxp");

        //////////////////////////////
        // Get the player level
        //////////////////////////////
        newStatsBundle.playerLevel = JSONParser.parseJSONInteger(gameLevels,"plv");

        //////////////////////////////
        // Get the units
        //////////////////////////////
        newStatsBundle.units= JSONParser.parseJSONInteger(gameLevels,"units");

        //////////////////////////////
        // Set the PXP for player level
        //////////////////////////////
        newStatsBundle.pxpForPlayerLevel = JSONParser.parseJSONInteger(gameLevels,"pxpfl");

        //////////////////////////////
        // Set the unlock timestamp
        //////////////////////////////
        newStatsBundle.unlockTime = JSONParser.parseJSONLong(gameLevels,"uts", 0);

        //////////////////////////////
        // Global user stats
        //////////////////////////////
        newStatsBundle.userGXPEarned = JSONParser.parseJSONInteger(gameLevels,"utgxp");
        // Lifetime user totals: hgl, tpxp, tgp, ttime and tue map to the highest level, PXP,
        // games, time played and units.
        newStatsBundle.userHighestGameLevel = JSONParser.parseJSONInteger(gameLevels,"hgl");
        newStatsBundle.userPXPEarned = JSONParser.parseJSONInteger(gameLevels,"tpxp");
        newStatsBundle.userTotalGames = JSONParser.parseJSONInteger(gameLevels,"tgp");
        newStatsBundle.userTimePlayed = JSONParser.parseJSONLong(gameLevels,"ttime", 0);
        newStatsBundle.userUnitsEarned = JSONParser.parseJSONInteger(gameLevels,"tue");

        // Deltas from this update; these are the only fields accumulateAdditions sums and
        // clearAdditions zeroes.
        newStatsBundle.gxpAdded = JSONParser.parseJSONInteger(gameLevels,"added_gxp");
        newStatsBundle.pxpAdded = JSONParser.parseJSONInteger(gameLevels, "added_pxp");

        newStatsBundle.gameUnitsAdded = JSONParser.parseJSONInteger(gameLevels, "added_gl_units");
        newStatsBundle.playerUnitsAdded = JSONParser.parseJSONInteger(gameLevels, "added_pl_units");

        //////////////////////////////
        // Daily perk information
        //////////////////////////////
        newStatsBundle.dpNewStreak = JSONParser.parseJSONInteger(gameLevels, "dpNewStreak");
        // Read last, but nothing else in the method depends on these values.
        newStatsBundle.dpReward = JSONParser.parseJSONInteger(gameLevels, "dpReward");

        return newStatsBundle;
    }

    /**
     * Returns null when either the game or the local user is missing. Only current totals are
     * copied, so the added counters and the daily perk fields stay at 0.
     */
    public static StatsBundle getStats(Game game) {
        User user = UserManager.INSTANCE.localUser();
        if(game == null || user == null)
            return null;

        StatsBundle sb = new StatsBundle();

        // Set the Game information
        sb.economyVersion = game.economyVersion;
        sb.gameLevel = game.gameLevel;
        // Mirrors the split in fromJson: only the fields of the active economy are copied, and the
        // others keep their default of 0.
        if (sb.economyVersion == Game.TIME_ECONOMY) {

            // Set the time information
            sb.gameTime = game.gameTime;
            sb.gameTimeForLevel = game.gameTimeForLevel;
            sb.unitsForLevel = game.unitsForLevel;
            sb.pxpForGameLevel = game.pxpForLevel;
            sb.totalUnitsAvailable = game.totalUnitsAvailable;
            sb.maxGameLevel = game.maxGameLevel;
        }
        else {

            // Set the GXP
            sb.gxp = game.gxp;
            sb.gxpForLevel = game.gxpForLevel;
        }

        // Set the User information
        sb.userGXPEarned = user.totalGXP;
        sb.userHighestGameLevel = user.highestLevel;
        sb.userPXPEarned = user.totalPXP;
        sb.userTotalGames = user.totalGames;
        sb.userTimePlayed = user.totalTime;
        sb.userUnitsEarned = user.totalUnits;

        // Set the unlock time
        sb.unlockTime = game.unlockTime;

        // Get the PXP information
        sb.pxp = user.pxp;
        sb.pxpForPlayerLevel = user.pxpForLevel;
        sb.playerLevel = user.playerLevel;
        // The player's units come from the user's credits.
        sb.units = user.credits;
        return sb;
    }

    /**
     * Adds the four deltas from newState into this bundle and returns this, so calls can be
     * chained. A null newState changes nothing, and the totals are left untouched. Example:
     * gxpAdded 10 accumulated with 5 becomes 15.
     */
    public StatsBundle accumulateAdditions(StatsBundle newState) {
        if (newState == null)
            return this;


        gxpAdded += newState.gxpAdded;
        pxpAdded += newState.pxpAdded;

        gameUnitsAdded += newState.gameUnitsAdded;
        playerUnitsAdded += newState.playerUnitsAdded;

        return this;
    }

    /**
     * Zeroes only the four deltas, so the totals stay as the baseline for the next run of
     * accumulations.
     */
    public void clearAdditions() {
        gxpAdded = 0;
        pxpAdded = 0;
        gameUnitsAdded = 0;
        playerUnitsAdded = 0;
    }

    /**
     * Copies every field except dpNewStreak and dpReward, which start at 0 in the new bundle.
     */
    public StatsBundle copy() {
        StatsBundle ret = new StatsBundle();
        ret.economyVersion = this.economyVersion;
        ret.gameLevel = this.gameLevel;
        ret.unlockTime = this.unlockTime;
        ret.gxp = this.gxp;
        ret.gxpForLevel = this.gxpForLevel;
        ret.gameTime = this.gameTime;
        ret.gameTimeForLevel = this.gameTimeForLevel;
        ret.unitsForLevel = this.unitsForLevel;
        ret.pxpForGameLevel = this.pxpForGameLevel;
        ret.totalUnitsAvailable = this.totalUnitsAvailable;
        ret.maxGameLevel = this.maxGameLevel;
        ret.pxp = this.pxp;
        ret.pxpForPlayerLevel = this.pxpForPlayerLevel;
        ret.playerLevel = this.playerLevel;
        ret.units = this.units;
        ret.gxpAdded = this.gxpAdded;
        ret.pxpAdded = this.pxpAdded;
        ret.gameUnitsAdded = this.gameUnitsAdded;
        ret.playerUnitsAdded = this.playerUnitsAdded;
        ret.userGXPEarned = this.userGXPEarned;
        ret.userHighestGameLevel = this.userHighestGameLevel;
        ret.userPXPEarned = this.userPXPEarned;
        ret.userTotalGames = this.userTotalGames;
        ret.userTimePlayed = this.userTimePlayed;
        ret.userUnitsEarned = this.userUnitsEarned;
        return ret;
    }

    /**
     * Returns gameTime under the time economy and gxp otherwise. gxp is widened to long, so
     * callers get one value type whatever the economy.
     */
    public long getGameValue() {
        return (this.economyVersion == Game.TIME_ECONOMY) ?
                this.gameTime : this.gxp;
    }

    /**
     * Same choice as getGameValue: under the time economy, a gameTimeForLevel of 600000 is
     * returned as it is, and otherwise gxpForLevel is returned.
     */
    public long getGameValueForLevel() {
        return (this.economyVersion == Game.TIME_ECONOMY) ?
                this.gameTimeForLevel : this.gxpForLevel;
    }

    /**
     * Total units added to the game and the player: 3 game units and 2 player units give 5.
     */
    public int getUnitsAdded() {
        return playerUnitsAdded + gameUnitsAdded;
    }

}
