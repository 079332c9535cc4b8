/*
 * Room database holding the game, campaign, navigation, referral, mixlist, dialog and live-ops
 * tables. createOpenHelper wires Room's open helper into the configured SQLite factory, and
 * getAutoMigrations returns the hand-written chain of steps from version 1 to 8.
 * createInvalidationTracker names the nine tables whose writes notify observers. Each DAO getter
 * creates its DAO on first use and caches it in a volatile field, and all getters share the
 * database instance as their lock; clearAllTables empties the same nine tables in one transaction
 * and then compacts the file.
 */
package com.brinetia.game.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import com.brinetia.mixlist.data.local.database.Migration7To8;

import com.brinetia.game.data.local.dao.CampaignRoomDao;
import com.brinetia.game.data.local.dao.DialogRoomDao;
import com.brinetia.game.data.local.dao.GameLiveOpsEventDao;
import com.brinetia.game.data.local.dao.GameRoomDao;
import com.brinetia.game.data.local.dao.LiveOpsEventRoomDao;
import com.brinetia.game.data.local.dao.MixlistItemRoomDao;
import com.brinetia.game.data.local.dao.NavigationRoomDao;
import com.brinetia.game.data.local.dao.ReferralCampaignDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.brinetia.game.data.local.dao.CampaignDao;
import com.brinetia.game.data.local.dao.DialogDao;
import com.brinetia.game.data.local.dao.GameBadgeUpdateDao;
import com.brinetia.game.data.local.dao.GameDao;
import com.brinetia.game.data.local.dao.GameLiveOpsEventTableDao;
import com.brinetia.game.data.local.dao.GameXpUpdateDao;
import com.brinetia.game.data.local.dao.LiveOpsEventDao;
import com.brinetia.game.data.local.dao.MixlistDao;
import com.brinetia.game.data.local.dao.PromoDao;
import com.brinetia.game.data.local.dao.GameBadgeUpdateRoomDao;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
@SuppressWarnings({"deprecation"})
public final class MixlistDatabase_Impl extends MixlistDatabase {
  // The caches are volatile so that a DAO built under the lock is fully visible to threads that
  // read the field without locking. Field names do not always match what they hold; for example,
  // _gameXpUpdateDao holds a LiveOpsEventRoomDao.
  public volatile CampaignRoomDao _campaignDao;

  public volatile LiveOpsEventRoomDao _gameXpUpdateDao;

  public volatile DialogRoomDao _dialogDao;

  public volatile MixlistItemRoomDao _gameLiveOpsEventTableDao;

  public volatile NavigationRoomDao _mixlistDao;

  public volatile GameRoomDao _gameDao;

  public volatile GameLiveOpsEventDao _liveOpsEventDao;

  public volatile ReferralCampaignDao _promoDao;

  public volatile GameBadgeUpdateRoomDao _gameBadgeUpdateDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema declares no full-text shadow tables and no views, so the
    // tracker watches only the tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These nine names must match the tables emptied in clearAllTables; a table left out here
    // would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game", "campaign", "navigation", "referral_campaign", "mixlist_item", "dialog", "liveops_event", "game_liveops_event", "metadata");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final MixlistDatabaseOpenDelegate _openCallback = new MixlistDatabaseOpenDelegate(this);
    // The two strings are the schema identity hashes that RoomOpenHelper compares with those
    // stored in the file on open, so they must change whenever the schema does.
    final RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(config, _openCallback, "f443449aaa646e6dcad4cd51e150a216", "7e441df56eb9acaa96f75228e894e7f3");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_roomOpenHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    // RoomOpenHelper is the callback, so the helper created by the configured factory routes
    // create, upgrade and open through it and the open delegate built above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The steps chain 1→2, 2→3 and so on up to 7→8 (the mixlist module's step) with no gap, so a
    // file at any version from 1 can reach 8 by running them in turn. A missing step would leave
    // that version with no path.
    return Arrays.asList(new GameCampaignColumnsMigration(),
            new BadgesStatusMigration(),
            new GameTableRebuildMigration(),
            new MixlistItemTableMigration(),
            new DialogLiveOpsTablesMigration(),
            new NoOpMigration(),
            new Migration7To8()
    );
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no AutoMigrationSpec classes are needed; the migrations returned above are
    // plain Migration subclasses.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO interface maps to an empty list, so none of them needs a type converter supplied
    // from outside.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameDao.class, Collections.emptyList());

    _typeConvertersMap.put(CampaignDao.class, Collections.emptyList());

    _typeConvertersMap.put(GameBadgeUpdateDao.class, Collections.emptyList());

    _typeConvertersMap.put(MixlistDao.class, Collections.emptyList());

    _typeConvertersMap.put(PromoDao.class, Collections.emptyList());

    _typeConvertersMap.put(GameLiveOpsEventTableDao.class, Collections.emptyList());

    _typeConvertersMap.put(DialogDao.class, Collections.emptyList());

    _typeConvertersMap.put(GameXpUpdateDao.class, Collections.emptyList());

    _typeConvertersMap.put(LiveOpsEventDao.class, Collections.emptyList());

    return _typeConvertersMap;
  }

  /** The open delegate's access to the protected state RoomDatabase keeps. */
  final List<? extends RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  // Stores the opened database in the base class first, then initializes the invalidation tracker
  // on that same connection.
  final void onDatabaseOpened(final SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final void clearAllTables() {
    // Room's guard throws when this is called on the main thread, because the deletes, checkpoint
    // and VACUUM below can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so the deletes can run in this fixed order without a
      // constraint failure partway through; every table is empty by commit, so no reference is
      // left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `campaign`");
      _db.execSQL("DELETE FROM `navigation`");
      _db.execSQL("DELETE FROM `referral_campaign`");
      _db.execSQL("DELETE FROM `mixlist_item`");
      _db.execSQL("DELETE FROM `dialog`");
      _db.execSQL("DELETE FROM `liveops_event`");
      _db.execSQL("DELETE FROM `game_liveops_event`");
      _db.execSQL("DELETE FROM `metadata`");
      // Marks the transaction for commit; if any DELETE throws first, this is skipped and
      // endTransaction rolls back every table.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM rebuilds it;
      // the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final CampaignDao getCampaignDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two racing threads from each building a DAO. Every getter below follows
    // the same pattern.
    if (_campaignDao != null) {
      return _campaignDao;
    } else {
      synchronized(this) {
        if(_campaignDao == null) {
          _campaignDao = new CampaignRoomDao(this);
        }
        return _campaignDao;
      }
    }
  }

  @Override
  public final DialogDao getDialogDao() {
    if (_dialogDao != null) {
      return _dialogDao;
    } else {
      synchronized(this) {
        if(_dialogDao == null) {
          _dialogDao = new DialogRoomDao(this);
        }
        return _dialogDao;
      }
    }
  }

  @Override
  public final GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameRoomDao(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public final LiveOpsEventDao getLiveOpsEventDao() {
    if (_liveOpsEventDao != null) {
      return _liveOpsEventDao;
    } else {
      synchronized(this) {
        if(_liveOpsEventDao == null) {
          // The LiveOpsEventDao getter builds a GameLiveOpsEventDao, which prepares statements for
          // game_liveops_event.
          _liveOpsEventDao = new GameLiveOpsEventDao(this);
        }
        return _liveOpsEventDao;
      }
    }
  }

  @Override
  public final GameBadgeUpdateDao getGameBadgeUpdateDao() {
    if (_gameBadgeUpdateDao != null) {
      return _gameBadgeUpdateDao;
    } else {
      synchronized(this) {
        if(_gameBadgeUpdateDao == null) {
          _gameBadgeUpdateDao = new GameBadgeUpdateRoomDao(this);
        }
        return _gameBadgeUpdateDao;
      }
    }
  }

  @Override
  public final GameXpUpdateDao getGameXpUpdateDao() {
    if (_gameXpUpdateDao != null) {
      return _gameXpUpdateDao;
    } else {
      synchronized(this) {
        if(_gameXpUpdateDao == null) {
          // GameXpUpdateDao is served by a LiveOpsEventRoomDao instance.
          _gameXpUpdateDao = new LiveOpsEventRoomDao(this);
        }
        return _gameXpUpdateDao;
      }
    }
  }

  @Override
  public final GameLiveOpsEventTableDao getGameLiveOpsEventTableDao() {
    if (_gameLiveOpsEventTableDao != null) {
      return _gameLiveOpsEventTableDao;
    } else {
      synchronized(this) {
        if(_gameLiveOpsEventTableDao == null) {
          // GameLiveOpsEventTableDao is served by a MixlistItemRoomDao instance.
          _gameLiveOpsEventTableDao = new MixlistItemRoomDao(this);
        }
        return _gameLiveOpsEventTableDao;
      }
    }
  }

  @Override
  public final MixlistDao getMixlistDao() {
    if (_mixlistDao != null) {
      return _mixlistDao;
    } else {
      synchronized(this) {
        if(_mixlistDao == null) {
          // MixlistDao is served by a NavigationRoomDao instance.
          _mixlistDao = new NavigationRoomDao(this);
        }
        return _mixlistDao;
      }
    }
  }

  @Override
  public final PromoDao getPromoDao() {
    if (_promoDao != null) {
      return _promoDao;
    } else {
      synchronized(this) {
        if(_promoDao == null) {
          // PromoDao is served by ReferralCampaignDao, which prepares the referral_campaign insert
          // and delete statements.
          _promoDao = new ReferralCampaignDao(this);
        }
        return _promoDao;
      }
    }
  }
}
