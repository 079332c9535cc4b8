/*
 * Implements GameDao over a Room database, mapping rows of the games table onto Game objects and
 * writing them back through adapters and prepared statements built once in init. findByPid is a
 * one-shot suspend query, while observeByPid and observeAll return LiveData and a Flow that rerun
 * their query whenever the games table changes. Every member works through the one RoomDatabase
 * given to the constructor. Each single write wraps its work in begin, setTransactionSuccessful
 * and end, so a throw rolls it back. upsertGame and insertGames use withTransaction to group
 * several writes into one transaction.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import android.database.Cursor
import android.os.CancellationSignal

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement

import com.brinetia.common.model.models.game.Game

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class GameDaoImpl(
  __db: RoomDatabase,
) : GameDao {
  /**
   * The one database that every query, Flow, LiveData and transaction in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertGame, which returns the row id that its insertAndReturnId reports.
   */
  private val __insertAdapterOfGame: GameInsertAdapter

  /**
   * Used only by updateGame.
   */
  private val __updateAdapterOfGame: GameUpdateAdapter

  /**
   * Used only by deleteGame, whose Int result is this adapter's handle result.
   */
  private val __upsertionAdapterOfGame: GameUpsertAdapter

  /**
   * Prepared DELETE used by clearAll; each call acquires it and releases it again in a finally
   * block.
   */
  private val __preparedStmtOfDeleteAllGames: DeleteAllGamesStatement

  /**
   * Every adapter and statement is built from the same __db, so their writes join the transactions
   * that __db opens in the methods below.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfGame = GameInsertAdapter(__db)
    this.__updateAdapterOfGame = GameUpdateAdapter(__db)
    this.__upsertionAdapterOfGame = GameUpsertAdapter(__db)
    GameDeleteByPidStatement(__db)
    this.__preparedStmtOfDeleteAllGames = DeleteAllGamesStatement(__db)
  }

  /**
   * Looks up one game by pid without opening a transaction. Only pid, unitMultiplier and campaign
   * are read from the row, so the other Game fields keep whatever Game(pid) gives them. Returns
   * null when no row matches.
   */
  override suspend fun findByPid(pid: String?): Game? {
    // LIKE treats % and _ in pid as wildcards and in SQLite ignores ASCII case, so several rows
    // can match; only the first is read.
    val _sql: String = "SELECT * FROM games WHERE pid like ?"
    // The 1 is the number of ? placeholders that must be bound before the query runs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null pid binds SQL NULL, and pid LIKE NULL is never true, so that call always returns
    // null.
    if (pid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, pid)
    }
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Runs the Callable on Room's query executor and suspends the caller until it returns; false
    // means no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Game?> {
      public override fun call(): Game? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so SELECT * column order does not matter; a missing column
          // makes getColumnIndexOrThrow throw.
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfUnitMultiplier: Int =
              getColumnIndexOrThrow(_cursor, "unitMultiplier")
          val _cursorIndexOfCampaign: Int = getColumnIndexOrThrow(_cursor, "campaign")
          val _result: Game?
          if (_cursor.moveToFirst()) {
            // moveToFirst is false on an empty result, which takes the null branch instead.
            _result = Game(_cursor.getString(_cursorIndexOfPid)).apply {
              unitMultiplier = _cursor.getFloat(_cursorIndexOfUnitMultiplier)
              campaign = _cursor.getInt(_cursorIndexOfCampaign)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when a read
          // throws; the statement is released here because this query runs only once.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns LiveData of every game whose pid matches the pattern, each with pid, unitMultiplier
   * and campaign filled in. The query runs when the LiveData is observed and again after each
   * change to the games table, not during this call.
   */
  public override fun observeByPid(pid: String): LiveData<List<Game>> {
    // Only three columns are selected, so reading any other column below would make
    // getColumnIndexOrThrow throw.
    val _sql: String = "SELECT pid, unitMultiplier, campaign FROM games WHERE pid like ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // pid is non-null here, so unlike findByPid there is no NULL branch.
    _statement.bindString(_argIndex, pid)
    // The table list tells the invalidation tracker which writes make this LiveData rerun the
    // Callable.
    return __db.invalidationTracker.createLiveData(arrayOf("games"), object : Callable<List<Game>> {
      public override fun call(): List<Game> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfUnitMultiplier: Int =
              getColumnIndexOrThrow(_cursor, "unitMultiplier")
          val _cursorIndexOfCampaign: Int = getColumnIndexOrThrow(_cursor, "campaign")
          val _result: MutableList<Game> = mutableListOf()
          // A result with no matching rows gives an empty list, not null.
          while (_cursor.moveToNext()) {
            val _item: Game
            _item = Game(_cursor.getString(_cursorIndexOfPid)).apply {
              unitMultiplier = _cursor.getFloat(_cursorIndexOfUnitMultiplier)
              campaign = _cursor.getInt(_cursorIndexOfCampaign)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed on each run; the bound statement is kept because the
          // Callable reuses it on every rerun.
          _cursor.close()
        }
      }

      // The statement is released only when this Callable is garbage-collected, since the LiveData
      // may rerun the query at any time before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns a Flow that emits the whole games table as fully populated Game objects, once on
   * collection and again after each write to games.
   */
  public override fun observeAll(): Flow<List<Game>> {
    // Each column is aliased to its own name so the getColumnIndexOrThrow lookups below find it; a
    // new Game column has to be added both here and in the apply block, or it keeps its
    // constructor value.
    val _sql: String = "SELECT `games`.`pid` AS `pid`, `games`.`title` AS `title`, `games`.`description` AS `description`, `games`.`rating` AS `rating`, `games`.`ratingCount` AS `ratingCount`, `games`.`coolRank` AS `coolRank`, `games`.`mlRank` AS `mlRank`, `games`.`offerId` AS `offerId`, `games`.`networkId` AS `networkId`, `games`.`converted` AS `converted`, `games`.`category` AS `category`, `games`.`categoryEnglish` AS `categoryEnglish`, `games`.`revenue` AS `revenue`, `games`.`isNewArrival` AS `isNewArrival`, `games`.`did` AS `did`, `games`.`imgURL` AS `imgURL`, `games`.`mixHigh` AS `mixHigh`, `games`.`detailsHigh` AS `detailsHigh`, `games`.`loadImg` AS `loadImg`, `games`.`portraitImg` AS `portraitImg`, `games`.`largePortraitImg` AS `largePortraitImg`, `games`.`fullImg` AS `fullImg`, `games`.`videoURL` AS `videoURL`, `games`.`appLink` AS `appLink`, `games`.`economyVersion` AS `economyVersion`, `games`.`gameLevel` AS `gameLevel`, `games`.`gxp` AS `gxp`, `games`.`gxpForLevel` AS `gxpForLevel`, `games`.`unitsRewardedAtLevelUp` AS `unitsRewardedAtLevelUp`, `games`.`gameTime` AS `gameTime`, `games`.`gameTimeForLevel` AS `gameTimeForLevel`, `games`.`unitsForLevel` AS `unitsForLevel`, `games`.`pxpForLevel` AS `pxpForLevel`, `games`.`totalUnitsAvailable` AS `totalUnitsAvailable`, `games`.`maxGameLevel` AS `maxGameLevel`, `games`.`fpts` AS `fpts`, `games`.`lpl` AS `lpl`, `games`.`unitMultiplier` AS `unitMultiplier`, `games`.`pxpMultiplier` AS `pxpMultiplier`, `games`.`isNew` AS `isNew`, `games`.`appURL` AS `appURL`, `games`.`impressionUrl` AS `impressionUrl`, `games`.`frontEnd` AS `frontEnd`, `games`.`isInstall` AS `isInstall`, `games`.`unlockTime` AS `unlockTime`, `games`.`isDiscover` AS `isDiscover`, `games`.`isSecretDiscover` AS `isSecretDiscover`, `games`.`imgList` AS `imgList`, `games`.`latestMessage` AS `latestMessage`, `games`.`userLastSaw` AS `userLastSaw`, `games`.`minChatLevel` AS `minChatLevel`, `games`.`comingSoonUnlock` AS `comingSoonUnlock`, `games`.`isSearchResult` AS `isSearchResult`, `games`.`pinUrl` AS `pinUrl`, `games`.`pinUrlWide` AS `pinUrlWide`, `games`.`unitsDropped` AS `unitsDropped`, `games`.`badgesStatus` AS `badgesStatus`, `games`.`timezone` AS `timezone`, `games`.`badgesUnlocked` AS `badgesUnlocked`, `games`.`numBadges` AS `numBadges`, `games`.`numCompleted` AS `numCompleted`, `games`.`badgeUpdated` AS `badgeUpdated`, `games`.`achievementsEnabled` AS `achievementsEnabled`, `games`.`selected` AS `selected`, `games`.`isLoyalty` AS `isLoyalty`, `games`.`blackPantherScore` AS `blackPantherScore`, `games`.`campaign` AS `campaign`, `games`.`campaignId` AS `campaignId` FROM games"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // createFlow reruns the Callable whenever the invalidation tracker reports a write to games
    // and emits each new list; false means the read opens no transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("games"), object : Callable<List<Game>> {
      public override fun call(): List<Game> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are resolved once per run and reused for every row the cursor yields.
          val _cursorIndexOfPid: Int = getColumnIndexOrThrow(_cursor, "pid")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
          val _cursorIndexOfRatingCount: Int = getColumnIndexOrThrow(_cursor,
              "ratingCount")
          val _cursorIndexOfCoolRank: Int = getColumnIndexOrThrow(_cursor, "coolRank")
          val _cursorIndexOfMlRank: Int = getColumnIndexOrThrow(_cursor, "mlRank")
          val _cursorIndexOfOfferId: Int = getColumnIndexOrThrow(_cursor, "offerId")
          val _cursorIndexOfNetworkId: Int = getColumnIndexOrThrow(_cursor, "networkId")
          val _cursorIndexOfConverted: Int = getColumnIndexOrThrow(_cursor, "converted")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCategoryEnglish: Int = getColumnIndexOrThrow(_cursor,
              "categoryEnglish")
          val _cursorIndexOfRevenue: Int = getColumnIndexOrThrow(_cursor, "revenue")
          val _cursorIndexOfIsNewArrival: Int = getColumnIndexOrThrow(_cursor,
              "isNewArrival")
          val _cursorIndexOfDid: Int = getColumnIndexOrThrow(_cursor, "did")
          val _cursorIndexOfImgURL: Int = getColumnIndexOrThrow(_cursor, "imgURL")
          val _cursorIndexOfMixHigh: Int = getColumnIndexOrThrow(_cursor, "mixHigh")
          val _cursorIndexOfDetailsHigh: Int = getColumnIndexOrThrow(_cursor,
              "detailsHigh")
          val _cursorIndexOfLoadImg: Int = getColumnIndexOrThrow(_cursor, "loadImg")
          val _cursorIndexOfPortraitImg: Int = getColumnIndexOrThrow(_cursor, "portraitImg")
          val _cursorIndexOfLargePortraitImg: Int = getColumnIndexOrThrow(_cursor,
              "largePortraitImg")
          val _cursorIndexOfFullImg: Int = getColumnIndexOrThrow(_cursor, "fullImg")
          val _cursorIndexOfVideoURL: Int = getColumnIndexOrThrow(_cursor, "videoURL")
          val _cursorIndexOfAppLink: Int = getColumnIndexOrThrow(_cursor, "appLink")
          val _cursorIndexOfEconomyVersion: Int = getColumnIndexOrThrow(_cursor,
              "economyVersion")
          val _cursorIndexOfGameLevel: Int = getColumnIndexOrThrow(_cursor, "gameLevel")
          val _cursorIndexOfGxp: Int = getColumnIndexOrThrow(_cursor, "gxp")
          val _cursorIndexOfGxpForLevel: Int = getColumnIndexOrThrow(_cursor, "gxpForLevel")
          val _cursorIndexOfUnitsRewardedAtLevelUp: Int = getColumnIndexOrThrow(_cursor,
              "unitsRewardedAtLevelUp")
          val _cursorIndexOfGameTime: Int = getColumnIndexOrThrow(_cursor, "gameTime")
          val _cursorIndexOfGameTimeForLevel: Int = getColumnIndexOrThrow(_cursor,
              "gameTimeForLevel")
          val _cursorIndexOfUnitsForLevel: Int = getColumnIndexOrThrow(_cursor,
              "unitsForLevel")
          val _cursorIndexOfPxpForLevel: Int = getColumnIndexOrThrow(_cursor, "pxpForLevel")
          val _cursorIndexOfTotalUnitsAvailable: Int = getColumnIndexOrThrow(_cursor,
              "totalUnitsAvailable")
          val _cursorIndexOfMaxGameLevel: Int = getColumnIndexOrThrow(_cursor,
              "maxGameLevel")
          val _cursorIndexOfFpts: Int = getColumnIndexOrThrow(_cursor, "fpts")
          val _cursorIndexOfLpl: Int = getColumnIndexOrThrow(_cursor, "lpl")
          val _cursorIndexOfUnitMultiplier: Int = getColumnIndexOrThrow(_cursor,
              "unitMultiplier")
          val _cursorIndexOfPxpMultiplier: Int = getColumnIndexOrThrow(_cursor,
              "pxpMultiplier")
          val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_cursor, "isNew")
          val _cursorIndexOfAppURL: Int = getColumnIndexOrThrow(_cursor, "appURL")
          val _cursorIndexOfImpressionUrl: Int = getColumnIndexOrThrow(_cursor,
              "impressionUrl")
          val _cursorIndexOfFrontEnd: Int = getColumnIndexOrThrow(_cursor, "frontEnd")
          val _cursorIndexOfIsInstall: Int = getColumnIndexOrThrow(_cursor, "isInstall")
          val _cursorIndexOfUnlockTime: Int = getColumnIndexOrThrow(_cursor, "unlockTime")
          val _cursorIndexOfIsDiscover: Int = getColumnIndexOrThrow(_cursor, "isDiscover")
          val _cursorIndexOfIsSecretDiscover: Int = getColumnIndexOrThrow(_cursor,
              "isSecretDiscover")
          val _cursorIndexOfImgList: Int = getColumnIndexOrThrow(_cursor, "imgList")
          val _cursorIndexOfLatestMessage: Int = getColumnIndexOrThrow(_cursor,
              "latestMessage")
          val _cursorIndexOfUserLastSaw: Int = getColumnIndexOrThrow(_cursor,
              "userLastSaw")
          val _cursorIndexOfMinChatLevel: Int = getColumnIndexOrThrow(_cursor,
              "minChatLevel")
          val _cursorIndexOfComingSoonUnlock: Int = getColumnIndexOrThrow(_cursor,
              "comingSoonUnlock")
          val _cursorIndexOfIsSearchResult: Int = getColumnIndexOrThrow(_cursor,
              "isSearchResult")
          val _cursorIndexOfPinUrl: Int = getColumnIndexOrThrow(_cursor, "pinUrl")
          val _cursorIndexOfPinUrlWide: Int = getColumnIndexOrThrow(_cursor, "pinUrlWide")
          val _cursorIndexOfUnitsDropped: Int = getColumnIndexOrThrow(_cursor,
              "unitsDropped")
          val _cursorIndexOfBadgesStatus: Int = getColumnIndexOrThrow(_cursor, "badgesStatus")
          val _cursorIndexOfTimezone: Int = getColumnIndexOrThrow(_cursor, "timezone")
          val _cursorIndexOfBadgesUnlocked: Int = getColumnIndexOrThrow(_cursor,
              "badgesUnlocked")
          val _cursorIndexOfNumBadges: Int = getColumnIndexOrThrow(_cursor, "numBadges")
          val _cursorIndexOfNumCompleted: Int = getColumnIndexOrThrow(_cursor, "numCompleted")
          val _cursorIndexOfBadgeUpdated: Int = getColumnIndexOrThrow(_cursor,
              "badgeUpdated")
          val _cursorIndexOfAchievementsEnabled: Int = getColumnIndexOrThrow(_cursor,
              "achievementsEnabled")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
          val _cursorIndexOfIsLoyalty: Int = getColumnIndexOrThrow(_cursor, "isLoyalty")
          val _cursorIndexOfBlackPantherScore: Int = getColumnIndexOrThrow(_cursor,
              "blackPantherScore")
          val _cursorIndexOfCampaign: Int = getColumnIndexOrThrow(_cursor, "campaign")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaignId")
          val _result: MutableList<Game> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: Game
            // pid goes to the constructor, and every other column is assigned on the new object
            // inside apply.
            _item = Game(_cursor.getString(_cursorIndexOfPid)).apply {
              title = _cursor.getString(_cursorIndexOfTitle)
              description = _cursor.getString(_cursorIndexOfDescription)
              // rating and ratingCount are both read as Float.
              rating = _cursor.getFloat(_cursorIndexOfRating)
              ratingCount = _cursor.getFloat(_cursorIndexOfRatingCount)
              coolRank = _cursor.getInt(_cursorIndexOfCoolRank)
              mlRank = _cursor.getInt(_cursorIndexOfMlRank)
              offerId = _cursor.getString(_cursorIndexOfOfferId)
              networkId = _cursor.getString(_cursorIndexOfNetworkId)
              converted = _cursor.getInt(_cursorIndexOfConverted)
              category = _cursor.getString(_cursorIndexOfCategory)
              categoryEnglish = _cursor.getString(_cursorIndexOfCategoryEnglish)
              revenue = _cursor.getString(_cursorIndexOfRevenue)
              // Flags are stored as integers: 0 reads as false, and any other value, such as 1 or
              // 2, reads as true.
              isNewArrival = _cursor.getInt(_cursorIndexOfIsNewArrival) != 0
              did = _cursor.getInt(_cursorIndexOfDid)
              imgURL = _cursor.getString(_cursorIndexOfImgURL)
              mixHigh = _cursor.getString(_cursorIndexOfMixHigh)
              detailsHigh = _cursor.getString(_cursorIndexOfDetailsHigh)
              loadImg = _cursor.getString(_cursorIndexOfLoadImg)
              portraitImg = _cursor.getString(_cursorIndexOfPortraitImg)
              largePortraitImg = _cursor.getString(_cursorIndexOfLargePortraitImg)
              fullImg = _cursor.getString(_cursorIndexOfFullImg)
              videoURL = _cursor.getString(_cursorIndexOfVideoURL)
              appLink = _cursor.getString(_cursorIndexOfAppLink)
              economyVersion = _cursor.getInt(_cursorIndexOfEconomyVersion)
              gameLevel = _cursor.getInt(_cursorIndexOfGameLevel)
              gxp = _cursor.getInt(_cursorIndexOfGxp)
              gxpForLevel = _cursor.getInt(_cursorIndexOfGxpForLevel)
              unitsRewardedAtLevelUp = _cursor.getInt(_cursorIndexOfUnitsRewardedAtLevelUp)
              gameTime = _cursor.getInt(_cursorIndexOfGameTime)
              gameTimeForLevel = _cursor.getInt(_cursorIndexOfGameTimeForLevel)
              unitsForLevel = _cursor.getInt(_cursorIndexOfUnitsForLevel)
              pxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel)
              totalUnitsAvailable = _cursor.getInt(_cursorIndexOfTotalUnitsAvailable)
              maxGameLevel = _cursor.getInt(_cursorIndexOfMaxGameLevel)
              fpts = _cursor.getInt(_cursorIndexOfFpts)
              lpl = _cursor.getInt(_cursorIndexOfLpl)
              // unitMultiplier and pxpMultiplier are read as Float, unlike the Int counters around
              // them.
              unitMultiplier = _cursor.getFloat(_cursorIndexOfUnitMultiplier)
              pxpMultiplier = _cursor.getFloat(_cursorIndexOfPxpMultiplier)
              isNew = _cursor.getInt(_cursorIndexOfIsNew) != 0
              appURL = _cursor.getString(_cursorIndexOfAppURL)
              impressionUrl = _cursor.getString(_cursorIndexOfImpressionUrl)
              frontEnd = _cursor.getInt(_cursorIndexOfFrontEnd)
              isInstall = _cursor.getInt(_cursorIndexOfIsInstall) != 0
              // unlockTime is the only column read as a Long in this query.
              unlockTime = _cursor.getLong(_cursorIndexOfUnlockTime)
              isDiscover = _cursor.getInt(_cursorIndexOfIsDiscover) != 0
              isSecretDiscover = _cursor.getInt(_cursorIndexOfIsSecretDiscover) != 0
              imgList = _cursor.getString(_cursorIndexOfImgList)
              latestMessage = _cursor.getString(_cursorIndexOfLatestMessage)
              userLastSaw = _cursor.getString(_cursorIndexOfUserLastSaw)
              minChatLevel = _cursor.getInt(_cursorIndexOfMinChatLevel)
              comingSoonUnlock = _cursor.getInt(_cursorIndexOfComingSoonUnlock) != 0
              isSearchResult = _cursor.getInt(_cursorIndexOfIsSearchResult) != 0
              pinUrl = _cursor.getString(_cursorIndexOfPinUrl)
              pinUrlWide = _cursor.getString(_cursorIndexOfPinUrlWide)
              unitsDropped = _cursor.getInt(_cursorIndexOfUnitsDropped) != 0
              badgesStatus = _cursor.getInt(_cursorIndexOfBadgesStatus) != 0
              timezone = _cursor.getString(_cursorIndexOfTimezone)
              badgesUnlocked = _cursor.getInt(_cursorIndexOfBadgesUnlocked)
              numBadges = _cursor.getInt(_cursorIndexOfNumBadges)
              numCompleted = _cursor.getInt(_cursorIndexOfNumCompleted)
              badgeUpdated = _cursor.getInt(_cursorIndexOfBadgeUpdated) != 0
              achievementsEnabled = _cursor.getInt(_cursorIndexOfAchievementsEnabled) != 0
              selected = _cursor.getInt(_cursorIndexOfSelected) != 0
              isLoyalty = _cursor.getInt(_cursorIndexOfIsLoyalty) != 0
              // The score is stored as a Double, so it is read back as one and comes back intact.
              blackPantherScore = _cursor.getDouble(_cursorIndexOfBlackPantherScore)
              campaign = _cursor.getInt(_cursorIndexOfCampaign)
              campaignId = _cursor.getString(_cursorIndexOfCampaignId)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every run even when a read throws; the statement stays for
          // later reruns and is released in finalize.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes every row of games inside one write transaction.
   */
  public override suspend fun clearAll(): Unit {
    // true makes Room run the Callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The acquired statement is handed back in the outer finally, even when beginTransaction
        // or the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllGames.acquire()
        try {
          // beginTransaction sits inside the outer try so that a throw from it still reaches the
          // release.
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            // Marking success before endTransaction commits the delete; if executeUpdateDelete
            // throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAllGames.release(_stmt)
        }
      }
    })
  }

  /**
   * Inserts one game in a write transaction and returns the row id the insert adapter reports.
   */
  public override suspend fun insertGame(game: Game): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertAdapterOfGame.insertAndReturnId(game)
          __db.setTransactionSuccessful()
          // The id is returned before the finally runs endTransaction, which commits because
          // success was already marked.
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs GameDao's own upsertGame inside withTransaction, so all the writes it makes commit or
   * roll back together; withTransaction suspends rather than blocking the caller.
   */
  public override suspend fun upsertGame(game: Game) {
    __db.withTransaction {
      super.upsertGame(game)
    }
  }

  /**
   * Hands the game to __updateAdapterOfGame inside one write transaction and returns nothing to
   * the caller.
   */
  public override suspend fun updateGame(game: Game): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfGame.insert(game)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the Int that __upsertionAdapterOfGame.handle gives for the game, committed in one
   * write transaction.
   */
  public override suspend fun deleteGame(game: Game): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        __db.beginTransaction()
        try {
          val _result: Int = __upsertionAdapterOfGame.handle(game)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * All the inserts and fallback updates in collectGames share one transaction, so a throw part
   * way through rolls back the whole batch.
   */
  public override suspend fun insertGames(games: List<Game>) {
    __db.withTransaction {
      collectGames(this@GameDaoImpl, games)
    }
  }
}
