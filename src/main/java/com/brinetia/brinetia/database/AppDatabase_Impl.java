/*
 * Implements the app's Room database. It builds the SQLite open helper around a
 * DatabaseOpenDelegate and registers ten tables for change notifications. It supplies the chain of
 * schema migrations from version 9 to version 14. It hands out one lazily created instance per DAO
 * type: the accessors cache these instances in volatile fields and lock on this object, so every
 * caller of a given accessor on this database gets the same DAO. clearAllTables empties the same
 * ten tables the invalidation tracker watches, in one transaction, and then checkpoints and
 * vacuums the file.
 */
package com.brinetia.brinetia.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brinetia.brinetia.database.dao.achievement.AchievementDaoImpl;
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao;
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao;
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao_Impl;
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao;
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao_Impl;
import com.brinetia.brinetia.database.dao.dialog.DialogDao;
import com.brinetia.brinetia.database.dao.dialog.DialogDaoImpl;
import com.brinetia.brinetia.database.dao.fraud.FraudDaoImpl;
import com.brinetia.brinetia.database.dao.fraud.PhoneDao;
import com.brinetia.brinetia.database.dao.liveops.EasterEggDao;
import com.brinetia.brinetia.database.dao.liveops.LiveIconDao;
import com.brinetia.brinetia.database.dao.liveops.LiveOpsDaoImpl;
import com.brinetia.brinetia.database.dao.liveops.LiveOpsEventDaoImpl;
import com.brinetia.brinetia.database.dao.user.UserDao;
import com.brinetia.brinetia.database.dao.user.UserDao_Impl;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao_Impl;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field caches the DAO built by one accessor and stays null until that accessor is first
     * called. Because the fields are volatile, the accessors' unlocked first read sees either null
     * or a fully constructed instance.
     */
    public volatile ReferralBoostDao_Impl _bonusEntryDao;
    public volatile WelcomeBonusDao_Impl _bonusDao;
    public volatile DialogDaoImpl _dialogDao;
    public volatile FraudDaoImpl _fraudDao;
    public volatile GameDao_Impl _mixlistDao;
    public volatile MixlistDaoImpl _mixlistSourceDao;
    public volatile AchievementDaoImpl _achievementDao;
    public volatile LiveOpsDaoImpl _liveOpsDao;
    public volatile LiveOpsEventDaoImpl _liveOpsEventDao;
    public volatile UserDao_Impl _userDao;

    /** RoomDatabase's protected state, for DatabaseOpenDelegate, which lies outside its package. */
    List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /**
     * Stores the opened connection in mDatabase and then starts invalidation tracking on that same
     * connection, so change notifications begin with the connection that queries will use.
     */
    void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to map onto base tables.
        // Only the ten table names listed can be observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "gameAchievements", "phone", "user", "referralBoost", "games", "mixlistItems", "liveIcons", "dialogs", "easterEggs", "welcomeBonus");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when this is called on the main thread, because the deletes and the
        // VACUUM that follow can be slow.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction, so a failure part way through rolls back and
            // leaves every table intact.
            super.beginTransaction();
            for (String table : new String[]{"gameAchievements", "phone", "user", "referralBoost", "games", "mixlistItems", "liveIcons", "dialogs", "easterEggs", "welcomeBonus"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // This finally block runs even when a delete throws, so the transaction is always
            // closed and the checkpoint is still attempted.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main database file, so the
            // VACUUM that follows works on the complete data.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
            // transaction the file is left unvacuumed.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings are the schema identity hashes that RoomOpenHelper compares, on open,
        // with the hash stored in the file. The delegate does the creating, validating and opening
        // of the schema.
        RoomOpenHelper creator = new RoomOpenHelper(config, new DatabaseOpenDelegate(this), "0fca8ee74e8b622326a2a175f12c6862", "a3ac350920aad1df82725e44170e592d");
        Context androidContext = config.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(androidContext);
        builder.name(config.name);
        builder.callback(creator);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The configured factory builds the actual helper, so the helper can be swapped through
        // DatabaseConfiguration without changing this class.
        SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(configuration);
        return helper;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO interface is mapped to an empty list, which tells Room that none of them needs
        // a type converter.
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap();
        typeConvertersMap.put(GameAchievementDao.class, Collections.emptyList());
        typeConvertersMap.put(PhoneDao.class, Collections.emptyList());
        typeConvertersMap.put(UserDao.class, Collections.emptyList());
        typeConvertersMap.put(ReferralBoostDao.class, Collections.emptyList());
        typeConvertersMap.put(GameDao.class, Collections.emptyList());
        typeConvertersMap.put(MixlistDao.class, Collections.emptyList());
        typeConvertersMap.put(LiveIconDao.class, Collections.emptyList());
        typeConvertersMap.put(DialogDao.class, Collections.emptyList());
        typeConvertersMap.put(EasterEggDao.class, Collections.emptyList());
        typeConvertersMap.put(WelcomeBonusDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration needs a spec class, so the spec map passed to getAutoMigrations is
        // never used.
        return new HashSet();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // These five steps chain versions 9 through 14 one step at a time. For example, a file at
        // version 10 runs 10→11, 11→12, 12→13 and 13→14 in turn.
        return Arrays.asList(new Migration[]{new Migration9To10(), new Migration10To11(), new Migration11To12(), new Migration12To13(), new Migration13To14()});
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final GameAchievementDao gameAchievementDao() {
        // The fast path skips the lock once the DAO exists.
        if (this._achievementDao != null) {
            return this._achievementDao;
        }
        // The second null check under the lock ensures that two threads racing on the first call
        // still create only one instance.
        synchronized (this) {
            if (this._achievementDao == null) {
                this._achievementDao = new AchievementDaoImpl(this);
            }
            return this._achievementDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final PhoneDao phoneDao() {
        if (this._fraudDao != null) {
            return this._fraudDao;
        }
        synchronized (this) {
            if (this._fraudDao == null) {
                this._fraudDao = new FraudDaoImpl(this);
            }
            return this._fraudDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final DialogDao dialogDao() {
        if (this._dialogDao != null) {
            return this._dialogDao;
        }
        synchronized (this) {
            if (this._dialogDao == null) {
                this._dialogDao = new DialogDaoImpl(this);
            }
            return this._dialogDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final ReferralBoostDao referralBoostDao() {
        if (this._bonusEntryDao != null) {
            return this._bonusEntryDao;
        }
        synchronized (this) {
            if (this._bonusEntryDao == null) {
                this._bonusEntryDao = new ReferralBoostDao_Impl(this);
            }
            return this._bonusEntryDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final WelcomeBonusDao welcomeBonusDao() {
        if (this._bonusDao != null) {
            return this._bonusDao;
        }
        synchronized (this) {
            if (this._bonusDao == null) {
                this._bonusDao = new WelcomeBonusDao_Impl(this);
            }
            return this._bonusDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final UserDao userDao() {
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            return this._userDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final GameDao gameDao() {
        // Some accessors keep their instance in a field named after another DAO: gameDao uses
        // _mixlistDao, mixlistDao uses _mixlistSourceDao, easterEggDao uses _liveOpsDao,
        // liveIconDao uses _liveOpsEventDao, and referralBoostDao uses _bonusEntryDao.
        if (this._mixlistDao != null) {
            return this._mixlistDao;
        }
        synchronized (this) {
            if (this._mixlistDao == null) {
                this._mixlistDao = new GameDao_Impl(this);
            }
            return this._mixlistDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final MixlistDao mixlistDao() {
        if (this._mixlistSourceDao != null) {
            return this._mixlistSourceDao;
        }
        synchronized (this) {
            if (this._mixlistSourceDao == null) {
                this._mixlistSourceDao = new MixlistDaoImpl(this);
            }
            return this._mixlistSourceDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final EasterEggDao easterEggDao() {
        if (this._liveOpsDao != null) {
            return this._liveOpsDao;
        }
        synchronized (this) {
            if (this._liveOpsDao == null) {
                this._liveOpsDao = new LiveOpsDaoImpl(this);
            }
            return this._liveOpsDao;
        }
    }

    @Override // com.brinetia.brinetia.database.AppDatabase
    public final LiveIconDao liveIconDao() {
        if (this._liveOpsEventDao != null) {
            return this._liveOpsEventDao;
        }
        synchronized (this) {
            if (this._liveOpsEventDao == null) {
                this._liveOpsEventDao = new LiveOpsEventDaoImpl(this);
            }
            return this._liveOpsEventDao;
        }
    }
}
