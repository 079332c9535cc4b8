package com.brinetia.shared.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.brinetia.shared.campaigns.Campaign;
import com.brinetia.shared.campaigns.CampaignManager;
import com.brinetia.shared.pagination.PaginatedItem;
import com.brinetia.shared.sectionlist.Item;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.stringutils.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Game extends PaginatedItem implements Item {

  // Internal State Constants
  public static int BADGES_CREATED = 1;
  public static int BADGES_UNLOCKED = 2;
  public static int BADGES_ACKNOWLEDGED = 3;

  public static int TIME_ECONOMY = 3;

  // Game Fields
  public String offerId;
  public String networkId;
  public String packageNumber;
  public String title;
  public String desc;
  public String imgURL;
  public String category;
  public int ratingCount;
  public double rating;
  public double coolRank;
  public double categoryRank;
  public double mlRank;
  public double unitMultiplier;
  public double pxpMultiplier;
  public String pinUrl;
  public String pinUrlWide;
  public String pinText;
  public Campaign campaign = null;

  // Campaign
  public Campaign getCampaign() {
    // Picks whichever campaign has the higher multiplier. A tie goes to the global campaign. A
    // zero unit multiplier means no campaign applies at all.
    Campaign globalCamp = CampaignManager.INSTANCE.getGlobalCampaign();
    // unitMultiplier of 0 disables campaigns even when one is attached.
    if (unitMultiplier == 0){
      return null;
    } else if (this.campaign == null){
      return globalCamp;
    } else if (globalCamp == null){
      return this.campaign;
    } else if (globalCamp.getMult() < this.campaign.getMult()){
      return this.campaign;
    } else {
      return globalCamp;
    }
  }

  // Image Strings
  public String mixHigh;  // mix high res
  public String mixLow;   // mix low res
  public String detailsHigh; // details high res
  public String detailsLow; // details low res
  public String loadImg;
  public String videoURL;

  // Version
  public int economyVersion;

  // Reward Fields
  public int gLevel;
  public long gameTime;
  public long gameTimeForLevel;
  public int unitsForLevel;
  public int pxpForLevel;
  public int gxp;
  public int gxpForLevel;
  public int totalUnitsAvailable;
  public int maxGameLevel;
  public long fpts;
  public long lpl;
  public boolean converted;
  public double revenue;

  // Game Image Cycle
  public List<String> imgList;

  // Install or Discover
  public boolean isInstall;
  public long unlockTime;
  public String appURL;
  public boolean isDiscover;
  public boolean isSecretDiscover;

  public boolean frontEnd;
  public boolean isNew;
  public long latestMessage;
  public long userLastSaw;

  // Units Dropped Update
  public Boolean unitsDropped;

  // Badges
  public int badgesStatus;
  public boolean badgesUnlocked;

  // Timezone
  public int timezone;

  // SORTING AND VIEWING RELATED FIELDS
  public boolean isSearchResult;

  // Game Object Constructor
  public Game (JSONObject json){

    offerId = JSONParser.parseJSONString(json, "oid");
    networkId = JSONParser.parseJSONString(json, "nid");
    packageNumber = JSONParser.parseJSONString(json, "pid");
    title = JSONParser.parseJSONString(json, "tit");
    desc = JSONParser.parseJSONString(json,"des");
    ratingCount = JSONParser.parseJSONInteger(json,"rtc");
    rating = JSONParser.parseJSONDouble(json,"rt");
    coolRank = JSONParser.parseJSONDouble(json,"cr");
    mlRank = JSONParser.parseJSONDouble(json,"mlr");
    categoryRank = JSONParser.parseJSONDouble(json,"catR");
    unitMultiplier = JSONParser.parseJSONDouble(json,"um");
    pxpMultiplier = JSONParser.parseJSONDouble(json,"pxpm");
    imgURL = JSONParser.parseJSONImageString(json,"url_img");
    mixHigh = JSONParser.parseJSONImageString(json, "tgimg_h");
    mixLow = JSONParser.parseJSONImageString(json, "tgimg_l");
    detailsHigh = JSONParser.parseJSONImageString(json, "tdimg_h");
    detailsLow = JSONParser.parseJSONImageString(json, "tdimg_l");
    loadImg = JSONParser.parseJSONImageString(json, "tlimg_h");
    videoURL = JSONParser.parseJSONImageString(json, "vurl");
    category = JSONParser.parseJSONString(json,"cat");

    // Handle the Both Versions of Economy
    economyVersion = JSONParser.parseJSONInteger(json,"e_ver");
    gLevel = JSONParser.parseJSONInteger(json,"clv");

    // Only one economy's fields are filled. Time-economy games leave gxp and gxpForLevel at 0, and
    // the others leave the time and level fields at 0.
    if(economyVersion == TIME_ECONOMY) {
      gameTime = JSONParser.parseJSONLong(json, "cgtime", 0L);
      gameTimeForLevel = JSONParser.parseJSONLong(json,"tgtime", 0L);
      unitsForLevel = JSONParser.parseJSONInteger(json,"gufl");
      pxpForLevel = JSONParser.parseJSONInteger(json,"gpxpfl");
      totalUnitsAvailable = JSONParser.parseJSONInteger(json, "tunits");
      maxGameLevel = JSONParser.parseJSONInteger(json, "mglv");
    } else {
      gxp = JSONParser.parseJSONInteger(json,"cgxp");
      gxpForLevel = JSONParser.parseJSONInteger(json,"tgxp");
    }

    fpts = JSONParser.parseJSONLong(json,"fpts", 0L);
    lpl = JSONParser.parseJSONLong(json,"lpl", 0L);
    converted = JSONParser.parseJSONInteger(json,"sta") == 2;

    revenue = JSONParser.parseJSONDouble(json,"rev");

    // Handle cycling Images
    imgList = new ArrayList<>();
    JSONArray jSONArray = JSONParser.parseJSONArray(json, "imgList");
    // Entries containing "undefined" are skipped, so imgList may be shorter than the JSON array.
    for (int i = 0; i < jSONArray.length(); i++)
      if (!JSONParser.parseJSONImageString(jSONArray, i).contains("undefined"))
        imgList.add(JSONParser.parseJSONImageString(jSONArray, i));

    // Games flagged with kp == 1 get an unlock time. Any other game gets a tracking URL instead,
    // and appURL stays null for installs.
    if (JSONParser.parseJSONInteger(json,"kp") == 1) {
      isInstall = true;
      unlockTime = JSONParser.parseJSONLong(json, "uts", 0L);
    } else {
      isInstall = false;
      appURL = JSONParser.parseJSONString(json,"trk");
    }

    // Discover weekly and the like can be checked in here
    isDiscover = (JSONParser.parseJSONInteger(json,"dw") == 1);
    // A secret discover game is inferred from the offer id rather than from a flag.
    isSecretDiscover = offerId.contains("discoverweekly");

    frontEnd = (JSONParser.parseJSONInteger(json,"fe") == 1);

    // Latest game time stamps for chat, default 0
    latestMessage = JSONParser.parseJSONLong(json, "gcgts", 0L);
    userLastSaw = JSONParser.parseJSONLong(json, "gcts", 0L);

    pinText = JSONParser.parseJSONString(json, "pintext");
    pinUrl = JSONParser.parseJSONImageString(json, "pinurl");
    pinUrlWide = JSONParser.parseJSONImageString(json, "pinurlw");

    unitsDropped = (JSONParser.parseJSONInteger(json, "ud") == 1);

    badgesStatus = JSONParser.parseJSONInteger(json, "badge");
    // Only statuses above BADGES_CREATED (UNLOCKED=2, ACKNOWLEDGED=3) count as unlocked.
    badgesUnlocked = (badgesStatus > BADGES_CREATED);

    String tz = JSONParser.parseJSONString(json, "tz");
    // An empty or "-1" tz falls back to the device's raw UTC offset in milliseconds, ignoring
    // daylight time. Otherwise the server value is used as given.
    timezone = (tz.equals("") || tz.equals("-1")) ? TimeZone.getDefault().getRawOffset() : JSONParser.parseJSONInteger(json, "tz");

    JSONObject campaignDict = JSONParser.parseJSONObject(json, "camp");
    // The attached campaign stays null when "camp" is absent. getCampaign then falls back to the
    // global campaign.
    if (campaignDict != null) campaign = new Campaign(campaignDict, false);
  }

  /**
   * Empty constructor for the row subclasses. All fields keep Java defaults, such as null strings
   * and 0 numbers.
   */
  public Game() { }

  // Get Chopped Title
  public String getChoppedTitle(){
    return StringHelper.chopTitle(title);
  }

  // Get a Bundle with the basic required game information
  public Bundle getGameBundle(){
    Bundle bundle = new Bundle();
    bundle.putString("OFFER_ID", offerId);
    bundle.putString("TITLE", title);
    bundle.putString("PID", packageNumber);
    bundle.putString("NETWORK_ID", networkId);
    bundle.putString("IS_DW", String.valueOf(isDiscover));
    // "NONE" marks the absence of a per-game campaign. A global campaign is not reported here.
    bundle.putString("CAMPAIGN",campaign == null ? "NONE" : campaign.getCampID());
    return bundle;
  }

  // Economy Stuff

  // Returns gameTimeForLevel if this is a game time game past the max game level
  // Returns gameTime if this is a game time game within the max game level
  // Returns gxp if this is a GXP game
  public long getGameValue() {
    if (economyVersion == TIME_ECONOMY) {
      // Past the max level the value reports the full level requirement, so progress reads as
      // complete. For example, with maxGameLevel 10 and gLevel 11 it returns gameTimeForLevel.
      return gLevel > maxGameLevel ? gameTimeForLevel : gameTime;
    } else {
      return gxp;
    }
  }

  // Returns maxGXPForLevel if GXP game
  // Returns maxGameTimeForLevel if game time game
  public long getGameValueForLevel() {
    return economyVersion == TIME_ECONOMY ? gameTimeForLevel : gxpForLevel;
  }

  // Returns gameLevel capped at the max game level if this is a game time game
  // Returns gameLevel if this is a GXP game
  public int getDisplayGameLevel() {
    if (economyVersion == TIME_ECONOMY) {
      // Caps the shown level. For example, with gLevel 12 and maxGameLevel 10 it shows 10.
      return gLevel > maxGameLevel ? maxGameLevel : gLevel;
    } else {
      return gLevel;
    }
  }

  // Sets the current game value and the value needed for the level
  public void setGameValues(long newCurrentGameValue, long newGameValueForLevel){
    // Check if current game is a time game or not
    if (economyVersion == TIME_ECONOMY){
      this.gameTime = newCurrentGameValue;
      this.gameTimeForLevel = newGameValueForLevel;
    } else {
      // Narrowing casts. Values above Integer.MAX_VALUE wrap around for GXP games.
      this.gxp = (int)newCurrentGameValue;
      this.gxpForLevel = (int)newGameValueForLevel;
    }
  }

  // Section List View Stuff
  @Override
  public int getViewType() {
    return RowType.LIST_ITEM.ordinal();
  }

  @Override
  public View getView(LayoutInflater inflater, View convertView) {

    // Returns no view, so rows of this type must be rendered elsewhere.
    return null;
  }

  // INNER CLASSES (Largely for section lists)

  public class BoostedTitle extends Game { }
  public class KeepPlayingScroller extends Game { }
  public class PinnedGame extends Game { }
  public class InviteItem extends Game { }
  public class DiscoverWeeklyCounter extends Game { }
  public class DiscoverWeeklyScroller extends Game { }
  public class MyMixlistItem extends Game { }

}
