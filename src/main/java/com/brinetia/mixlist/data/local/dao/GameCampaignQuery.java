/*
 * Runs one prepared query and turns its first result row into a GameWithCampaign made of a Game, a
 * Campaign and a list of live-ops events. call() opens a transaction on the database behind the
 * DAO and makes a first pass over every row, gathering each distinct offer id into a map. It hands
 * that map to the DAO, then rewinds and decodes only the first row, looking its event list up in
 * the same map. Columns are found by name, so the query must select every column listed. The
 * cursor is closed and the statement released before the transaction ends, and call() returns null
 * when there are no rows.
 */
package com.brinetia.mixlist.data.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import com.brinetia.mixlist.data.local.entity.data.Campaign;
import com.brinetia.mixlist.data.local.entity.data.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import unnamed.GameWithCampaign;
import com.brinetia.game.data.local.converter.Converters;
import unnamed.PooledStatementBindings;
/**
 * Implements Callable, so the whole read-and-decode runs as one unit of work on whichever thread
 * invokes call().
 */
class GameCampaignQuery implements Callable<GameWithCampaign> {
  /**
   * Holds the DAO. call() reaches the database only through GameCampaignDao.databaseOf(__db), and
   * also passes this DAO to fetchLiveOpsEventsFor.
   */
  public final GameCampaignDao __db;
  /**
   * The statement that call() runs. call() releases it in its inner finally block whether or not
   * reading succeeds, so each instance of this class serves a single call.
   */
  public final PooledStatementBindings _statement;

  /**
   * Stores both references as given, without checks; no work happens until call().
   */
  public GameCampaignQuery(final GameCampaignDao __db, final PooledStatementBindings _statement) {
    this.__db = __db;
    this._statement = _statement;
  }

  // Reads the first row as a game, its campaign and its related items, all in one transaction.
  @Override
  public final GameWithCampaign call() {
    // The transaction opens before the query so the rows read here and the rows loaded by
    // fetchLiveOpsEventsFor come from one consistent view of the database.
    GameCampaignDao.databaseOf(__db).beginTransaction();
    // Assigned on every path that finishes normally: a GameWithCampaign when a first row exists,
    // otherwise null.
    final GameWithCampaign _result;
    // The try blocks nest so the cursor and statement are released while the transaction is still
    // open. The transaction also ends if opening the query itself throws.
    try {
      // The true flag allows DBUtil to hand back an in-memory copy of the result instead of the
      // live cursor; either way it is closed in the inner finally.
      final Cursor _cursor = DBUtil.query(GameCampaignDao.databaseOf(__db), _statement, true);
      try {
        // Every index is resolved once, before any row is read. getColumnIndexOrThrow throws if a
        // name is absent from the result, so the query must select each column named here, spelled
        // exactly as written, with its mix of snake_case and camelCase names.
        final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
        final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
        final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "network_id");
        final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfUnitMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_multiplier");
        final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
        final int _cursorIndexOfLandscapeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_image_url");
        final int _cursorIndexOfLandscapeImageOldUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_image_old_url");
        final int _cursorIndexOfGameXp = CursorUtil.getColumnIndexOrThrow(_cursor, "game_xp");
        final int _cursorIndexOfGameXpForLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "game_xp_for_level");
        final int _cursorIndexOfGameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "game_level");
        final int _cursorIndexOfPinImageWideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_image_wide_url");
        final int _cursorIndexOfPinImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_image_url");
        final int _cursorIndexOfPortraitImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_image_large_url");
        final int _cursorIndexOfPortraitImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_image_url");
        final int _cursorIndexOfSquareImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_image_url");
        final int _cursorIndexOfOtherImageUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "other_image_url_list");
        final int _cursorIndexOfKeepPlayingState = CursorUtil.getColumnIndexOrThrow(_cursor, "keep_playing_state");
        final int _cursorIndexOfDiscoverState = CursorUtil.getColumnIndexOrThrow(_cursor, "discover_state");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
        final int _cursorIndexOfCoolRank = CursorUtil.getColumnIndexOrThrow(_cursor, "coolRank");
        final int _cursorIndexOfMlRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mlRank");
        final int _cursorIndexOfConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "converted");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfCategoryInEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryInEnglish");
        final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
        final int _cursorIndexOfIsNewArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewArrival");
        final int _cursorIndexOfAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "appLink");
        final int _cursorIndexOfEconomyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "economyVersion");
        final int _cursorIndexOfUnitsRewardedAtLevelUp = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsRewardedAtLevelUp");
        final int _cursorIndexOfMaxGameLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxGameLevel");
        final int _cursorIndexOfFpts = CursorUtil.getColumnIndexOrThrow(_cursor, "fpts");
        final int _cursorIndexOfLpl = CursorUtil.getColumnIndexOrThrow(_cursor, "lpl");
        final int _cursorIndexOfPxpMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "pxpMultiplier");
        final int _cursorIndexOfAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
        final int _cursorIndexOfImpressionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "impressionUrl");
        final int _cursorIndexOfFrontEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "frontEnd");
        final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
        final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessage");
        final int _cursorIndexOfUserLastSaw = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastSaw");
        final int _cursorIndexOfMinChatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "minChatLevel");
        final int _cursorIndexOfComingSoonUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "comingSoonUnlock");
        final int _cursorIndexOfUnitsDropped = CursorUtil.getColumnIndexOrThrow(_cursor, "unitsDropped");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfBadgesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "badgesStatus");
        final int _cursorIndexOfNumBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "numBadges");
        final int _cursorIndexOfNumCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "numCompleted");
        final int _cursorIndexOfBadgeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeUpdated");
        final int _cursorIndexOfAchievementsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementsEnabled");
        final int _cursorIndexOfIsLoyalty = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoyalty");
        final int _cursorIndexOfBlackPantherScore = CursorUtil.getColumnIndexOrThrow(_cursor, "blackPantherScore");
        // From here the columns belong to the campaign. Their names must differ from the game
        // columns above, since each name resolves to a single index.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
        final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
        final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfCampTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "campTitle");
        final int _cursorIndexOfCampExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "campExplanation");
        final int _cursorIndexOfSortValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sortValue");
        // Collect one list per offer id first, then let the DAO fill the related rows in.
        final ArrayMap _collectionLiveOpsEvents = new ArrayMap<>();
        // The first pass visits every row, not just the first, so the map gets a key for each
        // distinct offer id in the result. With offer ids a, a, b it ends with two keys, each
        // mapped to an empty list.
        while (_cursor.moveToNext()) {
          // A NULL offer_id comes back from getString as null and is stored under a null key,
          // which ArrayMap accepts.
          final String _tmpKey = _cursor.getString(_cursorIndexOfOfferId);
          // The cast is needed because the map is raw; this loop itself only ever puts ArrayLists
          // into it.
          ArrayList _tmpRelation = (ArrayList) _collectionLiveOpsEvents.get(_tmpKey);
          // Only the first row seen for an offer id creates a list; later rows with the same id
          // find it and add nothing.
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<>();
            _collectionLiveOpsEvents.put(_tmpKey, _tmpRelation);
          }
        }
        // Puts the cursor back before the first row, since the key pass left it past the last row,
        // so the decode that follows starts from the top.
        _cursor.moveToPosition(-1);
        // Called after the key pass and inside the open transaction. It receives the DAO and the
        // whole map at once rather than one offer id at a time.
        GameCampaignDao.fetchLiveOpsEventsFor(__db, _collectionLiveOpsEvents);
        // Only the first row becomes the result; later rows contributed keys to the map but are
        // not decoded. With no rows at all, moveToFirst returns false and the result is null.
        if (_cursor.moveToFirst()) {
          // Left null when the game columns are all NULL; otherwise a fully built Game.
          final Game _tmpGame;
          // A row with every game column null has no game.
          if (_cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfPackageId) && _cursor.isNull(_cursorIndexOfNetworkId) && _cursor.isNull(_cursorIndexOfCampaignId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUnitMultiplier) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfLandscapeImageUrl) && _cursor.isNull(_cursorIndexOfLandscapeImageOldUrl) && _cursor.isNull(_cursorIndexOfGameXp) && _cursor.isNull(_cursorIndexOfGameXpForLevel) && _cursor.isNull(_cursorIndexOfGameLevel) && _cursor.isNull(_cursorIndexOfPinImageWideUrl) && _cursor.isNull(_cursorIndexOfPinImageUrl) && _cursor.isNull(_cursorIndexOfPortraitImageLargeUrl) && _cursor.isNull(_cursorIndexOfPortraitImageUrl) && _cursor.isNull(_cursorIndexOfSquareImageUrl) && _cursor.isNull(_cursorIndexOfOtherImageUrlList) && _cursor.isNull(_cursorIndexOfKeepPlayingState) && _cursor.isNull(_cursorIndexOfDiscoverState) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfRatingCount) && _cursor.isNull(_cursorIndexOfCoolRank) && _cursor.isNull(_cursorIndexOfMlRank) && _cursor.isNull(_cursorIndexOfConverted) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfCategoryInEnglish) && _cursor.isNull(_cursorIndexOfRevenue) && _cursor.isNull(_cursorIndexOfIsNewArrival) && _cursor.isNull(_cursorIndexOfAppLink) && _cursor.isNull(_cursorIndexOfEconomyVersion) && _cursor.isNull(_cursorIndexOfUnitsRewardedAtLevelUp) && _cursor.isNull(_cursorIndexOfMaxGameLevel) && _cursor.isNull(_cursorIndexOfFpts) && _cursor.isNull(_cursorIndexOfLpl) && _cursor.isNull(_cursorIndexOfPxpMultiplier) && _cursor.isNull(_cursorIndexOfAppUrl) && _cursor.isNull(_cursorIndexOfImpressionUrl) && _cursor.isNull(_cursorIndexOfFrontEnd) && _cursor.isNull(_cursorIndexOfUnlockTime) && _cursor.isNull(_cursorIndexOfLatestMessage) && _cursor.isNull(_cursorIndexOfUserLastSaw) && _cursor.isNull(_cursorIndexOfMinChatLevel) && _cursor.isNull(_cursorIndexOfComingSoonUnlock) && _cursor.isNull(_cursorIndexOfUnitsDropped) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfBadgesStatus) && _cursor.isNull(_cursorIndexOfNumBadges) && _cursor.isNull(_cursorIndexOfNumCompleted) && _cursor.isNull(_cursorIndexOfBadgeUpdated) && _cursor.isNull(_cursorIndexOfAchievementsEnabled) && _cursor.isNull(_cursorIndexOfIsLoyalty) && _cursor.isNull(_cursorIndexOfBlackPantherScore)) {
            _tmpGame = null;
          } else {
            // If even one game column is non-null, a Game is built, and each nullable column that
            // is NULL on its own is passed as null. A row with only title set still yields a Game
            // whose other nullable fields are null.
            final String _tmpOfferId;
            if (_cursor.isNull(_cursorIndexOfOfferId)) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            final String _tmpPackageId;
            if (_cursor.isNull(_cursorIndexOfPackageId)) {
              _tmpPackageId = null;
            } else {
              _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            }
            final String _tmpNetworkId;
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _tmpNetworkId = null;
            } else {
              _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // unit_multiplier is read straight into a primitive double with no null check. A NULL
            // stored there reaches the Game as 0.0, because Android's cursor returns zero for NULL
            // numeric reads.
            final double _tmpUnitMultiplier;
            _tmpUnitMultiplier = _cursor.getDouble(_cursorIndexOfUnitMultiplier);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpLandscapeImageUrl;
            if (_cursor.isNull(_cursorIndexOfLandscapeImageUrl)) {
              _tmpLandscapeImageUrl = null;
            } else {
              _tmpLandscapeImageUrl = _cursor.getString(_cursorIndexOfLandscapeImageUrl);
            }
            final String _tmpLandscapeImageOldUrl;
            if (_cursor.isNull(_cursorIndexOfLandscapeImageOldUrl)) {
              _tmpLandscapeImageOldUrl = null;
            } else {
              _tmpLandscapeImageOldUrl = _cursor.getString(_cursorIndexOfLandscapeImageOldUrl);
            }
            // The three XP and level columns are also primitive ints, so NULL becomes 0. For
            // example, a NULL game_level yields level 0 rather than null.
            final int _tmpGameXp;
            _tmpGameXp = _cursor.getInt(_cursorIndexOfGameXp);
            final int _tmpGameXpForLevel;
            _tmpGameXpForLevel = _cursor.getInt(_cursorIndexOfGameXpForLevel);
            final int _tmpGameLevel;
            _tmpGameLevel = _cursor.getInt(_cursorIndexOfGameLevel);
            final String _tmpPinImageWideUrl;
            if (_cursor.isNull(_cursorIndexOfPinImageWideUrl)) {
              _tmpPinImageWideUrl = null;
            } else {
              _tmpPinImageWideUrl = _cursor.getString(_cursorIndexOfPinImageWideUrl);
            }
            final String _tmpPinImageUrl;
            if (_cursor.isNull(_cursorIndexOfPinImageUrl)) {
              _tmpPinImageUrl = null;
            } else {
              _tmpPinImageUrl = _cursor.getString(_cursorIndexOfPinImageUrl);
            }
            final String _tmpPortraitImageLargeUrl;
            if (_cursor.isNull(_cursorIndexOfPortraitImageLargeUrl)) {
              _tmpPortraitImageLargeUrl = null;
            } else {
              _tmpPortraitImageLargeUrl = _cursor.getString(_cursorIndexOfPortraitImageLargeUrl);
            }
            final String _tmpPortraitImageUrl;
            if (_cursor.isNull(_cursorIndexOfPortraitImageUrl)) {
              _tmpPortraitImageUrl = null;
            } else {
              _tmpPortraitImageUrl = _cursor.getString(_cursorIndexOfPortraitImageUrl);
            }
            final String _tmpSquareImageUrl;
            if (_cursor.isNull(_cursorIndexOfSquareImageUrl)) {
              _tmpSquareImageUrl = null;
            } else {
              _tmpSquareImageUrl = _cursor.getString(_cursorIndexOfSquareImageUrl);
            }
            final List _tmpOtherImageUrlList;
            final String _converterInput;
            if (_cursor.isNull(_cursorIndexOfOtherImageUrlList)) {
              _converterInput = null;
            } else {
              _converterInput = _cursor.getString(_cursorIndexOfOtherImageUrlList);
            }
            // other_image_url_list is stored as one string and turned into a List by
            // Converters.toList. The converter is called even when the column is NULL, and then
            // receives null, so how a NULL list decodes depends on that converter.
            _tmpOtherImageUrlList = Converters.toList(_converterInput);
            final Integer _tmpKeepPlayingState;
            if (_cursor.isNull(_cursorIndexOfKeepPlayingState)) {
              _tmpKeepPlayingState = null;
            } else {
              _tmpKeepPlayingState = _cursor.getInt(_cursorIndexOfKeepPlayingState);
            }
            final Integer _tmpDiscoverState;
            if (_cursor.isNull(_cursorIndexOfDiscoverState)) {
              _tmpDiscoverState = null;
            } else {
              _tmpDiscoverState = _cursor.getInt(_cursorIndexOfDiscoverState);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Nullable numeric columns use boxed types, so a NULL stays null instead of collapsing
            // to zero as the primitive fields above do.
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpRatingCount;
            if (_cursor.isNull(_cursorIndexOfRatingCount)) {
              _tmpRatingCount = null;
            } else {
              _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            }
            final Double _tmpCoolRank;
            if (_cursor.isNull(_cursorIndexOfCoolRank)) {
              _tmpCoolRank = null;
            } else {
              _tmpCoolRank = _cursor.getDouble(_cursorIndexOfCoolRank);
            }
            final Double _tmpMlRank;
            if (_cursor.isNull(_cursorIndexOfMlRank)) {
              _tmpMlRank = null;
            } else {
              _tmpMlRank = _cursor.getDouble(_cursorIndexOfMlRank);
            }
            final Integer _tmpConverted;
            if (_cursor.isNull(_cursorIndexOfConverted)) {
              _tmpConverted = null;
            } else {
              _tmpConverted = _cursor.getInt(_cursorIndexOfConverted);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryInEnglish;
            if (_cursor.isNull(_cursorIndexOfCategoryInEnglish)) {
              _tmpCategoryInEnglish = null;
            } else {
              _tmpCategoryInEnglish = _cursor.getString(_cursorIndexOfCategoryInEnglish);
            }
            final Double _tmpRevenue;
            if (_cursor.isNull(_cursorIndexOfRevenue)) {
              _tmpRevenue = null;
            } else {
              _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            }
            // isNewArrival is stored as an integer and decoded in two steps. NULL stays null, 0
            // becomes false and any other value becomes true, so 2 and -1 both read as true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNewArrival)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNewArrival);
            }
            final Boolean _tmpIsNewArrival;
            if (_tmp == null) {
              _tmpIsNewArrival = null;
            } else {
              _tmpIsNewArrival = _tmp != 0;
            }
            final String _tmpAppLink;
            if (_cursor.isNull(_cursorIndexOfAppLink)) {
              _tmpAppLink = null;
            } else {
              _tmpAppLink = _cursor.getString(_cursorIndexOfAppLink);
            }
            final Integer _tmpEconomyVersion;
            if (_cursor.isNull(_cursorIndexOfEconomyVersion)) {
              _tmpEconomyVersion = null;
            } else {
              _tmpEconomyVersion = _cursor.getInt(_cursorIndexOfEconomyVersion);
            }
            final Integer _tmpUnitsRewardedAtLevelUp;
            if (_cursor.isNull(_cursorIndexOfUnitsRewardedAtLevelUp)) {
              _tmpUnitsRewardedAtLevelUp = null;
            } else {
              _tmpUnitsRewardedAtLevelUp = _cursor.getInt(_cursorIndexOfUnitsRewardedAtLevelUp);
            }
            final Integer _tmpMaxGameLevel;
            if (_cursor.isNull(_cursorIndexOfMaxGameLevel)) {
              _tmpMaxGameLevel = null;
            } else {
              _tmpMaxGameLevel = _cursor.getInt(_cursorIndexOfMaxGameLevel);
            }
            // These columns are read with getLong into a boxed Long, which keeps NULL distinct
            // from 0.
            final Long _tmpFpts;
            if (_cursor.isNull(_cursorIndexOfFpts)) {
              _tmpFpts = null;
            } else {
              _tmpFpts = _cursor.getLong(_cursorIndexOfFpts);
            }
            final Long _tmpLpl;
            if (_cursor.isNull(_cursorIndexOfLpl)) {
              _tmpLpl = null;
            } else {
              _tmpLpl = _cursor.getLong(_cursorIndexOfLpl);
            }
            final Double _tmpPxpMultiplier;
            if (_cursor.isNull(_cursorIndexOfPxpMultiplier)) {
              _tmpPxpMultiplier = null;
            } else {
              _tmpPxpMultiplier = _cursor.getDouble(_cursorIndexOfPxpMultiplier);
            }
            final String _tmpAppUrl;
            if (_cursor.isNull(_cursorIndexOfAppUrl)) {
              _tmpAppUrl = null;
            } else {
              _tmpAppUrl = _cursor.getString(_cursorIndexOfAppUrl);
            }
            final String _tmpImpressionUrl;
            if (_cursor.isNull(_cursorIndexOfImpressionUrl)) {
              _tmpImpressionUrl = null;
            } else {
              _tmpImpressionUrl = _cursor.getString(_cursorIndexOfImpressionUrl);
            }
            final Integer _tmpFrontEnd;
            if (_cursor.isNull(_cursorIndexOfFrontEnd)) {
              _tmpFrontEnd = null;
            } else {
              _tmpFrontEnd = _cursor.getInt(_cursorIndexOfFrontEnd);
            }
            final Long _tmpUnlockTime;
            if (_cursor.isNull(_cursorIndexOfUnlockTime)) {
              _tmpUnlockTime = null;
            } else {
              _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            }
            final Long _tmpLatestMessage;
            if (_cursor.isNull(_cursorIndexOfLatestMessage)) {
              _tmpLatestMessage = null;
            } else {
              _tmpLatestMessage = _cursor.getLong(_cursorIndexOfLatestMessage);
            }
            final Long _tmpUserLastSaw;
            if (_cursor.isNull(_cursorIndexOfUserLastSaw)) {
              _tmpUserLastSaw = null;
            } else {
              _tmpUserLastSaw = _cursor.getLong(_cursorIndexOfUserLastSaw);
            }
            final Integer _tmpMinChatLevel;
            if (_cursor.isNull(_cursorIndexOfMinChatLevel)) {
              _tmpMinChatLevel = null;
            } else {
              _tmpMinChatLevel = _cursor.getInt(_cursorIndexOfMinChatLevel);
            }
            final Long _tmpComingSoonUnlock;
            if (_cursor.isNull(_cursorIndexOfComingSoonUnlock)) {
              _tmpComingSoonUnlock = null;
            } else {
              _tmpComingSoonUnlock = _cursor.getLong(_cursorIndexOfComingSoonUnlock);
            }
            final Integer _tmpUnitsDropped;
            if (_cursor.isNull(_cursorIndexOfUnitsDropped)) {
              _tmpUnitsDropped = null;
            } else {
              _tmpUnitsDropped = _cursor.getInt(_cursorIndexOfUnitsDropped);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final Integer _tmpBadgesStatus;
            if (_cursor.isNull(_cursorIndexOfBadgesStatus)) {
              _tmpBadgesStatus = null;
            } else {
              _tmpBadgesStatus = _cursor.getInt(_cursorIndexOfBadgesStatus);
            }
            final Integer _tmpNumBadges;
            if (_cursor.isNull(_cursorIndexOfNumBadges)) {
              _tmpNumBadges = null;
            } else {
              _tmpNumBadges = _cursor.getInt(_cursorIndexOfNumBadges);
            }
            final Integer _tmpNumCompleted;
            if (_cursor.isNull(_cursorIndexOfNumCompleted)) {
              _tmpNumCompleted = null;
            } else {
              _tmpNumCompleted = _cursor.getInt(_cursorIndexOfNumCompleted);
            }
            final String _tmpBadgeUpdated;
            if (_cursor.isNull(_cursorIndexOfBadgeUpdated)) {
              _tmpBadgeUpdated = null;
            } else {
              _tmpBadgeUpdated = _cursor.getString(_cursorIndexOfBadgeUpdated);
            }
            final Integer _tmpAchievementsEnabled;
            if (_cursor.isNull(_cursorIndexOfAchievementsEnabled)) {
              _tmpAchievementsEnabled = null;
            } else {
              _tmpAchievementsEnabled = _cursor.getInt(_cursorIndexOfAchievementsEnabled);
            }
            final Integer _tmpIsLoyalty;
            if (_cursor.isNull(_cursorIndexOfIsLoyalty)) {
              _tmpIsLoyalty = null;
            } else {
              _tmpIsLoyalty = _cursor.getInt(_cursorIndexOfIsLoyalty);
            }
            final Double _tmpBlackPantherScore;
            if (_cursor.isNull(_cursorIndexOfBlackPantherScore)) {
              _tmpBlackPantherScore = null;
            } else {
              _tmpBlackPantherScore = _cursor.getDouble(_cursorIndexOfBlackPantherScore);
            }
            // Constructor arguments are positional, and their order must match Game's constructor
            // exactly. Many neighbours share a type, such as runs of String and Integer, so a swap
            // would still compile but put values into the wrong fields.
            _tmpGame = new Game(_tmpOfferId,_tmpPackageId,_tmpNetworkId,_tmpCampaignId,_tmpTitle,_tmpUnitMultiplier,_tmpVideoUrl,_tmpLandscapeImageUrl,_tmpLandscapeImageOldUrl,_tmpGameXp,_tmpGameXpForLevel,_tmpGameLevel,_tmpPinImageWideUrl,_tmpPinImageUrl,_tmpPortraitImageLargeUrl,_tmpPortraitImageUrl,_tmpSquareImageUrl,_tmpOtherImageUrlList,_tmpKeepPlayingState,_tmpDiscoverState,_tmpDescription,_tmpRating,_tmpRatingCount,_tmpCoolRank,_tmpMlRank,_tmpConverted,_tmpCategory,_tmpCategoryInEnglish,_tmpRevenue,_tmpIsNewArrival,_tmpAppLink,_tmpEconomyVersion,_tmpUnitsRewardedAtLevelUp,_tmpMaxGameLevel,_tmpFpts,_tmpLpl,_tmpPxpMultiplier,_tmpAppUrl,_tmpImpressionUrl,_tmpFrontEnd,_tmpUnlockTime,_tmpLatestMessage,_tmpUserLastSaw,_tmpMinChatLevel,_tmpComingSoonUnlock,_tmpUnitsDropped,_tmpTimezone,_tmpBadgesStatus,_tmpNumBadges,_tmpNumCompleted,_tmpBadgeUpdated,_tmpAchievementsEnabled,_tmpIsLoyalty,_tmpBlackPantherScore);
          }
          // The campaign is decided independently of the game. A result can hold a game without a
          // campaign, a campaign without a game, both or neither.
          final Campaign _tmpCampaign;
          // A Campaign is built when any of the nine campaign columns is non-null; all nine NULL
          // means no campaign for this row.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfModifier) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfCampTitle) && _cursor.isNull(_cursorIndexOfCampExplanation) && _cursor.isNull(_cursorIndexOfSortValue)) {
            _tmpCampaign = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Double _tmpModifier;
            if (_cursor.isNull(_cursorIndexOfModifier)) {
              _tmpModifier = null;
            } else {
              _tmpModifier = _cursor.getDouble(_cursorIndexOfModifier);
            }
            // Both timestamps are primitive longs read without a null check. A campaign whose
            // other columns are set but whose start or end is NULL gets 0 there.
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpEndTimestamp;
            _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpCampTitle;
            if (_cursor.isNull(_cursorIndexOfCampTitle)) {
              _tmpCampTitle = null;
            } else {
              _tmpCampTitle = _cursor.getString(_cursorIndexOfCampTitle);
            }
            final String _tmpCampExplanation;
            if (_cursor.isNull(_cursorIndexOfCampExplanation)) {
              _tmpCampExplanation = null;
            } else {
              _tmpCampExplanation = _cursor.getString(_cursorIndexOfCampExplanation);
            }
            // sortValue is read with getFloat, so the stored number keeps only float precision by
            // the time it reaches Campaign.
            final Float _tmpSortValue;
            if (_cursor.isNull(_cursorIndexOfSortValue)) {
              _tmpSortValue = null;
            } else {
              _tmpSortValue = _cursor.getFloat(_cursorIndexOfSortValue);
            }
            // Campaign's constructor is positional as well. Here modifier and sortValue may be
            // null, while both timestamps are always numbers.
            _tmpCampaign = new Campaign(_tmpId,_tmpType,_tmpModifier,_tmpStartTimestamp,_tmpEndTimestamp,_tmpPid,_tmpCampTitle,_tmpCampExplanation,_tmpSortValue);
          }
          // The list is looked up with the first row's raw offer_id, the same value the first pass
          // stored as a key for this row.
          ArrayList _tmpLiveOpsEventsCollection = (ArrayList) _collectionLiveOpsEvents.get(_cursor.getString(_cursorIndexOfOfferId));
          // Falls back to an empty list, so this code never hands GameWithCampaign a null event
          // collection.
          if (_tmpLiveOpsEventsCollection == null) {
            _tmpLiveOpsEventsCollection = new ArrayList<>();
          }
          // The result may carry a null game, a null campaign or both, but always a non-null list.
          _result = new GameWithCampaign(_tmpGame, _tmpCampaign, _tmpLiveOpsEventsCollection);
        } else {
          // With no rows nothing is decoded and call() returns null, yet the transaction is still
          // marked successful below.
          _result = null;
        }
        // Reached only when reading finished without an exception. If anything above throws,
        // endTransaction runs without this mark and the transaction is rolled back.
        GameCampaignDao.databaseOf(__db).setTransactionSuccessful();
      } finally {
        // The cursor is closed and the statement released in the inner finally, before the outer
        // finally ends the transaction. Both happen even when decoding fails.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path once it has begun, committing only if
      // setTransactionSuccessful ran.
      GameCampaignDao.databaseOf(__db).endTransaction();
    }
    // Returned only after the transaction has ended. Every value was copied out of the cursor
    // before it closed.
    return _result;
  }
}
