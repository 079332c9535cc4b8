/*
 * Writes a Game entity into the game table as one INSERT OR REPLACE row of 54 columns. createQuery
 * lists the columns, and bind fills placeholders 1 to 54 in that same order, so the two must
 * change together. Reference fields go through a null check that binds either NULL or the value.
 * Plain fields are bound directly, the Boolean new-arrival flag is turned into 1 or 0, and the
 * other-image list is flattened to text by Converters.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.Game;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brinetia.game.data.local.converter.Converters;

/**
 * Insertion adapter for Game rows; the column list in the query and the index used by each bind
 * call must stay in step.
 */
class GameInsertAdapter extends EntityInsertionAdapter2<Game> {
    public GameInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a new row that conflicts on a primary key or unique constraint makes
        // SQLite delete the old row and insert this one, so fields left null here overwrite stored
        // values with NULL. Adding a column means adding a ? and a bind at the next index.
        return "INSERT OR REPLACE INTO `game` (`offer_id`,`package_id`,`network_id`,`campaign_id`,`title`,`unit_multiplier`,`video_url`,`landscape_image_url`,`landscape_image_old_url`,`game_xp`,`game_xp_for_level`,`game_level`,`pin_image_wide_url`,`pin_image_url`,`portrait_image_large_url`,`portrait_image_url`,`square_image_url`,`other_image_url_list`,`keep_playing_state`,`discover_state`,`description`,`rating`,`ratingCount`,`coolRank`,`mlRank`,`converted`,`category`,`categoryInEnglish`,`revenue`,`isNewArrival`,`appLink`,`economyVersion`,`unitsRewardedAtLevelUp`,`maxGameLevel`,`fpts`,`lpl`,`pxpMultiplier`,`appURL`,`impressionUrl`,`frontEnd`,`unlockTime`,`latestMessage`,`userLastSaw`,`minChatLevel`,`comingSoonUnlock`,`unitsDropped`,`timezone`,`badgesStatus`,`numBadges`,`numCompleted`,`badgeUpdated`,`achievementsEnabled`,`isLoyalty`,`blackPantherScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Each index is the column's 1-based position in the column list; for example, title is the
     * fifth column and is bound at 5.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // bind takes Object and casts, so a non-Game entity fails here before any column is bound.
        Game game = (Game) entity;
        // Nullable text pattern: null binds SQL NULL, otherwise the string is bound as text; the
        // same shape repeats for every String field.
        String offerId = game.offerId;
        if (offerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, offerId);
        }
        String packageId = game.packageId;
        if (packageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, packageId);
        }
        String networkId = game.networkId;
        if (networkId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, networkId);
        }
        String campaignId = game.campaignId;
        if (campaignId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, campaignId);
        }
        String title = game.title;
        if (title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, title);
        }
        // unitMultiplier is bound directly with no null check, so this column always receives a
        // number; for example, 1.5 is stored as 1.5.
        statement.bindDouble(6, game.unitMultiplier);
        // Bound at 7 because video_url follows unit_multiplier, the double at 6.
        String videoUrl = game.videoURL;
        if (videoUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, videoUrl);
        }
        String landscapeImageUrl = game.landscapeImageUrl;
        if (landscapeImageUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, landscapeImageUrl);
        }
        String landscapeImageOldUrl = game.landscapeImageOldUrl;
        if (landscapeImageOldUrl == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, landscapeImageOldUrl);
        }
        // gameXp, gameXpForLevel and gameLevel are also bound without a null check, so these three
        // columns never receive NULL from this adapter.
        statement.bindLong(10, game.gameXp);
        statement.bindLong(11, game.gameXpForLevel);
        statement.bindLong(12, game.gameLevel);
        String pinImageWideUrl = game.pinImageWideUrl;
        if (pinImageWideUrl == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, pinImageWideUrl);
        }
        String pinImageUrl = game.pinImageUrl;
        if (pinImageUrl == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, pinImageUrl);
        }
        String portraitImageLargeUrl = game.portraitImageLargeUrl;
        if (portraitImageLargeUrl == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, portraitImageLargeUrl);
        }
        // The field is named portraitImgUrl but fills portrait_image_url, the sixteenth column.
        String portraitImageUrl = game.portraitImgUrl;
        if (portraitImageUrl == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, portraitImageUrl);
        }
        String squareImageUrl = game.squareImageUrl;
        if (squareImageUrl == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, squareImageUrl);
        }
        // The image list goes into a single text column produced by Converters.fromList and is
        // always bound with bindString.
        statement.bindString(18, Converters.fromList(game.otherImageUrlList));
        // Nullable Integer pattern: null binds NULL, otherwise intValue is widened to long for
        // bindLong, so keepPlayingState 3 binds 3. Every Integer field below uses it.
        Integer keepPlayingState = game.keepPlayingState;
        if (keepPlayingState == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, keepPlayingState.intValue());
        }
        Integer discoverState = game.discoverState;
        if (discoverState == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, discoverState.intValue());
        }
        String description = game.description;
        if (description == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, description);
        }
        // Nullable Double pattern: the Double is unboxed into bindDouble only after the null
        // check, so a null rating stores NULL instead of throwing.
        Double rating = game.rating;
        if (rating == null) {
            statement.bindNull(22);
        } else {
            statement.bindDouble(22, rating);
        }
        Integer ratingCount = game.ratingCount;
        if (ratingCount == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, ratingCount.intValue());
        }
        Double coolRank = game.coolRank;
        if (coolRank == null) {
            statement.bindNull(24);
        } else {
            statement.bindDouble(24, coolRank);
        }
        Double mlRank = game.mlRank;
        if (mlRank == null) {
            statement.bindNull(25);
        } else {
            statement.bindDouble(25, mlRank);
        }
        Integer converted = game.converted;
        if (converted == null) {
            statement.bindNull(26);
        } else {
            statement.bindLong(26, converted.intValue());
        }
        String category = game.category;
        if (category == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, category);
        }
        // category and categoryInEnglish are separate text columns bound independently, so either
        // may be NULL while the other is set.
        String categoryInEnglish = game.categoryInEnglish;
        if (categoryInEnglish == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, categoryInEnglish);
        }
        Double revenue = game.revenue;
        if (revenue == null) {
            statement.bindNull(29);
        } else {
            statement.bindDouble(29, revenue);
        }
        // SQLite has no boolean type, so the flag is mapped in two steps: true becomes 1, false
        // becomes 0 and null stays null, then the Integer goes through the usual null check. For
        // example, false binds 0 at index 30.
        Boolean isNewArrival = game.isNewArrival;
        Integer isNewArrivalValue;
        if (isNewArrival == null) {
            isNewArrivalValue = null;
        } else {
            isNewArrivalValue = isNewArrival.booleanValue() ? 1 : 0;
        }
        if (isNewArrivalValue == null) {
            statement.bindNull(30);
        } else {
            statement.bindLong(30, isNewArrivalValue.intValue());
        }
        String appLink = game.appLink;
        if (appLink == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, appLink);
        }
        // economyVersion, unitsRewardedAtLevelUp and maxGameLevel are nullable here;
        // GameXpUpdateAdapter also rewrites the last two for a single offer_id.
        Integer economyVersion = game.economyVersion;
        if (economyVersion == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, economyVersion.intValue());
        }
        Integer unitsRewardedAtLevelUp = game.unitsRewardedAtLevelUp;
        if (unitsRewardedAtLevelUp == null) {
            statement.bindNull(33);
        } else {
            statement.bindLong(33, unitsRewardedAtLevelUp.intValue());
        }
        Integer maxGameLevel = game.maxGameLevel;
        if (maxGameLevel == null) {
            statement.bindNull(34);
        } else {
            statement.bindLong(34, maxGameLevel.intValue());
        }
        // Nullable Long pattern: the Long is unboxed into bindLong after the null check. The same
        // holds for unlockTime, latestMessage, userLastSaw and comingSoonUnlock.
        Long fpts = game.fpts;
        if (fpts == null) {
            statement.bindNull(35);
        } else {
            statement.bindLong(35, fpts);
        }
        Long lpl = game.lpl;
        if (lpl == null) {
            statement.bindNull(36);
        } else {
            statement.bindLong(36, lpl);
        }
        Double pxpMultiplier = game.pxpMultiplier;
        if (pxpMultiplier == null) {
            statement.bindNull(37);
        } else {
            statement.bindDouble(37, pxpMultiplier);
        }
        String appUrl = game.appURL;
        if (appUrl == null) {
            statement.bindNull(38);
        } else {
            statement.bindString(38, appUrl);
        }
        String impressionUrl = game.impressionUrl;
        if (impressionUrl == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, impressionUrl);
        }
        Integer frontEnd = game.frontEnd;
        if (frontEnd == null) {
            statement.bindNull(40);
        } else {
            statement.bindLong(40, frontEnd.intValue());
        }
        // unlockTime and lpl, like the XP and level fields, are also written by
        // GameXpUpdateAdapter for one offer_id.
        Long unlockTime = game.unlockTime;
        if (unlockTime == null) {
            statement.bindNull(41);
        } else {
            statement.bindLong(41, unlockTime);
        }
        Long latestMessage = game.latestMessage;
        if (latestMessage == null) {
            statement.bindNull(42);
        } else {
            statement.bindLong(42, latestMessage);
        }
        Long userLastSaw = game.userLastSaw;
        if (userLastSaw == null) {
            statement.bindNull(43);
        } else {
            statement.bindLong(43, userLastSaw);
        }
        Integer minChatLevel = game.minChatLevel;
        if (minChatLevel == null) {
            statement.bindNull(44);
        } else {
            statement.bindLong(44, minChatLevel.intValue());
        }
        Long comingSoonUnlock = game.comingSoonUnlock;
        if (comingSoonUnlock == null) {
            statement.bindNull(45);
        } else {
            statement.bindLong(45, comingSoonUnlock);
        }
        Integer unitsDropped = game.unitsDropped;
        if (unitsDropped == null) {
            statement.bindNull(46);
        } else {
            statement.bindLong(46, unitsDropped.intValue());
        }
        // timezone is kept as plain text; nothing here parses or checks it.
        String timezone = game.timezone;
        if (timezone == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, timezone);
        }
        // badgesStatus, like converted at index 26, is also written by GameBadgeUpdateAdapter,
        // which updates just those fields for one offer_id.
        Integer badgesStatus = game.badgesStatus;
        if (badgesStatus == null) {
            statement.bindNull(48);
        } else {
            statement.bindLong(48, badgesStatus.intValue());
        }
        Integer numBadges = game.numBadges;
        if (numBadges == null) {
            statement.bindNull(49);
        } else {
            statement.bindLong(49, numBadges.intValue());
        }
        // numBadges and numCompleted are stored as separate counts; nothing here relates one to
        // the other.
        Integer numCompleted = game.numCompleted;
        if (numCompleted == null) {
            statement.bindNull(50);
        } else {
            statement.bindLong(50, numCompleted.intValue());
        }
        // Unlike the other badge fields, badgeUpdated is text, so it uses bindString.
        String badgeUpdated = game.badgeUpdated;
        if (badgeUpdated == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, badgeUpdated);
        }
        // achievementsEnabled and isLoyalty are Integers, not Booleans, so they are stored as
        // given rather than mapped to 1 or 0.
        Integer achievementsEnabled = game.achievementsEnabled;
        if (achievementsEnabled == null) {
            statement.bindNull(52);
        } else {
            statement.bindLong(52, achievementsEnabled.intValue());
        }
        Integer isLoyalty = game.isLoyalty;
        if (isLoyalty == null) {
            statement.bindNull(53);
        } else {
            statement.bindLong(53, isLoyalty.intValue());
        }
        // blackPantherScore fills the last of the 54 placeholders; a column added to the query
        // must be bound after it.
        Double blackPantherScore = game.blackPantherScore;
        if (blackPantherScore == null) {
            statement.bindNull(54);
        } else {
            statement.bindDouble(54, blackPantherScore);
        }
    }
}
