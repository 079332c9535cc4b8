/*
 * Maps Game objects to rows of the SQLite table games and back, and carries out the reads and
 * writes that GameDao declares. The constructor builds three entity adapters (insert-or-replace,
 * insert-or-ignore and update-by-pid) and two reusable delete statements, all tied to the single
 * RoomDatabase held in __db. Writes run inside a transaction, either through
 * CoroutinesRoom.execute or through withTransaction. Reads either run once in a suspend call or
 * are wrapped in a Flow or LiveData that queries again whenever the games table is reported
 * changed. Each adapter binds the same 67 columns in the order its SQL lists them. Each reader
 * turns 0/1 integers back into booleans and rebuilds imgList and campaign from text through
 * Converters.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.common.database.converter.Converters;
import com.brinetia.common.model.models.game.Campaign;
import com.brinetia.common.model.models.game.Game;
import com.brinetia.common.model.models.game.GameToUpdateMixlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method works through __db. The five adapters and statements are created once in the
 * constructor and reused on later calls, so the only state the class keeps between calls is those
 * compiled statements. Because the shared statements are acquired and released around each use,
 * calls from different coroutines don't step on each other's bindings.
 */
public final class GameDao_Impl implements GameDao {
  /**
   * Supplies connections, transactions and the invalidation tracker. The Flow and LiveData reads
   * rely on that tracker to learn when games has changed and to query again. Every statement below
   * is compiled against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by replace. Its SQL is INSERT OR REPLACE, so when the new row conflicts with an
   * existing one on a unique key, SQLite deletes the old row and writes the new values in its
   * place instead of failing.
   */
  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  /**
   * Used only by insert. Its SQL is INSERT OR IGNORE, so on a key conflict the stored row is left
   * as it was, no new row is written and no exception reaches the caller.
   */
  private final EntityInsertionAdapter<Game> __insertOrIgnoreAdapterOfGame;

  /**
   * Used only by update. It rewrites all 67 columns of the stored row whose pid equals the Game's
   * package number, and leaves the table unchanged when no row has that pid.
   */
  private final EntityDeletionOrUpdateAdapter<Game> __updateAdapterOfGame;

  /**
   * Compiled DELETE for a single pid. deleteItem acquires it, binds the pid and releases it in a
   * finally block, so it is reused instead of being compiled again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPid;

  /**
   * Compiled DELETE with no WHERE clause, used by clearAllGames to empty the table in one
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and shared statement up front from the given database. None of them
   * touches the database here: the SQL returned by createQuery is compiled the first time a
   * statement is acquired, so a faulty query would fail on first use, not at construction.
   */
  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder numbers used by bind below. pid is 1, title 2,
        // description 3, and so on up to campaign at 67. A column that is added, removed or moved
        // has to change in this list, in the placeholder count and in bind together, or values
        // land in the wrong columns without any error.
        return "INSERT OR REPLACE INTO `games` (`pid`,`title`,`description`,`rating`,`ratingCount`,`coolRank`,`mlRank`,`offerId`,`networkId`,`converted`,`category`,`categoryEnglish`,`revenue`,`isNewArrival`,`did`,`imgURL`,`mixHigh`,`detailsHigh`,`loadImg`,`portraitImg`,`largePortraitImg`,`fullImg`,`videoURL`,`appLink`,`economyVersion`,`gameLevel`,`gxp`,`gxpForLevel`,`unitsRewardedAtLevelUp`,`gameTime`,`gameTimeForLevel`,`unitsForLevel`,`pxpForLevel`,`totalUnitsAvailable`,`maxGameLevel`,`fpts`,`lpl`,`unitMultiplier`,`pxpMultiplier`,`isNew`,`appURL`,`impressionUrl`,`frontEnd`,`isInstall`,`unlockTime`,`isDiscover`,`isSecretDiscover`,`imgList`,`latestMessage`,`userLastSaw`,`minChatLevel`,`comingSoonUnlock`,`isSearchResult`,`pinUrl`,`pinUrlWide`,`unitsDropped`,`badgesStatus`,`timezone`,`badgesUnlocked`,`numBadges`,`numCompleted`,`badgeUpdated`,`achievementsEnabled`,`selected`,`isLoyalty`,`blackPantherScore`,`campaign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        // The pid column takes its value from getPackageNumber. When that value is null, NULL is
        // stored in pid.
        if (value.getPackageNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        // rating is bound as a double and ratingCount through bindLong. bindLong widens an int
        // without loss, so for example a count of 42 is stored as the integer 42.
        stmt.bindDouble(4, value.getRating());
        stmt.bindLong(5, value.getRatingCount());
        stmt.bindDouble(6, value.getCoolRank());
        stmt.bindDouble(7, value.getMlRank());
        if (value.getOfferId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOfferId());
        }
        if (value.getNetworkId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetworkId());
        }
        // SQLite has no boolean type, so every flag in this method is stored as 1 for true and 0
        // for false. For example, a converted game puts 1 in column 10. Readers map any non-zero
        // value back to true.
        final int _convertedInt;
        _convertedInt = value.getConverted() ? 1 : 0;
        stmt.bindLong(10, _convertedInt);
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
        if (value.getCategoryEnglish() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryEnglish());
        }
        // revenue sits at position 13, between categoryEnglish at 12 and the new-arrival flag at
        // 14. Moving any of the three means renumbering the others too.
        stmt.bindDouble(13, value.getRevenue());
        final int _newArrivalInt;
        _newArrivalInt = value.isNewArrival() ? 1 : 0;
        stmt.bindLong(14, _newArrivalInt);
        if (value.getDid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDid());
        }
        if (value.getImgURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImgURL());
        }
        if (value.getMixHigh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMixHigh());
        }
        if (value.getDetailsHigh() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDetailsHigh());
        }
        if (value.getLoadImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoadImg());
        }
        if (value.getPortraitImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPortraitImg());
        }
        if (value.getLargePortraitImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLargePortraitImg());
        }
        if (value.getFullImg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFullImg());
        }
        if (value.getVideoURL() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoURL());
        }
        if (value.getAppLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAppLink());
        }
        // The counters from economyVersion through lpl (positions 25 to 37) all go through
        // bindLong. That covers both int getters and long getters, so none of the values is cut
        // short on the way in.
        stmt.bindLong(25, value.getEconomyVersion());
        stmt.bindLong(26, value.getGameLevel());
        stmt.bindLong(27, value.getGxp());
        stmt.bindLong(28, value.getGxpForLevel());
        stmt.bindLong(29, value.getUnitsRewardedAtLevelUp());
        stmt.bindLong(30, value.getGameTime());
        stmt.bindLong(31, value.getGameTimeForLevel());
        stmt.bindLong(32, value.getUnitsForLevel());
        stmt.bindLong(33, value.getPxpForLevel());
        stmt.bindLong(34, value.getTotalUnitsAvailable());
        stmt.bindLong(35, value.getMaxGameLevel());
        stmt.bindLong(36, value.getFpts());
        stmt.bindLong(37, value.getLpl());
        // The two multipliers are bound as doubles at 38 and 39. A fractional value such as 1.5 is
        // stored as 1.5, not rounded.
        stmt.bindDouble(38, value.getUnitMultiplier());
        stmt.bindDouble(39, value.getPxpMultiplier());
        final int _isNewInt;
        _isNewInt = value.isNew() ? 1 : 0;
        stmt.bindLong(40, _isNewInt);
        if (value.getAppURL() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAppURL());
        }
        if (value.getImpressionUrl() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImpressionUrl());
        }
        final int _frontEndInt;
        _frontEndInt = value.getFrontEnd() ? 1 : 0;
        stmt.bindLong(43, _frontEndInt);
        final int _installInt;
        _installInt = value.isInstall() ? 1 : 0;
        stmt.bindLong(44, _installInt);
        stmt.bindLong(45, value.getUnlockTime());
        final int _discoverInt;
        _discoverInt = value.isDiscover() ? 1 : 0;
        stmt.bindLong(46, _discoverInt);
        final int _secretDiscoverInt;
        _secretDiscoverInt = value.isSecretDiscover() ? 1 : 0;
        stmt.bindLong(47, _secretDiscoverInt);
        // Converters flattens the image list into a single string for column 48. If the converter
        // returns null, NULL is bound instead of text. The readers reverse this with
        // stringsToListOfStrings, so both directions have to agree on the same text form.
        final String _imgListString = Converters.INSTANCE.listOfStringsToString(value.getImgList());
        if (_imgListString == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _imgListString);
        }
        // These four values come from primitive getters, so they are bound with bindLong and need
        // no null check.
        stmt.bindLong(49, value.getLatestMessage());
        stmt.bindLong(50, value.getUserLastSaw());
        stmt.bindLong(51, value.getMinChatLevel());
        stmt.bindLong(52, value.getComingSoonUnlock());
        final int _searchResultInt;
        _searchResultInt = value.isSearchResult() ? 1 : 0;
        stmt.bindLong(53, _searchResultInt);
        if (value.getPinUrl() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPinUrl());
        }
        if (value.getPinUrlWide() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getPinUrlWide());
        }
        final int _unitsDroppedInt;
        _unitsDroppedInt = value.getUnitsDropped() ? 1 : 0;
        stmt.bindLong(56, _unitsDroppedInt);
        // badgesStatus and timezone are plain integers stored next to each other. They sit between
        // the units-dropped flag at 56 and the badges-unlocked flag at 59.
        stmt.bindLong(57, value.getBadgesStatus());
        stmt.bindLong(58, value.getTimezone());
        final int _badgesUnlockedInt;
        _badgesUnlockedInt = value.getBadgesUnlocked() ? 1 : 0;
        stmt.bindLong(59, _badgesUnlockedInt);
        stmt.bindLong(60, value.getNumBadges());
        stmt.bindLong(61, value.getNumCompleted());
        // badgeUpdated is the last nullable plain String in the list. A null value binds NULL at
        // 62.
        if (value.getBadgeUpdated() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getBadgeUpdated());
        }
        final int _achievementsEnabledInt;
        _achievementsEnabledInt = value.getAchievementsEnabled() ? 1 : 0;
        stmt.bindLong(63, _achievementsEnabledInt);
        final int _selectedInt;
        _selectedInt = value.getSelected() ? 1 : 0;
        stmt.bindLong(64, _selectedInt);
        final int _loyaltyInt;
        _loyaltyInt = value.isLoyalty() ? 1 : 0;
        stmt.bindLong(65, _loyaltyInt);
        // blackPantherScore at 66 is the last numeric column. Only the campaign text follows it.
        stmt.bindDouble(66, value.getBlackPantherScore());
        // campaign is read from the public field, not through a getter, and turned into text by
        // Converters. A null result from the converter leaves column 67 NULL. The readers rebuild
        // the object with stringToCampaign.
        final String _campaignString = Converters.INSTANCE.campaignToString(value.campaign);
        if (_campaignString == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _campaignString);
        }
      }
    };
    // Binds exactly like the replace adapter but pairs the values with INSERT OR IGNORE. That lets
    // insert add a game without overwriting one already stored under the same key.
    this.__insertOrIgnoreAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 67 placeholders have to stay identical to the replace query
        // above and to the bind method below. All three use the same numbering, with pid at 1 and
        // campaign at 67.
        return "INSERT OR IGNORE INTO `games` (`pid`,`title`,`description`,`rating`,`ratingCount`,`coolRank`,`mlRank`,`offerId`,`networkId`,`converted`,`category`,`categoryEnglish`,`revenue`,`isNewArrival`,`did`,`imgURL`,`mixHigh`,`detailsHigh`,`loadImg`,`portraitImg`,`largePortraitImg`,`fullImg`,`videoURL`,`appLink`,`economyVersion`,`gameLevel`,`gxp`,`gxpForLevel`,`unitsRewardedAtLevelUp`,`gameTime`,`gameTimeForLevel`,`unitsForLevel`,`pxpForLevel`,`totalUnitsAvailable`,`maxGameLevel`,`fpts`,`lpl`,`unitMultiplier`,`pxpMultiplier`,`isNew`,`appURL`,`impressionUrl`,`frontEnd`,`isInstall`,`unlockTime`,`isDiscover`,`isSecretDiscover`,`imgList`,`latestMessage`,`userLastSaw`,`minChatLevel`,`comingSoonUnlock`,`isSearchResult`,`pinUrl`,`pinUrlWide`,`unitsDropped`,`badgesStatus`,`timezone`,`badgesUnlocked`,`numBadges`,`numCompleted`,`badgeUpdated`,`achievementsEnabled`,`selected`,`isLoyalty`,`blackPantherScore`,`campaign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        if (value.getPackageNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        // The rating and the two rank values are bound as doubles at positions 4, 6 and 7, with
        // the integer count between them at 5.
        stmt.bindDouble(4, value.getRating());
        stmt.bindLong(5, value.getRatingCount());
        stmt.bindDouble(6, value.getCoolRank());
        stmt.bindDouble(7, value.getMlRank());
        if (value.getOfferId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOfferId());
        }
        if (value.getNetworkId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetworkId());
        }
        // A true getConverted() stores 1 and false stores 0 at position 10. For example, a game
        // not yet converted is written with 0.
        final int _convertedInt;
        _convertedInt = value.getConverted() ? 1 : 0;
        stmt.bindLong(10, _convertedInt);
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
        if (value.getCategoryEnglish() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryEnglish());
        }
        stmt.bindDouble(13, value.getRevenue());
        // isNewArrival() decides position 14 in the same 1/0 form, so a new arrival is saved with
        // 1.
        final int _newArrivalInt;
        _newArrivalInt = value.isNewArrival() ? 1 : 0;
        stmt.bindLong(14, _newArrivalInt);
        if (value.getDid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDid());
        }
        if (value.getImgURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImgURL());
        }
        if (value.getMixHigh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMixHigh());
        }
        if (value.getDetailsHigh() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDetailsHigh());
        }
        if (value.getLoadImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoadImg());
        }
        if (value.getPortraitImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPortraitImg());
        }
        if (value.getLargePortraitImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLargePortraitImg());
        }
        if (value.getFullImg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFullImg());
        }
        if (value.getVideoURL() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoURL());
        }
        if (value.getAppLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAppLink());
        }
        stmt.bindLong(25, value.getEconomyVersion());
        stmt.bindLong(26, value.getGameLevel());
        stmt.bindLong(27, value.getGxp());
        stmt.bindLong(28, value.getGxpForLevel());
        stmt.bindLong(29, value.getUnitsRewardedAtLevelUp());
        stmt.bindLong(30, value.getGameTime());
        stmt.bindLong(31, value.getGameTimeForLevel());
        stmt.bindLong(32, value.getUnitsForLevel());
        stmt.bindLong(33, value.getPxpForLevel());
        stmt.bindLong(34, value.getTotalUnitsAvailable());
        stmt.bindLong(35, value.getMaxGameLevel());
        stmt.bindLong(36, value.getFpts());
        stmt.bindLong(37, value.getLpl());
        stmt.bindDouble(38, value.getUnitMultiplier());
        stmt.bindDouble(39, value.getPxpMultiplier());
        final int _isNewInt;
        _isNewInt = value.isNew() ? 1 : 0;
        stmt.bindLong(40, _isNewInt);
        if (value.getAppURL() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAppURL());
        }
        if (value.getImpressionUrl() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImpressionUrl());
        }
        // The front-end and install flags fill 43 and 44 in the 1/0 form. Position 45 that follows
        // is a long timestamp-like value bound as is.
        final int _frontEndInt;
        _frontEndInt = value.getFrontEnd() ? 1 : 0;
        stmt.bindLong(43, _frontEndInt);
        final int _installInt;
        _installInt = value.isInstall() ? 1 : 0;
        stmt.bindLong(44, _installInt);
        stmt.bindLong(45, value.getUnlockTime());
        final int _discoverInt;
        _discoverInt = value.isDiscover() ? 1 : 0;
        stmt.bindLong(46, _discoverInt);
        final int _secretDiscoverInt;
        _secretDiscoverInt = value.isSecretDiscover() ? 1 : 0;
        stmt.bindLong(47, _secretDiscoverInt);
        // The list conversion here has to match stringsToListOfStrings in every reader, or a list
        // written by insert would not come back with the same contents.
        final String _imgListString = Converters.INSTANCE.listOfStringsToString(value.getImgList());
        if (_imgListString == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _imgListString);
        }
        stmt.bindLong(49, value.getLatestMessage());
        stmt.bindLong(50, value.getUserLastSaw());
        stmt.bindLong(51, value.getMinChatLevel());
        stmt.bindLong(52, value.getComingSoonUnlock());
        final int _searchResultInt;
        _searchResultInt = value.isSearchResult() ? 1 : 0;
        stmt.bindLong(53, _searchResultInt);
        if (value.getPinUrl() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPinUrl());
        }
        if (value.getPinUrlWide() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getPinUrlWide());
        }
        // The units-dropped, badges-unlocked, achievements, selected and loyalty flags at 56, 59,
        // 63, 64 and 65 all use the 1/0 form.
        final int _unitsDroppedInt;
        _unitsDroppedInt = value.getUnitsDropped() ? 1 : 0;
        stmt.bindLong(56, _unitsDroppedInt);
        stmt.bindLong(57, value.getBadgesStatus());
        stmt.bindLong(58, value.getTimezone());
        final int _badgesUnlockedInt;
        _badgesUnlockedInt = value.getBadgesUnlocked() ? 1 : 0;
        stmt.bindLong(59, _badgesUnlockedInt);
        stmt.bindLong(60, value.getNumBadges());
        stmt.bindLong(61, value.getNumCompleted());
        if (value.getBadgeUpdated() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getBadgeUpdated());
        }
        final int _achievementsEnabledInt;
        _achievementsEnabledInt = value.getAchievementsEnabled() ? 1 : 0;
        stmt.bindLong(63, _achievementsEnabledInt);
        final int _selectedInt;
        _selectedInt = value.getSelected() ? 1 : 0;
        stmt.bindLong(64, _selectedInt);
        final int _loyaltyInt;
        _loyaltyInt = value.isLoyalty() ? 1 : 0;
        stmt.bindLong(65, _loyaltyInt);
        stmt.bindDouble(66, value.getBlackPantherScore());
        // The campaign conversion mirrors stringToCampaign, used by all four readers. A null
        // result from the converter binds NULL at 67.
        final String _campaignString = Converters.INSTANCE.campaignToString(value.campaign);
        if (_campaignString == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _campaignString);
        }
      }
    };
    // Writes a whole Game over the stored row. Every column is set, so any field left at its
    // default in the Game object replaces the value stored before. A partial update needs the
    // other fields filled in from a prior read.
    this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 67 are the SET values in column order and the 68th is the WHERE pid.
        // UPDATE OR ABORT means a constraint violation stops this statement with an error and
        // undoes its changes.
        return "UPDATE OR ABORT `games` SET `pid` = ?,`title` = ?,`description` = ?,`rating` = ?,`ratingCount` = ?,`coolRank` = ?,`mlRank` = ?,`offerId` = ?,`networkId` = ?,`converted` = ?,`category` = ?,`categoryEnglish` = ?,`revenue` = ?,`isNewArrival` = ?,`did` = ?,`imgURL` = ?,`mixHigh` = ?,`detailsHigh` = ?,`loadImg` = ?,`portraitImg` = ?,`largePortraitImg` = ?,`fullImg` = ?,`videoURL` = ?,`appLink` = ?,`economyVersion` = ?,`gameLevel` = ?,`gxp` = ?,`gxpForLevel` = ?,`unitsRewardedAtLevelUp` = ?,`gameTime` = ?,`gameTimeForLevel` = ?,`unitsForLevel` = ?,`pxpForLevel` = ?,`totalUnitsAvailable` = ?,`maxGameLevel` = ?,`fpts` = ?,`lpl` = ?,`unitMultiplier` = ?,`pxpMultiplier` = ?,`isNew` = ?,`appURL` = ?,`impressionUrl` = ?,`frontEnd` = ?,`isInstall` = ?,`unlockTime` = ?,`isDiscover` = ?,`isSecretDiscover` = ?,`imgList` = ?,`latestMessage` = ?,`userLastSaw` = ?,`minChatLevel` = ?,`comingSoonUnlock` = ?,`isSearchResult` = ?,`pinUrl` = ?,`pinUrlWide` = ?,`unitsDropped` = ?,`badgesStatus` = ?,`timezone` = ?,`badgesUnlocked` = ?,`numBadges` = ?,`numCompleted` = ?,`badgeUpdated` = ?,`achievementsEnabled` = ?,`selected` = ?,`isLoyalty` = ?,`blackPantherScore` = ?,`campaign` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        if (value.getPackageNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        // The numeric and flag positions here match the insert adapters exactly. For example, the
        // rating always goes to 4 and the loyalty flag to 65.
        stmt.bindDouble(4, value.getRating());
        stmt.bindLong(5, value.getRatingCount());
        stmt.bindDouble(6, value.getCoolRank());
        stmt.bindDouble(7, value.getMlRank());
        if (value.getOfferId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOfferId());
        }
        if (value.getNetworkId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetworkId());
        }
        final int _convertedInt;
        _convertedInt = value.getConverted() ? 1 : 0;
        stmt.bindLong(10, _convertedInt);
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
        if (value.getCategoryEnglish() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryEnglish());
        }
        stmt.bindDouble(13, value.getRevenue());
        final int _newArrivalInt;
        _newArrivalInt = value.isNewArrival() ? 1 : 0;
        stmt.bindLong(14, _newArrivalInt);
        if (value.getDid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDid());
        }
        if (value.getImgURL() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImgURL());
        }
        if (value.getMixHigh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMixHigh());
        }
        if (value.getDetailsHigh() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDetailsHigh());
        }
        if (value.getLoadImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoadImg());
        }
        if (value.getPortraitImg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPortraitImg());
        }
        if (value.getLargePortraitImg() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLargePortraitImg());
        }
        if (value.getFullImg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFullImg());
        }
        if (value.getVideoURL() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVideoURL());
        }
        if (value.getAppLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAppLink());
        }
        stmt.bindLong(25, value.getEconomyVersion());
        stmt.bindLong(26, value.getGameLevel());
        stmt.bindLong(27, value.getGxp());
        stmt.bindLong(28, value.getGxpForLevel());
        stmt.bindLong(29, value.getUnitsRewardedAtLevelUp());
        stmt.bindLong(30, value.getGameTime());
        stmt.bindLong(31, value.getGameTimeForLevel());
        stmt.bindLong(32, value.getUnitsForLevel());
        stmt.bindLong(33, value.getPxpForLevel());
        stmt.bindLong(34, value.getTotalUnitsAvailable());
        stmt.bindLong(35, value.getMaxGameLevel());
        stmt.bindLong(36, value.getFpts());
        stmt.bindLong(37, value.getLpl());
        stmt.bindDouble(38, value.getUnitMultiplier());
        stmt.bindDouble(39, value.getPxpMultiplier());
        final int _isNewInt;
        _isNewInt = value.isNew() ? 1 : 0;
        stmt.bindLong(40, _isNewInt);
        if (value.getAppURL() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAppURL());
        }
        if (value.getImpressionUrl() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImpressionUrl());
        }
        final int _frontEndInt;
        _frontEndInt = value.getFrontEnd() ? 1 : 0;
        stmt.bindLong(43, _frontEndInt);
        final int _installInt;
        _installInt = value.isInstall() ? 1 : 0;
        stmt.bindLong(44, _installInt);
        stmt.bindLong(45, value.getUnlockTime());
        final int _discoverInt;
        _discoverInt = value.isDiscover() ? 1 : 0;
        stmt.bindLong(46, _discoverInt);
        final int _secretDiscoverInt;
        _secretDiscoverInt = value.isSecretDiscover() ? 1 : 0;
        stmt.bindLong(47, _secretDiscoverInt);
        // As with the inserts, the image list has to serialize the same way the readers parse it,
        // or an updated row reads back with a different list.
        final String _imgListString = Converters.INSTANCE.listOfStringsToString(value.getImgList());
        if (_imgListString == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _imgListString);
        }
        stmt.bindLong(49, value.getLatestMessage());
        stmt.bindLong(50, value.getUserLastSaw());
        stmt.bindLong(51, value.getMinChatLevel());
        stmt.bindLong(52, value.getComingSoonUnlock());
        final int _searchResultInt;
        _searchResultInt = value.isSearchResult() ? 1 : 0;
        stmt.bindLong(53, _searchResultInt);
        if (value.getPinUrl() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPinUrl());
        }
        if (value.getPinUrlWide() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getPinUrlWide());
        }
        final int _unitsDroppedInt;
        _unitsDroppedInt = value.getUnitsDropped() ? 1 : 0;
        stmt.bindLong(56, _unitsDroppedInt);
        stmt.bindLong(57, value.getBadgesStatus());
        stmt.bindLong(58, value.getTimezone());
        final int _badgesUnlockedInt;
        _badgesUnlockedInt = value.getBadgesUnlocked() ? 1 : 0;
        stmt.bindLong(59, _badgesUnlockedInt);
        stmt.bindLong(60, value.getNumBadges());
        stmt.bindLong(61, value.getNumCompleted());
        if (value.getBadgeUpdated() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getBadgeUpdated());
        }
        final int _achievementsEnabledInt;
        _achievementsEnabledInt = value.getAchievementsEnabled() ? 1 : 0;
        stmt.bindLong(63, _achievementsEnabledInt);
        final int _selectedInt;
        _selectedInt = value.getSelected() ? 1 : 0;
        stmt.bindLong(64, _selectedInt);
        final int _loyaltyInt;
        _loyaltyInt = value.isLoyalty() ? 1 : 0;
        stmt.bindLong(65, _loyaltyInt);
        stmt.bindDouble(66, value.getBlackPantherScore());
        // The campaign is converted once more for the SET clause at 67, mirroring the insert
        // adapters.
        final String _campaignString = Converters.INSTANCE.campaignToString(value.campaign);
        if (_campaignString == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _campaignString);
        }
        // Placeholder 68 selects the row. The same package number also fills SET pid at 1, so pid
        // is rewritten to itself. Example: a Game with package number "abc" runs SET pid = 'abc',
        // … WHERE pid = 'abc'. A null package number binds NULL, and pid = NULL matches no row, so
        // nothing is updated.
        if (value.getPackageNumber() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getPackageNumber());
        }
      }
    };
    // Its single placeholder is bound in deleteItem before each run.
    this.__preparedStmtOfDeleteByPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The pid is matched exactly, so `%` and `_` inside it are plain characters and only the
        // game with that pid is deleted.
        final String _query = "DELETE FROM games WHERE pid = ?";
        return _query;
      }
    };
    // Removes every row in games. Because this is a write to games, the Flow and LiveData reads
    // that watch the table query again afterwards and see an empty result.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM games";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list. The converters are reached through Converters.INSTANCE directly, so no
   * converter instance has to be supplied when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object clearAllGames(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled DELETE. The finally block returns it even when the delete
        // throws, so the next caller can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The transaction makes the delete all-or-nothing. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped. Callers only learn that the call finished, so an
          // already empty table looks the same as a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteItem(final String pid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The pid is bound to the borrowed statement before the transaction begins. That binding
        // is the only per-call state, and it is dropped when the statement is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPid.acquire();
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pid);
        }
        __db.beginTransaction();
        try {
          // Removes the matching rows, or none when the pid isn't stored. The count is ignored, so
          // a missing pid can't be told apart from a successful delete.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByPid.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Game>> getAllItems() {
    // The columns are listed one by one, so their positions in the cursor are fixed and match the
    // constant indexes set inside call.
    final String _sql = "SELECT `games`.`pid` AS `pid`, `games`.`title` AS `title`, `games`.`description` AS `description`, `games`.`rating` AS `rating`, `games`.`ratingCount` AS `ratingCount`, `games`.`coolRank` AS `coolRank`, `games`.`mlRank` AS `mlRank`, `games`.`offerId` AS `offerId`, `games`.`networkId` AS `networkId`, `games`.`converted` AS `converted`, `games`.`category` AS `category`, `games`.`categoryEnglish` AS `categoryEnglish`, `games`.`revenue` AS `revenue`, `games`.`isNewArrival` AS `isNewArrival`, `games`.`did` AS `did`, `games`.`imgURL` AS `imgURL`, `games`.`mixHigh` AS `mixHigh`, `games`.`detailsHigh` AS `detailsHigh`, `games`.`loadImg` AS `loadImg`, `games`.`portraitImg` AS `portraitImg`, `games`.`largePortraitImg` AS `largePortraitImg`, `games`.`fullImg` AS `fullImg`, `games`.`videoURL` AS `videoURL`, `games`.`appLink` AS `appLink`, `games`.`economyVersion` AS `economyVersion`, `games`.`gameLevel` AS `gameLevel`, `games`.`gxp` AS `gxp`, `games`.`gxpForLevel` AS `gxpForLevel`, `games`.`unitsRewardedAtLevelUp` AS `unitsRewardedAtLevelUp`, `games`.`gameTime` AS `gameTime`, `games`.`gameTimeForLevel` AS `gameTimeForLevel`, `games`.`unitsForLevel` AS `unitsForLevel`, `games`.`pxpForLevel` AS `pxpForLevel`, `games`.`totalUnitsAvailable` AS `totalUnitsAvailable`, `games`.`maxGameLevel` AS `maxGameLevel`, `games`.`fpts` AS `fpts`, `games`.`lpl` AS `lpl`, `games`.`unitMultiplier` AS `unitMultiplier`, `games`.`pxpMultiplier` AS `pxpMultiplier`, `games`.`isNew` AS `isNew`, `games`.`appURL` AS `appURL`, `games`.`impressionUrl` AS `impressionUrl`, `games`.`frontEnd` AS `frontEnd`, `games`.`isInstall` AS `isInstall`, `games`.`unlockTime` AS `unlockTime`, `games`.`isDiscover` AS `isDiscover`, `games`.`isSecretDiscover` AS `isSecretDiscover`, `games`.`imgList` AS `imgList`, `games`.`latestMessage` AS `latestMessage`, `games`.`userLastSaw` AS `userLastSaw`, `games`.`minChatLevel` AS `minChatLevel`, `games`.`comingSoonUnlock` AS `comingSoonUnlock`, `games`.`isSearchResult` AS `isSearchResult`, `games`.`pinUrl` AS `pinUrl`, `games`.`pinUrlWide` AS `pinUrlWide`, `games`.`unitsDropped` AS `unitsDropped`, `games`.`badgesStatus` AS `badgesStatus`, `games`.`timezone` AS `timezone`, `games`.`badgesUnlocked` AS `badgesUnlocked`, `games`.`numBadges` AS `numBadges`, `games`.`numCompleted` AS `numCompleted`, `games`.`badgeUpdated` AS `badgeUpdated`, `games`.`achievementsEnabled` AS `achievementsEnabled`, `games`.`selected` AS `selected`, `games`.`isLoyalty` AS `isLoyalty`, `games`.`blackPantherScore` AS `blackPantherScore`, `games`.`campaign` AS `campaign` FROM games";
    // Takes zero arguments. This one query object is reused for every run of the Flow and released
    // only when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The array names the tables whose
    // changes trigger a new run; here that is only games.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"games"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        // Each run opens a new cursor over the whole table. The finally block closes it even if
        // building a Game throws, so no cursor stays open between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions follow the SELECT list: pid is 0 and campaign is 66. Placeholders are
          // 1-based while cursor indexes are 0-based, so pid is placeholder 1 but column 0.
          // Reordering the SELECT without these constants would read values into the wrong fields.
          final int _cursorIndexOfPid = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfDesc = 2;
          final int _cursorIndexOfRating = 3;
          final int _cursorIndexOfRatingCount = 4;
          final int _cursorIndexOfCoolRank = 5;
          final int _cursorIndexOfMlRank = 6;
          final int _cursorIndexOfOfferId = 7;
          final int _cursorIndexOfNetworkId = 8;
          final int _cursorIndexOfConverted = 9;
          final int _cursorIndexOfCategory = 10;
          final int _cursorIndexOfCategoryEnglish = 11;
          final int _cursorIndexOfRevenue = 12;
          final int _cursorIndexOfIsNewArrival = 13;
          final int _cursorIndexOfDid = 14;
          final int _cursorIndexOfImgURL = 15;
          final int _cursorIndexOfMixHigh = 16;
          final int _cursorIndexOfDetailsHigh = 17;
          final int _cursorIndexOfLoadImg = 18;
          final int _cursorIndexOfPortraitImg = 19;
          final int _cursorIndexOfLargePortraitImg = 20;
          final int _cursorIndexOfFullImg = 21;
          final int _cursorIndexOfVideoURL = 22;
          final int _cursorIndexOfAppLink = 23;
          final int _cursorIndexOfEconomyVersion = 24;
          final int _cursorIndexOfGameLevel = 25;
          final int _cursorIndexOfGxp = 26;
          final int _cursorIndexOfGxpForLevel = 27;
          final int _cursorIndexOfUnitsRewardedAtLevelUp = 28;
          final int _cursorIndexOfGameTime = 29;
          final int _cursorIndexOfGameTimeForLevel = 30;
          final int _cursorIndexOfUnitsForLevel = 31;
          final int _cursorIndexOfPxpForLevel = 32;
          final int _cursorIndexOfTotalUnitsAvailable = 33;
          final int _cursorIndexOfMaxGameLevel = 34;
          final int _cursorIndexOfFpts = 35;
          final int _cursorIndexOfLpl = 36;
          final int _cursorIndexOfUnitMultiplier = 37;
          final int _cursorIndexOfPxpMultiplier = 38;
          final int _cursorIndexOfIsNew = 39;
          final int _cursorIndexOfAppURL = 40;
          final int _cursorIndexOfImpressionUrl = 41;
          final int _cursorIndexOfFrontEnd = 42;
          final int _cursorIndexOfIsInstall = 43;
          final int _cursorIndexOfUnlockTime = 44;
          final int _cursorIndexOfIsDiscover = 45;
          final int _cursorIndexOfIsSecretDiscover = 46;
          final int _cursorIndexOfImgList = 47;
          final int _cursorIndexOfLatestMessage = 48;
          final int _cursorIndexOfUserLastSaw = 49;
          final int _cursorIndexOfMinChatLevel = 50;
          final int _cursorIndexOfComingSoonUnlock = 51;
          final int _cursorIndexOfIsSearchResult = 52;
          final int _cursorIndexOfPinUrl = 53;
          final int _cursorIndexOfPinUrlWide = 54;
          final int _cursorIndexOfUnitsDropped = 55;
          final int _cursorIndexOfBadgesStatus = 56;
          final int _cursorIndexOfTimezone = 57;
          final int _cursorIndexOfBadgesUnlocked = 58;
          final int _cursorIndexOfNumBadges = 59;
          final int _cursorIndexOfNumCompleted = 60;
          final int _cursorIndexOfBadgeUpdated = 61;
          final int _cursorIndexOfAchievementsEnabled = 62;
          final int _cursorIndexOfSelected = 63;
          final int _cursorIndexOfIsLoyalty = 64;
          final int _cursorIndexOfBlackPantherScore = 65;
          final int _cursorIndexOfCampaign = 66;
          // Sized to the row count so the list doesn't grow while it fills. An empty table gives
          // an empty list, never null.
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          // The cursor starts before the first row, so each pass of the loop maps exactly one row,
          // in order.
          while (_cursor.moveToNext()) {
            final Game _item;
            final String _tmpPackageNumber;
            // Each nullable text column is checked with isNull first and maps to a Java null when
            // it holds SQL NULL. Other values are read as strings.
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPackageNumber = null;
            } else {
              _tmpPackageNumber = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpRating;
            // Numeric columns are read without a null check. On Android a NULL read with
            // getDouble, getInt or getLong gives 0, so such a row reads back with zeros.
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final double _tmpCoolRank;
            _tmpCoolRank = _cursor.getDouble(_cursorIndexOfCoolRank);
            final double _tmpMlRank;
            _tmpMlRank = _cursor.getDouble(_cursorIndexOfMlRank);
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpNetworkId;
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _tmpNetworkId = null;
            } else {
              _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
            }
            final boolean _tmpConverted;
            final int _convertedInt;
            _convertedInt = _cursor.getInt(_cursorIndexOfConverted);
            // Any non-zero integer counts as true. A stored 1, or for example a 2 written by other
            // code, both read back as converted.
            _tmpConverted = _convertedInt != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryEnglish;
            if (_cursor.isNull(_cursorIndexOfCategoryEnglish)) {
              _tmpCategoryEnglish = null;
            } else {
              _tmpCategoryEnglish = _cursor.getString(_cursorIndexOfCategoryEnglish);
            }
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final boolean _tmpIsNewArrival;
            final int _newArrivalInt;
            _newArrivalInt = _cursor.getInt(_cursorIndexOfIsNewArrival);
            _tmpIsNewArrival = _newArrivalInt != 0;
            final String _tmpDid;
            if (_cursor.isNull(_cursorIndexOfDid)) {
              _tmpDid = null;
            } else {
              _tmpDid = _cursor.getString(_cursorIndexOfDid);
            }
            final String _tmpImgURL;
            if (_cursor.isNull(_cursorIndexOfImgURL)) {
              _tmpImgURL = null;
            } else {
              _tmpImgURL = _cursor.getString(_cursorIndexOfImgURL);
            }
            final String _tmpMixHigh;
            if (_cursor.isNull(_cursorIndexOfMixHigh)) {
              _tmpMixHigh = null;
            } else {
              _tmpMixHigh = _cursor.getString(_cursorIndexOfMixHigh);
            }
            final String _tmpDetailsHigh;
            if (_cursor.isNull(_cursorIndexOfDetailsHigh)) {
              _tmpDetailsHigh = null;
            } else {
              _tmpDetailsHigh = _cursor.getString(_cursorIndexOfDetailsHigh);
            }
            final String _tmpLoadImg;
            if (_cursor.isNull(_cursorIndexOfLoadImg)) {
              _tmpLoadImg = null;
            } else {
              _tmpLoadImg = _cursor.getString(_cursorIndexOfLoadImg);
            }
            final String _tmpPortraitImg;
            if (_cursor.isNull(_cursorIndexOfPortraitImg)) {
              _tmpPortraitImg = null;
            } else {
              _tmpPortraitImg = _cursor.getString(_cursorIndexOfPortraitImg);
            }
            final String _tmpLargePortraitImg;
            if (_cursor.isNull(_cursorIndexOfLargePortraitImg)) {
              _tmpLargePortraitImg = null;
            } else {
              _tmpLargePortraitImg = _cursor.getString(_cursorIndexOfLargePortraitImg);
            }
            final String _tmpFullImg;
            if (_cursor.isNull(_cursorIndexOfFullImg)) {
              _tmpFullImg = null;
            } else {
              _tmpFullImg = _cursor.getString(_cursorIndexOfFullImg);
            }
            final String _tmpVideoURL;
            if (_cursor.isNull(_cursorIndexOfVideoURL)) {
              _tmpVideoURL = null;
            } else {
              _tmpVideoURL = _cursor.getString(_cursorIndexOfVideoURL);
            }
            final String _tmpAppLink;
            if (_cursor.isNull(_cursorIndexOfAppLink)) {
              _tmpAppLink = null;
            } else {
              _tmpAppLink = _cursor.getString(_cursorIndexOfAppLink);
            }
            final int _tmpEconomyVersion;
            _tmpEconomyVersion = _cursor.getInt(_cursorIndexOfEconomyVersion);
            final int _tmpGameLevel;
            _tmpGameLevel = _cursor.getInt(_cursorIndexOfGameLevel);
            final int _tmpGxp;
            _tmpGxp = _cursor.getInt(_cursorIndexOfGxp);
            final int _tmpGxpForLevel;
            _tmpGxpForLevel = _cursor.getInt(_cursorIndexOfGxpForLevel);
            final int _tmpUnitsRewardedAtLevelUp;
            _tmpUnitsRewardedAtLevelUp = _cursor.getInt(_cursorIndexOfUnitsRewardedAtLevelUp);
            final long _tmpGameTime;
            // gameTime is read with getLong, like gameTimeForLevel, fpts, lpl, unlockTime,
            // latestMessage, userLastSaw and comingSoonUnlock. Those match the long temporaries;
            // the remaining counters use getInt.
            _tmpGameTime = _cursor.getLong(_cursorIndexOfGameTime);
            final long _tmpGameTimeForLevel;
            _tmpGameTimeForLevel = _cursor.getLong(_cursorIndexOfGameTimeForLevel);
            final int _tmpUnitsForLevel;
            _tmpUnitsForLevel = _cursor.getInt(_cursorIndexOfUnitsForLevel);
            final int _tmpPxpForLevel;
            _tmpPxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel);
            final int _tmpTotalUnitsAvailable;
            _tmpTotalUnitsAvailable = _cursor.getInt(_cursorIndexOfTotalUnitsAvailable);
            final int _tmpMaxGameLevel;
            _tmpMaxGameLevel = _cursor.getInt(_cursorIndexOfMaxGameLevel);
            final long _tmpFpts;
            _tmpFpts = _cursor.getLong(_cursorIndexOfFpts);
            final long _tmpLpl;
            _tmpLpl = _cursor.getLong(_cursorIndexOfLpl);
            final double _tmpUnitMultiplier;
            _tmpUnitMultiplier = _cursor.getDouble(_cursorIndexOfUnitMultiplier);
            final double _tmpPxpMultiplier;
            _tmpPxpMultiplier = _cursor.getDouble(_cursorIndexOfPxpMultiplier);
            final boolean _tmpIsNew;
            final int _isNewInt;
            _isNewInt = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _isNewInt != 0;
            final String _tmpAppURL;
            if (_cursor.isNull(_cursorIndexOfAppURL)) {
              _tmpAppURL = null;
            } else {
              _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
            }
            final String _tmpImpressionUrl;
            if (_cursor.isNull(_cursorIndexOfImpressionUrl)) {
              _tmpImpressionUrl = null;
            } else {
              _tmpImpressionUrl = _cursor.getString(_cursorIndexOfImpressionUrl);
            }
            final boolean _tmpFrontEnd;
            final int _frontEndInt;
            _frontEndInt = _cursor.getInt(_cursorIndexOfFrontEnd);
            _tmpFrontEnd = _frontEndInt != 0;
            final boolean _tmpIsInstall;
            final int _installInt;
            _installInt = _cursor.getInt(_cursorIndexOfIsInstall);
            _tmpIsInstall = _installInt != 0;
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final boolean _tmpIsDiscover;
            final int _discoverInt;
            _discoverInt = _cursor.getInt(_cursorIndexOfIsDiscover);
            _tmpIsDiscover = _discoverInt != 0;
            final boolean _tmpIsSecretDiscover;
            final int _secretDiscoverInt;
            _secretDiscoverInt = _cursor.getInt(_cursorIndexOfIsSecretDiscover);
            _tmpIsSecretDiscover = _secretDiscoverInt != 0;
            final List<String> _tmpImgList;
            final String _imgListString;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _imgListString = null;
            } else {
              _imgListString = _cursor.getString(_cursorIndexOfImgList);
            }
            // The raw text, or null for a NULL column, is passed unchanged to Converters, which
            // rebuilds the List<String> that setImgList receives.
            _tmpImgList = Converters.INSTANCE.stringsToListOfStrings(_imgListString);
            final long _tmpLatestMessage;
            _tmpLatestMessage = _cursor.getLong(_cursorIndexOfLatestMessage);
            final long _tmpUserLastSaw;
            _tmpUserLastSaw = _cursor.getLong(_cursorIndexOfUserLastSaw);
            final int _tmpMinChatLevel;
            _tmpMinChatLevel = _cursor.getInt(_cursorIndexOfMinChatLevel);
            final long _tmpComingSoonUnlock;
            _tmpComingSoonUnlock = _cursor.getLong(_cursorIndexOfComingSoonUnlock);
            final boolean _tmpIsSearchResult;
            final int _searchResultInt;
            _searchResultInt = _cursor.getInt(_cursorIndexOfIsSearchResult);
            _tmpIsSearchResult = _searchResultInt != 0;
            final String _tmpPinUrl;
            if (_cursor.isNull(_cursorIndexOfPinUrl)) {
              _tmpPinUrl = null;
            } else {
              _tmpPinUrl = _cursor.getString(_cursorIndexOfPinUrl);
            }
            final String _tmpPinUrlWide;
            if (_cursor.isNull(_cursorIndexOfPinUrlWide)) {
              _tmpPinUrlWide = null;
            } else {
              _tmpPinUrlWide = _cursor.getString(_cursorIndexOfPinUrlWide);
            }
            final boolean _tmpUnitsDropped;
            final int _unitsDroppedInt;
            _unitsDroppedInt = _cursor.getInt(_cursorIndexOfUnitsDropped);
            _tmpUnitsDropped = _unitsDroppedInt != 0;
            final int _tmpBadgesStatus;
            _tmpBadgesStatus = _cursor.getInt(_cursorIndexOfBadgesStatus);
            final int _tmpTimezone;
            _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
            final boolean _tmpBadgesUnlocked;
            final int _badgesUnlockedInt;
            _badgesUnlockedInt = _cursor.getInt(_cursorIndexOfBadgesUnlocked);
            _tmpBadgesUnlocked = _badgesUnlockedInt != 0;
            final int _tmpNumBadges;
            _tmpNumBadges = _cursor.getInt(_cursorIndexOfNumBadges);
            final int _tmpNumCompleted;
            _tmpNumCompleted = _cursor.getInt(_cursorIndexOfNumCompleted);
            final String _tmpBadgeUpdated;
            if (_cursor.isNull(_cursorIndexOfBadgeUpdated)) {
              _tmpBadgeUpdated = null;
            } else {
              _tmpBadgeUpdated = _cursor.getString(_cursorIndexOfBadgeUpdated);
            }
            final boolean _tmpAchievementsEnabled;
            final int _achievementsEnabledInt;
            _achievementsEnabledInt = _cursor.getInt(_cursorIndexOfAchievementsEnabled);
            _tmpAchievementsEnabled = _achievementsEnabledInt != 0;
            final boolean _tmpSelected;
            final int _selectedInt;
            _selectedInt = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _selectedInt != 0;
            final boolean _tmpIsLoyalty;
            final int _loyaltyInt;
            _loyaltyInt = _cursor.getInt(_cursorIndexOfIsLoyalty);
            _tmpIsLoyalty = _loyaltyInt != 0;
            final double _tmpBlackPantherScore;
            _tmpBlackPantherScore = _cursor.getDouble(_cursorIndexOfBlackPantherScore);
            final Campaign _tmpCampaign;
            final String _campaignString;
            if (_cursor.isNull(_cursorIndexOfCampaign)) {
              _campaignString = null;
            } else {
              _campaignString = _cursor.getString(_cursorIndexOfCampaign);
            }
            // Campaign is rebuilt from its stored text the same way, the reverse of
            // campaignToString in the adapters.
            _tmpCampaign = Converters.INSTANCE.stringToCampaign(_campaignString);
            // Each Game is built with the no-argument constructor and filled through setters.
            // Every selected column therefore needs a matching setter or public field.
            _item = new Game();
            _item.setPackageNumber(_tmpPackageNumber);
            _item.setTitle(_tmpTitle);
            _item.setDesc(_tmpDesc);
            _item.setRating(_tmpRating);
            _item.setRatingCount(_tmpRatingCount);
            _item.setCoolRank(_tmpCoolRank);
            _item.setMlRank(_tmpMlRank);
            _item.setOfferId(_tmpOfferId);
            _item.setNetworkId(_tmpNetworkId);
            _item.setConverted(_tmpConverted);
            _item.setCategory(_tmpCategory);
            _item.setCategoryEnglish(_tmpCategoryEnglish);
            _item.setRevenue(_tmpRevenue);
            _item.setNewArrival(_tmpIsNewArrival);
            _item.setDid(_tmpDid);
            _item.setImgURL(_tmpImgURL);
            _item.setMixHigh(_tmpMixHigh);
            _item.setDetailsHigh(_tmpDetailsHigh);
            _item.setLoadImg(_tmpLoadImg);
            _item.setPortraitImg(_tmpPortraitImg);
            _item.setLargePortraitImg(_tmpLargePortraitImg);
            _item.setFullImg(_tmpFullImg);
            _item.setVideoURL(_tmpVideoURL);
            _item.setAppLink(_tmpAppLink);
            _item.setEconomyVersion(_tmpEconomyVersion);
            _item.setGameLevel(_tmpGameLevel);
            _item.setGxp(_tmpGxp);
            _item.setGxpForLevel(_tmpGxpForLevel);
            _item.setUnitsRewardedAtLevelUp(_tmpUnitsRewardedAtLevelUp);
            _item.setGameTime(_tmpGameTime);
            _item.setGameTimeForLevel(_tmpGameTimeForLevel);
            _item.setUnitsForLevel(_tmpUnitsForLevel);
            _item.setPxpForLevel(_tmpPxpForLevel);
            _item.setTotalUnitsAvailable(_tmpTotalUnitsAvailable);
            _item.setMaxGameLevel(_tmpMaxGameLevel);
            _item.setFpts(_tmpFpts);
            _item.setLpl(_tmpLpl);
            _item.setUnitMultiplier(_tmpUnitMultiplier);
            _item.setPxpMultiplier(_tmpPxpMultiplier);
            _item.setNew(_tmpIsNew);
            _item.setAppURL(_tmpAppURL);
            _item.setImpressionUrl(_tmpImpressionUrl);
            _item.setFrontEnd(_tmpFrontEnd);
            _item.setInstall(_tmpIsInstall);
            _item.setUnlockTime(_tmpUnlockTime);
            _item.setDiscover(_tmpIsDiscover);
            _item.setSecretDiscover(_tmpIsSecretDiscover);
            _item.setImgList(_tmpImgList);
            _item.setLatestMessage(_tmpLatestMessage);
            _item.setUserLastSaw(_tmpUserLastSaw);
            _item.setMinChatLevel(_tmpMinChatLevel);
            _item.setComingSoonUnlock(_tmpComingSoonUnlock);
            _item.setSearchResult(_tmpIsSearchResult);
            _item.setPinUrl(_tmpPinUrl);
            _item.setPinUrlWide(_tmpPinUrlWide);
            _item.setUnitsDropped(_tmpUnitsDropped);
            _item.setBadgesStatus(_tmpBadgesStatus);
            _item.setTimezone(_tmpTimezone);
            _item.setBadgesUnlocked(_tmpBadgesUnlocked);
            _item.setNumBadges(_tmpNumBadges);
            _item.setNumCompleted(_tmpNumCompleted);
            _item.setBadgeUpdated(_tmpBadgeUpdated);
            _item.setAchievementsEnabled(_tmpAchievementsEnabled);
            _item.setSelected(_tmpSelected);
            _item.setLoyalty(_tmpIsLoyalty);
            _item.setBlackPantherScore(_tmpBlackPantherScore);
            // campaign is set on the public field directly, matching how the adapters read
            // value.campaign.
            _item.campaign = _tmpCampaign;
            _result.add(_item);
          }
          // Each emission holds new Game objects. Changing them doesn't touch the database until
          // they are written back through one of the write methods.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every run of the Flow, so it can't be released after a
      // single run. It is released only when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Game>> getAllPinnable() {
    // NOT LIKE '' keeps the rows whose pinUrl contains at least one character. A NULL pinUrl makes
    // the comparison NULL rather than true, so those rows are left out as well.
    final String _sql = "SELECT `games`.`pid` AS `pid`, `games`.`title` AS `title`, `games`.`description` AS `description`, `games`.`rating` AS `rating`, `games`.`ratingCount` AS `ratingCount`, `games`.`coolRank` AS `coolRank`, `games`.`mlRank` AS `mlRank`, `games`.`offerId` AS `offerId`, `games`.`networkId` AS `networkId`, `games`.`converted` AS `converted`, `games`.`category` AS `category`, `games`.`categoryEnglish` AS `categoryEnglish`, `games`.`revenue` AS `revenue`, `games`.`isNewArrival` AS `isNewArrival`, `games`.`did` AS `did`, `games`.`imgURL` AS `imgURL`, `games`.`mixHigh` AS `mixHigh`, `games`.`detailsHigh` AS `detailsHigh`, `games`.`loadImg` AS `loadImg`, `games`.`portraitImg` AS `portraitImg`, `games`.`largePortraitImg` AS `largePortraitImg`, `games`.`fullImg` AS `fullImg`, `games`.`videoURL` AS `videoURL`, `games`.`appLink` AS `appLink`, `games`.`economyVersion` AS `economyVersion`, `games`.`gameLevel` AS `gameLevel`, `games`.`gxp` AS `gxp`, `games`.`gxpForLevel` AS `gxpForLevel`, `games`.`unitsRewardedAtLevelUp` AS `unitsRewardedAtLevelUp`, `games`.`gameTime` AS `gameTime`, `games`.`gameTimeForLevel` AS `gameTimeForLevel`, `games`.`unitsForLevel` AS `unitsForLevel`, `games`.`pxpForLevel` AS `pxpForLevel`, `games`.`totalUnitsAvailable` AS `totalUnitsAvailable`, `games`.`maxGameLevel` AS `maxGameLevel`, `games`.`fpts` AS `fpts`, `games`.`lpl` AS `lpl`, `games`.`unitMultiplier` AS `unitMultiplier`, `games`.`pxpMultiplier` AS `pxpMultiplier`, `games`.`isNew` AS `isNew`, `games`.`appURL` AS `appURL`, `games`.`impressionUrl` AS `impressionUrl`, `games`.`frontEnd` AS `frontEnd`, `games`.`isInstall` AS `isInstall`, `games`.`unlockTime` AS `unlockTime`, `games`.`isDiscover` AS `isDiscover`, `games`.`isSecretDiscover` AS `isSecretDiscover`, `games`.`imgList` AS `imgList`, `games`.`latestMessage` AS `latestMessage`, `games`.`userLastSaw` AS `userLastSaw`, `games`.`minChatLevel` AS `minChatLevel`, `games`.`comingSoonUnlock` AS `comingSoonUnlock`, `games`.`isSearchResult` AS `isSearchResult`, `games`.`pinUrl` AS `pinUrl`, `games`.`pinUrlWide` AS `pinUrlWide`, `games`.`unitsDropped` AS `unitsDropped`, `games`.`badgesStatus` AS `badgesStatus`, `games`.`timezone` AS `timezone`, `games`.`badgesUnlocked` AS `badgesUnlocked`, `games`.`numBadges` AS `numBadges`, `games`.`numCompleted` AS `numCompleted`, `games`.`badgeUpdated` AS `badgeUpdated`, `games`.`achievementsEnabled` AS `achievementsEnabled`, `games`.`selected` AS `selected`, `games`.`isLoyalty` AS `isLoyalty`, `games`.`blackPantherScore` AS `blackPantherScore`, `games`.`campaign` AS `campaign` FROM games WHERE pinUrl NOT like ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Still watches the whole games table. Any write to it, even one to a row without a pin URL,
    // triggers a new query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"games"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same fixed positions as getAllItems. They hold because the SELECT list is
          // identical to that query; only the WHERE clause differs.
          final int _cursorIndexOfPid = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfDesc = 2;
          final int _cursorIndexOfRating = 3;
          final int _cursorIndexOfRatingCount = 4;
          final int _cursorIndexOfCoolRank = 5;
          final int _cursorIndexOfMlRank = 6;
          final int _cursorIndexOfOfferId = 7;
          final int _cursorIndexOfNetworkId = 8;
          final int _cursorIndexOfConverted = 9;
          final int _cursorIndexOfCategory = 10;
          final int _cursorIndexOfCategoryEnglish = 11;
          final int _cursorIndexOfRevenue = 12;
          final int _cursorIndexOfIsNewArrival = 13;
          final int _cursorIndexOfDid = 14;
          final int _cursorIndexOfImgURL = 15;
          final int _cursorIndexOfMixHigh = 16;
          final int _cursorIndexOfDetailsHigh = 17;
          final int _cursorIndexOfLoadImg = 18;
          final int _cursorIndexOfPortraitImg = 19;
          final int _cursorIndexOfLargePortraitImg = 20;
          final int _cursorIndexOfFullImg = 21;
          final int _cursorIndexOfVideoURL = 22;
          final int _cursorIndexOfAppLink = 23;
          final int _cursorIndexOfEconomyVersion = 24;
          final int _cursorIndexOfGameLevel = 25;
          final int _cursorIndexOfGxp = 26;
          final int _cursorIndexOfGxpForLevel = 27;
          final int _cursorIndexOfUnitsRewardedAtLevelUp = 28;
          final int _cursorIndexOfGameTime = 29;
          final int _cursorIndexOfGameTimeForLevel = 30;
          final int _cursorIndexOfUnitsForLevel = 31;
          final int _cursorIndexOfPxpForLevel = 32;
          final int _cursorIndexOfTotalUnitsAvailable = 33;
          final int _cursorIndexOfMaxGameLevel = 34;
          final int _cursorIndexOfFpts = 35;
          final int _cursorIndexOfLpl = 36;
          final int _cursorIndexOfUnitMultiplier = 37;
          final int _cursorIndexOfPxpMultiplier = 38;
          final int _cursorIndexOfIsNew = 39;
          final int _cursorIndexOfAppURL = 40;
          final int _cursorIndexOfImpressionUrl = 41;
          final int _cursorIndexOfFrontEnd = 42;
          final int _cursorIndexOfIsInstall = 43;
          final int _cursorIndexOfUnlockTime = 44;
          final int _cursorIndexOfIsDiscover = 45;
          final int _cursorIndexOfIsSecretDiscover = 46;
          final int _cursorIndexOfImgList = 47;
          final int _cursorIndexOfLatestMessage = 48;
          final int _cursorIndexOfUserLastSaw = 49;
          final int _cursorIndexOfMinChatLevel = 50;
          final int _cursorIndexOfComingSoonUnlock = 51;
          final int _cursorIndexOfIsSearchResult = 52;
          final int _cursorIndexOfPinUrl = 53;
          final int _cursorIndexOfPinUrlWide = 54;
          final int _cursorIndexOfUnitsDropped = 55;
          final int _cursorIndexOfBadgesStatus = 56;
          final int _cursorIndexOfTimezone = 57;
          final int _cursorIndexOfBadgesUnlocked = 58;
          final int _cursorIndexOfNumBadges = 59;
          final int _cursorIndexOfNumCompleted = 60;
          final int _cursorIndexOfBadgeUpdated = 61;
          final int _cursorIndexOfAchievementsEnabled = 62;
          final int _cursorIndexOfSelected = 63;
          final int _cursorIndexOfIsLoyalty = 64;
          final int _cursorIndexOfBlackPantherScore = 65;
          final int _cursorIndexOfCampaign = 66;
          // Sized to the number of filtered rows. When no game has a pin URL the Flow emits an
          // empty list.
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Game _item;
            final String _tmpPackageNumber;
            // The pid, title and description are read with the same null handling as in
            // getAllItems.
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPackageNumber = null;
            } else {
              _tmpPackageNumber = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final double _tmpCoolRank;
            _tmpCoolRank = _cursor.getDouble(_cursorIndexOfCoolRank);
            final double _tmpMlRank;
            _tmpMlRank = _cursor.getDouble(_cursorIndexOfMlRank);
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpNetworkId;
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _tmpNetworkId = null;
            } else {
              _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
            }
            final boolean _tmpConverted;
            final int _convertedInt;
            // Flags are decoded with != 0, so the 1/0 values written by the adapters come back as
            // true and false.
            _convertedInt = _cursor.getInt(_cursorIndexOfConverted);
            _tmpConverted = _convertedInt != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryEnglish;
            if (_cursor.isNull(_cursorIndexOfCategoryEnglish)) {
              _tmpCategoryEnglish = null;
            } else {
              _tmpCategoryEnglish = _cursor.getString(_cursorIndexOfCategoryEnglish);
            }
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final boolean _tmpIsNewArrival;
            final int _newArrivalInt;
            _newArrivalInt = _cursor.getInt(_cursorIndexOfIsNewArrival);
            _tmpIsNewArrival = _newArrivalInt != 0;
            final String _tmpDid;
            if (_cursor.isNull(_cursorIndexOfDid)) {
              _tmpDid = null;
            } else {
              _tmpDid = _cursor.getString(_cursorIndexOfDid);
            }
            final String _tmpImgURL;
            if (_cursor.isNull(_cursorIndexOfImgURL)) {
              _tmpImgURL = null;
            } else {
              _tmpImgURL = _cursor.getString(_cursorIndexOfImgURL);
            }
            final String _tmpMixHigh;
            if (_cursor.isNull(_cursorIndexOfMixHigh)) {
              _tmpMixHigh = null;
            } else {
              _tmpMixHigh = _cursor.getString(_cursorIndexOfMixHigh);
            }
            final String _tmpDetailsHigh;
            if (_cursor.isNull(_cursorIndexOfDetailsHigh)) {
              _tmpDetailsHigh = null;
            } else {
              _tmpDetailsHigh = _cursor.getString(_cursorIndexOfDetailsHigh);
            }
            final String _tmpLoadImg;
            if (_cursor.isNull(_cursorIndexOfLoadImg)) {
              _tmpLoadImg = null;
            } else {
              _tmpLoadImg = _cursor.getString(_cursorIndexOfLoadImg);
            }
            final String _tmpPortraitImg;
            if (_cursor.isNull(_cursorIndexOfPortraitImg)) {
              _tmpPortraitImg = null;
            } else {
              _tmpPortraitImg = _cursor.getString(_cursorIndexOfPortraitImg);
            }
            final String _tmpLargePortraitImg;
            if (_cursor.isNull(_cursorIndexOfLargePortraitImg)) {
              _tmpLargePortraitImg = null;
            } else {
              _tmpLargePortraitImg = _cursor.getString(_cursorIndexOfLargePortraitImg);
            }
            final String _tmpFullImg;
            if (_cursor.isNull(_cursorIndexOfFullImg)) {
              _tmpFullImg = null;
            } else {
              _tmpFullImg = _cursor.getString(_cursorIndexOfFullImg);
            }
            final String _tmpVideoURL;
            if (_cursor.isNull(_cursorIndexOfVideoURL)) {
              _tmpVideoURL = null;
            } else {
              _tmpVideoURL = _cursor.getString(_cursorIndexOfVideoURL);
            }
            final String _tmpAppLink;
            if (_cursor.isNull(_cursorIndexOfAppLink)) {
              _tmpAppLink = null;
            } else {
              _tmpAppLink = _cursor.getString(_cursorIndexOfAppLink);
            }
            final int _tmpEconomyVersion;
            _tmpEconomyVersion = _cursor.getInt(_cursorIndexOfEconomyVersion);
            final int _tmpGameLevel;
            _tmpGameLevel = _cursor.getInt(_cursorIndexOfGameLevel);
            final int _tmpGxp;
            _tmpGxp = _cursor.getInt(_cursorIndexOfGxp);
            final int _tmpGxpForLevel;
            _tmpGxpForLevel = _cursor.getInt(_cursorIndexOfGxpForLevel);
            final int _tmpUnitsRewardedAtLevelUp;
            _tmpUnitsRewardedAtLevelUp = _cursor.getInt(_cursorIndexOfUnitsRewardedAtLevelUp);
            final long _tmpGameTime;
            _tmpGameTime = _cursor.getLong(_cursorIndexOfGameTime);
            final long _tmpGameTimeForLevel;
            _tmpGameTimeForLevel = _cursor.getLong(_cursorIndexOfGameTimeForLevel);
            final int _tmpUnitsForLevel;
            _tmpUnitsForLevel = _cursor.getInt(_cursorIndexOfUnitsForLevel);
            final int _tmpPxpForLevel;
            _tmpPxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel);
            final int _tmpTotalUnitsAvailable;
            _tmpTotalUnitsAvailable = _cursor.getInt(_cursorIndexOfTotalUnitsAvailable);
            final int _tmpMaxGameLevel;
            _tmpMaxGameLevel = _cursor.getInt(_cursorIndexOfMaxGameLevel);
            final long _tmpFpts;
            _tmpFpts = _cursor.getLong(_cursorIndexOfFpts);
            final long _tmpLpl;
            _tmpLpl = _cursor.getLong(_cursorIndexOfLpl);
            final double _tmpUnitMultiplier;
            _tmpUnitMultiplier = _cursor.getDouble(_cursorIndexOfUnitMultiplier);
            final double _tmpPxpMultiplier;
            _tmpPxpMultiplier = _cursor.getDouble(_cursorIndexOfPxpMultiplier);
            final boolean _tmpIsNew;
            final int _isNewInt;
            _isNewInt = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _isNewInt != 0;
            final String _tmpAppURL;
            if (_cursor.isNull(_cursorIndexOfAppURL)) {
              _tmpAppURL = null;
            } else {
              _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
            }
            final String _tmpImpressionUrl;
            if (_cursor.isNull(_cursorIndexOfImpressionUrl)) {
              _tmpImpressionUrl = null;
            } else {
              _tmpImpressionUrl = _cursor.getString(_cursorIndexOfImpressionUrl);
            }
            final boolean _tmpFrontEnd;
            final int _frontEndInt;
            _frontEndInt = _cursor.getInt(_cursorIndexOfFrontEnd);
            _tmpFrontEnd = _frontEndInt != 0;
            final boolean _tmpIsInstall;
            final int _installInt;
            _installInt = _cursor.getInt(_cursorIndexOfIsInstall);
            _tmpIsInstall = _installInt != 0;
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final boolean _tmpIsDiscover;
            final int _discoverInt;
            _discoverInt = _cursor.getInt(_cursorIndexOfIsDiscover);
            _tmpIsDiscover = _discoverInt != 0;
            final boolean _tmpIsSecretDiscover;
            final int _secretDiscoverInt;
            _secretDiscoverInt = _cursor.getInt(_cursorIndexOfIsSecretDiscover);
            _tmpIsSecretDiscover = _secretDiscoverInt != 0;
            final List<String> _tmpImgList;
            final String _imgListString;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _imgListString = null;
            } else {
              _imgListString = _cursor.getString(_cursorIndexOfImgList);
            }
            // The image list is rebuilt by the same converter used in getAllItems.
            _tmpImgList = Converters.INSTANCE.stringsToListOfStrings(_imgListString);
            final long _tmpLatestMessage;
            _tmpLatestMessage = _cursor.getLong(_cursorIndexOfLatestMessage);
            final long _tmpUserLastSaw;
            _tmpUserLastSaw = _cursor.getLong(_cursorIndexOfUserLastSaw);
            final int _tmpMinChatLevel;
            _tmpMinChatLevel = _cursor.getInt(_cursorIndexOfMinChatLevel);
            final long _tmpComingSoonUnlock;
            _tmpComingSoonUnlock = _cursor.getLong(_cursorIndexOfComingSoonUnlock);
            final boolean _tmpIsSearchResult;
            final int _searchResultInt;
            _searchResultInt = _cursor.getInt(_cursorIndexOfIsSearchResult);
            _tmpIsSearchResult = _searchResultInt != 0;
            final String _tmpPinUrl;
            // Every row here has a non-empty pinUrl because of the WHERE clause. The null check
            // remains because the column itself allows NULL.
            if (_cursor.isNull(_cursorIndexOfPinUrl)) {
              _tmpPinUrl = null;
            } else {
              _tmpPinUrl = _cursor.getString(_cursorIndexOfPinUrl);
            }
            final String _tmpPinUrlWide;
            if (_cursor.isNull(_cursorIndexOfPinUrlWide)) {
              _tmpPinUrlWide = null;
            } else {
              _tmpPinUrlWide = _cursor.getString(_cursorIndexOfPinUrlWide);
            }
            final boolean _tmpUnitsDropped;
            final int _unitsDroppedInt;
            _unitsDroppedInt = _cursor.getInt(_cursorIndexOfUnitsDropped);
            _tmpUnitsDropped = _unitsDroppedInt != 0;
            final int _tmpBadgesStatus;
            _tmpBadgesStatus = _cursor.getInt(_cursorIndexOfBadgesStatus);
            final int _tmpTimezone;
            _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
            final boolean _tmpBadgesUnlocked;
            final int _badgesUnlockedInt;
            _badgesUnlockedInt = _cursor.getInt(_cursorIndexOfBadgesUnlocked);
            _tmpBadgesUnlocked = _badgesUnlockedInt != 0;
            final int _tmpNumBadges;
            _tmpNumBadges = _cursor.getInt(_cursorIndexOfNumBadges);
            final int _tmpNumCompleted;
            _tmpNumCompleted = _cursor.getInt(_cursorIndexOfNumCompleted);
            final String _tmpBadgeUpdated;
            if (_cursor.isNull(_cursorIndexOfBadgeUpdated)) {
              _tmpBadgeUpdated = null;
            } else {
              _tmpBadgeUpdated = _cursor.getString(_cursorIndexOfBadgeUpdated);
            }
            final boolean _tmpAchievementsEnabled;
            final int _achievementsEnabledInt;
            _achievementsEnabledInt = _cursor.getInt(_cursorIndexOfAchievementsEnabled);
            _tmpAchievementsEnabled = _achievementsEnabledInt != 0;
            final boolean _tmpSelected;
            final int _selectedInt;
            _selectedInt = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _selectedInt != 0;
            final boolean _tmpIsLoyalty;
            final int _loyaltyInt;
            _loyaltyInt = _cursor.getInt(_cursorIndexOfIsLoyalty);
            _tmpIsLoyalty = _loyaltyInt != 0;
            final double _tmpBlackPantherScore;
            _tmpBlackPantherScore = _cursor.getDouble(_cursorIndexOfBlackPantherScore);
            final Campaign _tmpCampaign;
            final String _campaignString;
            if (_cursor.isNull(_cursorIndexOfCampaign)) {
              _campaignString = null;
            } else {
              _campaignString = _cursor.getString(_cursorIndexOfCampaign);
            }
            // The campaign is decoded exactly as in getAllItems.
            _tmpCampaign = Converters.INSTANCE.stringToCampaign(_campaignString);
            // A new Game is built for each row and filled through the same setters as in
            // getAllItems.
            _item = new Game();
            _item.setPackageNumber(_tmpPackageNumber);
            _item.setTitle(_tmpTitle);
            _item.setDesc(_tmpDesc);
            _item.setRating(_tmpRating);
            _item.setRatingCount(_tmpRatingCount);
            _item.setCoolRank(_tmpCoolRank);
            _item.setMlRank(_tmpMlRank);
            _item.setOfferId(_tmpOfferId);
            _item.setNetworkId(_tmpNetworkId);
            _item.setConverted(_tmpConverted);
            _item.setCategory(_tmpCategory);
            _item.setCategoryEnglish(_tmpCategoryEnglish);
            _item.setRevenue(_tmpRevenue);
            _item.setNewArrival(_tmpIsNewArrival);
            _item.setDid(_tmpDid);
            _item.setImgURL(_tmpImgURL);
            _item.setMixHigh(_tmpMixHigh);
            _item.setDetailsHigh(_tmpDetailsHigh);
            _item.setLoadImg(_tmpLoadImg);
            _item.setPortraitImg(_tmpPortraitImg);
            _item.setLargePortraitImg(_tmpLargePortraitImg);
            _item.setFullImg(_tmpFullImg);
            _item.setVideoURL(_tmpVideoURL);
            _item.setAppLink(_tmpAppLink);
            _item.setEconomyVersion(_tmpEconomyVersion);
            _item.setGameLevel(_tmpGameLevel);
            _item.setGxp(_tmpGxp);
            _item.setGxpForLevel(_tmpGxpForLevel);
            _item.setUnitsRewardedAtLevelUp(_tmpUnitsRewardedAtLevelUp);
            _item.setGameTime(_tmpGameTime);
            _item.setGameTimeForLevel(_tmpGameTimeForLevel);
            _item.setUnitsForLevel(_tmpUnitsForLevel);
            _item.setPxpForLevel(_tmpPxpForLevel);
            _item.setTotalUnitsAvailable(_tmpTotalUnitsAvailable);
            _item.setMaxGameLevel(_tmpMaxGameLevel);
            _item.setFpts(_tmpFpts);
            _item.setLpl(_tmpLpl);
            _item.setUnitMultiplier(_tmpUnitMultiplier);
            _item.setPxpMultiplier(_tmpPxpMultiplier);
            _item.setNew(_tmpIsNew);
            _item.setAppURL(_tmpAppURL);
            _item.setImpressionUrl(_tmpImpressionUrl);
            _item.setFrontEnd(_tmpFrontEnd);
            _item.setInstall(_tmpIsInstall);
            _item.setUnlockTime(_tmpUnlockTime);
            _item.setDiscover(_tmpIsDiscover);
            _item.setSecretDiscover(_tmpIsSecretDiscover);
            _item.setImgList(_tmpImgList);
            _item.setLatestMessage(_tmpLatestMessage);
            _item.setUserLastSaw(_tmpUserLastSaw);
            _item.setMinChatLevel(_tmpMinChatLevel);
            _item.setComingSoonUnlock(_tmpComingSoonUnlock);
            _item.setSearchResult(_tmpIsSearchResult);
            _item.setPinUrl(_tmpPinUrl);
            _item.setPinUrlWide(_tmpPinUrlWide);
            _item.setUnitsDropped(_tmpUnitsDropped);
            _item.setBadgesStatus(_tmpBadgesStatus);
            _item.setTimezone(_tmpTimezone);
            _item.setBadgesUnlocked(_tmpBadgesUnlocked);
            _item.setNumBadges(_tmpNumBadges);
            _item.setNumCompleted(_tmpNumCompleted);
            _item.setBadgeUpdated(_tmpBadgeUpdated);
            _item.setAchievementsEnabled(_tmpAchievementsEnabled);
            _item.setSelected(_tmpSelected);
            _item.setLoyalty(_tmpIsLoyalty);
            _item.setBlackPantherScore(_tmpBlackPantherScore);
            _item.campaign = _tmpCampaign;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as getAllItems: the query is released only when the Flow's callable is
      // collected, never after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Game> getItem(final String pid) {
    // Because of SELECT *, the column order follows the table definition, so the indexes below are
    // looked up by name. LIKE compares ASCII letters without regard to case, and any % or _ in pid
    // acts as a wildcard: "a_c" matches "abc" too.
    final String _sql = "SELECT * FROM games WHERE pid like ?";
    // One placeholder, filled just below before the LiveData is created. The binding then stays
    // fixed for every later run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pid binds NULL. pid LIKE NULL is never true, so the LiveData holds null.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // createLiveData runs the callable when the LiveData becomes active and again after each
    // change to games. false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing. A table lacking one of these
          // columns fails here instead of filling fields with wrong values.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The Game's desc field maps to the column named description; the other names match
          // their fields.
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
          final int _cursorIndexOfCoolRank = CursorUtil.getColumnIndexOrThrow(_cursor, "coolRank");
          final int _cursorIndexOfMlRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mlRank");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          final int _cursorIndexOfConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "converted");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEnglish");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfIsNewArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewArrival");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfImgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imgURL");
          final int _cursorIndexOfMixHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mixHigh");
          final int _cursorIndexOfDetailsHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsHigh");
          final int _cursorIndexOfLoadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "loadImg");
          final int _cursorIndexOfPortraitImg = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitImg");
          final int _cursorIndexOfLargePortraitImg = CursorUtil.getColumnIndexOrThrow(_cursor, "largePortraitImg");
          final int _cursorIndexOfFullImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImg");
          final int _cursorIndexOfVideoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoURL");
          final int _cursorIndexOfAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appLink");
          final int _cursorIndexOfEconomyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "economyVersion");
          final int _cursorIndexOfGameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLevel");
          final int _cursorIndexOfGxp = CursorUtil.getColumnIndexOrThrow(_cursor, "gxp");
          final int _cursorIndexOfGxpForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gxpForLevel");
          final int _cursorIndexOfUnitsRewardedAtLevelUp = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsRewardedAtLevelUp");
          final int _cursorIndexOfGameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTime");
          final int _cursorIndexOfGameTimeForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTimeForLevel");
          final int _cursorIndexOfUnitsForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsForLevel");
          final int _cursorIndexOfPxpForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pxpForLevel");
          final int _cursorIndexOfTotalUnitsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUnitsAvailable");
          final int _cursorIndexOfMaxGameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGameLevel");
          final int _cursorIndexOfFpts = CursorUtil.getColumnIndexOrThrow(_cursor, "fpts");
          final int _cursorIndexOfLpl = CursorUtil.getColumnIndexOrThrow(_cursor, "lpl");
          final int _cursorIndexOfUnitMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMultiplier");
          final int _cursorIndexOfPxpMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "pxpMultiplier");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfAppURL = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
          final int _cursorIndexOfImpressionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionUrl");
          final int _cursorIndexOfFrontEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "frontEnd");
          final int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstall");
          final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
          final int _cursorIndexOfIsDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscover");
          final int _cursorIndexOfIsSecretDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecretDiscover");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessage");
          final int _cursorIndexOfUserLastSaw = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastSaw");
          final int _cursorIndexOfMinChatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "minChatLevel");
          final int _cursorIndexOfComingSoonUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "comingSoonUnlock");
          final int _cursorIndexOfIsSearchResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearchResult");
          final int _cursorIndexOfPinUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pinUrl");
          final int _cursorIndexOfPinUrlWide = CursorUtil.getColumnIndexOrThrow(_cursor, "pinUrlWide");
          final int _cursorIndexOfUnitsDropped = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsDropped");
          final int _cursorIndexOfBadgesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badgesStatus");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfBadgesUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "badgesUnlocked");
          final int _cursorIndexOfNumBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "numBadges");
          final int _cursorIndexOfNumCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "numCompleted");
          final int _cursorIndexOfBadgeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeUpdated");
          final int _cursorIndexOfAchievementsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementsEnabled");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfIsLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoyalty");
          final int _cursorIndexOfBlackPantherScore = CursorUtil.getColumnIndexOrThrow(_cursor, "blackPantherScore");
          final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
          // Only the first row is read. If the LIKE pattern matches several games, the rest are
          // ignored, and which one comes first is not fixed because there is no ORDER BY.
          final Game _result;
          // moveToFirst returns false on an empty result, which leads to the null branch at the
          // end.
          if (_cursor.moveToFirst()) {
            final String _tmpPackageNumber;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPackageNumber = null;
            } else {
              _tmpPackageNumber = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final double _tmpCoolRank;
            _tmpCoolRank = _cursor.getDouble(_cursorIndexOfCoolRank);
            final double _tmpMlRank;
            _tmpMlRank = _cursor.getDouble(_cursorIndexOfMlRank);
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpNetworkId;
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _tmpNetworkId = null;
            } else {
              _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
            }
            final boolean _tmpConverted;
            final int _convertedInt;
            _convertedInt = _cursor.getInt(_cursorIndexOfConverted);
            // Flags are decoded with != 0 here as in the list readers, so a stored 1 gives true.
            _tmpConverted = _convertedInt != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryEnglish;
            if (_cursor.isNull(_cursorIndexOfCategoryEnglish)) {
              _tmpCategoryEnglish = null;
            } else {
              _tmpCategoryEnglish = _cursor.getString(_cursorIndexOfCategoryEnglish);
            }
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final boolean _tmpIsNewArrival;
            final int _newArrivalInt;
            _newArrivalInt = _cursor.getInt(_cursorIndexOfIsNewArrival);
            _tmpIsNewArrival = _newArrivalInt != 0;
            final String _tmpDid;
            if (_cursor.isNull(_cursorIndexOfDid)) {
              _tmpDid = null;
            } else {
              _tmpDid = _cursor.getString(_cursorIndexOfDid);
            }
            final String _tmpImgURL;
            if (_cursor.isNull(_cursorIndexOfImgURL)) {
              _tmpImgURL = null;
            } else {
              _tmpImgURL = _cursor.getString(_cursorIndexOfImgURL);
            }
            final String _tmpMixHigh;
            if (_cursor.isNull(_cursorIndexOfMixHigh)) {
              _tmpMixHigh = null;
            } else {
              _tmpMixHigh = _cursor.getString(_cursorIndexOfMixHigh);
            }
            final String _tmpDetailsHigh;
            if (_cursor.isNull(_cursorIndexOfDetailsHigh)) {
              _tmpDetailsHigh = null;
            } else {
              _tmpDetailsHigh = _cursor.getString(_cursorIndexOfDetailsHigh);
            }
            final String _tmpLoadImg;
            if (_cursor.isNull(_cursorIndexOfLoadImg)) {
              _tmpLoadImg = null;
            } else {
              _tmpLoadImg = _cursor.getString(_cursorIndexOfLoadImg);
            }
            final String _tmpPortraitImg;
            if (_cursor.isNull(_cursorIndexOfPortraitImg)) {
              _tmpPortraitImg = null;
            } else {
              _tmpPortraitImg = _cursor.getString(_cursorIndexOfPortraitImg);
            }
            final String _tmpLargePortraitImg;
            if (_cursor.isNull(_cursorIndexOfLargePortraitImg)) {
              _tmpLargePortraitImg = null;
            } else {
              _tmpLargePortraitImg = _cursor.getString(_cursorIndexOfLargePortraitImg);
            }
            final String _tmpFullImg;
            if (_cursor.isNull(_cursorIndexOfFullImg)) {
              _tmpFullImg = null;
            } else {
              _tmpFullImg = _cursor.getString(_cursorIndexOfFullImg);
            }
            final String _tmpVideoURL;
            if (_cursor.isNull(_cursorIndexOfVideoURL)) {
              _tmpVideoURL = null;
            } else {
              _tmpVideoURL = _cursor.getString(_cursorIndexOfVideoURL);
            }
            final String _tmpAppLink;
            if (_cursor.isNull(_cursorIndexOfAppLink)) {
              _tmpAppLink = null;
            } else {
              _tmpAppLink = _cursor.getString(_cursorIndexOfAppLink);
            }
            final int _tmpEconomyVersion;
            _tmpEconomyVersion = _cursor.getInt(_cursorIndexOfEconomyVersion);
            final int _tmpGameLevel;
            _tmpGameLevel = _cursor.getInt(_cursorIndexOfGameLevel);
            final int _tmpGxp;
            _tmpGxp = _cursor.getInt(_cursorIndexOfGxp);
            final int _tmpGxpForLevel;
            _tmpGxpForLevel = _cursor.getInt(_cursorIndexOfGxpForLevel);
            final int _tmpUnitsRewardedAtLevelUp;
            _tmpUnitsRewardedAtLevelUp = _cursor.getInt(_cursorIndexOfUnitsRewardedAtLevelUp);
            final long _tmpGameTime;
            _tmpGameTime = _cursor.getLong(_cursorIndexOfGameTime);
            final long _tmpGameTimeForLevel;
            _tmpGameTimeForLevel = _cursor.getLong(_cursorIndexOfGameTimeForLevel);
            final int _tmpUnitsForLevel;
            _tmpUnitsForLevel = _cursor.getInt(_cursorIndexOfUnitsForLevel);
            final int _tmpPxpForLevel;
            _tmpPxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel);
            final int _tmpTotalUnitsAvailable;
            _tmpTotalUnitsAvailable = _cursor.getInt(_cursorIndexOfTotalUnitsAvailable);
            final int _tmpMaxGameLevel;
            _tmpMaxGameLevel = _cursor.getInt(_cursorIndexOfMaxGameLevel);
            final long _tmpFpts;
            _tmpFpts = _cursor.getLong(_cursorIndexOfFpts);
            final long _tmpLpl;
            _tmpLpl = _cursor.getLong(_cursorIndexOfLpl);
            final double _tmpUnitMultiplier;
            _tmpUnitMultiplier = _cursor.getDouble(_cursorIndexOfUnitMultiplier);
            final double _tmpPxpMultiplier;
            _tmpPxpMultiplier = _cursor.getDouble(_cursorIndexOfPxpMultiplier);
            final boolean _tmpIsNew;
            final int _isNewInt;
            _isNewInt = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _isNewInt != 0;
            final String _tmpAppURL;
            if (_cursor.isNull(_cursorIndexOfAppURL)) {
              _tmpAppURL = null;
            } else {
              _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
            }
            final String _tmpImpressionUrl;
            if (_cursor.isNull(_cursorIndexOfImpressionUrl)) {
              _tmpImpressionUrl = null;
            } else {
              _tmpImpressionUrl = _cursor.getString(_cursorIndexOfImpressionUrl);
            }
            final boolean _tmpFrontEnd;
            final int _frontEndInt;
            _frontEndInt = _cursor.getInt(_cursorIndexOfFrontEnd);
            _tmpFrontEnd = _frontEndInt != 0;
            final boolean _tmpIsInstall;
            final int _installInt;
            _installInt = _cursor.getInt(_cursorIndexOfIsInstall);
            _tmpIsInstall = _installInt != 0;
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final boolean _tmpIsDiscover;
            final int _discoverInt;
            _discoverInt = _cursor.getInt(_cursorIndexOfIsDiscover);
            _tmpIsDiscover = _discoverInt != 0;
            final boolean _tmpIsSecretDiscover;
            final int _secretDiscoverInt;
            _secretDiscoverInt = _cursor.getInt(_cursorIndexOfIsSecretDiscover);
            _tmpIsSecretDiscover = _secretDiscoverInt != 0;
            final List<String> _tmpImgList;
            final String _imgListString;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _imgListString = null;
            } else {
              _imgListString = _cursor.getString(_cursorIndexOfImgList);
            }
            // The image list and campaign are rebuilt by the same converters the list readers use.
            _tmpImgList = Converters.INSTANCE.stringsToListOfStrings(_imgListString);
            final long _tmpLatestMessage;
            _tmpLatestMessage = _cursor.getLong(_cursorIndexOfLatestMessage);
            final long _tmpUserLastSaw;
            _tmpUserLastSaw = _cursor.getLong(_cursorIndexOfUserLastSaw);
            final int _tmpMinChatLevel;
            _tmpMinChatLevel = _cursor.getInt(_cursorIndexOfMinChatLevel);
            final long _tmpComingSoonUnlock;
            _tmpComingSoonUnlock = _cursor.getLong(_cursorIndexOfComingSoonUnlock);
            final boolean _tmpIsSearchResult;
            final int _searchResultInt;
            _searchResultInt = _cursor.getInt(_cursorIndexOfIsSearchResult);
            _tmpIsSearchResult = _searchResultInt != 0;
            final String _tmpPinUrl;
            if (_cursor.isNull(_cursorIndexOfPinUrl)) {
              _tmpPinUrl = null;
            } else {
              _tmpPinUrl = _cursor.getString(_cursorIndexOfPinUrl);
            }
            final String _tmpPinUrlWide;
            if (_cursor.isNull(_cursorIndexOfPinUrlWide)) {
              _tmpPinUrlWide = null;
            } else {
              _tmpPinUrlWide = _cursor.getString(_cursorIndexOfPinUrlWide);
            }
            final boolean _tmpUnitsDropped;
            final int _unitsDroppedInt;
            _unitsDroppedInt = _cursor.getInt(_cursorIndexOfUnitsDropped);
            _tmpUnitsDropped = _unitsDroppedInt != 0;
            final int _tmpBadgesStatus;
            _tmpBadgesStatus = _cursor.getInt(_cursorIndexOfBadgesStatus);
            final int _tmpTimezone;
            _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
            final boolean _tmpBadgesUnlocked;
            final int _badgesUnlockedInt;
            _badgesUnlockedInt = _cursor.getInt(_cursorIndexOfBadgesUnlocked);
            _tmpBadgesUnlocked = _badgesUnlockedInt != 0;
            final int _tmpNumBadges;
            _tmpNumBadges = _cursor.getInt(_cursorIndexOfNumBadges);
            final int _tmpNumCompleted;
            _tmpNumCompleted = _cursor.getInt(_cursorIndexOfNumCompleted);
            final String _tmpBadgeUpdated;
            if (_cursor.isNull(_cursorIndexOfBadgeUpdated)) {
              _tmpBadgeUpdated = null;
            } else {
              _tmpBadgeUpdated = _cursor.getString(_cursorIndexOfBadgeUpdated);
            }
            final boolean _tmpAchievementsEnabled;
            final int _achievementsEnabledInt;
            _achievementsEnabledInt = _cursor.getInt(_cursorIndexOfAchievementsEnabled);
            _tmpAchievementsEnabled = _achievementsEnabledInt != 0;
            final boolean _tmpSelected;
            final int _selectedInt;
            _selectedInt = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _selectedInt != 0;
            final boolean _tmpIsLoyalty;
            final int _loyaltyInt;
            _loyaltyInt = _cursor.getInt(_cursorIndexOfIsLoyalty);
            _tmpIsLoyalty = _loyaltyInt != 0;
            final double _tmpBlackPantherScore;
            _tmpBlackPantherScore = _cursor.getDouble(_cursorIndexOfBlackPantherScore);
            final Campaign _tmpCampaign;
            final String _campaignString;
            if (_cursor.isNull(_cursorIndexOfCampaign)) {
              _campaignString = null;
            } else {
              _campaignString = _cursor.getString(_cursorIndexOfCampaign);
            }
            _tmpCampaign = Converters.INSTANCE.stringToCampaign(_campaignString);
            // Filled field by field with setters, in the same order as the list readers.
            _result = new Game();
            _result.setPackageNumber(_tmpPackageNumber);
            _result.setTitle(_tmpTitle);
            _result.setDesc(_tmpDesc);
            _result.setRating(_tmpRating);
            _result.setRatingCount(_tmpRatingCount);
            _result.setCoolRank(_tmpCoolRank);
            _result.setMlRank(_tmpMlRank);
            _result.setOfferId(_tmpOfferId);
            _result.setNetworkId(_tmpNetworkId);
            _result.setConverted(_tmpConverted);
            _result.setCategory(_tmpCategory);
            _result.setCategoryEnglish(_tmpCategoryEnglish);
            _result.setRevenue(_tmpRevenue);
            _result.setNewArrival(_tmpIsNewArrival);
            _result.setDid(_tmpDid);
            _result.setImgURL(_tmpImgURL);
            _result.setMixHigh(_tmpMixHigh);
            _result.setDetailsHigh(_tmpDetailsHigh);
            _result.setLoadImg(_tmpLoadImg);
            _result.setPortraitImg(_tmpPortraitImg);
            _result.setLargePortraitImg(_tmpLargePortraitImg);
            _result.setFullImg(_tmpFullImg);
            _result.setVideoURL(_tmpVideoURL);
            _result.setAppLink(_tmpAppLink);
            _result.setEconomyVersion(_tmpEconomyVersion);
            _result.setGameLevel(_tmpGameLevel);
            _result.setGxp(_tmpGxp);
            _result.setGxpForLevel(_tmpGxpForLevel);
            _result.setUnitsRewardedAtLevelUp(_tmpUnitsRewardedAtLevelUp);
            _result.setGameTime(_tmpGameTime);
            _result.setGameTimeForLevel(_tmpGameTimeForLevel);
            _result.setUnitsForLevel(_tmpUnitsForLevel);
            _result.setPxpForLevel(_tmpPxpForLevel);
            _result.setTotalUnitsAvailable(_tmpTotalUnitsAvailable);
            _result.setMaxGameLevel(_tmpMaxGameLevel);
            _result.setFpts(_tmpFpts);
            _result.setLpl(_tmpLpl);
            _result.setUnitMultiplier(_tmpUnitMultiplier);
            _result.setPxpMultiplier(_tmpPxpMultiplier);
            _result.setNew(_tmpIsNew);
            _result.setAppURL(_tmpAppURL);
            _result.setImpressionUrl(_tmpImpressionUrl);
            _result.setFrontEnd(_tmpFrontEnd);
            _result.setInstall(_tmpIsInstall);
            _result.setUnlockTime(_tmpUnlockTime);
            _result.setDiscover(_tmpIsDiscover);
            _result.setSecretDiscover(_tmpIsSecretDiscover);
            _result.setImgList(_tmpImgList);
            _result.setLatestMessage(_tmpLatestMessage);
            _result.setUserLastSaw(_tmpUserLastSaw);
            _result.setMinChatLevel(_tmpMinChatLevel);
            _result.setComingSoonUnlock(_tmpComingSoonUnlock);
            _result.setSearchResult(_tmpIsSearchResult);
            _result.setPinUrl(_tmpPinUrl);
            _result.setPinUrlWide(_tmpPinUrlWide);
            _result.setUnitsDropped(_tmpUnitsDropped);
            _result.setBadgesStatus(_tmpBadgesStatus);
            _result.setTimezone(_tmpTimezone);
            _result.setBadgesUnlocked(_tmpBadgesUnlocked);
            _result.setNumBadges(_tmpNumBadges);
            _result.setNumCompleted(_tmpNumCompleted);
            _result.setBadgeUpdated(_tmpBadgeUpdated);
            _result.setAchievementsEnabled(_tmpAchievementsEnabled);
            _result.setSelected(_tmpSelected);
            _result.setLoyalty(_tmpIsLoyalty);
            _result.setBlackPantherScore(_tmpBlackPantherScore);
            _result.campaign = _tmpCampaign;
          } else {
            // No match gives null rather than an exception, so observers have to handle a null
            // value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released when the callable is collected, because every run of this LiveData
      // reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getItemAsync(final String pid, final Continuation<? super Game> continuation) {
    // Uses the same SELECT * with LIKE as getItem, so the same pattern and case rules apply to
    // pid.
    final String _sql = "SELECT * FROM games WHERE pid like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pid binds NULL, which matches nothing, so the call returns null.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // The signal is handed to CoroutinesRoom.execute together with the callable, tying the call to
    // the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks the call as a read, so it does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, as in getItem, because SELECT * doesn't fix their
          // positions.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
          final int _cursorIndexOfCoolRank = CursorUtil.getColumnIndexOrThrow(_cursor, "coolRank");
          final int _cursorIndexOfMlRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mlRank");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          final int _cursorIndexOfConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "converted");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEnglish");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfIsNewArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewArrival");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfImgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imgURL");
          final int _cursorIndexOfMixHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mixHigh");
          final int _cursorIndexOfDetailsHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsHigh");
          final int _cursorIndexOfLoadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "loadImg");
          final int _cursorIndexOfPortraitImg = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitImg");
          final int _cursorIndexOfLargePortraitImg = CursorUtil.getColumnIndexOrThrow(_cursor, "largePortraitImg");
          final int _cursorIndexOfFullImg = CursorUtil.getColumnIndexOrThrow(_cursor, "fullImg");
          final int _cursorIndexOfVideoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoURL");
          final int _cursorIndexOfAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appLink");
          final int _cursorIndexOfEconomyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "economyVersion");
          final int _cursorIndexOfGameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gameLevel");
          final int _cursorIndexOfGxp = CursorUtil.getColumnIndexOrThrow(_cursor, "gxp");
          final int _cursorIndexOfGxpForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gxpForLevel");
          final int _cursorIndexOfUnitsRewardedAtLevelUp = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsRewardedAtLevelUp");
          final int _cursorIndexOfGameTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTime");
          final int _cursorIndexOfGameTimeForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTimeForLevel");
          final int _cursorIndexOfUnitsForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsForLevel");
          final int _cursorIndexOfPxpForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pxpForLevel");
          final int _cursorIndexOfTotalUnitsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUnitsAvailable");
          final int _cursorIndexOfMaxGameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGameLevel");
          final int _cursorIndexOfFpts = CursorUtil.getColumnIndexOrThrow(_cursor, "fpts");
          final int _cursorIndexOfLpl = CursorUtil.getColumnIndexOrThrow(_cursor, "lpl");
          final int _cursorIndexOfUnitMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMultiplier");
          final int _cursorIndexOfPxpMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "pxpMultiplier");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfAppURL = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
          final int _cursorIndexOfImpressionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionUrl");
          final int _cursorIndexOfFrontEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "frontEnd");
          final int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstall");
          final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
          final int _cursorIndexOfIsDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscover");
          final int _cursorIndexOfIsSecretDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecretDiscover");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessage");
          final int _cursorIndexOfUserLastSaw = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastSaw");
          final int _cursorIndexOfMinChatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "minChatLevel");
          final int _cursorIndexOfComingSoonUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "comingSoonUnlock");
          final int _cursorIndexOfIsSearchResult = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearchResult");
          final int _cursorIndexOfPinUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pinUrl");
          final int _cursorIndexOfPinUrlWide = CursorUtil.getColumnIndexOrThrow(_cursor, "pinUrlWide");
          final int _cursorIndexOfUnitsDropped = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsDropped");
          final int _cursorIndexOfBadgesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badgesStatus");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfBadgesUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "badgesUnlocked");
          final int _cursorIndexOfNumBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "numBadges");
          final int _cursorIndexOfNumCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "numCompleted");
          final int _cursorIndexOfBadgeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeUpdated");
          final int _cursorIndexOfAchievementsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementsEnabled");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfIsLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoyalty");
          final int _cursorIndexOfBlackPantherScore = CursorUtil.getColumnIndexOrThrow(_cursor, "blackPantherScore");
          final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
          // Only the first matching row is mapped; any further rows are ignored.
          final Game _result;
          // An empty cursor skips straight to the null result.
          if (_cursor.moveToFirst()) {
            final String _tmpPackageNumber;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPackageNumber = null;
            } else {
              _tmpPackageNumber = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final double _tmpCoolRank;
            _tmpCoolRank = _cursor.getDouble(_cursorIndexOfCoolRank);
            final double _tmpMlRank;
            _tmpMlRank = _cursor.getDouble(_cursorIndexOfMlRank);
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpNetworkId;
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _tmpNetworkId = null;
            } else {
              _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
            }
            final boolean _tmpConverted;
            final int _convertedInt;
            _convertedInt = _cursor.getInt(_cursorIndexOfConverted);
            _tmpConverted = _convertedInt != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryEnglish;
            if (_cursor.isNull(_cursorIndexOfCategoryEnglish)) {
              _tmpCategoryEnglish = null;
            } else {
              _tmpCategoryEnglish = _cursor.getString(_cursorIndexOfCategoryEnglish);
            }
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final boolean _tmpIsNewArrival;
            final int _newArrivalInt;
            _newArrivalInt = _cursor.getInt(_cursorIndexOfIsNewArrival);
            _tmpIsNewArrival = _newArrivalInt != 0;
            final String _tmpDid;
            if (_cursor.isNull(_cursorIndexOfDid)) {
              _tmpDid = null;
            } else {
              _tmpDid = _cursor.getString(_cursorIndexOfDid);
            }
            final String _tmpImgURL;
            if (_cursor.isNull(_cursorIndexOfImgURL)) {
              _tmpImgURL = null;
            } else {
              _tmpImgURL = _cursor.getString(_cursorIndexOfImgURL);
            }
            final String _tmpMixHigh;
            if (_cursor.isNull(_cursorIndexOfMixHigh)) {
              _tmpMixHigh = null;
            } else {
              _tmpMixHigh = _cursor.getString(_cursorIndexOfMixHigh);
            }
            final String _tmpDetailsHigh;
            if (_cursor.isNull(_cursorIndexOfDetailsHigh)) {
              _tmpDetailsHigh = null;
            } else {
              _tmpDetailsHigh = _cursor.getString(_cursorIndexOfDetailsHigh);
            }
            final String _tmpLoadImg;
            if (_cursor.isNull(_cursorIndexOfLoadImg)) {
              _tmpLoadImg = null;
            } else {
              _tmpLoadImg = _cursor.getString(_cursorIndexOfLoadImg);
            }
            final String _tmpPortraitImg;
            if (_cursor.isNull(_cursorIndexOfPortraitImg)) {
              _tmpPortraitImg = null;
            } else {
              _tmpPortraitImg = _cursor.getString(_cursorIndexOfPortraitImg);
            }
            final String _tmpLargePortraitImg;
            if (_cursor.isNull(_cursorIndexOfLargePortraitImg)) {
              _tmpLargePortraitImg = null;
            } else {
              _tmpLargePortraitImg = _cursor.getString(_cursorIndexOfLargePortraitImg);
            }
            final String _tmpFullImg;
            if (_cursor.isNull(_cursorIndexOfFullImg)) {
              _tmpFullImg = null;
            } else {
              _tmpFullImg = _cursor.getString(_cursorIndexOfFullImg);
            }
            final String _tmpVideoURL;
            if (_cursor.isNull(_cursorIndexOfVideoURL)) {
              _tmpVideoURL = null;
            } else {
              _tmpVideoURL = _cursor.getString(_cursorIndexOfVideoURL);
            }
            final String _tmpAppLink;
            if (_cursor.isNull(_cursorIndexOfAppLink)) {
              _tmpAppLink = null;
            } else {
              _tmpAppLink = _cursor.getString(_cursorIndexOfAppLink);
            }
            final int _tmpEconomyVersion;
            _tmpEconomyVersion = _cursor.getInt(_cursorIndexOfEconomyVersion);
            final int _tmpGameLevel;
            _tmpGameLevel = _cursor.getInt(_cursorIndexOfGameLevel);
            final int _tmpGxp;
            _tmpGxp = _cursor.getInt(_cursorIndexOfGxp);
            final int _tmpGxpForLevel;
            _tmpGxpForLevel = _cursor.getInt(_cursorIndexOfGxpForLevel);
            final int _tmpUnitsRewardedAtLevelUp;
            _tmpUnitsRewardedAtLevelUp = _cursor.getInt(_cursorIndexOfUnitsRewardedAtLevelUp);
            final long _tmpGameTime;
            _tmpGameTime = _cursor.getLong(_cursorIndexOfGameTime);
            final long _tmpGameTimeForLevel;
            _tmpGameTimeForLevel = _cursor.getLong(_cursorIndexOfGameTimeForLevel);
            final int _tmpUnitsForLevel;
            _tmpUnitsForLevel = _cursor.getInt(_cursorIndexOfUnitsForLevel);
            final int _tmpPxpForLevel;
            _tmpPxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel);
            final int _tmpTotalUnitsAvailable;
            _tmpTotalUnitsAvailable = _cursor.getInt(_cursorIndexOfTotalUnitsAvailable);
            final int _tmpMaxGameLevel;
            _tmpMaxGameLevel = _cursor.getInt(_cursorIndexOfMaxGameLevel);
            final long _tmpFpts;
            _tmpFpts = _cursor.getLong(_cursorIndexOfFpts);
            final long _tmpLpl;
            _tmpLpl = _cursor.getLong(_cursorIndexOfLpl);
            final double _tmpUnitMultiplier;
            _tmpUnitMultiplier = _cursor.getDouble(_cursorIndexOfUnitMultiplier);
            final double _tmpPxpMultiplier;
            _tmpPxpMultiplier = _cursor.getDouble(_cursorIndexOfPxpMultiplier);
            final boolean _tmpIsNew;
            final int _isNewInt;
            _isNewInt = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _isNewInt != 0;
            final String _tmpAppURL;
            if (_cursor.isNull(_cursorIndexOfAppURL)) {
              _tmpAppURL = null;
            } else {
              _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
            }
            final String _tmpImpressionUrl;
            if (_cursor.isNull(_cursorIndexOfImpressionUrl)) {
              _tmpImpressionUrl = null;
            } else {
              _tmpImpressionUrl = _cursor.getString(_cursorIndexOfImpressionUrl);
            }
            final boolean _tmpFrontEnd;
            final int _frontEndInt;
            _frontEndInt = _cursor.getInt(_cursorIndexOfFrontEnd);
            _tmpFrontEnd = _frontEndInt != 0;
            final boolean _tmpIsInstall;
            final int _installInt;
            _installInt = _cursor.getInt(_cursorIndexOfIsInstall);
            _tmpIsInstall = _installInt != 0;
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final boolean _tmpIsDiscover;
            final int _discoverInt;
            _discoverInt = _cursor.getInt(_cursorIndexOfIsDiscover);
            _tmpIsDiscover = _discoverInt != 0;
            final boolean _tmpIsSecretDiscover;
            final int _secretDiscoverInt;
            _secretDiscoverInt = _cursor.getInt(_cursorIndexOfIsSecretDiscover);
            _tmpIsSecretDiscover = _secretDiscoverInt != 0;
            final List<String> _tmpImgList;
            final String _imgListString;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _imgListString = null;
            } else {
              _imgListString = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = Converters.INSTANCE.stringsToListOfStrings(_imgListString);
            final long _tmpLatestMessage;
            _tmpLatestMessage = _cursor.getLong(_cursorIndexOfLatestMessage);
            final long _tmpUserLastSaw;
            _tmpUserLastSaw = _cursor.getLong(_cursorIndexOfUserLastSaw);
            final int _tmpMinChatLevel;
            _tmpMinChatLevel = _cursor.getInt(_cursorIndexOfMinChatLevel);
            final long _tmpComingSoonUnlock;
            _tmpComingSoonUnlock = _cursor.getLong(_cursorIndexOfComingSoonUnlock);
            final boolean _tmpIsSearchResult;
            final int _searchResultInt;
            _searchResultInt = _cursor.getInt(_cursorIndexOfIsSearchResult);
            _tmpIsSearchResult = _searchResultInt != 0;
            final String _tmpPinUrl;
            if (_cursor.isNull(_cursorIndexOfPinUrl)) {
              _tmpPinUrl = null;
            } else {
              _tmpPinUrl = _cursor.getString(_cursorIndexOfPinUrl);
            }
            final String _tmpPinUrlWide;
            if (_cursor.isNull(_cursorIndexOfPinUrlWide)) {
              _tmpPinUrlWide = null;
            } else {
              _tmpPinUrlWide = _cursor.getString(_cursorIndexOfPinUrlWide);
            }
            final boolean _tmpUnitsDropped;
            final int _unitsDroppedInt;
            _unitsDroppedInt = _cursor.getInt(_cursorIndexOfUnitsDropped);
            _tmpUnitsDropped = _unitsDroppedInt != 0;
            final int _tmpBadgesStatus;
            _tmpBadgesStatus = _cursor.getInt(_cursorIndexOfBadgesStatus);
            final int _tmpTimezone;
            _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
            final boolean _tmpBadgesUnlocked;
            final int _badgesUnlockedInt;
            _badgesUnlockedInt = _cursor.getInt(_cursorIndexOfBadgesUnlocked);
            _tmpBadgesUnlocked = _badgesUnlockedInt != 0;
            final int _tmpNumBadges;
            _tmpNumBadges = _cursor.getInt(_cursorIndexOfNumBadges);
            final int _tmpNumCompleted;
            _tmpNumCompleted = _cursor.getInt(_cursorIndexOfNumCompleted);
            final String _tmpBadgeUpdated;
            if (_cursor.isNull(_cursorIndexOfBadgeUpdated)) {
              _tmpBadgeUpdated = null;
            } else {
              _tmpBadgeUpdated = _cursor.getString(_cursorIndexOfBadgeUpdated);
            }
            final boolean _tmpAchievementsEnabled;
            final int _achievementsEnabledInt;
            _achievementsEnabledInt = _cursor.getInt(_cursorIndexOfAchievementsEnabled);
            _tmpAchievementsEnabled = _achievementsEnabledInt != 0;
            final boolean _tmpSelected;
            final int _selectedInt;
            _selectedInt = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _selectedInt != 0;
            final boolean _tmpIsLoyalty;
            final int _loyaltyInt;
            _loyaltyInt = _cursor.getInt(_cursorIndexOfIsLoyalty);
            _tmpIsLoyalty = _loyaltyInt != 0;
            final double _tmpBlackPantherScore;
            _tmpBlackPantherScore = _cursor.getDouble(_cursorIndexOfBlackPantherScore);
            final Campaign _tmpCampaign;
            final String _campaignString;
            if (_cursor.isNull(_cursorIndexOfCampaign)) {
              _campaignString = null;
            } else {
              _campaignString = _cursor.getString(_cursorIndexOfCampaign);
            }
            _tmpCampaign = Converters.INSTANCE.stringToCampaign(_campaignString);
            // Built and filled in the same way as in getItem.
            _result = new Game();
            _result.setPackageNumber(_tmpPackageNumber);
            _result.setTitle(_tmpTitle);
            _result.setDesc(_tmpDesc);
            _result.setRating(_tmpRating);
            _result.setRatingCount(_tmpRatingCount);
            _result.setCoolRank(_tmpCoolRank);
            _result.setMlRank(_tmpMlRank);
            _result.setOfferId(_tmpOfferId);
            _result.setNetworkId(_tmpNetworkId);
            _result.setConverted(_tmpConverted);
            _result.setCategory(_tmpCategory);
            _result.setCategoryEnglish(_tmpCategoryEnglish);
            _result.setRevenue(_tmpRevenue);
            _result.setNewArrival(_tmpIsNewArrival);
            _result.setDid(_tmpDid);
            _result.setImgURL(_tmpImgURL);
            _result.setMixHigh(_tmpMixHigh);
            _result.setDetailsHigh(_tmpDetailsHigh);
            _result.setLoadImg(_tmpLoadImg);
            _result.setPortraitImg(_tmpPortraitImg);
            _result.setLargePortraitImg(_tmpLargePortraitImg);
            _result.setFullImg(_tmpFullImg);
            _result.setVideoURL(_tmpVideoURL);
            _result.setAppLink(_tmpAppLink);
            _result.setEconomyVersion(_tmpEconomyVersion);
            _result.setGameLevel(_tmpGameLevel);
            _result.setGxp(_tmpGxp);
            _result.setGxpForLevel(_tmpGxpForLevel);
            _result.setUnitsRewardedAtLevelUp(_tmpUnitsRewardedAtLevelUp);
            _result.setGameTime(_tmpGameTime);
            _result.setGameTimeForLevel(_tmpGameTimeForLevel);
            _result.setUnitsForLevel(_tmpUnitsForLevel);
            _result.setPxpForLevel(_tmpPxpForLevel);
            _result.setTotalUnitsAvailable(_tmpTotalUnitsAvailable);
            _result.setMaxGameLevel(_tmpMaxGameLevel);
            _result.setFpts(_tmpFpts);
            _result.setLpl(_tmpLpl);
            _result.setUnitMultiplier(_tmpUnitMultiplier);
            _result.setPxpMultiplier(_tmpPxpMultiplier);
            _result.setNew(_tmpIsNew);
            _result.setAppURL(_tmpAppURL);
            _result.setImpressionUrl(_tmpImpressionUrl);
            _result.setFrontEnd(_tmpFrontEnd);
            _result.setInstall(_tmpIsInstall);
            _result.setUnlockTime(_tmpUnlockTime);
            _result.setDiscover(_tmpIsDiscover);
            _result.setSecretDiscover(_tmpIsSecretDiscover);
            _result.setImgList(_tmpImgList);
            _result.setLatestMessage(_tmpLatestMessage);
            _result.setUserLastSaw(_tmpUserLastSaw);
            _result.setMinChatLevel(_tmpMinChatLevel);
            _result.setComingSoonUnlock(_tmpComingSoonUnlock);
            _result.setSearchResult(_tmpIsSearchResult);
            _result.setPinUrl(_tmpPinUrl);
            _result.setPinUrlWide(_tmpPinUrlWide);
            _result.setUnitsDropped(_tmpUnitsDropped);
            _result.setBadgesStatus(_tmpBadgesStatus);
            _result.setTimezone(_tmpTimezone);
            _result.setBadgesUnlocked(_tmpBadgesUnlocked);
            _result.setNumBadges(_tmpNumBadges);
            _result.setNumCompleted(_tmpNumCompleted);
            _result.setBadgeUpdated(_tmpBadgeUpdated);
            _result.setAchievementsEnabled(_tmpAchievementsEnabled);
            _result.setSelected(_tmpSelected);
            _result.setLoyalty(_tmpIsLoyalty);
            _result.setBlackPantherScore(_tmpBlackPantherScore);
            _result.campaign = _tmpCampaign;
          } else {
            // No row matched, so null is returned to the suspended caller.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query is released right away, because this
          // statement serves a single run and is never reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<GameToUpdateMixlist> getItemToUpdateMixlist(final String pid) {
    // Only three columns are selected, so the row is read by fixed positions: 0 is pid, 1
    // unitMultiplier and 2 campaign. The LIKE rules from getItem apply to pid here too.
    final String _sql = "SELECT pid, unitMultiplier, campaign FROM games WHERE pid like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Still invalidated by any change to games, including changes to columns this query doesn't
    // select, so observers may get a value equal to the previous one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<GameToUpdateMixlist>() {
      @Override
      public GameToUpdateMixlist call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GameToUpdateMixlist _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPid;
            // A NULL pid gives null in the result.
            if (_cursor.isNull(0)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(0);
            }
            final double _tmpUnitMultiplier;
            // A NULL unitMultiplier reads as 0.0, since getDouble is used without a null check.
            _tmpUnitMultiplier = _cursor.getDouble(1);
            final Campaign _tmpCampaign;
            final String _campaignString;
            if (_cursor.isNull(2)) {
              _campaignString = null;
            } else {
              _campaignString = _cursor.getString(2);
            }
            // The campaign text is decoded with the same converter the full-row readers use.
            _tmpCampaign = Converters.INSTANCE.stringToCampaign(_campaignString);
            // Built through its constructor, with arguments in the order pid, multiplier,
            // campaign.
            _result = new GameToUpdateMixlist(_tmpPid,_tmpUnitMultiplier,_tmpCampaign);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is collected, like the other LiveData reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final Game item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction wraps this single insert so it commits or rolls back as one unit. An
        // exception skips setTransactionSuccessful and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // Binds all 67 values through the ignore adapter, runs the statement and reads back the
          // row id.
          final Long _result = __insertOrIgnoreAdapterOfGame.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replace(final Game item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replace adapter, so unlike insert this call overwrites an existing game with
          // the same key.
          final Long _result = __insertionAdapterOfGame.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceItems(final List<? extends Game> item,
      final Continuation<? super Unit> continuation) {
    // withTransaction makes every DAO call made by that body share one transaction. That
    // transaction is committed only if the body finishes without throwing; otherwise all its
    // writes are rolled back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Passes this instance as the receiver, so the default body's calls reach the methods of
        // this class and join the open transaction.
        return GameDao.DefaultImpls.replaceItems(GameDao_Impl.this, item, __cont);
      }
    }, continuation);
  }

  @Override
  public Object update(final Game item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the item through the update adapter and runs the UPDATE. The count of
          // affected rows is dropped.
          __updateAdapterOfGame.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsert(final Game item, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Routes through this instance, so the default body's insert, update or replace calls use
        // the adapters above.
        return GameDao.DefaultImpls.upsert(GameDao_Impl.this, item, __cont);
      }
    }, continuation);
  }

  @Override
  public Object upsert(final List<? extends Game> item, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Passes the list unchanged; how items are matched and written is decided by the default
        // body.
        return GameDao.DefaultImpls.upsert(GameDao_Impl.this, item, __cont);
      }
    }, continuation);
  }
}
