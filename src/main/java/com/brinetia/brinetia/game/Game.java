/*
 * Holds one game entry built from a server JSON object with short keys, plus helpers for images,
 * campaigns and analytics bundles. The JSON constructor fills each field once and turns integer
 * codes into flags such as converted, isInstall and unitsDropped; the no-argument constructor
 * leaves Java defaults. economyVersion selects where progress lives. When it equals TIME_ECONOMY,
 * progress is in gameTime/gameTimeForLevel; otherwise it is in gxp/gxpForLevel. setGameValues,
 * getGameValue, getGameValueForLevel and getDisplayGameLevel all branch on that same test.
 * Campaign and list lookups fall back to the CampaignManager and GameListManager singletons.
 */
package com.brinetia.brinetia.game;

import android.os.Bundle;

import com.brinetia.brinetia.campaigns.Campaign;
import com.brinetia.brinetia.campaigns.CampaignManager;
import com.brinetia.brinetia.mixlist.gamelists.GameList;
import com.brinetia.brinetia.mixlist.gamelists.GameListManager;
import com.brinetia.brinetia.pagination.PaginatedItem;
import com.brinetia.brinetia.sectionlist.Item;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Game extends PaginatedItem implements Item {

    public String offerId, networkId, did, packageNumber, title, desc;
    public int ratingCount, economyVersion;
    public double rating, coolRank, mlRank, unitMultiplier, pxpMultiplier, revenue;
    public String imgURL, mixHigh, detailsHigh, loadImg, portraitImg, largePortraitImg, fullImg, videoURL;
    public String category, categoryEnglish;
    public boolean isNewArrival, converted, isInstall, isDiscover, isSecretDiscover, frontEnd;
    /**
     * timezone comes from "tz" or, when that is empty or "-1", the device's raw offset.
     */
    public int gameLevel, maxGameLevel, gxp, gxpForLevel, timezone;
    public long gameTime, gameTimeForLevel;
    public long fpts, lpl, unlockTime, latestMessage, userLastSaw;
    /**
     * Holds only image strings that do not contain "undefined".
     */
    public List<String> imgList;
    public String appURL, impressionUrl;
    public int pxpForLevel, unitsForLevel, totalUnitsAvailable;
    /**
     * Raw campaign from "camp"; getCampaign may return the global campaign instead.
     */
    public Campaign campaign = null;
    public boolean selected = false;
    public boolean isSearchResult, isLoyalty = false;
    /**
     * Integer.MAX_VALUE when "min_level" is missing, so every int level is at most this value.
     */
    public int minChatLevel;
    public boolean isNew;
    public String pinUrl, pinUrlWide;
    public boolean unitsDropped;
    /**
     * Compared against the BADGES_* codes; values above BADGES_CREATED count as unlocked.
     */
    public int badgesStatus;
    public boolean badgesUnlocked;
    public int numBadges, numCompleted;
    public String badgeUpdated;


    public Game(JSONObject obj){
        offerId = JSONParser.parseJSONString(obj, "oid");
        networkId = JSONParser.parseJSONString(obj, "nid");
        did = JSONParser.parseJSONString(obj, "did");
        packageNumber = JSONParser.parseJSONString(obj, "pid");
        title = JSONParser.parseJSONString(obj, "tit");
        desc = JSONParser.parseJSONString(obj, "des");
        ratingCount = JSONParser.parseJSONInteger(obj, "rtc");
        rating = JSONParser.parseJSONDouble(obj, "rt");
        coolRank = JSONParser.parseJSONDouble(obj, "cr");
        mlRank = JSONParser.parseJSONDouble(obj, "mlr");
        unitMultiplier = JSONParser.parseJSONDouble(obj, "um");
        pxpMultiplier = JSONParser.parseJSONDouble(obj, "pxpm");
        imgURL = JSONParser.parseJSONImageString(obj, "url_img");
        mixHigh = JSONParser.parseJSONImageString(obj, "tgimg_h");
        detailsHigh = JSONParser.parseJSONImageString(obj, "tdimg_h");
        loadImg = JSONParser.parseJSONImageString(obj, "tlimg_h");
        portraitImg = JSONParser.parseJSONImageString(obj, "port_img");
        largePortraitImg = JSONParser.parseJSONImageString(obj, "lport_img");
        fullImg = JSONParser.parseJSONImageString(obj, "full_img");
        videoURL = JSONParser.parseJSONImageString(obj, "vurl");
        category = JSONParser.parseJSONString(obj, "cat");
        categoryEnglish = JSONParser.parseJSONString(obj, "tcat");
        isNewArrival = JSONParser.parseJSONBoolean(obj, "na");
        economyVersion = JSONParser.parseJSONInteger(obj, "e_ver");
        gameLevel = JSONParser.parseJSONInteger(obj, "clv");
        maxGameLevel = JSONParser.parseJSONInteger(obj, "mglv");
        gxp = JSONParser.parseJSONInteger(obj, "cgxp");
        gxpForLevel = JSONParser.parseJSONInteger(obj, "tgxp");
        fpts = JSONParser.parseJSONLong(obj, "fpts", 0L);
        lpl = JSONParser.parseJSONLong(obj, "lpl", 0L);
        // Only status code 2 counts as converted.
        converted = (JSONParser.parseJSONInteger(obj, "sta") == 2);
        revenue = JSONParser.parseJSONDouble(obj, "rev");
        imgList = new ArrayList<>();
        JSONArray imgArray = JSONParser.parseJSONArray(obj, "imgList");
        // Each element's image string is computed twice. Entries containing "undefined" are
        // skipped, so imgList can be shorter than the array.
        for (int i = 0; i < imgArray.length(); i++){
            if (!JSONParser.parseJSONImageString(imgArray, i).contains("undefined"))
                imgList.add(JSONParser.parseJSONImageString(imgArray, i));
        }
        // unlockTime is read only when kp is 1; otherwise it stays 0.
        if (JSONParser.parseJSONInteger(obj, "kp") == 1){
            isInstall = true;
            unlockTime = JSONParser.parseJSONLong(obj, "uts", 0L);
        } else {
            isInstall = false;
        }
        appURL = JSONParser.parseJSONString(obj, "trk");
        impressionUrl = JSONParser.parseJSONString(obj, "imp_trk");
        isDiscover = (JSONParser.parseJSONInteger(obj, "dw") == 1);
        // Set purely from the offer id text, independent of the "dw" flag.
        isSecretDiscover = offerId.contains("discoverweekly");
        frontEnd = (JSONParser.parseJSONInteger(obj, "fe") == 1);
        latestMessage = JSONParser.parseJSONLong(obj, "gcgts", 0L);
        userLastSaw = JSONParser.parseJSONLong(obj, "gcts", 0L);
        minChatLevel = JSONParser.parseJSONIntegerWithDef(obj, "min_level", Integer.MAX_VALUE);
        pinUrl = JSONParser.parseJSONImageString(obj, "pinurl");
        pinUrlWide = JSONParser.parseJSONImageString(obj, "pinurlw");
        // Relies on isDiscover being set above, so a discover game never counts as having dropped
        // units.
        unitsDropped = (JSONParser.parseJSONInteger(obj,"ud") == 1 && !isDiscover);
        badgesStatus = JSONParser.parseJSONInteger(obj, "badge");
        // BADGES_CREATED is 1, so status 2 or 3 gives true and 0 or 1 gives false.
        badgesUnlocked = badgesStatus > BADGES_CREATED;
        String tz = JSONParser.parseJSONString(obj, "tz");
        // An empty or "-1" tz falls back to TimeZone's raw offset, which is in milliseconds and
        // excludes daylight saving. Any other value is read again as an integer.
        timezone = (tz.equals("") || tz.equals("-1")) ? TimeZone.getDefault().getRawOffset() : JSONParser.parseJSONInteger(obj, "tz");
        JSONObject campaignObj = JSONParser.parseJSONObject(obj, "camp");
        // campaign stays null when there is no "camp" object.
        if (campaignObj != null) campaign = new Campaign(campaignObj, false);
        numBadges = JSONParser.parseJSONInteger(obj,"bcount");
        numCompleted = JSONParser.parseJSONInteger(obj, "ccount");
        badgeUpdated = JSONParser.parseJSONString(obj, "bupdated");
        isLoyalty = JSONParser.parseJSONInteger(obj, "lu") == 1;
    }

    public Game(){}

    /**
     * Returns null when unitMultiplier is 0, even if a campaign is set. Otherwise returns the
     * game's own campaign if it is valid, else the global campaign.
     */
    public Campaign getCampaign() {
        Campaign campaign = this.campaign;
        //not supporting for campaign zeros!
        if (unitMultiplier == 0) return null;
        if (campaign== null || !campaign.isValid()) {
            campaign = CampaignManager.INSTANCE.getGlobalCampaign();
        }
        return campaign;
    }

    public boolean isURLCorrect(String url) {
        if (url == null) return false;
        if (!url.contains("play.google.com") && !url.contains("market")) return false;
        if (url.contains("id=")) return url.contains(packageNumber);
        return true;
    }

    public String getChoppedTitle() {
        String charName = StringHelper.chopTitle(title);
        return charName;
    }

    /**
     * Falls back from fullImg to mixHigh and then to "", so the result is never null.
     */
    public String getFullNetflixImage() {
        return (fullImg == null || fullImg.isEmpty()) ? (mixHigh == null ? "" : mixHigh) : fullImg;
    }

    /**
     * Tablets try largePortraitImg, then portraitImg, then imgURL; phones skip the large image.
     * Empty strings count as missing, except imgURL, where only null is replaced by "".
     */
    public String getPortraitImage(boolean isTablet) {
        return isTablet ? ((largePortraitImg == null || largePortraitImg.isEmpty()) ? (portraitImg == null || portraitImg.isEmpty() ? (imgURL == null ? "" : imgURL) : portraitImg) : largePortraitImg)
                : ((portraitImg == null || portraitImg.isEmpty()) ? (imgURL == null ? "" : imgURL) : portraitImg);
    }

    /**
     * Badge status codes in increasing order; the constructor reads BADGES_CREATED.
     */
    public static int BADGES_CREATED = 1;
    public static int BADGES_UNLOCKED = 2;
    public static int BADGES_ACKNOWLEDGED = 3;

    /**
     * economyVersion value that switches progress to the time-based fields.
     */
    public static int TIME_ECONOMY = 3;

    /**
     * Outside the time economy, values are narrowed to int, which keeps only the low 32 bits:
     * 3000000000L becomes -1294967296.
     */
    public void setGameValues(long value, long valueForLevel) {
        if (economyVersion == TIME_ECONOMY) {
            gameTime = value;
            gameTimeForLevel = valueForLevel;
        } else {
            gxp = (int) value;
            gxpForLevel = (int) valueForLevel;
        }
    }

    public int getDisplayGameLevel() {
        if (economyVersion == TIME_ECONOMY) {
            // Clamps past-max levels; for example, gameLevel 12 with maxGameLevel 10 displays 10.
            return (gameLevel > maxGameLevel) ? maxGameLevel : gameLevel;
        } else {
            return gameLevel;
        }
    }

    public long getGameValue() {
        if (economyVersion == TIME_ECONOMY) {
            // Past the max level this returns the level requirement, so the result equals
            // getGameValueForLevel().
            return (gameLevel > maxGameLevel) ? gameTimeForLevel : gameTime;
        } else {
            return gxp;
        }
    }

    public Bundle getGameBundle() {
        Bundle GAME = new Bundle();
        GAME.putString("OFFER_ID", offerId);
        GAME.putString("TITLE", title);
        GAME.putString("PID", packageNumber);
        GAME.putString("NETWORK_ID", networkId);
        // All values are strings; IS_DW is "true" or "false".
        GAME.putString("IS_DW",""+isDiscover);
        Campaign camp = this.campaign;
        // Reads the campaign field directly, not getCampaign, so a game relying on the global
        // campaign reports NONE.
        GAME.putString("CAMPAIGN",camp == null? "NONE":camp.getCampID());
        return GAME;
    }

    /**
     * Uses the list's own bundle when the id resolves; otherwise uses the plain game bundle.
     */
    public Bundle getGameBundle(String listName) {
        GameList list = GameListManager.INSTANCE.getListById(listName);
        if (list != null) {
            return list.getListBundle(this);
        }
        return getGameBundle();
    }

    public long getGameValueForLevel() {
        // Outside the time economy, gxpForLevel is widened to long.
        return economyVersion == TIME_ECONOMY ? gameTimeForLevel : gxpForLevel;
    }


    /**
     * These are non-static inner subclasses, so each instance needs an enclosing Game. Their
     * implicit constructors call the empty Game constructor, leaving all fields at defaults.
     */
    public class BoostedTitle extends Game {
    }

    public class DiscoverWeeklyCounter extends Game {
    }

    public class DiscoverWeeklyScroller extends Game {
    }

    public class KeepPlayingScroller extends Game {
    }

    public class MyMixlistItem extends Game {
    }

    public class PinnedGame extends Game {
    }

}
