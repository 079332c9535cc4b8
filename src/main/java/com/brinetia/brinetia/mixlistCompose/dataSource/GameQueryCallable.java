/*
 * Runs a Room query against the database held by a GameDaoImpl and maps the result onto a Game.
 * Column positions are looked up by name first, so the query may list the columns in any order.
 * Only the first row, if there is one, is turned into a Game. Each field's type and null handling
 * mirrors how GameInsertAdapter bound it. The finally block closes the cursor and releases the
 * query whether mapping succeeds or throws, so each instance is meant to run once.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;

import com.brinetia.common.model.models.game.Game;

import java.util.concurrent.Callable;

import unnamed.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

// Reads the first row of the query as a Game, or null when the result is empty.
class GameQueryCallable implements Callable {

    /**
     * Prepared query whose bound arguments pick the row. It is released at the end of call.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only its database field is used, as the target the query runs against.
     */
    public final GameDaoImpl roomDatabase;

    public GameQueryCallable(GameDaoImpl gameDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.roomDatabase = gameDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Passing false tells Room not to copy the result into memory, so the cursor stays live on
        // the database until it is closed in finally.
        Cursor cursorQuery = DBUtil.query(this.roomDatabase.database, this.statement, false);
        try {
            // CursorUtil.getColumnIndex resolves each name to its position in this result and
            // gives -1 for a name the query did not return. All indexes are found once, before any
            // row is read.
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "pid");
            int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "title");
            int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "description");
            int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "rating");
            int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "ratingCount");
            int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "coolRank");
            int columnIndex7 = CursorUtil.getColumnIndex(cursorQuery, "mlRank");
            int columnIndex8 = CursorUtil.getColumnIndex(cursorQuery, "offerId");
            int columnIndex9 = CursorUtil.getColumnIndex(cursorQuery, "networkId");
            int columnIndex10 = CursorUtil.getColumnIndex(cursorQuery, "converted");
            int columnIndex11 = CursorUtil.getColumnIndex(cursorQuery, "category");
            int columnIndex12 = CursorUtil.getColumnIndex(cursorQuery, "categoryEnglish");
            int columnIndex13 = CursorUtil.getColumnIndex(cursorQuery, "revenue");
            int columnIndex14 = CursorUtil.getColumnIndex(cursorQuery, "isNewArrival");
            int columnIndex15 = CursorUtil.getColumnIndex(cursorQuery, "did");
            int columnIndex16 = CursorUtil.getColumnIndex(cursorQuery, "imgURL");
            int columnIndex17 = CursorUtil.getColumnIndex(cursorQuery, "mixHigh");
            int columnIndex18 = CursorUtil.getColumnIndex(cursorQuery, "detailsHigh");
            int columnIndex19 = CursorUtil.getColumnIndex(cursorQuery, "loadImg");
            int columnIndex20 = CursorUtil.getColumnIndex(cursorQuery, "portraitImg");
            int columnIndex21 = CursorUtil.getColumnIndex(cursorQuery, "largePortraitImg");
            int columnIndex22 = CursorUtil.getColumnIndex(cursorQuery, "fullImg");
            int columnIndex23 = CursorUtil.getColumnIndex(cursorQuery, "videoURL");
            int columnIndex24 = CursorUtil.getColumnIndex(cursorQuery, "appLink");
            int columnIndex25 = CursorUtil.getColumnIndex(cursorQuery, "economyVersion");
            int columnIndex26 = CursorUtil.getColumnIndex(cursorQuery, "gameLevel");
            int columnIndex27 = CursorUtil.getColumnIndex(cursorQuery, "gxp");
            int columnIndex28 = CursorUtil.getColumnIndex(cursorQuery, "gxpForLevel");
            int columnIndex29 = CursorUtil.getColumnIndex(cursorQuery, "unitsRewardedAtLevelUp");
            int columnIndex30 = CursorUtil.getColumnIndex(cursorQuery, "gameTime");
            int columnIndex31 = CursorUtil.getColumnIndex(cursorQuery, "gameTimeForLevel");
            int columnIndex32 = CursorUtil.getColumnIndex(cursorQuery, "unitsForLevel");
            int columnIndex33 = CursorUtil.getColumnIndex(cursorQuery, "pxpForLevel");
            int columnIndex34 = CursorUtil.getColumnIndex(cursorQuery, "totalUnitsAvailable");
            int columnIndex35 = CursorUtil.getColumnIndex(cursorQuery, "maxGameLevel");
            int columnIndex36 = CursorUtil.getColumnIndex(cursorQuery, "fpts");
            int columnIndex37 = CursorUtil.getColumnIndex(cursorQuery, "lpl");
            int columnIndex38 = CursorUtil.getColumnIndex(cursorQuery, "unitMultiplier");
            int columnIndex39 = CursorUtil.getColumnIndex(cursorQuery, "pxpMultiplier");
            int columnIndex40 = CursorUtil.getColumnIndex(cursorQuery, "isNew");
            int columnIndex41 = CursorUtil.getColumnIndex(cursorQuery, "appURL");
            int columnIndex42 = CursorUtil.getColumnIndex(cursorQuery, "impressionUrl");
            int columnIndex43 = CursorUtil.getColumnIndex(cursorQuery, "frontEnd");
            int columnIndex44 = CursorUtil.getColumnIndex(cursorQuery, "isInstall");
            int columnIndex45 = CursorUtil.getColumnIndex(cursorQuery, "unlockTime");
            int columnIndex46 = CursorUtil.getColumnIndex(cursorQuery, "isDiscover");
            int columnIndex47 = CursorUtil.getColumnIndex(cursorQuery, "isSecretDiscover");
            int columnIndex48 = CursorUtil.getColumnIndex(cursorQuery, "imgList");
            int columnIndex49 = CursorUtil.getColumnIndex(cursorQuery, "latestMessage");
            int columnIndex50 = CursorUtil.getColumnIndex(cursorQuery, "userLastSaw");
            int columnIndex51 = CursorUtil.getColumnIndex(cursorQuery, "minChatLevel");
            int columnIndex52 = CursorUtil.getColumnIndex(cursorQuery, "comingSoonUnlock");
            int columnIndex53 = CursorUtil.getColumnIndex(cursorQuery, "isSearchResult");
            int columnIndex54 = CursorUtil.getColumnIndex(cursorQuery, "pinUrl");
            int columnIndex55 = CursorUtil.getColumnIndex(cursorQuery, "pinUrlWide");
            int columnIndex56 = CursorUtil.getColumnIndex(cursorQuery, "unitsDropped");
            int columnIndex57 = CursorUtil.getColumnIndex(cursorQuery, "badgesStatus");
            int columnIndex58 = CursorUtil.getColumnIndex(cursorQuery, "timezone");
            int columnIndex59 = CursorUtil.getColumnIndex(cursorQuery, "badgesUnlocked");
            int columnIndex60 = CursorUtil.getColumnIndex(cursorQuery, "numBadges");
            int columnIndex61 = CursorUtil.getColumnIndex(cursorQuery, "numCompleted");
            int columnIndex62 = CursorUtil.getColumnIndex(cursorQuery, "badgeUpdated");
            int columnIndex63 = CursorUtil.getColumnIndex(cursorQuery, "achievementsEnabled");
            int columnIndex64 = CursorUtil.getColumnIndex(cursorQuery, "selected");
            int columnIndex65 = CursorUtil.getColumnIndex(cursorQuery, "isLoyalty");
            int columnIndex66 = CursorUtil.getColumnIndex(cursorQuery, "blackPantherScore");
            int columnIndex67 = CursorUtil.getColumnIndex(cursorQuery, "campaign");
            int columnIndex68 = CursorUtil.getColumnIndex(cursorQuery, "campaignId");
            // Stays null when the result has no rows, and null is what the caller then receives.
            Game game = null;
            // moveToFirst returns false on an empty result. Only the first row is mapped, and any
            // further rows are ignored.
            if (cursorQuery.moveToFirst()) {
                Game game2 = new Game();
                // Text fields check isNull first, so a SQL NULL written by bindNull comes back as
                // Java null rather than a string.
                game2.setPackageNumber(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex));
                game2.setTitle(cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2));
                game2.setDesc(cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3));
                // Numeric columns are read with no null check. The getter width follows the Game
                // field: rating, coolRank, mlRank and revenue use getDouble, and ratingCount uses
                // getInt.
                game2.setRating(cursorQuery.getDouble(columnIndex4));
                game2.setRatingCount(cursorQuery.getInt(columnIndex5));
                game2.setCoolRank(cursorQuery.getDouble(columnIndex6));
                game2.setMlRank(cursorQuery.getDouble(columnIndex7));
                game2.setOfferId(cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8));
                game2.setNetworkId(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                // Any nonzero integer counts as true. The 1L or 0L written by GameInsertAdapter
                // gives true or false.
                game2.setConverted(cursorQuery.getInt(columnIndex10) != 0);
                game2.setCategory(cursorQuery.isNull(columnIndex11) ? null : cursorQuery.getString(columnIndex11));
                game2.setCategoryEnglish(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                game2.setRevenue(cursorQuery.getDouble(columnIndex13));
                game2.setNewArrival(cursorQuery.getInt(columnIndex14) != 0);
                game2.setDid(cursorQuery.isNull(columnIndex15) ? null : cursorQuery.getString(columnIndex15));
                game2.setImgURL(cursorQuery.isNull(columnIndex16) ? null : cursorQuery.getString(columnIndex16));
                game2.setMixHigh(cursorQuery.isNull(columnIndex17) ? null : cursorQuery.getString(columnIndex17));
                game2.setDetailsHigh(cursorQuery.isNull(columnIndex18) ? null : cursorQuery.getString(columnIndex18));
                game2.setLoadImg(cursorQuery.isNull(columnIndex19) ? null : cursorQuery.getString(columnIndex19));
                game2.setPortraitImg(cursorQuery.isNull(columnIndex20) ? null : cursorQuery.getString(columnIndex20));
                game2.setLargePortraitImg(cursorQuery.isNull(columnIndex21) ? null : cursorQuery.getString(columnIndex21));
                game2.setFullImg(cursorQuery.isNull(columnIndex22) ? null : cursorQuery.getString(columnIndex22));
                game2.setVideoUrl(cursorQuery.isNull(columnIndex23) ? null : cursorQuery.getString(columnIndex23));
                game2.setAppLink(cursorQuery.isNull(columnIndex24) ? null : cursorQuery.getString(columnIndex24));
                // These level and unit counters are read with getInt and narrowed back from the
                // longs they were bound as. gameTime and gameTimeForLevel keep the full 64-bit
                // value through getLong.
                game2.setEconomyVersion(cursorQuery.getInt(columnIndex25));
                game2.setGameLevel(cursorQuery.getInt(columnIndex26));
                game2.setGxp(cursorQuery.getInt(columnIndex27));
                game2.setGxpForLevel(cursorQuery.getInt(columnIndex28));
                game2.setUnitsRewardedAtLevelUp(cursorQuery.getInt(columnIndex29));
                game2.setGameTime(cursorQuery.getLong(columnIndex30));
                game2.setGameTimeForLevel(cursorQuery.getLong(columnIndex31));
                game2.setUnitsForLevel(cursorQuery.getInt(columnIndex32));
                game2.setPxpForLevel(cursorQuery.getInt(columnIndex33));
                game2.setTotalUnitsAvailable(cursorQuery.getInt(columnIndex34));
                game2.setMaxGameLevel(cursorQuery.getInt(columnIndex35));
                // fpts and lpl are read as 64-bit longs, while the two multipliers that follow are
                // REAL values read with getDouble.
                game2.setFpts(cursorQuery.getLong(columnIndex36));
                game2.setLpl(cursorQuery.getLong(columnIndex37));
                game2.setUnitMultiplier(cursorQuery.getDouble(columnIndex38));
                game2.setPxpMultiplier(cursorQuery.getDouble(columnIndex39));
                game2.setNew(cursorQuery.getInt(columnIndex40) != 0);
                game2.setAppURL(cursorQuery.isNull(columnIndex41) ? null : cursorQuery.getString(columnIndex41));
                game2.setImpressionUrl(cursorQuery.isNull(columnIndex42) ? null : cursorQuery.getString(columnIndex42));
                game2.setFrontEnd(cursorQuery.getInt(columnIndex43) != 0);
                game2.setInstall(cursorQuery.getInt(columnIndex44) != 0);
                // unlockTime is kept as a long. The discover flags use the same nonzero-means-true
                // rule as the other booleans.
                game2.setUnlockTime(cursorQuery.getLong(columnIndex45));
                game2.setDiscover(cursorQuery.getInt(columnIndex46) != 0);
                game2.setSecretDiscover(cursorQuery.getInt(columnIndex47) != 0);
                // A NULL imgList column reaches Converters.toList as null. Otherwise it gets the
                // text that Converters.fromList wrote.
                game2.setImgList(Converters.toList(cursorQuery.isNull(columnIndex48) ? null : cursorQuery.getString(columnIndex48)));
                // latestMessage, userLastSaw and comingSoonUnlock are read as longs, while
                // minChatLevel is read as an int.
                game2.setLatestMessage(cursorQuery.getLong(columnIndex49));
                game2.setUserLastSaw(cursorQuery.getLong(columnIndex50));
                game2.setMinChatLevel(cursorQuery.getInt(columnIndex51));
                game2.setComingSoonUnlock(cursorQuery.getLong(columnIndex52));
                game2.setSearchResult(cursorQuery.getInt(columnIndex53) != 0);
                game2.setPinUrl(cursorQuery.isNull(columnIndex54) ? null : cursorQuery.getString(columnIndex54));
                game2.setPinUrlWide(cursorQuery.isNull(columnIndex55) ? null : cursorQuery.getString(columnIndex55));
                // unitsDropped and badgesUnlocked are boolean flags. badgesStatus, timezone,
                // numBadges and numCompleted are int counters.
                game2.setUnitsDropped(cursorQuery.getInt(columnIndex56) != 0);
                game2.setBadgesStatus(cursorQuery.getInt(columnIndex57));
                game2.setTimezone(cursorQuery.getInt(columnIndex58));
                game2.setBadgesUnlocked(cursorQuery.getInt(columnIndex59) != 0);
                game2.setNumBadges(cursorQuery.getInt(columnIndex60));
                game2.setNumCompleted(cursorQuery.getInt(columnIndex61));
                game2.setBadgeUpdated(cursorQuery.isNull(columnIndex62) ? null : cursorQuery.getString(columnIndex62));
                game2.setAchievementsEnabled(cursorQuery.getInt(columnIndex63) != 0);
                game2.setSelected(cursorQuery.getInt(columnIndex64) != 0);
                game2.setLoyalty(cursorQuery.getInt(columnIndex65) != 0);
                // blackPantherScore is a double, the last numeric field before the serialized
                // campaign.
                game2.setBlackPantherScore(cursorQuery.getDouble(columnIndex66));
                // The campaign column holds Gson JSON written by GameInsertAdapter. A null
                // campaign was stored as the text "null", so it arrives here as that string, not
                // as a NULL column.
                game2.campaign = Converters.toCampaign(cursorQuery.isNull(columnIndex67) ? null : cursorQuery.getString(columnIndex67));
                // Same NULL-to-null rule as the other text columns, written as an explicit branch.
                String campaignId = null;
                if (!cursorQuery.isNull(columnIndex68)) {
                    campaignId = cursorQuery.getString(columnIndex68);
                }
                game2.setCampaignId(campaignId);
                // The Game is published only after every field is set. If a read throws, the
                // exception propagates instead of returning a partly filled object.
                game = game2;
            }
            return game;
        } finally {
            // The cursor is closed before the query is released. After release, Room may hand the
            // same query object to other callers, so this instance must not reuse it.
            cursorQuery.close();
            this.statement.release();
        }
    }
}
