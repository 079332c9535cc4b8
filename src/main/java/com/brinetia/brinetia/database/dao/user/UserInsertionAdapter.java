/*
 * Writes a BaseUser into the user table by binding all 77 fields, in column order, into one INSERT
 * OR REPLACE statement that Room compiles once and reuses. Placeholders are numbered from 1, so
 * each field's index is one more than the cursor index at which QueryFirstUserCallable reads it
 * back. Nullable strings and the nullable Integer and Boolean fields bind SQL NULL when absent,
 * booleans become 1 or 0, and the countries and birthday objects are stored as Gson JSON text.
 * Every index must match its position in the column list in createQuery.
 */
package com.brinetia.brinetia.database.dao.user;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.common.model.models.user.BaseUser;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.room.EntityInsertionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.reflect.TypeToken;

class UserInsertionAdapter extends EntityInsertionAdapter<BaseUser> {
    /**
     * Room calls this before each run of the compiled insert. Every index from 1 to 77 is set
     * here, so no value from a previous user carries over.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, BaseUser o) {
        BaseUser user = (BaseUser) o;
        
        String uid = user.uid;
        // uid goes to placeholder 1, which matches cursor index 0 on the read side; a null uid
        // binds SQL NULL.
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        statement.bindLong(2, user.isBlocked() ? 1 : 0);
        if (user.getPrivacy() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, user.getPrivacy());
        }
        // int fields widen to long for bindLong without loss, so credits of 250 binds as 250.
        statement.bindLong(4, user.credits);


        JSONArray array = user.getCountries();
        // A null countries array makes this check throw before anything is bound for that column,
        // so the insert does not run.
        Intrinsics.checkNotNullParameter(array, "value");
        // Gson's JSONArray adapter produces the text that the reader parses back with the same
        // adapter.
        String countriesJson = new Gson().getAdapter(TypeToken.get(JSONArray.class)).toJson(array);
        Intrinsics.checkNotNullExpressionValue(countriesJson, "jsonAdapter.toJson(value)");

        // bindString is used here, so this path never leaves the countries column NULL, which the
        // reader depends on.
        statement.bindString(5, countriesJson);


        statement.bindLong(6, user.totalTime);
        statement.bindLong(7, user.totalGXP);
        statement.bindLong(8, user.totalGames);
        statement.bindLong(9, user.highestLevel);
        statement.bindLong(10, user.totalUnits);


        JSONObject bday = user.bday;
        // Gson turns a null birthday into the text null, so placeholder 11 always gets a string,
        // and the reader turns that text back into null.
        String bdayJson = new Gson().toJson(bday);
        Intrinsics.checkNotNullExpressionValue(bdayJson, "gson.toJson(value)");

        statement.bindString(11, bdayJson);
        statement.bindLong(12, user.age);
        // Each nullable String from placeholder 13 to 19 follows the same pattern: NULL when
        // absent, otherwise its text.
        if (user.getInviteEventType() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, user.getInviteEventType());
        }
        if (user.getRid() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, user.getRid());
        }
        if (user.getEmail() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, user.getEmail());
        }
        if (user.getRewardEmail() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, user.getRewardEmail());
        }
        if (user.getRef() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, user.getRef());
        }
        if (user.getFcm() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, user.getFcm());
        }
        if (user.getLctr() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, user.getLctr());
        }
        statement.bindLong(20, user.isDev() ? 1 : 0);
        statement.bindLong(21, user.isGuest() ? 1 : 0);
        statement.bindLong(22, user.getTimezone());
        // This flag has three states: null binds SQL NULL, true binds 1 and false binds 0, and the
        // reader restores the same Boolean.
        Integer me = null;
        Boolean me2 = user.getMe();
        if (me2 != null) {
            me = user.getMe().booleanValue() ? 1 : 0;
        }
        if (me == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, me.intValue());
        }
        String username = user.username;
        if (username == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, username);
        }
        if (user.getFirstName() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, user.getFirstName());
        }
        if (user.getLastName() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, user.getLastName());
        }
        statement.bindLong(27, user.getFirstPlayed());
        statement.bindLong(28, user.pxp);
        statement.bindLong(29, user.pxpForLevel);
        statement.bindLong(30, user.getGxpBonusRate());
        statement.bindLong(31, user.getUnitsForLevel());
        statement.bindLong(32, user.playerLevel);
        statement.bindLong(33, user.getHardCap());
        statement.bindLong(34, user.getEconomyVersion());
        statement.bindLong(35, user.totalPXP);
        statement.bindLong(36, user.getLtv());
        statement.bindLong(37, user.getLtc());
        String avatarUrl = user.avatarUrl;
        if (avatarUrl == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, avatarUrl);
        }
        statement.bindLong(39, user.gender);
        statement.bindLong(40, user.getInviteEventValue());
        statement.bindLong(41, user.getReferrerUnitsNum());
        statement.bindLong(42, user.getReferreeUnitsNum());
        statement.bindLong(43, user.getReferralsRedeemed());
        statement.bindLong(44, user.getShareUnits());
        if (user.getRefID() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, user.getRefID());
        }
        if (user.getRefChannel() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, user.getRefChannel());
        }
        if (user.getRefCampaign() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, user.getRefCampaign());
        }
        if (user.getRefLink() == null) {
            statement.bindNull(48);
        } else {
            statement.bindString(48, user.getRefLink());
        }
        if (user.getRefType() == null) {
            statement.bindNull(49);
        } else {
            statement.bindString(49, user.getRefType());
        }
        // refGroup is a nullable Integer; absence must stay NULL so the reader can tell it apart
        // from group 0.
        if (user.getRefGroup() == null) {
            statement.bindNull(50);
        } else {
            statement.bindLong(50, user.getRefGroup().intValue());
        }
        if (user.getRefExtra() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, user.getRefExtra());
        }
        statement.bindLong(52, user.getAbGroup());
        statement.bindLong(53, user.isAnon() ? 1 : 0);
        // optOut uses the same three-state mapping as the me flag, here at placeholder 54.
        Integer optOut = null;
        Boolean optOut2 = user.getOptOut();
        if (optOut2 != null) {
            optOut = user.getOptOut().booleanValue() ? 1 : 0;
        }
        if (optOut == null) {
            statement.bindNull(54);
        } else {
            statement.bindLong(54, optOut.intValue());
        }
        statement.bindLong(55, user.consentToTerms ? 1 : 0);
        statement.bindLong(56, user.parentalConsent ? 1 : 0);
        statement.bindLong(57, user.consentVersion);
        statement.bindLong(58, user.isNeedsEmailValidation() ? 1 : 0);
        statement.bindLong(59, user.isInvalidEmail() ? 1 : 0);
        if (user.getDesc() == null) {
            statement.bindNull(60);
        } else {
            statement.bindString(60, user.getDesc());
        }
        statement.bindLong(61, user.getLsn());
        if (user.getLpgn() == null) {
            statement.bindNull(62);
        } else {
            statement.bindString(62, user.getLpgn());
        }
        if (user.getLpg() == null) {
            statement.bindNull(63);
        } else {
            statement.bindString(63, user.getLpg());
        }
        // profileBan and socialBan are long fields; the reader gets them back with getLong at
        // cursor indices 63 and 64.
        statement.bindLong(64, user.profileBan);
        statement.bindLong(65, user.socialBan);
        statement.bindLong(66, user.isNewsletterBonus() ? 1 : 0);
        statement.bindLong(67, user.getNfg());
        statement.bindLong(68, user.getNfr());
        statement.bindLong(69, user.isLocalFollowsUser() ? 1 : 0);
        statement.bindLong(70, user.isUserFollowsLocal() ? 1 : 0);
        statement.bindLong(71, user.getFollowStamp());
        statement.bindLong(72, user.getNumBadges());
        statement.bindLong(73, user.getNumCompleted());
        statement.bindLong(74, user.gems);
        statement.bindLong(75, user.getTotalEarnedGems());
        if (user.getLoyaltyLevel() == null) {
            statement.bindNull(76);
        } else {
            statement.bindString(76, user.getLoyaltyLevel());
        }
        // This is the last placeholder, 77; the VALUES list in createQuery must hold one
        // placeholder for each of the 77 columns.
        statement.bindLong(77, user.isHideLoyaltyStatus() ? 1 : 0);
    }

    public UserInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness constraint replaces the existing row
        // instead of aborting the insert.
        return "INSERT OR REPLACE INTO `user` (`uid`,`blocked`,`privacy`,`credits`,`countries`,`totalTime`,`totalGXP`,`totalGames`,`highestLevel`,`totalUnits`,`birthday`,`age`,`inviteEventType`,`referral_id`,`email`,`hyperwalletEmail`,`ref_token`,`fcm_token`,`country_code`,`is_dev`,`is_guest`,`timezone`,`is_me`,`username`,`first_name`,`last_name`,`first_played`,`pxp`,`pxp_for_level`,`gxp_bonus_rate`,`units_for_level`,`playerLevel`,`hardCap`,`economyVersion`,`totalPXP`,`ltv`,`ltc`,`avatarUrl`,`gender`,`inviteEventValue`,`referrerUnitsNum`,`referreeUnitsNum`,`referralsRedeemed`,`shareUnits`,`refID`,`refChannel`,`refCampaign`,`refLink`,`refType`,`refGroup`,`refExtra`,`abGroup`,`anon`,`optOut`,`consentToTerms`,`parentalConsent`,`consentVersion`,`needsEmailValidation`,`invalidEmail`,`desc`,`lsn`,`lpgn`,`lpg`,`profileBan`,`socialBan`,`newsletterBonus`,`nfg`,`nfr`,`localFollowsUser`,`userFollowsLocal`,`followStamp`,`numBadges`,`numCompleted`,`gems`,`totalEarnedGems`,`loyaltyLevel`,`hideLoyaltyStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
