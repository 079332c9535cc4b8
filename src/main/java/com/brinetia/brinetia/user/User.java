/*
 * Models a user built from server JSON, where each field is read through JSONParser under a short
 * key and takes a parser default when the key is absent. Unless testMode is set, the constructor
 * also copies the password, showLoad and attribution from the local session user from UserManager,
 * when that session has the same uid or no uid. Derived helpers compute age from bday, display
 * names and a gender label. They also check EU membership, which drives the explicit and parental
 * consent rules, and test whether the user is new or has a complete profile. Static helpers return
 * a "bid_"-prefixed unique id and the WebView default user agent.
 */
package com.brinetia.brinetia.user;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.pagination.PaginatedItem;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.userbadges.DailyPlayBadge;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends PaginatedItem implements Serializable {

    /**
     * The "val" field equals this value exactly when the email still needs validation.
     */
    private static final int EMAIL_VALIDATION_REQUIRED = 1;

    /**
     * Static and shared by every User. When true, the JSON constructor skips copying data from the
     * session user.
     */
    public static boolean testMode = false;

    public String uid;
    public int credits;
    public String rid;
    public String email;
    public String username;
    public String ref;
    public String fcm;
    public String did;
    public JSONArray countries;
    public boolean isDev;
    public String firstName;
    public String lastName;
    public long firstPlayed;

    public int pxp;
    public int playerLevel;
    /**
     * Set equal to playerLevel when parsed from JSON.
     */
    public int playerLevelSeen;
    public int hardCap;

    public String avatarUrl;
    public int gender;
    /**
     * Holds the keys "y", "m" and "d", read by getAgeFromUser.
     */
    public JSONObject bday;

    public int economyVersion;
    public long totalTime;
    public int totalGXP;
    public int totalPXP;
    public int totalGames;
    public int highestLevel;
    public int totalUnits;

    public int pxpForLevel;
    public int gxpBonusRate;
    public int unitsForLevel;

    public int abGroup;
    public int ltv;
    public int ltc;

    public String inviteExp;
    public String inviteMsg;
    public int referrerUnitsNum;
    public int referreeUnitsNum;
    public int shareUnits;

    public boolean consentToTerms;
    public boolean parentalConsent;
    public boolean needsEmailValidation;
    public boolean invalidEmail;

    public int nfg;
    public int nfr;

    public String desc;
    public String password;

    public boolean showLoad;

    public long lsn;
    public String lpgn;
    public String lpg;

    public boolean anon;

    public long profileBan;
    public long socialBan;
    public boolean blocked;
    public List<String> socialBonus;
    public boolean newsletterBonus;

    // Follows
    public boolean localFollowsUser;
    public boolean userFollowsLocal;
    public long followStamp;

    /**
     * numBadges and numCompleted default to -1 when their JSON keys are absent, so a missing count
     * is told apart from zero.
     */
    public int numBadges;
    public int numCompleted;
    public String loyaltyLevel;
    public boolean hideLoyaltyStatus;
    public int gems;
    public int totalEarnedGems;

    // Branch
    public String branchID;
    public String branchChannel;
    public String branchCampaign;
    public String branchLink;
    public String refType;
    public int refGroup;
    public String branchExtra;

    public int playerXPGained;
    public String game;
    public int gameLevel;
    public int gameUnits;
    public DailyPlayBadge dailyPlayBadge;

    public User() {}

    /**
     * A null code counts as EU, as do "test" and the empty string. Codes are lower-cased with
     * Locale.US before the lookup, so "DE" matches "de".
     */
    protected static boolean isEuCountry(@Nullable String cntry) {
        return cntry == null || Arrays.asList("test", "", "at", "be", "bg", "cz", "hr", "cy", "dk", "ee",
                "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro",
                "sk", "si", "es", "se", "ch", "uk", "gb").contains(cntry.toLowerCase(Locale.US));
    }

    @NonNull
    public static String getBid() {
        // Prefixes the app-wide unique id from AppManager with "bid_".
        return "bid_" + AppManager.getUniqueId();
    }

    @NonNull
    public static String getUserAgent(@Nullable Context ctx) {
        String userAgent;
        // Any exception from WebSettings, or a null result, yields an empty string, so callers
        // always receive a non-null value.
        try {
            userAgent = WebSettings.getDefaultUserAgent(ctx);
        } catch (Exception e) {
            userAgent = "";
        }
        return userAgent == null ? "" : userAgent;
    }

    public int getAgeFromUser() {
        if(bday == null) return 0;

        int bdParsed[] = new int[3];

        bdParsed[0] = JSONParser.parseJSONInteger(bday, "y");
        bdParsed[1] = JSONParser.parseJSONInteger(bday, "m");
        bdParsed[2] = JSONParser.parseJSONInteger(bday, "d");

        // Age 0 means unknown: it is returned when bday is missing or its year or day parses as 0.
        // A month of 0 is not rejected.
        if (bdParsed[0] == 0 || bdParsed[2] == 0) return 0;

        Calendar date = GregorianCalendar.getInstance();
        int curYear = date.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so 1 is added to compare against the stored month as 1 to
        // 12.
        int curMonth = date.get(Calendar.MONTH) + 1;
        int curDay = date.get(Calendar.DAY_OF_MONTH);
        int toAdd = -1; // if year passed but not month/day, decrement by 1

        if (bdParsed[1] < curMonth) {
            toAdd = 0; // year passed, but so did month
        } else if (bdParsed[1] == curMonth) { // if year passed, same month, check day
            if (bdParsed[2] <= curDay) {
                toAdd = 0;
            }
        }

        // Example: born month 6, day 15, with the current year 24 above the birth year. On month
        // 6, day 14 the day has not arrived yet, so toAdd stays -1 and the age is 23. On day 15
        // toAdd becomes 0 and the age is 24.
        return curYear - bdParsed[0] + toAdd;
    }

    @NonNull
    public String getFullName() {
        // A non-empty username wins. Otherwise first and last names are joined with a space only
        // when both are non-empty: "Ann" with no last name gives "Ann", and neither gives "".
        if (username != null && !username.isEmpty()) return username;

        String first = firstName != null ? firstName : "";
        String last = lastName != null ? lastName : "";

        return first + ((first.isEmpty() || last.isEmpty()) ? "" : " ") + last;
    }

    @NonNull
    public String getGenderFromUser() {
        switch (gender) {
            case 1:
                return "male";
            case 2:
                return "female";
            case 3:
                return "other";
            default:
                return "unknown";
        }
    }

    @NonNull
    public String getName() {
        String name="";
        // Unlike getFullName, this never uses lastName. It falls back to firstName, and to "" when
        // neither name is set.
        if (username != null && !username.equals("")) {
            name = username;
        } else if (firstName != null) {
            name = firstName;
        }
        return name;
    }

    public boolean isCountryInEU() {
        // A null list counts as EU and an empty list as not EU. Otherwise the method returns true
        // as soon as any entry is an EU code, and entries that fail to read as strings are
        // skipped.
        if (countries == null) return true;
        boolean inEu = false;
        for (int c = 0; c < countries.length(); c++) {
            try {
                if (isEuCountry(countries.getString(c))) {
                    inEu = true;
                    break;
                }
            } catch (JSONException ignored) {
                // should never happen
            }
        }
        return inEu;
    }

    public boolean isNewishUser() {
        // All six conditions must hold. For example, 250 credits at level 1 with no play time, GXP
        // or games still counts as new, but 251 credits does not.
        return  credits <= 250 && pxp < 50 && playerLevel == 1 && totalTime == 0 && totalGXP == 0 &&
                totalGames == 0;
    }

    public boolean isProfileComplete() {
        // Consent only matters when explicit consent is required. Outside the EU, a user with an
        // avatar, a birthday and a set gender is complete even without consenting to terms.
        return  avatarUrl != null && !avatarUrl.equals("") && bday != null && gender != 0 &&
                (consentToTerms || !requireExplicitConsent());
    }

    public boolean requireExplicitConsent() {
        return isCountryInEU();
    }

    public boolean requireParentalConsent() {
        // An unknown age (0) is logged to analytics with the raw bday, then treated as under 16.
        // As a result, such users need parental consent whenever explicit consent is required.
        int age = getAgeFromUser();
        if (age == 0) {
            Bundle b = new Bundle();
            b.putString("bday", bday == null ? "empty" : bday.toString());
            Analytics.INSTANCE.logEvent("PARENT_CONSENT_AGE_ZERO", b);
        }
        return age < 16 && requireExplicitConsent();
    }

    /**
     * Each field comes straight from its JSON key, with JSONParser supplying the default when a
     * key is missing. Gender handles a null object itself.
     */
    public User(@Nullable JSONObject jsonObject) {

        uid = JSONParser.parseJSONString(jsonObject, "uid");
        credits = JSONParser.parseJSONInteger(jsonObject, "credits");
        rid = JSONParser.parseJSONString(jsonObject, "rid");
        email = JSONParser.parseJSONString(jsonObject, "email");
        username = JSONParser.parseJSONString(jsonObject, "uname");
        ref = JSONParser.parseJSONString(jsonObject, "ref");
        fcm = JSONParser.parseJSONString(jsonObject, "fcm");
        countries = JSONParser.parseJSONArray(jsonObject, "countries");
        isDev = JSONParser.parseJSONBoolean(jsonObject, "isdev");
        firstName = JSONParser.parseJSONString(jsonObject, "fname");
        lastName = JSONParser.parseJSONString(jsonObject, "lname");
        firstPlayed = JSONParser.parseJSONLong(jsonObject, "fpts", 0L);

        pxp = JSONParser.parseJSONInteger(jsonObject, "pxp");
        playerLevel = JSONParser.parseJSONInteger(jsonObject, "plv");
        playerLevelSeen = playerLevel;
        hardCap = JSONParser.parseJSONInteger(jsonObject, "hc");

        avatarUrl = JSONParser.parseJSONImageString(jsonObject, "av");
        // An avatar stored as the literal string "null" is normalised to an empty string, so
        // isProfileComplete treats it as missing.
        if(avatarUrl.equals("null")) {
            avatarUrl = "";
        }
        try {
            // The server value is shifted up by one so that 0 can mean unknown: "gn" 0 becomes 1,
            // which getGenderFromUser reports as "male". A missing or non-integer "gn" gives 0.
            gender = jsonObject == null ? 0 : jsonObject.getInt("gn") + 1;
        } catch (JSONException e) {
            gender = 0;
        }
        bday = JSONParser.parseJSONObject(jsonObject, "bd");

        economyVersion = JSONParser.parseJSONInteger(jsonObject, "e_ver");
        totalTime = JSONParser.parseJSONLong(jsonObject, "ttime", 0L);
        totalGXP = JSONParser.parseJSONInteger(jsonObject, "tgxp");
        totalPXP = JSONParser.parseJSONInteger(jsonObject, "tpxp");
        totalGames = JSONParser.parseJSONInteger(jsonObject, "tgp");
        highestLevel = JSONParser.parseJSONInteger(jsonObject, "hgl");
        totalUnits = JSONParser.parseJSONInteger(jsonObject, "tue");
        pxpForLevel = JSONParser.parseJSONInteger(jsonObject, "pxpfl");
        gxpBonusRate = JSONParser.parseJSONInteger(jsonObject, "gxpbr");
        unitsForLevel = JSONParser.parseJSONInteger(jsonObject, "ufl");

        abGroup = JSONParser.parseJSONInteger(jsonObject, "abt");
        ltv = JSONParser.parseJSONInteger(jsonObject, "ltv");
        ltc = JSONParser.parseJSONInteger(jsonObject, "ltc");

        inviteExp = JSONParser.parseJSONString(jsonObject, "invExp");
        inviteMsg = JSONParser.parseJSONString(jsonObject, "invMsg");
        referrerUnitsNum = JSONParser.parseJSONInteger(jsonObject, "rrunits");
        referreeUnitsNum = JSONParser.parseJSONInteger(jsonObject, "reunits");
        shareUnits = JSONParser.parseJSONInteger(jsonObject, "share");

        // Terms consent is on unless "uc" is exactly "false", whereas parental consent needs "pc"
        // to be exactly "true".
        consentToTerms = !JSONParser.parseJSONString(jsonObject, "uc").equals("false");
        parentalConsent = JSONParser.parseJSONString(jsonObject, "pc").equals("true");

        int v = JSONParser.parseJSONInteger(jsonObject, "val");

        needsEmailValidation = v == EMAIL_VALIDATION_REQUIRED;

        invalidEmail = JSONParser.parseJSONBoolean(jsonObject, "eb");

        nfg = JSONParser.parseJSONInteger(jsonObject, "nfg");
        nfr = JSONParser.parseJSONInteger(jsonObject, "nfr");

        desc = JSONParser.parseJSONString(jsonObject, "desc");

        // The session user is read before lsn and the later fields are parsed. The values it
        // supplies are not overwritten by those later assignments.
        if(!testMode) {
            // import data from session if we're not doing test logic

            User user = UserManager.INSTANCE.localUser();
            if(user != null) {
                // A session user with a different non-null uid contributes nothing. A session user
                // with a null uid is still merged.
                if(user.uid != null && !user.uid.equals(uid)) {
                    // session is for another user
                } else {
                    // Only a non-empty session password is copied, so a blank one never clears
                    // this user's password.
                    if (user.password != null && !user.password.equals("")) {
                        password = user.password;
                    }
                    showLoad = user.showLoad;

                    // merge attribution from session
                    UserAttribution.mergeAttribution(this, user);
                }
            }
        }

        lsn = JSONParser.parseJSONLong(jsonObject, "lsn", 0L);
        lpgn = JSONParser.parseJSONString(jsonObject, "lpgn");
        lpg = JSONParser.parseJSONString(jsonObject, "lpg");

        anon = JSONParser.parseJSONBoolean(jsonObject, "anon");
        profileBan = JSONParser.parseJSONLong(jsonObject, "pbts", 0L);
        socialBan = JSONParser.parseJSONLong(jsonObject, "sbts", 0L);
        blocked = JSONParser.parseJSONBoolean(jsonObject, "blocked");
        socialBonus = JSONParser.convertJSONArrayToStringArray(JSONParser.parseJSONArray(jsonObject, "sb_types"));
        newsletterBonus = JSONParser.parseJSONBoolean(jsonObject, "news");

        // The key "user_follows_other" fills localFollowsUser, and "other_follows_user" fills
        // userFollowsLocal.
        localFollowsUser = JSONParser.parseJSONBoolean(jsonObject, "user_follows_other");
        userFollowsLocal = JSONParser.parseJSONBoolean(jsonObject, "other_follows_user");
        followStamp = JSONParser.parseJSONLong(jsonObject, "ts", 0L);

        numBadges = JSONParser.parseJSONIntegerWithDef(jsonObject, "b_count", -1);
        numCompleted = JSONParser.parseJSONIntegerWithDef(jsonObject, "c_count", -1);

        loyaltyLevel = JSONParser.parseJSONString(jsonObject, "loyalty");
        hideLoyaltyStatus = JSONParser.parseJSONBoolean(jsonObject, "hide_lf");

        gems = JSONParser.parseJSONInteger(jsonObject, "gems");
        totalEarnedGems = JSONParser.parseJSONInteger(jsonObject, "tge");
    }

    /**
     * An inner, non-static class, so constructing one requires an enclosing User instance. It adds
     * only a type tag, and every inherited field keeps its Java default.
     */
    public class EmptyUser extends User {

        public int type;

        public EmptyUser(int userType) {
            this.type = userType;
        }
    }
}
