/*
 * Turns one Game into a row of the games table for an INSERT OR IGNORE statement. createQuery
 * gives the SQL with 68 placeholders, and bind fills them from the Game's getters in the same
 * column order before the statement runs. Nullable strings become SQL NULL, flags become 1 or 0,
 * numbers go in as longs or doubles, imgList passes through Converters and campaign is stored as
 * Gson JSON. Because of OR IGNORE, a row that breaks a unique or primary-key constraint is skipped
 * and the stored row is left as it was.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import com.brinetia.common.model.models.game.Game;

import unnamed.EntityInsertionAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.common.database.converter.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps no fields of its own; all it needs comes from the database handed to the base class and
 * from the Game passed to each bind call.
 */
class GameInsertAdapter2 extends EntityInsertionAdapter<Game> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Game game) {
        // Each nullable string follows this pattern: a null getter binds SQL NULL, so a missing
        // value is stored as NULL and never as text.
        if (game.getPackageNumber() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, game.getPackageNumber());
        }
        if (game.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, game.getTitle());
        }
        if (game.getDesc() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, game.getDesc());
        }
        // Numeric values have no null branch. Fractional ones such as rating, coolRank and mlRank
        // use bindDouble, and counts such as ratingCount use bindLong.
        statement.bindDouble(4, game.getRating());
        statement.bindLong(5, game.getRatingCount());
        statement.bindDouble(6, game.getCoolRank());
        statement.bindDouble(7, game.getMlRank());
        if (game.getOfferId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, game.getOfferId());
        }
        if (game.getNetworkId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, game.getNetworkId());
        }
        // SQLite has no boolean type, so flags are stored as integers: true binds 1 and false
        // binds 0, and any read of the column has to map them back the same way.
        statement.bindLong(10, game.isConverted() ? 1L : 0L);
        if (game.getCategory() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, game.getCategory());
        }
        if (game.getCategoryEnglish() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, game.getCategoryEnglish());
        }
        statement.bindDouble(13, game.getRevenue());
        statement.bindLong(14, game.isNewArrival() ? 1L : 0L);
        if (game.getDid() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, game.getDid());
        }
        if (game.getImgURL() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, game.getImgURL());
        }
        if (game.getMixHigh() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, game.getMixHigh());
        }
        if (game.getDetailsHigh() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, game.getDetailsHigh());
        }
        if (game.getLoadImg() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, game.getLoadImg());
        }
        if (game.getPortraitImg() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, game.getPortraitImg());
        }
        if (game.getLargePortraitImg() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, game.getLargePortraitImg());
        }
        if (game.getFullImg() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, game.getFullImg());
        }
        if (game.getVideoUrl() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, game.getVideoUrl());
        }
        if (game.getAppLink() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, game.getAppLink());
        }
        // From here through index 37 every value goes through bindLong with no null branch, so
        // these columns always receive a number.
        statement.bindLong(25, game.getEconomyVersion());
        statement.bindLong(26, game.getGameLevel());
        statement.bindLong(27, game.getGxp());
        statement.bindLong(28, game.getGxpForLevel());
        statement.bindLong(29, game.getUnitsRewardedAtLevelUp());
        statement.bindLong(30, game.getGameTime());
        statement.bindLong(31, game.getGameTimeForLevel());
        statement.bindLong(32, game.getUnitsForLevel());
        statement.bindLong(33, game.getPxpForLevel());
        statement.bindLong(34, game.getTotalUnitsAvailable());
        statement.bindLong(35, game.getMaxGameLevel());
        statement.bindLong(36, game.getFpts());
        statement.bindLong(37, game.getLpl());
        // unitMultiplier and pxpMultiplier are fractional and are bound as doubles; storing them
        // as longs would drop the fraction, so 1.5 would become 1.
        statement.bindDouble(38, game.getUnitMultiplier());
        statement.bindDouble(39, game.getPxpMultiplier());
        statement.bindLong(40, game.isNew() ? 1L : 0L);
        if (game.getAppURL() == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, game.getAppURL());
        }
        if (game.getImpressionUrl() == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, game.getImpressionUrl());
        }
        statement.bindLong(43, game.isFrontEnd() ? 1L : 0L);
        statement.bindLong(44, game.isInstall() ? 1L : 0L);
        statement.bindLong(45, game.getUnlockTime());
        statement.bindLong(46, game.isDiscover() ? 1L : 0L);
        statement.bindLong(47, game.isSecretDiscover() ? 1L : 0L);
        // imgList is always bound as a string produced by Converters.listOfStringsToString, and there is no
        // null branch here. Reads of this column have to reverse the same conversion.
        statement.bindString(48, Converters.INSTANCE.listOfStringsToString(game.getImgList()));
        // Numbering continues at 49 after the converted imgList, and each remaining bind keeps the
        // same one-to-one order with the column list.
        statement.bindLong(49, game.getLatestMessage());
        statement.bindLong(50, game.getUserLastSaw());
        statement.bindLong(51, game.getMinChatLevel());
        statement.bindLong(52, game.getComingSoonUnlock());
        statement.bindLong(53, game.isSearchResult() ? 1L : 0L);
        if (game.getPinUrl() == null) {
            statement.bindNull(54);
        } else {
            statement.bindString(54, game.getPinUrl());
        }
        if (game.getPinUrlWide() == null) {
            statement.bindNull(55);
        } else {
            statement.bindString(55, game.getPinUrlWide());
        }
        statement.bindLong(56, game.isUnitsDropped() ? 1L : 0L);
        statement.bindLong(57, game.getBadgesStatus());
        statement.bindLong(58, game.getTimezone());
        statement.bindLong(59, game.isBadgesUnlocked() ? 1L : 0L);
        statement.bindLong(60, game.getNumBadges());
        statement.bindLong(61, game.getNumCompleted());
        if (game.getBadgeUpdated() == null) {
            statement.bindNull(62);
        } else {
            statement.bindString(62, game.getBadgeUpdated());
        }
        statement.bindLong(63, game.isAchievementsEnabled() ? 1L : 0L);
        statement.bindLong(64, game.isSelected() ? 1L : 0L);
        statement.bindLong(65, game.isLoyalty() ? 1L : 0L);
        statement.bindDouble(66, game.getBlackPantherScore());
        // campaign is read from the field directly and serialized by a fresh Gson on each call.
        // Gson writes a null campaign as the text null, so this column always receives a JSON
        // string and never SQL NULL.
        String campaignJson = new Gson().toJson(game.campaign);
        // The Kotlin check throws, naming the expression, if the JSON came back null, so
        // placeholder 67 is never bound with a null string.
        Intrinsics.checkNotNullExpressionValue(campaignJson, "Gson().toJson(value)");
        statement.bindString(67, campaignJson);
        // campaignId is the last column, index 68, and matches the 68th placeholder in
        // createQuery.
        if (game.getCampaignId() == null) {
            statement.bindNull(68);
        } else {
            statement.bindString(68, game.getCampaignId());
        }
    }

    public GameInsertAdapter2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column list and the placeholders must stay in step with bind: 68 backquoted column
        // names and 68 question marks, in the same order as the indexes used above.
        return "INSERT OR IGNORE INTO `games` (`pid`,`title`,`description`,`rating`,`ratingCount`,`coolRank`,`mlRank`,`offerId`,`networkId`,`converted`,`category`,`categoryEnglish`,`revenue`,`isNewArrival`,`did`,`imgURL`,`mixHigh`,`detailsHigh`,`loadImg`,`portraitImg`,`largePortraitImg`,`fullImg`,`videoURL`,`appLink`,`economyVersion`,`gameLevel`,`gxp`,`gxpForLevel`,`unitsRewardedAtLevelUp`,`gameTime`,`gameTimeForLevel`,`unitsForLevel`,`pxpForLevel`,`totalUnitsAvailable`,`maxGameLevel`,`fpts`,`lpl`,`unitMultiplier`,`pxpMultiplier`,`isNew`,`appURL`,`impressionUrl`,`frontEnd`,`isInstall`,`unlockTime`,`isDiscover`,`isSecretDiscover`,`imgList`,`latestMessage`,`userLastSaw`,`minChatLevel`,`comingSoonUnlock`,`isSearchResult`,`pinUrl`,`pinUrlWide`,`unitsDropped`,`badgesStatus`,`timezone`,`badgesUnlocked`,`numBadges`,`numCompleted`,`badgeUpdated`,`achievementsEnabled`,`selected`,`isLoyalty`,`blackPantherScore`,`campaign`,`campaignId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
