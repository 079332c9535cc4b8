/*
 * Models a user profile parsed from server JSON with short keys, using JSONParser helpers for
 * every field. The JSON constructor also copies the password, showLoad and attribution from the
 * stored local user when that user has no uid or the same uid. The remaining methods derive age,
 * display names, gender text and the EU and consent rules. isProfileComplete and
 * requireParentalConsent both depend on isCountryInEU through requireExplicitConsent.
 */
package com.brinetia.shared.user;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.pagination.PaginatedItem;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.timeplay.TimeHelper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends PaginatedItem implements Serializable {
  public String uid, rid, username, email, ref, avatarUrl, firstName, lastName, password;
  public String fcm;
  public String game;
  public int credits, pLevel, pLevelSeen, gender, pxp, hardCap, totalUnits, totalGames, economyVersion;
  public int totalGXP, totalPXP, pxpForLevel, unitsForLevel, gxpBonusRate, highestLevel, playerXPGained, gameLevel, ltv, ltc;
  public int abGroup;
  public String did;
  public boolean isDev;
  public JSONArray countries;
  public JSONObject bday;
  public long totalTime;
  public boolean showLoad;
  public String inviteExp;
  public String inviteMsg;
  public int referrerUnitsNum;
  public int referreeUnitsNum;
  public int shareUnits;
  public boolean consentToTerms;
  public boolean parentalConsent;
  public int gameUnits;
  public int replays;
  public int nfg;
  public int nfr;
  public List<String> allowedFEG;
  public String desc;
  public String refType;
  public int refGroup;
  public String branchID;
  public String branchChannel;
  public String branchCampaign;
  public String branchLink;
  public String branchExtra;
  public long socialBan;
  public long profileBan;
  public String lpg;
  public String lpgn;
  public boolean blocked;
  public long lsn;

  public User(JSONObject obj) {
    super();
    this.uid = JSONParser.parseJSONString(obj, "uid");
    this.credits = JSONParser.parseJSONInteger(obj, "credits");
    this.rid = JSONParser.parseJSONString(obj, "rid");
    this.email = JSONParser.parseJSONString(obj, "email");
    this.username = JSONParser.parseJSONString(obj, "uname");
    this.ref = JSONParser.parseJSONString(obj, "ref");
    this.fcm = JSONParser.parseJSONString(obj, "fcm");
    this.countries = JSONParser.parseJSONArray(obj, "countries");
    this.isDev = JSONParser.parseJSONBoolean(obj, "isdev");
    this.firstName = JSONParser.parseJSONString(obj, "fname");
    this.lastName = JSONParser.parseJSONString(obj, "lname");
    this.pxp = JSONParser.parseJSONInteger(obj, "pxp");
    this.pLevel = JSONParser.parseJSONInteger(obj, "plv");
    // The seen level starts equal to the parsed level.
    this.pLevelSeen = pLevel;
    this.hardCap = JSONParser.parseJSONInteger(obj, "hc");
    this.avatarUrl = JSONParser.parseJSONImageString(obj, "av");
    // The literal string "null" is cleared so that isProfileComplete treats the avatar as missing.
    if(this.avatarUrl.equals("null")) {
      this.avatarUrl = "";
    }
    try {
      // The server value is shifted up by one, so 0 becomes 1 ("male"), 1 becomes 2 and 2 becomes
      // 3. A null object or a missing "gn" leaves 0, which getGenderFromUser reports as "unknown".
      this.gender = obj == null ? 0 : obj.getInt("gn") + 1;
    } catch (JSONException e) {
      gender = 0;
    }
    this.bday = JSONParser.parseJSONObject(obj, "bd");
    this.economyVersion = JSONParser.parseJSONInteger(obj, "e_ver");
    this.totalTime = JSONParser.parseJSONLong(obj, "ttime", 0);
    this.totalGXP = JSONParser.parseJSONInteger(obj, "tgxp");
    this.totalPXP = JSONParser.parseJSONInteger(obj, "tpxp");
    this.totalGames = JSONParser.parseJSONInteger(obj, "tgp");
    this.highestLevel = JSONParser.parseJSONInteger(obj, "hgl");
    this.totalUnits = JSONParser.parseJSONInteger(obj, "tue");
    this.pxpForLevel = JSONParser.parseJSONInteger(obj, "pxpfl");
    this.gxpBonusRate = JSONParser.parseJSONInteger(obj, "gxpbr");
    this.unitsForLevel = JSONParser.parseJSONInteger(obj, "ufl");
    this.abGroup = JSONParser.parseJSONInteger(obj, "abt");
    this.ltv = JSONParser.parseJSONInteger(obj, "ltv");
    this.ltc = JSONParser.parseJSONInteger(obj, "ltc");
    this.inviteExp = JSONParser.parseJSONString(obj, "invExp");
    this.inviteMsg = JSONParser.parseJSONString(obj, "invMsg");
    this.referrerUnitsNum = JSONParser.parseJSONInteger(obj, "rrunits");
    this.referreeUnitsNum = JSONParser.parseJSONInteger(obj, "reunits");
    this.shareUnits = JSONParser.parseJSONInteger(obj, "share");
    this.allowedFEG = JSONParser.convertJSONArrayToStringArray(JSONParser.parseJSONArray(obj, "afeg"));
    // Any "uc" value other than the string "false" counts as consent, while parentalConsent needs
    // exactly "true".
    this.consentToTerms = !JSONParser.parseJSONString(obj, "uc").equals("false");
    this.parentalConsent = JSONParser.parseJSONString(obj, "pc").equals("true");
    this.nfg = JSONParser.parseJSONInteger(obj, "nfg");
    this.nfr = JSONParser.parseJSONInteger(obj, "nfr");
    this.desc = JSONParser.parseJSONString(obj, "desc");
    User localUser = UserManager.INSTANCE.localUser();
    // The merge also applies when the local user has no uid yet. The local password is kept only
    // when it is non-empty.
    if (localUser != null && (localUser.uid == null || localUser.uid.equals(uid))) {
      // carry over properties kept on the stored local user
      if (localUser.password != null && !localUser.password.equals("")) {
        this.password = localUser.password;
      }
      this.showLoad = localUser.showLoad;
      UserAttribution.a(this, localUser);
    }

    this.lsn = JSONParser.parseJSONLong(obj, "lsn", 0);
    this.lpgn = JSONParser.parseJSONString(obj, "lpgn");
    this.lpg = JSONParser.parseJSONString(obj, "lpg");
    this.profileBan = JSONParser.parseJSONLong(obj, "pbts", 0);
    this.socialBan = JSONParser.parseJSONLong(obj, "sbts", 0);
    this.blocked = JSONParser.parseJSONBoolean(obj, "blocked");
  }

  public User() {
    super();
  }

  /**
   * The context is only checked for null. Any non-null context gives "bid_" followed by the app's
   * unique ID.
   */
  public static String getBid(Context context) {
    if (context == null) return "";
    String bid = "bid_";
    String uID = AppManager.getUniqueId();
    String usrID = bid + uID;
    return usrID;
  }

  /**
   * Any exception from WebSettings, or a null result, gives an empty string.
   */
  public static String getUserAgent(Context context) {
    String res = "";
    try {
      res = WebSettings.getDefaultUserAgent(context);
    } catch (Exception e) {
    }
    return res == null ? "" : res;
  }

  /**
   * A null country counts as EU. The code is lowercased first, so "DE" matches "de". The list also
   * holds "test" and the empty string, so an empty code counts as EU.
   */
  public static boolean isCountryInEU(String country) {
    if (country == null) {
      return true;
    }
    country = country.toLowerCase();
    List<String> EU_COUNTRIES = Arrays.asList("test", "", "at", "be", "bg", "cz", "hr", "cy", "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "ch", "uk", "gb");
    return EU_COUNTRIES.contains(country);
  }

  /**
   * Returns 0 when there is no birthday or its year or day is 0. A missing month (0) is not
   * rejected.
   */
  public int getAgeFromUser() {
    if (bday == null) {
      return 0;
    }
    int year = JSONParser.parseJSONInteger(bday, "y");
    int month = JSONParser.parseJSONInteger(bday, "m");
    int day = JSONParser.parseJSONInteger(bday, "d");

    if (year == 0 || day == 0) {
      return 0;
    }

    Calendar c = GregorianCalendar.getInstance();
    int currentYear = c.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so one is added to compare with the stored month.
    int currentMonth = c.get(Calendar.MONTH) + 1;
    int currentDay = c.get(Calendar.DAY_OF_MONTH);

    // Compares the birthday with today. With a birth month and day of 6/15 and today at 6/14,
    // beforeBday is true and the result is one less than the year difference. A birth month of 0
    // is always treated as passed.
    boolean beforeBday = !(month < currentMonth || (month == currentMonth && (day <= currentDay)));
    return currentYear - year + (beforeBday ? -1 : 0);
  }

  /**
   * Prefers the username. Otherwise it joins the first and last names with a space only when both
   * are non-empty, so "Ann" and null give "Ann".
   */
  public String getFullName() {
    if (username != null && !username.isEmpty()) {
      return username;
    }

    String first = (firstName == null) ? "" : firstName;
    String last = (lastName == null) ? "" : lastName;
    String space = (first.isEmpty() || last.isEmpty()) ? "" : " ";
    return first + space + last;
  }

  public String getGenderFromUser() {
    switch (gender) {
      case 1: // male
        return "male";
      case 2: // female
        return "female";
      case 3: // other
        return "other";
      default:
        return "unknown";
    }
  }

  /**
   * Falls back to the first name only, never the last name.
   */
  public String getName() {
    return ((username != null) && !username.equals("")) ? username : ((firstName == null) ? "" : firstName);
  }

  /**
   * Null countries count as EU. An empty array gives false. One EU entry is enough to return true,
   * and entries that cannot be read are skipped.
   */
  public boolean isCountryInEU() {
    if (countries == null) {
      return true;
    }
    for (int i = 0; i < countries.length(); i++) {
      try {
        String country = countries.getString(i).toLowerCase();
        if (isCountryInEU(country)) {
          return true;
        }
      } catch (JSONException e) {
        // Do Nothing
      }
    }
    return false;
  }

  public boolean isProfileComplete() {
    boolean completeBday = (bday != null);
    boolean completeGender = (gender != 0);
    boolean completeProfileImage = !(avatarUrl == null || avatarUrl.equals(""));
    // Consent to terms is only required when requireExplicitConsent holds.
    boolean completeConsent = (consentToTerms || !requireExplicitConsent());
    return completeBday && completeGender && completeProfileImage && completeConsent;
  }

  public boolean isSetupComplete(Context context) {
    // Also requires the time service to be connected with the usage dialog feature.
    return isProfileComplete() && TimeHelper.isTimeServiceConnectedWithUsageDialogFeature(context);
  }

  public boolean requireExplicitConsent() {
    return isCountryInEU();
  }

  /**
   * An unknown age (0) is logged with the raw birthday, or "empty" if there is none. Because 0 is
   * under 16, an unknown age in the EU requires parental consent. Age 15 in the EU gives true, and
   * age 16 gives false.
   */
  public boolean requireParentalConsent() {
    int age = getAgeFromUser();
    if (age == 0) {
      Bundle data = new Bundle();
      String bdayToLog = (bday == null) ? "empty" : bday.toString();
      data.putString("bday", bdayToLog);
      Analytics.logEvent("PARENT_CONSENT_AGE_ZERO", data);
    }
    return age < 16 && requireExplicitConsent();
  }
}
