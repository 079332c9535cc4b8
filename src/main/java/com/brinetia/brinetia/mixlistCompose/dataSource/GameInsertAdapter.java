/*
 * Room insertion adapter that turns one Game into a single row of the games table. createQuery
 * supplies the SQL with one positional placeholder per column. bind fills those placeholders from
 * a Game, in the same column order. The Room base class prepares that statement against the given
 * database and calls bind for each entity inserted. GameQueryCallable reads the same columns back,
 * so names, order and encodings here must stay in step with it.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.brinetia.common.model.models.game.Game;

import unnamed.Converters;
import androidx.room.EntityInsertionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

// Writes a Game into the `games` table, replacing any existing row.
class GameInsertAdapter extends EntityInsertionAdapter<Game> {
    /**
     * The database is handed to the base class, which prepares the statement returned by
     * createQuery against it.
     */
    public GameInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * The n-th column named here receives the value bound at index n in bind. Adding, removing or
     * reordering a column means changing both lists together. OR REPLACE makes SQLite delete any
     * row that conflicts on the table's unique keys before inserting the new one.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `games` (`pid`,`title`,`description`,`rating`,`ratingCount`,`coolRank`,`mlRank`,`offerId`,`networkId`,`converted`,`category`,`categoryEnglish`,`revenue`,`isNewArrival`,`did`,`imgURL`,`mixHigh`,`detailsHigh`,`loadImg`,`portraitImg`,`largePortraitImg`,`fullImg`,`videoURL`,`appLink`,`economyVersion`,`gameLevel`,`gxp`,`gxpForLevel`,`unitsRewardedAtLevelUp`,`gameTime`,`gameTimeForLevel`,`unitsForLevel`,`pxpForLevel`,`totalUnitsAvailable`,`maxGameLevel`,`fpts`,`lpl`,`unitMultiplier`,`pxpMultiplier`,`isNew`,`appURL`,`impressionUrl`,`frontEnd`,`isInstall`,`unlockTime`,`isDiscover`,`isSecretDiscover`,`imgList`,`latestMessage`,`userLastSaw`,`minChatLevel`,`comingSoonUnlock`,`isSearchResult`,`pinUrl`,`pinUrlWide`,`unitsDropped`,`badgesStatus`,`timezone`,`badgesUnlocked`,`numBadges`,`numCompleted`,`badgeUpdated`,`achievementsEnabled`,`selected`,`isLoyalty`,`blackPantherScore`,`campaign`,`campaignId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // The base class passes the entity untyped, so anything other than a Game fails here with
        // a ClassCastException.
        Game entity = (Game) item;
        // SQLite parameter indexes start at 1. bindString does not take null, so each nullable
        // text field goes through bindNull and is stored as SQL NULL.
        if (entity.getPackageNumber() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getPackageNumber());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getDesc() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDesc());
        }
        // Numeric fields are bound directly with no null branch. Doubles use bindDouble, and
        // integer values are widened to long by bindLong.
        statement.bindDouble(4, entity.getRating());
        statement.bindLong(5, entity.getRatingCount());
        statement.bindDouble(6, entity.getCoolRank());
        statement.bindDouble(7, entity.getMlRank());
        if (entity.getOfferId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getOfferId());
        }
        if (entity.getNetworkId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getNetworkId());
        }
        // Booleans are stored as integers 1 or 0, which the reader turns back into true for any
        // nonzero value.
        statement.bindLong(10, entity.isConverted() ? 1L : 0L);
        if (entity.getCategory() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getCategory());
        }
        if (entity.getCategoryEnglish() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getCategoryEnglish());
        }
        statement.bindDouble(13, entity.getRevenue());
        statement.bindLong(14, entity.isNewArrival() ? 1L : 0L);
        if (entity.getDid() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getDid());
        }
        if (entity.getImgURL() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getImgURL());
        }
        if (entity.getMixHigh() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getMixHigh());
        }
        if (entity.getDetailsHigh() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.getDetailsHigh());
        }
        if (entity.getLoadImg() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getLoadImg());
        }
        if (entity.getPortraitImg() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.getPortraitImg());
        }
        if (entity.getLargePortraitImg() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getLargePortraitImg());
        }
        if (entity.getFullImg() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.getFullImg());
        }
        if (entity.getVideoUrl() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity.getVideoUrl());
        }
        if (entity.getAppLink() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, entity.getAppLink());
        }
        // Fields from economyVersion through lpl are integers and are all bound as longs. The
        // reader narrows some of them back to int and keeps others as long.
        statement.bindLong(25, entity.getEconomyVersion());
        statement.bindLong(26, entity.getGameLevel());
        statement.bindLong(27, entity.getGxp());
        statement.bindLong(28, entity.getGxpForLevel());
        statement.bindLong(29, entity.getUnitsRewardedAtLevelUp());
        statement.bindLong(30, entity.getGameTime());
        statement.bindLong(31, entity.getGameTimeForLevel());
        statement.bindLong(32, entity.getUnitsForLevel());
        statement.bindLong(33, entity.getPxpForLevel());
        statement.bindLong(34, entity.getTotalUnitsAvailable());
        statement.bindLong(35, entity.getMaxGameLevel());
        statement.bindLong(36, entity.getFpts());
        statement.bindLong(37, entity.getLpl());
        // Both multipliers are stored as REAL values, so fractional values survive the round trip.
        statement.bindDouble(38, entity.getUnitMultiplier());
        statement.bindDouble(39, entity.getPxpMultiplier());
        statement.bindLong(40, entity.isNew() ? 1L : 0L);
        if (entity.getAppURL() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, entity.getAppURL());
        }
        if (entity.getImpressionUrl() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, entity.getImpressionUrl());
        }
        // frontEnd is read through isFrontEnd but stored in a column named frontEnd, with no "is"
        // prefix.
        statement.bindLong(43, entity.isFrontEnd() ? 1L : 0L);
        statement.bindLong(44, entity.isInstall() ? 1L : 0L);
        statement.bindLong(45, entity.getUnlockTime());
        statement.bindLong(46, entity.isDiscover() ? 1L : 0L);
        statement.bindLong(47, entity.isSecretDiscover() ? 1L : 0L);
        // The image list is turned into text by Converters.fromList and bound with bindString
        // without a null branch, so the converter's result must be non-null here.
        // GameQueryCallable reverses it with Converters.toList.
        statement.bindString(48, Converters.fromList(entity.getImgList()));
        statement.bindLong(49, entity.getLatestMessage());
        statement.bindLong(50, entity.getUserLastSaw());
        statement.bindLong(51, entity.getMinChatLevel());
        statement.bindLong(52, entity.getComingSoonUnlock());
        statement.bindLong(53, entity.isSearchResult() ? 1L : 0L);
        if (entity.getPinUrl() == null) {
            statement.bindNull(54);
        } else {
            statement.bindString(54, entity.getPinUrl());
        }
        if (entity.getPinUrlWide() == null) {
            statement.bindNull(55);
        } else {
            statement.bindString(55, entity.getPinUrlWide());
        }
        statement.bindLong(56, entity.isUnitsDropped() ? 1L : 0L);
        statement.bindLong(57, entity.getBadgesStatus());
        statement.bindLong(58, entity.getTimezone());
        statement.bindLong(59, entity.isBadgesUnlocked() ? 1L : 0L);
        statement.bindLong(60, entity.getNumBadges());
        statement.bindLong(61, entity.getNumCompleted());
        if (entity.getBadgeUpdated() == null) {
            statement.bindNull(62);
        } else {
            statement.bindString(62, entity.getBadgeUpdated());
        }
        statement.bindLong(63, entity.isAchievementsEnabled() ? 1L : 0L);
        statement.bindLong(64, entity.isSelected() ? 1L : 0L);
        statement.bindLong(65, entity.isLoyalty() ? 1L : 0L);
        statement.bindDouble(66, entity.getBlackPantherScore());
        // Gson turns a null campaign into the text "null", so this column holds that string rather
        // than SQL NULL. The reader parses it with Converters.toCampaign, so both sides must agree
        // on the JSON shape.
        String json = new Gson().toJson(entity.campaign);
        // Throws a NullPointerException before binding if serialization returns null, so index 67
        // is never left unbound by a null string.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(value)");
        statement.bindString(67, json);
        // campaignId is the last placeholder, 68, matching the last column in createQuery.
        if (entity.getCampaignId() == null) {
            statement.bindNull(68);
        } else {
            statement.bindString(68, entity.getCampaignId());
        }
    }
}
