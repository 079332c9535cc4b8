package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;

import com.brinetia.common.model.models.game.Game;

import java.util.concurrent.Callable;

import unnamed.Converters;
import unnamed.CursorColumns;
import unnamed.MigrationHelper;
import unnamed.RoomSqlQuery;

// Reads the first row of the query as a Game, or null when the result is empty.
class GameQueryCallable implements Callable {

    public final RoomSqlQuery statement;

    public final GameDaoImpl roomDatabase;

    public GameQueryCallable(GameDaoImpl gameDaoImpl, RoomSqlQuery roomSqlQuery) {
        this.roomDatabase = gameDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The query runs without a cancellation signal, and the cursor and the statement are both
        // released in the finally block, so they are freed whether the mapping returns or throws.
        Cursor cursorQuery = MigrationHelper.query(this.roomDatabase.database, this.statement, false);
        try {
            // Columns are looked up by name, not by position, so the select list may come in any
            // order. These names must match the column names in the insert statement of
            // GameInsertAdapter, or a row written there will not read back here.
            int columnIndex = CursorColumns.getColumnIndex(cursorQuery, "pid");
            int columnIndex2 = CursorColumns.getColumnIndex(cursorQuery, "title");
            int columnIndex3 = CursorColumns.getColumnIndex(cursorQuery, "description");
            int columnIndex4 = CursorColumns.getColumnIndex(cursorQuery, "rating");
            int columnIndex5 = CursorColumns.getColumnIndex(cursorQuery, "ratingCount");
            int columnIndex6 = CursorColumns.getColumnIndex(cursorQuery, "coolRank");
            int columnIndex7 = CursorColumns.getColumnIndex(cursorQuery, "mlRank");
            int columnIndex8 = CursorColumns.getColumnIndex(cursorQuery, "offerId");
            int columnIndex9 = CursorColumns.getColumnIndex(cursorQuery, "networkId");
            int columnIndex10 = CursorColumns.getColumnIndex(cursorQuery, "converted");
            int columnIndex11 = CursorColumns.getColumnIndex(cursorQuery, "category");
            int columnIndex12 = CursorColumns.getColumnIndex(cursorQuery, "categoryEnglish");
            int columnIndex13 = CursorColumns.getColumnIndex(cursorQuery, "revenue");
            int columnIndex14 = CursorColumns.getColumnIndex(cursorQuery, "isNewArrival");
            int columnIndex15 = CursorColumns.getColumnIndex(cursorQuery, "did");
            int columnIndex16 = CursorColumns.getColumnIndex(cursorQuery, "imgURL");
            int columnIndex17 = CursorColumns.getColumnIndex(cursorQuery, "mixHigh");
            int columnIndex18 = CursorColumns.getColumnIndex(cursorQuery, "detailsHigh");
            int columnIndex19 = CursorColumns.getColumnIndex(cursorQuery, "loadImg");
            int columnIndex20 = CursorColumns.getColumnIndex(cursorQuery, "portraitImg");
            int columnIndex21 = CursorColumns.getColumnIndex(cursorQuery, "largePortraitImg");
            int columnIndex22 = CursorColumns.getColumnIndex(cursorQuery, "fullImg");
            int columnIndex23 = CursorColumns.getColumnIndex(cursorQuery, "videoURL");
            int columnIndex24 = CursorColumns.getColumnIndex(cursorQuery, "appLink");
            int columnIndex25 = CursorColumns.getColumnIndex(cursorQuery, "economyVersion");
            int columnIndex26 = CursorColumns.getColumnIndex(cursorQuery, "gameLevel");
            int columnIndex27 = CursorColumns.getColumnIndex(cursorQuery, "gxp");
            int columnIndex28 = CursorColumns.getColumnIndex(cursorQuery, "gxpForLevel");
            int columnIndex29 = CursorColumns.getColumnIndex(cursorQuery, "unitsRewardedAtLevelUp");
            int columnIndex30 = CursorColumns.getColumnIndex(cursorQuery, "gameTime");
            int columnIndex31 = CursorColumns.getColumnIndex(cursorQuery, "gameTimeForLevel");
            int columnIndex32 = CursorColumns.getColumnIndex(cursorQuery, "unitsForLevel");
            int columnIndex33 = CursorColumns.getColumnIndex(cursorQuery, "pxpForLevel");
            int columnIndex34 = CursorColumns.getColumnIndex(cursorQuery, "totalUnitsAvailable");
            int columnIndex35 = CursorColumns.getColumnIndex(cursorQuery, "maxGameLevel");
            int columnIndex36 = CursorColumns.getColumnIndex(cursorQuery, "fpts");
            int columnIndex37 = CursorColumns.getColumnIndex(cursorQuery, "lpl");
            int columnIndex38 = CursorColumns.getColumnIndex(cursorQuery, "unitMultiplier");
            int columnIndex39 = CursorColumns.getColumnIndex(cursorQuery, "pxpMultiplier");
            int columnIndex40 = CursorColumns.getColumnIndex(cursorQuery, "isNew");
            int columnIndex41 = CursorColumns.getColumnIndex(cursorQuery, "appURL");
            int columnIndex42 = CursorColumns.getColumnIndex(cursorQuery, "impressionUrl");
            int columnIndex43 = CursorColumns.getColumnIndex(cursorQuery, "frontEnd");
            int columnIndex44 = CursorColumns.getColumnIndex(cursorQuery, "isInstall");
            int columnIndex45 = CursorColumns.getColumnIndex(cursorQuery, "unlockTime");
            int columnIndex46 = CursorColumns.getColumnIndex(cursorQuery, "isDiscover");
            int columnIndex47 = CursorColumns.getColumnIndex(cursorQuery, "isSecretDiscover");
            int columnIndex48 = CursorColumns.getColumnIndex(cursorQuery, "imgList");
            int columnIndex49 = CursorColumns.getColumnIndex(cursorQuery, "latestMessage");
            int columnIndex50 = CursorColumns.getColumnIndex(cursorQuery, "userLastSaw");
            int columnIndex51 = CursorColumns.getColumnIndex(cursorQuery, "minChatLevel");
            int columnIndex52 = CursorColumns.getColumnIndex(cursorQuery, "comingSoonUnlock");
            int columnIndex53 = CursorColumns.getColumnIndex(cursorQuery, "isSearchResult");
            int columnIndex54 = CursorColumns.getColumnIndex(cursorQuery, "pinUrl");
            int columnIndex55 = CursorColumns.getColumnIndex(cursorQuery, "pinUrlWide");
            int columnIndex56 = CursorColumns.getColumnIndex(cursorQuery, "unitsDropped");
            int columnIndex57 = CursorColumns.getColumnIndex(cursorQuery, "badgesStatus");
            int columnIndex58 = CursorColumns.getColumnIndex(cursorQuery, "timezone");
            int columnIndex59 = CursorColumns.getColumnIndex(cursorQuery, "badgesUnlocked");
            int columnIndex60 = CursorColumns.getColumnIndex(cursorQuery, "numBadges");
            int columnIndex61 = CursorColumns.getColumnIndex(cursorQuery, "numCompleted");
            int columnIndex62 = CursorColumns.getColumnIndex(cursorQuery, "badgeUpdated");
            int columnIndex63 = CursorColumns.getColumnIndex(cursorQuery, "achievementsEnabled");
            int columnIndex64 = CursorColumns.getColumnIndex(cursorQuery, "selected");
            int columnIndex65 = CursorColumns.getColumnIndex(cursorQuery, "isLoyalty");
            int columnIndex66 = CursorColumns.getColumnIndex(cursorQuery, "blackPantherScore");
            int columnIndex67 = CursorColumns.getColumnIndex(cursorQuery, "campaign");
            int columnIndex68 = CursorColumns.getColumnIndex(cursorQuery, "campaignId");
            // This stays null when the query matches no row, so callers must handle a null game.
            Game game = null;
            // Only the first row is mapped and any further rows are ignored, so the query should
            // select by a unique key such as pid.
            if (cursorQuery.moveToFirst()) {
                Game game2 = new Game();
                // String columns are checked with isNull so that SQL NULL becomes a Java null.
                // Numeric columns are read directly, and Cursor returns 0 for a NULL numeric
                // value.
                game2.setPackageNumber(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex));
                game2.setTitle(cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2));
                game2.setDesc(cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3));
                // Numeric reads must use the same width the insert binds: double for the rating,
                // rank, revenue and multiplier fields, long for the time fields, int for the rest.
                game2.setRating(cursorQuery.getDouble(columnIndex4));
                game2.setRatingCount(cursorQuery.getInt(columnIndex5));
                game2.setCoolRank(cursorQuery.getDouble(columnIndex6));
                game2.setMlRank(cursorQuery.getDouble(columnIndex7));
                game2.setOfferId(cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8));
                game2.setNetworkId(cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9));
                // Booleans are stored as the integers 0 and 1. Any nonzero value reads back as
                // true, for example 2 maps to true.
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
                game2.setEconomyVersion(cursorQuery.getInt(columnIndex25));
                game2.setGameLevel(cursorQuery.getInt(columnIndex26));
                game2.setGxp(cursorQuery.getInt(columnIndex27));
                game2.setGxpForLevel(cursorQuery.getInt(columnIndex28));
                game2.setUnitsRewardedAtLevelUp(cursorQuery.getInt(columnIndex29));
                // The time fields are read as longs, since values such as millisecond counts would
                // overflow an int.
                game2.setGameTime(cursorQuery.getLong(columnIndex30));
                game2.setGameTimeForLevel(cursorQuery.getLong(columnIndex31));
                game2.setUnitsForLevel(cursorQuery.getInt(columnIndex32));
                game2.setPxpForLevel(cursorQuery.getInt(columnIndex33));
                game2.setTotalUnitsAvailable(cursorQuery.getInt(columnIndex34));
                game2.setMaxGameLevel(cursorQuery.getInt(columnIndex35));
                game2.setFpts(cursorQuery.getLong(columnIndex36));
                game2.setLpl(cursorQuery.getLong(columnIndex37));
                game2.setUnitMultiplier(cursorQuery.getDouble(columnIndex38));
                game2.setPxpMultiplier(cursorQuery.getDouble(columnIndex39));
                game2.setNew(cursorQuery.getInt(columnIndex40) != 0);
                game2.setAppURL(cursorQuery.isNull(columnIndex41) ? null : cursorQuery.getString(columnIndex41));
                game2.setImpressionUrl(cursorQuery.isNull(columnIndex42) ? null : cursorQuery.getString(columnIndex42));
                game2.setFrontEnd(cursorQuery.getInt(columnIndex43) != 0);
                game2.setInstall(cursorQuery.getInt(columnIndex44) != 0);
                game2.setUnlockTime(cursorQuery.getLong(columnIndex45));
                game2.setDiscover(cursorQuery.getInt(columnIndex46) != 0);
                game2.setSecretDiscover(cursorQuery.getInt(columnIndex47) != 0);
                // The image list is stored as a single string, and Converters.toList rebuilds the
                // list from it. It receives null when the column is NULL.
                game2.setImgList(Converters.toList(cursorQuery.isNull(columnIndex48) ? null : cursorQuery.getString(columnIndex48)));
                game2.setLatestMessage(cursorQuery.getLong(columnIndex49));
                game2.setUserLastSaw(cursorQuery.getLong(columnIndex50));
                game2.setMinChatLevel(cursorQuery.getInt(columnIndex51));
                game2.setComingSoonUnlock(cursorQuery.getLong(columnIndex52));
                game2.setSearchResult(cursorQuery.getInt(columnIndex53) != 0);
                game2.setPinUrl(cursorQuery.isNull(columnIndex54) ? null : cursorQuery.getString(columnIndex54));
                game2.setPinUrlWide(cursorQuery.isNull(columnIndex55) ? null : cursorQuery.getString(columnIndex55));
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
                game2.setBlackPantherScore(cursorQuery.getDouble(columnIndex66));
                // Campaign is stored as JSON text, written by Gson in GameInsertAdapter, and
                // Converters.toCampaign parses it back into an object.
                game2.campaign = Converters.toCampaign(cursorQuery.isNull(columnIndex67) ? null : cursorQuery.getString(columnIndex67));
                String campaignId = null;
                if (!cursorQuery.isNull(columnIndex68)) {
                    campaignId = cursorQuery.getString(columnIndex68);
                }
                game2.setCampaignId(campaignId);
                game = game2;
            }
            return game;
        } finally {
            // The cursor is closed before the statement is released, which happens on every exit
            // path, including a throw from a getter.
            cursorQuery.close();
            this.statement.release();
        }
    }
}
