/*
 * Reads at most one user row from the query the DAO hands in and rebuilds it as a BaseUser,
 * returning null when the cursor has no row. Columns are read by position, 0 to 76, so their order
 * must match the SELECT list built in UserDaoImpl and, shifted by one, the bind order in
 * UserInsertionAdapter. JSON columns are parsed with Gson, and 0/1 integers become booleans. The
 * cursor is closed on every path, but the query object goes back to Room's pool only when this
 * callable is finalized, because the flow may call it many times.
 */
package com.brinetia.brinetia.database.dao.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.common.database.converter.Converters$stringToJsonObject$listType$1;
import com.brinetia.common.model.models.user.BaseUser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import com.google.gson.reflect.TypeToken;

class QueryFirstUserCallable implements Callable {
    public final UserDaoImpl dao;
    /**
     * This query is shared by every call and is not released after each one, because the flow can
     * rerun this callable many times.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Each call builds a new BaseUser, so no two emissions share an instance.
     */
    @Override
    public final Object call() throws IOException {
        RoomDatabase db = dao.db;
        RoomSQLiteQuery statement = this.statement;
        BaseUser result = null;
        // false tells Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Only the first row is mapped; the query has LIMIT 1, so there is at most one row,
            // and an empty table leaves result null.
            if (cursor.moveToFirst()) {
                BaseUser user = new BaseUser();

                if (cursor.isNull(0)) {
                    user.uid = null;
                } else {
                    user.uid = cursor.getString(0);
                }
                // Booleans are stored as integers: 0 reads as false and any other value as true,
                // so a stored 1 gives true.
                user.setBlocked(cursor.getInt(1) != 0);
                user.setPrivacy(cursor.isNull(2) ? null : cursor.getString(2));
                user.credits = cursor.getInt(3);

                String countriesJson = null;
                if (!cursor.isNull(4)) {
                    countriesJson = cursor.getString(4);
                }
                String valueJson = countriesJson;
                // A NULL countries column makes this check throw, so every stored row must carry
                // countries JSON text.
                Intrinsics.checkNotNullParameter(valueJson, "value");
                // Gson's adapter for JSONArray turns the stored text back into an array, which
                // reverses the write in UserInsertionAdapter.
                JSONArray jsonArray = (JSONArray) new Gson().getAdapter(TypeToken.get(JSONArray.class)).fromJson(valueJson);
                user.setCountries(jsonArray);
                user.totalTime = cursor.getLong(5);
                user.totalGXP = cursor.getInt(6);
                user.totalGames = cursor.getInt(7);
                user.highestLevel = cursor.getInt(8);
                user.totalUnits = cursor.getInt(9);


                final String bdayJson = cursor.isNull(10) ? null : cursor.getString(10);
                // The target type comes from the converter's TypeToken subclass, not from
                // JSONObject.class.
                Type listType = new Converters$stringToJsonObject$listType$1().getType();

                JSONObject bdayObject = null;
                try {
                    // A NULL column also yields null here, and so does the text null, which the
                    // writer stores for a null birthday.
                    bdayObject = new Gson().fromJson(bdayJson, listType);
                } catch (Exception e) {
                    // an unparsable birthday is stored as null
                }
                user.bday = bdayObject;
                user.age = cursor.getInt(11);
                user.setInviteEventType(cursor.isNull(12) ? null : cursor.getString(12));
                user.setRid(cursor.isNull(13) ? null : cursor.getString(13));
                user.setEmail(cursor.isNull(14) ? null : cursor.getString(14));
                user.setRewardEmail(cursor.isNull(15) ? null : cursor.getString(15));
                user.setRef(cursor.isNull(16) ? null : cursor.getString(16));
                user.setFcm(cursor.isNull(17) ? null : cursor.getString(17));
                user.setLctr(cursor.isNull(18) ? null : cursor.getString(18));
                user.setDev(cursor.getInt(19) != 0);
                user.setGuest(cursor.getInt(20) != 0);
                user.setTimezone(cursor.getLong(21));
                // This nullable flag has three states: NULL stays null, 0 becomes false and any
                // other value true, so all three values the writer stores come back unchanged.
                Integer meAsInt = null;
                if (!cursor.isNull(22)) {
                    meAsInt = cursor.getInt(22);
                }
                user.setMe(meAsInt == null ? null : meAsInt != 0);
                if (cursor.isNull(23)) {
                    user.username = null;
                } else {
                    user.username = cursor.getString(23);
                }
                user.setFirstName(cursor.isNull(24) ? null : cursor.getString(24));
                user.setLastName(cursor.isNull(25) ? null : cursor.getString(25));
                user.setFirstPlayed(cursor.getLong(26));
                user.pxp = cursor.getInt(27);
                user.pxpForLevel = cursor.getInt(28);
                user.setGxpBonusRate(cursor.getInt(29));
                user.setUnitsForLevel(cursor.getInt(30));
                user.playerLevel = cursor.getInt(31);
                user.setHardCap(cursor.getInt(32));
                user.setEconomyVersion(cursor.getInt(33));
                user.totalPXP = cursor.getInt(34);
                user.setLtv(cursor.getInt(35));
                user.setLtc(cursor.getInt(36));
                if (cursor.isNull(37)) {
                    user.avatarUrl = null;
                } else {
                    user.avatarUrl = cursor.getString(37);
                }
                user.gender = cursor.getInt(38);
                user.setInviteEventValue(cursor.getInt(39));
                user.setReferrerUnitsNum(cursor.getInt(40));
                user.setReferreeUnitsNum(cursor.getInt(41));
                user.setReferralsRedeemed(cursor.getInt(42));
                user.setShareUnits(cursor.getInt(43));
                user.setRefID(cursor.isNull(44) ? null : cursor.getString(44));
                user.setRefChannel(cursor.isNull(45) ? null : cursor.getString(45));
                user.setRefCampaign(cursor.isNull(46) ? null : cursor.getString(46));
                user.setRefLink(cursor.isNull(47) ? null : cursor.getString(47));
                user.setRefType(cursor.isNull(48) ? null : cursor.getString(48));
                // refGroup keeps NULL as a null Integer instead of reading it as 0, so group 0 and
                // no group stay distinct.
                user.setRefGroup(cursor.isNull(49) ? null : Integer.valueOf(cursor.getInt(49)));
                user.setRefExtra(cursor.isNull(50) ? null : cursor.getString(50));
                user.setAbGroup(cursor.getInt(51));
                user.setAnon(cursor.getInt(52) != 0);
                // The optOut flag uses the same three-state mapping as the me flag.
                Integer optOutAsInt = null;
                if (!cursor.isNull(53)) {
                    optOutAsInt = cursor.getInt(53);
                }
                user.setOptOut(optOutAsInt == null ? null : optOutAsInt != 0);
                user.consentToTerms = cursor.getInt(54) != 0;
                user.parentalConsent = cursor.getInt(55) != 0;
                user.consentVersion = cursor.getInt(56);
                user.setNeedsEmailValidation(cursor.getInt(57) != 0);
                user.setInvalidEmail(cursor.getInt(58) != 0);
                user.setDesc(cursor.isNull(59) ? null : cursor.getString(59));
                user.setLsn(cursor.getLong(60));
                user.setLpgn(cursor.isNull(61) ? null : cursor.getString(61));
                user.setLpg(cursor.isNull(62) ? null : cursor.getString(62));
                user.profileBan = cursor.getLong(63);
                user.socialBan = cursor.getLong(64);
                user.setNewsletterBonus(cursor.getInt(65) != 0);
                user.setNfg(cursor.getInt(66));
                user.setNfr(cursor.getInt(67));
                user.setLocalFollowsUser(cursor.getInt(68) != 0);
                user.setUserFollowsLocal(cursor.getInt(69) != 0);
                user.setFollowStamp(cursor.getLong(70));
                user.setNumBadges(cursor.getInt(71));
                user.setNumCompleted(cursor.getInt(72));
                user.gems = cursor.getInt(73);
                user.setTotalEarnedGems(cursor.getInt(74));
                String loyaltyLevel = null;
                if (!cursor.isNull(75)) {
                    loyaltyLevel = cursor.getString(75);
                }
                user.setLoyaltyLevel(loyaltyLevel);
                user.setHideLoyaltyStatus(cursor.getInt(76) != 0);
                result = user;
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a column read or the countries check
            // throws.
            cursor.close();
        }
    }

    public QueryFirstUserCallable(UserDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The query is returned to RoomSQLiteQuery's shared pool only once this callable is garbage
     * collected; an earlier release would let the pool reuse the object while the flow still runs
     * it.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
