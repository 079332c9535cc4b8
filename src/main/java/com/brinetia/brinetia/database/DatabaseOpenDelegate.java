/*
 * Describes to Room's RoomOpenHelper the ten app tables and their bookkeeping table, and acts on
 * it when the database file is created, opened, migrated or wiped. For a new file RoomOpenHelper
 * calls createAllTables and then onCreate. On an upgrade with migrations it calls onPreMigrate,
 * runs the migrations, checks the result with onValidateSchema and then calls onPostMigrate. When
 * it falls back to wiping, it calls dropAllTables and then createAllTables again. Every open ends
 * in onOpen, which hands the connection to the owning AppDatabase_Impl before any registered
 * callback runs. The table definitions in createAllTables, dropAllTables and onValidateSchema are
 * written out three times and must be kept in step by hand.
 */
package com.brinetia.brinetia.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds one AppDatabase_Impl and reaches back into it for two things only: the list of registered
 * RoomDatabase callbacks, and onOpened once a connection is ready.
 */
class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database; set once in the constructor and read by dropAllTables, onCreate and onOpen
     * to get the callback list and to report the opened connection.
     */
    public final AppDatabase_Impl database;

    /**
     * Takes the database whose callbacks it will notify; nothing here checks the argument for
     * null, so a null would surface as a NullPointerException on the first lifecycle call.
     */
    public DatabaseOpenDelegate(AppDatabase_Impl _database) {
        // The value passed to the Delegate constructor is the schema version this code describes.
        // RoomOpenHelper compares it with the version stored in the file to decide between a plain
        // open, a migration path and a destructive rebuild, so it has to rise whenever any table
        // below changes shape.
        super(14);
        this.database = _database;
    }

    /**
     * Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the triggers Room uses to
     * keep FTS tables in sync, so that migration statements do not fire them; none of the tables
     * created below are FTS tables, so there is nothing to rebuild afterwards.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Builds the full schema on an empty database and again after dropAllTables. Because every
     * statement uses IF NOT EXISTS, a table that already exists under the same name is left with
     * its old columns, and only onValidateSchema would notice the difference.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, declared types and NOT NULL flags here must match the TableInfo.Column
        // entries for gameAchievements in onValidateSchema; for example, progress and goal are
        // REAL in both places, and changing one without the other makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gameAchievements` (`achievementId` TEXT NOT NULL, `pid` TEXT NOT NULL, `icon` TEXT NOT NULL, `completedIcon` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `progress` REAL NOT NULL, `goal` REAL NOT NULL, `payout` INTEGER NOT NULL, `pxp` INTEGER NOT NULL, `state` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`achievementId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phone` (`uid` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `phoneCountry` TEXT NOT NULL, `codeCount` INTEGER NOT NULL, `maxCodesAllowed` INTEGER NOT NULL, `codeSentTimestamp` INTEGER NOT NULL, `minTimeBetweenCodes` INTEGER NOT NULL, `validCodeTime` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `maxAttemptsAllowed` INTEGER NOT NULL, `allowedCountries` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // The user table quotes every name with backticks, which matters for desc, an SQL keyword
        // that would otherwise break the statement; the nullable columns here (countries,
        // birthday, email, username and the ref* group among others) are exactly those with no NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `privacy` TEXT NOT NULL, `credits` INTEGER NOT NULL, `countries` TEXT, `totalTime` INTEGER NOT NULL, `totalGXP` INTEGER NOT NULL, `totalGames` INTEGER NOT NULL, `highestLevel` INTEGER NOT NULL, `totalUnits` INTEGER NOT NULL, `birthday` TEXT, `age` INTEGER NOT NULL, `inviteEventType` TEXT NOT NULL, `referral_id` TEXT NOT NULL, `email` TEXT, `hyperwalletEmail` TEXT, `ref_token` TEXT NOT NULL, `fcm_token` TEXT NOT NULL, `country_code` TEXT NOT NULL, `is_dev` INTEGER NOT NULL, `is_guest` INTEGER NOT NULL, `timezone` INTEGER NOT NULL, `is_me` INTEGER, `username` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `first_played` INTEGER NOT NULL, `pxp` INTEGER NOT NULL, `pxp_for_level` INTEGER NOT NULL, `gxp_bonus_rate` INTEGER NOT NULL, `units_for_level` INTEGER NOT NULL, `playerLevel` INTEGER NOT NULL, `hardCap` INTEGER NOT NULL, `economyVersion` INTEGER NOT NULL, `totalPXP` INTEGER NOT NULL, `ltv` INTEGER NOT NULL, `ltc` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, `gender` INTEGER NOT NULL, `inviteEventValue` INTEGER NOT NULL, `referrerUnitsNum` INTEGER NOT NULL, `referreeUnitsNum` INTEGER NOT NULL, `referralsRedeemed` INTEGER NOT NULL, `shareUnits` INTEGER NOT NULL, `refID` TEXT, `refChannel` TEXT, `refCampaign` TEXT, `refLink` TEXT, `refType` TEXT, `refGroup` INTEGER, `refExtra` TEXT, `abGroup` INTEGER NOT NULL, `anon` INTEGER NOT NULL, `optOut` INTEGER, `consentToTerms` INTEGER NOT NULL, `parentalConsent` INTEGER NOT NULL, `consentVersion` INTEGER NOT NULL, `needsEmailValidation` INTEGER NOT NULL, `invalidEmail` INTEGER NOT NULL, `desc` TEXT NOT NULL, `lsn` INTEGER NOT NULL, `lpgn` TEXT NOT NULL, `lpg` TEXT NOT NULL, `profileBan` INTEGER NOT NULL, `socialBan` INTEGER NOT NULL, `newsletterBonus` INTEGER NOT NULL, `nfg` INTEGER NOT NULL, `nfr` INTEGER NOT NULL, `localFollowsUser` INTEGER NOT NULL, `userFollowsLocal` INTEGER NOT NULL, `followStamp` INTEGER NOT NULL, `numBadges` INTEGER NOT NULL, `numCompleted` INTEGER NOT NULL, `gems` INTEGER NOT NULL, `totalEarnedGems` INTEGER NOT NULL, `loyaltyLevel` TEXT NOT NULL, `hideLoyaltyStatus` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // start and end are quoted for the same reason as desc: end is an SQL keyword, and both
        // names are reused unchanged in liveIcons.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `referralBoost` (`eventId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `sortValue` REAL NOT NULL, `inviterPayout` INTEGER NOT NULL, `inviteePayout` INTEGER NOT NULL, `inviteEventType` TEXT NOT NULL, `inviteEventValue` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        // games is keyed on pid, the same column name used by gameAchievements and mixlistItems,
        // but no FOREIGN KEY clause links them, so SQLite enforces no relation between these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`pid` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `rating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL, `coolRank` REAL NOT NULL, `mlRank` REAL NOT NULL, `offerId` TEXT NOT NULL, `networkId` TEXT NOT NULL, `converted` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryEnglish` TEXT NOT NULL, `revenue` REAL NOT NULL, `isNewArrival` INTEGER NOT NULL, `did` TEXT NOT NULL, `imgURL` TEXT NOT NULL, `mixHigh` TEXT NOT NULL, `detailsHigh` TEXT NOT NULL, `loadImg` TEXT NOT NULL, `portraitImg` TEXT NOT NULL, `largePortraitImg` TEXT NOT NULL, `fullImg` TEXT NOT NULL, `videoURL` TEXT NOT NULL, `appLink` TEXT NOT NULL, `economyVersion` INTEGER NOT NULL, `gameLevel` INTEGER NOT NULL, `gxp` INTEGER NOT NULL, `gxpForLevel` INTEGER NOT NULL, `unitsRewardedAtLevelUp` INTEGER NOT NULL, `gameTime` INTEGER NOT NULL, `gameTimeForLevel` INTEGER NOT NULL, `unitsForLevel` INTEGER NOT NULL, `pxpForLevel` INTEGER NOT NULL, `totalUnitsAvailable` INTEGER NOT NULL, `maxGameLevel` INTEGER NOT NULL, `fpts` INTEGER NOT NULL, `lpl` INTEGER NOT NULL, `unitMultiplier` REAL NOT NULL, `pxpMultiplier` REAL NOT NULL, `isNew` INTEGER NOT NULL, `appURL` TEXT NOT NULL, `impressionUrl` TEXT NOT NULL, `frontEnd` INTEGER NOT NULL, `isInstall` INTEGER NOT NULL, `unlockTime` INTEGER NOT NULL, `isDiscover` INTEGER NOT NULL, `isSecretDiscover` INTEGER NOT NULL, `imgList` TEXT NOT NULL, `latestMessage` INTEGER NOT NULL, `userLastSaw` INTEGER NOT NULL, `minChatLevel` INTEGER NOT NULL, `comingSoonUnlock` INTEGER NOT NULL, `isSearchResult` INTEGER NOT NULL, `pinUrl` TEXT NOT NULL, `pinUrlWide` TEXT NOT NULL, `unitsDropped` INTEGER NOT NULL, `badgesStatus` INTEGER NOT NULL, `timezone` INTEGER NOT NULL, `badgesUnlocked` INTEGER NOT NULL, `numBadges` INTEGER NOT NULL, `numCompleted` INTEGER NOT NULL, `badgeUpdated` TEXT NOT NULL, `achievementsEnabled` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `isLoyalty` INTEGER NOT NULL, `blackPantherScore` REAL NOT NULL, `campaign` TEXT, `campaignId` TEXT, PRIMARY KEY(`pid`))");
        // mixlistItems lists its key column third; SQLite and TableInfo track key membership by
        // primary-key position, not by where a column appears, so the order here is free.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mixlistItems` (`listName` TEXT NOT NULL, `pid` TEXT NOT NULL, `mixlistItemId` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, `colIndex` INTEGER NOT NULL, `emoji` TEXT NOT NULL, `type` TEXT NOT NULL, `largeList` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, PRIMARY KEY(`mixlistItemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveIcons` (`iconId` TEXT NOT NULL, `type` TEXT NOT NULL, `position` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`iconId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dialogs` (`dialogId` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `imageUrl` TEXT, `positiveText` TEXT, `negativeText` TEXT, `onPositiveClicked` TEXT, `titleIconUrl` TEXT, PRIMARY KEY(`dialogId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `easterEggs` (`easterEggId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `state` TEXT NOT NULL, `position` TEXT NOT NULL, `goal` INTEGER NOT NULL, `animation` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `collectedImageUrl` TEXT NOT NULL, PRIMARY KEY(`easterEggId`))");
        // welcomeBonus is the only table whose key SQLite assigns itself; AUTOINCREMENT makes
        // SQLite keep the highest id handed out in its internal sqlite_sequence table, and
        // dropAllTables does not touch that table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `welcomeBonus` (`hostApp` TEXT, `hostAppTitle` TEXT, `credits` INTEGER NOT NULL, `imageUrl` TEXT, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table is created alongside the app tables but is never dropped in
        // dropAllTables, so it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is a fixed constant and the insert is OR REPLACE, so the table holds at most
        // one row and rerunning createAllTables overwrites rather than duplicates it. The stored
        // hash is what RoomOpenHelper checks against the identity hash it was constructed with
        // when the database is opened, so a schema change here must come with a matching change to
        // that hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fca8ee74e8b622326a2a175f12c6862')");
    }

    /**
     * Called by RoomOpenHelper when it may discard data instead of migrating; it is followed by
     * createAllTables. A table added to createAllTables but not dropped here would keep its old
     * rows and old columns across the rebuild, because the CREATE would then be skipped.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter: no table declares a foreign key, so no drop can be
        // refused because of rows in another table.
        _db.execSQL("DROP TABLE IF EXISTS `gameAchievements`");
        _db.execSQL("DROP TABLE IF EXISTS `phone`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `referralBoost`");
        _db.execSQL("DROP TABLE IF EXISTS `games`");
        _db.execSQL("DROP TABLE IF EXISTS `mixlistItems`");
        _db.execSQL("DROP TABLE IF EXISTS `liveIcons`");
        _db.execSQL("DROP TABLE IF EXISTS `dialogs`");
        _db.execSQL("DROP TABLE IF EXISTS `easterEggs`");
        _db.execSQL("DROP TABLE IF EXISTS `welcomeBonus`");
        // The callback list may be null, so it is checked before the loop; callbacks are told
        // about the wipe only after every drop has run, so any callback that inspects the file
        // sees the tables already gone.
        final List<? extends RoomDatabase.Callback> _callbacks = database.callbacks();
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onDestructiveMigration(_db);
            }
        }
    }

    /**
     * Left empty because onPreMigrate removed no trigger that this schema needs back; if an FTS
     * table were added, its sync triggers would have to be recreated here.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /**
     * Runs once, after createAllTables has built a fresh file and the identity row has been
     * written; it is not called on later opens or after migrations.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        // The list is read from the database on every call rather than cached here, so callbacks
        // registered before the database is built are the ones that see this call.
        final List<? extends RoomDatabase.Callback> _callbacks = database.callbacks();
        if (_callbacks != null) {
            // The callbacks have nothing to do here; only the null check on each one is left.
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.getClass();
            }
        }
    }

    /**
     * Runs on every successful open, including right after onCreate or a migration, and only after
     * RoomOpenHelper has accepted the stored identity hash.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both can reach the open database through this field.
        // The invalidation tracker must be set up before the onOpen callbacks, so that queries a
        // callback issues are already tracked for invalidation.
        database.onOpened(_db);
        // Callbacks are notified strictly after onOpened, in list order, each with the same
        // connection; a callback that throws stops the loop and the rest are not told.
        final List<? extends RoomDatabase.Callback> _callbacks = database.callbacks();
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onOpen(_db);
            }
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, declared type, not-null flag, primary-key position (1 for
        // the first key column, 0 for a column outside the key) and an expected default, here null
        // for none; the map capacity of 12 equals the number of puts, though the map still grows
        // if a column is added without raising it.
        final HashMap<String, TableInfo.Column> _columnsGameAchievement = new HashMap<>(12);
        // achievementId is position 1 and every other column is 0, describing a single-column key;
        // if the file had a composite key, TableInfo.read would report a second column with
        // position 2 and the tables would not compare equal.
        _columnsGameAchievement.put("achievementId", new TableInfo.Column("achievementId", "TEXT", true, 1, null, 1));
        _columnsGameAchievement.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
        _columnsGameAchievement.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsGameAchievement.put("completedIcon", new TableInfo.Column("completedIcon", "TEXT", true, 0, null, 1));
        _columnsGameAchievement.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsGameAchievement.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // Column comparison works on the type affinity of the declared type, so a REAL column here
        // matches a file column declared REAL but not one declared INTEGER.
        _columnsGameAchievement.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsGameAchievement.put("goal", new TableInfo.Column("goal", "REAL", true, 0, null, 1));
        _columnsGameAchievement.put("payout", new TableInfo.Column("payout", "INTEGER", true, 0, null, 1));
        _columnsGameAchievement.put("pxp", new TableInfo.Column("pxp", "INTEGER", true, 0, null, 1));
        _columnsGameAchievement.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsGameAchievement.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table must have no foreign keys and no indices; adding an index to
        // createAllTables without adding it here would make the comparison fail.
        final HashSet _foreignKeysGameAchievement = new HashSet<>(0);
        final HashSet _indicesGameAchievement = new HashSet<>(0);
        final TableInfo _infoGameAchievement = new TableInfo("gameAchievements", _columnsGameAchievement, _foreignKeysGameAchievement, _indicesGameAchievement);
        // TableInfo.read reads column, foreign-key and index details straight from SQLite for the
        // named table; a missing table reads back with no columns, which never equals the expected
        // description.
        final TableInfo _existingGameAchievement = TableInfo.read(_db, "gameAchievements");
        // TableInfo equality checks the table name, every column by name and the two sets; any
        // single differing flag, type or key position returns false here.
        if (!_infoGameAchievement.equals(_existingGameAchievement)) {
            // The message names the table and its entity class, then prints both descriptions, so
            // a maintainer can compare the expected and found columns side by side in the
            // resulting error.
            return new RoomOpenHelper.ValidationResult(false, "gameAchievements(com.brinetia.brinetia.model.models.achievement.GameAchievement).\n Expected:\n" + _infoGameAchievement + "\n Found:\n" + _existingGameAchievement);
        }
        // phone has 11 columns and every one is marked not null, matching the eleven NOT NULL
        // clauses in createAllTables; uid is its only key column.
        final HashMap<String, TableInfo.Column> _columnsPhone = new HashMap<>(11);
        _columnsPhone.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsPhone.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsPhone.put("phoneCountry", new TableInfo.Column("phoneCountry", "TEXT", true, 0, null, 1));
        _columnsPhone.put("codeCount", new TableInfo.Column("codeCount", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("maxCodesAllowed", new TableInfo.Column("maxCodesAllowed", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("codeSentTimestamp", new TableInfo.Column("codeSentTimestamp", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("minTimeBetweenCodes", new TableInfo.Column("minTimeBetweenCodes", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("validCodeTime", new TableInfo.Column("validCodeTime", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("maxAttemptsAllowed", new TableInfo.Column("maxAttemptsAllowed", "INTEGER", true, 0, null, 1));
        _columnsPhone.put("allowedCountries", new TableInfo.Column("allowedCountries", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPhone = new HashSet<>(0);
        final HashSet _indicesPhone = new HashSet<>(0);
        final TableInfo _infoPhone = new TableInfo("phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
        // Read only after gameAchievements has already matched, since the earlier check returns on
        // a mismatch.
        final TableInfo _existingPhone = TableInfo.read(_db, "phone");
        if (!_infoPhone.equals(_existingPhone)) {
            return new RoomOpenHelper.ValidationResult(false, "phone(com.brinetia.brinetia.model.models.fraud.PhoneModel).\n Expected:\n" + _infoPhone + "\n Found:\n" + _existingPhone);
        }
        // user is the widest table, with 77 entries, one per column of its CREATE statement; keys
        // are column names, so the put order does not have to follow the statement.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(77);
        _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsUser.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
        _columnsUser.put("privacy", new TableInfo.Column("privacy", "TEXT", true, 0, null, 1));
        _columnsUser.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
        // A false not-null flag has to match a column declared without NOT NULL; for example, if
        // the file declared countries as NOT NULL, the flags would differ and validation would
        // fail on this table.
        _columnsUser.put("countries", new TableInfo.Column("countries", "TEXT", false, 0, null, 1));
        _columnsUser.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
        _columnsUser.put("totalGXP", new TableInfo.Column("totalGXP", "INTEGER", true, 0, null, 1));
        _columnsUser.put("totalGames", new TableInfo.Column("totalGames", "INTEGER", true, 0, null, 1));
        _columnsUser.put("highestLevel", new TableInfo.Column("highestLevel", "INTEGER", true, 0, null, 1));
        _columnsUser.put("totalUnits", new TableInfo.Column("totalUnits", "INTEGER", true, 0, null, 1));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsUser.put("inviteEventType", new TableInfo.Column("inviteEventType", "TEXT", true, 0, null, 1));
        _columnsUser.put("referral_id", new TableInfo.Column("referral_id", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("hyperwalletEmail", new TableInfo.Column("hyperwalletEmail", "TEXT", false, 0, null, 1));
        _columnsUser.put("ref_token", new TableInfo.Column("ref_token", "TEXT", true, 0, null, 1));
        _columnsUser.put("fcm_token", new TableInfo.Column("fcm_token", "TEXT", true, 0, null, 1));
        _columnsUser.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
        _columnsUser.put("is_dev", new TableInfo.Column("is_dev", "INTEGER", true, 0, null, 1));
        _columnsUser.put("is_guest", new TableInfo.Column("is_guest", "INTEGER", true, 0, null, 1));
        _columnsUser.put("timezone", new TableInfo.Column("timezone", "INTEGER", true, 0, null, 1));
        // is_me is one of the few INTEGER columns in user that may hold NULL, so this flag is
        // false even though the INTEGER columns around it are true.
        _columnsUser.put("is_me", new TableInfo.Column("is_me", "INTEGER", false, 0, null, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsUser.put("first_played", new TableInfo.Column("first_played", "INTEGER", true, 0, null, 1));
        _columnsUser.put("pxp", new TableInfo.Column("pxp", "INTEGER", true, 0, null, 1));
        _columnsUser.put("pxp_for_level", new TableInfo.Column("pxp_for_level", "INTEGER", true, 0, null, 1));
        _columnsUser.put("gxp_bonus_rate", new TableInfo.Column("gxp_bonus_rate", "INTEGER", true, 0, null, 1));
        _columnsUser.put("units_for_level", new TableInfo.Column("units_for_level", "INTEGER", true, 0, null, 1));
        _columnsUser.put("playerLevel", new TableInfo.Column("playerLevel", "INTEGER", true, 0, null, 1));
        _columnsUser.put("hardCap", new TableInfo.Column("hardCap", "INTEGER", true, 0, null, 1));
        _columnsUser.put("economyVersion", new TableInfo.Column("economyVersion", "INTEGER", true, 0, null, 1));
        _columnsUser.put("totalPXP", new TableInfo.Column("totalPXP", "INTEGER", true, 0, null, 1));
        _columnsUser.put("ltv", new TableInfo.Column("ltv", "INTEGER", true, 0, null, 1));
        _columnsUser.put("ltc", new TableInfo.Column("ltc", "INTEGER", true, 0, null, 1));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsUser.put("inviteEventValue", new TableInfo.Column("inviteEventValue", "INTEGER", true, 0, null, 1));
        _columnsUser.put("referrerUnitsNum", new TableInfo.Column("referrerUnitsNum", "INTEGER", true, 0, null, 1));
        _columnsUser.put("referreeUnitsNum", new TableInfo.Column("referreeUnitsNum", "INTEGER", true, 0, null, 1));
        _columnsUser.put("referralsRedeemed", new TableInfo.Column("referralsRedeemed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("shareUnits", new TableInfo.Column("shareUnits", "INTEGER", true, 0, null, 1));
        _columnsUser.put("refID", new TableInfo.Column("refID", "TEXT", false, 0, null, 1));
        _columnsUser.put("refChannel", new TableInfo.Column("refChannel", "TEXT", false, 0, null, 1));
        _columnsUser.put("refCampaign", new TableInfo.Column("refCampaign", "TEXT", false, 0, null, 1));
        _columnsUser.put("refLink", new TableInfo.Column("refLink", "TEXT", false, 0, null, 1));
        _columnsUser.put("refType", new TableInfo.Column("refType", "TEXT", false, 0, null, 1));
        // refGroup is the only nullable INTEGER in the ref* group; the other ref* columns are
        // nullable TEXT, and all seven carry false here.
        _columnsUser.put("refGroup", new TableInfo.Column("refGroup", "INTEGER", false, 0, null, 1));
        _columnsUser.put("refExtra", new TableInfo.Column("refExtra", "TEXT", false, 0, null, 1));
        _columnsUser.put("abGroup", new TableInfo.Column("abGroup", "INTEGER", true, 0, null, 1));
        _columnsUser.put("anon", new TableInfo.Column("anon", "INTEGER", true, 0, null, 1));
        _columnsUser.put("optOut", new TableInfo.Column("optOut", "INTEGER", false, 0, null, 1));
        _columnsUser.put("consentToTerms", new TableInfo.Column("consentToTerms", "INTEGER", true, 0, null, 1));
        _columnsUser.put("parentalConsent", new TableInfo.Column("parentalConsent", "INTEGER", true, 0, null, 1));
        _columnsUser.put("consentVersion", new TableInfo.Column("consentVersion", "INTEGER", true, 0, null, 1));
        _columnsUser.put("needsEmailValidation", new TableInfo.Column("needsEmailValidation", "INTEGER", true, 0, null, 1));
        _columnsUser.put("invalidEmail", new TableInfo.Column("invalidEmail", "INTEGER", true, 0, null, 1));
        _columnsUser.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsUser.put("lsn", new TableInfo.Column("lsn", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lpgn", new TableInfo.Column("lpgn", "TEXT", true, 0, null, 1));
        _columnsUser.put("lpg", new TableInfo.Column("lpg", "TEXT", true, 0, null, 1));
        _columnsUser.put("profileBan", new TableInfo.Column("profileBan", "INTEGER", true, 0, null, 1));
        _columnsUser.put("socialBan", new TableInfo.Column("socialBan", "INTEGER", true, 0, null, 1));
        _columnsUser.put("newsletterBonus", new TableInfo.Column("newsletterBonus", "INTEGER", true, 0, null, 1));
        _columnsUser.put("nfg", new TableInfo.Column("nfg", "INTEGER", true, 0, null, 1));
        _columnsUser.put("nfr", new TableInfo.Column("nfr", "INTEGER", true, 0, null, 1));
        _columnsUser.put("localFollowsUser", new TableInfo.Column("localFollowsUser", "INTEGER", true, 0, null, 1));
        _columnsUser.put("userFollowsLocal", new TableInfo.Column("userFollowsLocal", "INTEGER", true, 0, null, 1));
        _columnsUser.put("followStamp", new TableInfo.Column("followStamp", "INTEGER", true, 0, null, 1));
        _columnsUser.put("numBadges", new TableInfo.Column("numBadges", "INTEGER", true, 0, null, 1));
        _columnsUser.put("numCompleted", new TableInfo.Column("numCompleted", "INTEGER", true, 0, null, 1));
        _columnsUser.put("gems", new TableInfo.Column("gems", "INTEGER", true, 0, null, 1));
        _columnsUser.put("totalEarnedGems", new TableInfo.Column("totalEarnedGems", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loyaltyLevel", new TableInfo.Column("loyaltyLevel", "TEXT", true, 0, null, 1));
        _columnsUser.put("hideLoyaltyStatus", new TableInfo.Column("hideLoyaltyStatus", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUser = new HashSet<>(0);
        final HashSet _indicesUser = new HashSet<>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Read only after gameAchievements and phone have matched.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
            return new RoomOpenHelper.ValidationResult(false, "user(com.brinetia.common.model.models.user.BaseUser).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
        }
        // referralBoost has eight not-null columns keyed on eventId; the inviteEventType and
        // inviteEventValue names also appear in user, but each table is checked only against its
        // own description.
        final HashMap<String, TableInfo.Column> _columnsReferralBoost = new HashMap<>(8);
        _columnsReferralBoost.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
        _columnsReferralBoost.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsReferralBoost.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        // sortValue is the only REAL column in this table; a file that stored it as INTEGER would
        // fail on affinity.
        _columnsReferralBoost.put("sortValue", new TableInfo.Column("sortValue", "REAL", true, 0, null, 1));
        _columnsReferralBoost.put("inviterPayout", new TableInfo.Column("inviterPayout", "INTEGER", true, 0, null, 1));
        _columnsReferralBoost.put("inviteePayout", new TableInfo.Column("inviteePayout", "INTEGER", true, 0, null, 1));
        _columnsReferralBoost.put("inviteEventType", new TableInfo.Column("inviteEventType", "TEXT", true, 0, null, 1));
        _columnsReferralBoost.put("inviteEventValue", new TableInfo.Column("inviteEventValue", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReferralBoost = new HashSet<>(0);
        final HashSet _indicesReferralBoost = new HashSet<>(0);
        final TableInfo _infoReferralBoost = new TableInfo("referralBoost", _columnsReferralBoost, _foreignKeysReferralBoost, _indicesReferralBoost);
        final TableInfo _existingReferralBoost = TableInfo.read(_db, "referralBoost");
        if (!_infoReferralBoost.equals(_existingReferralBoost)) {
            return new RoomOpenHelper.ValidationResult(false, "referralBoost(com.brinetia.common.model.models.bonus.ReferralBoost).\n Expected:\n" + _infoReferralBoost + "\n Found:\n" + _existingReferralBoost);
        }
        // games has 68 columns keyed on pid; every one except campaign and campaignId is declared
        // NOT NULL and marked true here.
        final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<>(68);
        _columnsGames.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        _columnsGames.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsGames.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsGames.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsGames.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, 1));
        _columnsGames.put("coolRank", new TableInfo.Column("coolRank", "REAL", true, 0, null, 1));
        _columnsGames.put("mlRank", new TableInfo.Column("mlRank", "REAL", true, 0, null, 1));
        _columnsGames.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 0, null, 1));
        _columnsGames.put("networkId", new TableInfo.Column("networkId", "TEXT", true, 0, null, 1));
        _columnsGames.put("converted", new TableInfo.Column("converted", "INTEGER", true, 0, null, 1));
        _columnsGames.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsGames.put("categoryEnglish", new TableInfo.Column("categoryEnglish", "TEXT", true, 0, null, 1));
        _columnsGames.put("revenue", new TableInfo.Column("revenue", "REAL", true, 0, null, 1));
        _columnsGames.put("isNewArrival", new TableInfo.Column("isNewArrival", "INTEGER", true, 0, null, 1));
        _columnsGames.put("did", new TableInfo.Column("did", "TEXT", true, 0, null, 1));
        _columnsGames.put("imgURL", new TableInfo.Column("imgURL", "TEXT", true, 0, null, 1));
        _columnsGames.put("mixHigh", new TableInfo.Column("mixHigh", "TEXT", true, 0, null, 1));
        _columnsGames.put("detailsHigh", new TableInfo.Column("detailsHigh", "TEXT", true, 0, null, 1));
        _columnsGames.put("loadImg", new TableInfo.Column("loadImg", "TEXT", true, 0, null, 1));
        _columnsGames.put("portraitImg", new TableInfo.Column("portraitImg", "TEXT", true, 0, null, 1));
        _columnsGames.put("largePortraitImg", new TableInfo.Column("largePortraitImg", "TEXT", true, 0, null, 1));
        _columnsGames.put("fullImg", new TableInfo.Column("fullImg", "TEXT", true, 0, null, 1));
        _columnsGames.put("videoURL", new TableInfo.Column("videoURL", "TEXT", true, 0, null, 1));
        _columnsGames.put("appLink", new TableInfo.Column("appLink", "TEXT", true, 0, null, 1));
        _columnsGames.put("economyVersion", new TableInfo.Column("economyVersion", "INTEGER", true, 0, null, 1));
        _columnsGames.put("gameLevel", new TableInfo.Column("gameLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("gxp", new TableInfo.Column("gxp", "INTEGER", true, 0, null, 1));
        _columnsGames.put("gxpForLevel", new TableInfo.Column("gxpForLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("unitsRewardedAtLevelUp", new TableInfo.Column("unitsRewardedAtLevelUp", "INTEGER", true, 0, null, 1));
        _columnsGames.put("gameTime", new TableInfo.Column("gameTime", "INTEGER", true, 0, null, 1));
        _columnsGames.put("gameTimeForLevel", new TableInfo.Column("gameTimeForLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("unitsForLevel", new TableInfo.Column("unitsForLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("pxpForLevel", new TableInfo.Column("pxpForLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("totalUnitsAvailable", new TableInfo.Column("totalUnitsAvailable", "INTEGER", true, 0, null, 1));
        _columnsGames.put("maxGameLevel", new TableInfo.Column("maxGameLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("fpts", new TableInfo.Column("fpts", "INTEGER", true, 0, null, 1));
        _columnsGames.put("lpl", new TableInfo.Column("lpl", "INTEGER", true, 0, null, 1));
        _columnsGames.put("unitMultiplier", new TableInfo.Column("unitMultiplier", "REAL", true, 0, null, 1));
        _columnsGames.put("pxpMultiplier", new TableInfo.Column("pxpMultiplier", "REAL", true, 0, null, 1));
        _columnsGames.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
        _columnsGames.put("appURL", new TableInfo.Column("appURL", "TEXT", true, 0, null, 1));
        _columnsGames.put("impressionUrl", new TableInfo.Column("impressionUrl", "TEXT", true, 0, null, 1));
        _columnsGames.put("frontEnd", new TableInfo.Column("frontEnd", "INTEGER", true, 0, null, 1));
        _columnsGames.put("isInstall", new TableInfo.Column("isInstall", "INTEGER", true, 0, null, 1));
        _columnsGames.put("unlockTime", new TableInfo.Column("unlockTime", "INTEGER", true, 0, null, 1));
        _columnsGames.put("isDiscover", new TableInfo.Column("isDiscover", "INTEGER", true, 0, null, 1));
        _columnsGames.put("isSecretDiscover", new TableInfo.Column("isSecretDiscover", "INTEGER", true, 0, null, 1));
        _columnsGames.put("imgList", new TableInfo.Column("imgList", "TEXT", true, 0, null, 1));
        _columnsGames.put("latestMessage", new TableInfo.Column("latestMessage", "INTEGER", true, 0, null, 1));
        _columnsGames.put("userLastSaw", new TableInfo.Column("userLastSaw", "INTEGER", true, 0, null, 1));
        _columnsGames.put("minChatLevel", new TableInfo.Column("minChatLevel", "INTEGER", true, 0, null, 1));
        _columnsGames.put("comingSoonUnlock", new TableInfo.Column("comingSoonUnlock", "INTEGER", true, 0, null, 1));
        _columnsGames.put("isSearchResult", new TableInfo.Column("isSearchResult", "INTEGER", true, 0, null, 1));
        _columnsGames.put("pinUrl", new TableInfo.Column("pinUrl", "TEXT", true, 0, null, 1));
        _columnsGames.put("pinUrlWide", new TableInfo.Column("pinUrlWide", "TEXT", true, 0, null, 1));
        _columnsGames.put("unitsDropped", new TableInfo.Column("unitsDropped", "INTEGER", true, 0, null, 1));
        _columnsGames.put("badgesStatus", new TableInfo.Column("badgesStatus", "INTEGER", true, 0, null, 1));
        _columnsGames.put("timezone", new TableInfo.Column("timezone", "INTEGER", true, 0, null, 1));
        _columnsGames.put("badgesUnlocked", new TableInfo.Column("badgesUnlocked", "INTEGER", true, 0, null, 1));
        _columnsGames.put("numBadges", new TableInfo.Column("numBadges", "INTEGER", true, 0, null, 1));
        _columnsGames.put("numCompleted", new TableInfo.Column("numCompleted", "INTEGER", true, 0, null, 1));
        _columnsGames.put("badgeUpdated", new TableInfo.Column("badgeUpdated", "TEXT", true, 0, null, 1));
        _columnsGames.put("achievementsEnabled", new TableInfo.Column("achievementsEnabled", "INTEGER", true, 0, null, 1));
        _columnsGames.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        _columnsGames.put("isLoyalty", new TableInfo.Column("isLoyalty", "INTEGER", true, 0, null, 1));
        _columnsGames.put("blackPantherScore", new TableInfo.Column("blackPantherScore", "REAL", true, 0, null, 1));
        // campaign and campaignId are the only nullable columns in games, matching the two entries
        // without NOT NULL in createAllTables.
        _columnsGames.put("campaign", new TableInfo.Column("campaign", "TEXT", false, 0, null, 1));
        _columnsGames.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGames = new HashSet<>(0);
        final HashSet _indicesGames = new HashSet<>(0);
        final TableInfo _infoGames = new TableInfo("games", _columnsGames, _foreignKeysGames, _indicesGames);
        final TableInfo _existingGames = TableInfo.read(_db, "games");
        if (!_infoGames.equals(_existingGames)) {
            return new RoomOpenHelper.ValidationResult(false, "games(com.brinetia.common.model.models.game.Game).\n Expected:\n" + _infoGames + "\n Found:\n" + _existingGames);
        }
        // mixlistItems keys on mixlistItemId even though listName and pid come first, which is why
        // the position value 1 sits on the third put.
        final HashMap<String, TableInfo.Column> _columnsMixlistItems = new HashMap<>(10);
        _columnsMixlistItems.put("listName", new TableInfo.Column("listName", "TEXT", true, 0, null, 1));
        _columnsMixlistItems.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
        _columnsMixlistItems.put("mixlistItemId", new TableInfo.Column("mixlistItemId", "TEXT", true, 1, null, 1));
        _columnsMixlistItems.put("rowIndex", new TableInfo.Column("rowIndex", "INTEGER", true, 0, null, 1));
        _columnsMixlistItems.put("colIndex", new TableInfo.Column("colIndex", "INTEGER", true, 0, null, 1));
        _columnsMixlistItems.put("emoji", new TableInfo.Column("emoji", "TEXT", true, 0, null, 1));
        _columnsMixlistItems.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsMixlistItems.put("largeList", new TableInfo.Column("largeList", "INTEGER", true, 0, null, 1));
        _columnsMixlistItems.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, 1));
        _columnsMixlistItems.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMixlistItems = new HashSet<>(0);
        final HashSet _indicesMixlistItems = new HashSet<>(0);
        final TableInfo _infoMixlistItems = new TableInfo("mixlistItems", _columnsMixlistItems, _foreignKeysMixlistItems, _indicesMixlistItems);
        final TableInfo _existingMixlistItems = TableInfo.read(_db, "mixlistItems");
        // A mismatch here means gameAchievements through games all matched, since each earlier
        // table returns as soon as it differs.
        if (!_infoMixlistItems.equals(_existingMixlistItems)) {
            return new RoomOpenHelper.ValidationResult(false, "mixlistItems(com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem).\n Expected:\n" + _infoMixlistItems + "\n Found:\n" + _existingMixlistItems);
        }
        // liveIcons has six not-null columns keyed on iconId; start and end are INTEGER here just
        // as in referralBoost.
        final HashMap<String, TableInfo.Column> _columnsLiveIcons = new HashMap<>(6);
        _columnsLiveIcons.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 1, null, 1));
        _columnsLiveIcons.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLiveIcons.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, 1));
        _columnsLiveIcons.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsLiveIcons.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        _columnsLiveIcons.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLiveIcons = new HashSet<>(0);
        final HashSet _indicesLiveIcons = new HashSet<>(0);
        final TableInfo _infoLiveIcons = new TableInfo("liveIcons", _columnsLiveIcons, _foreignKeysLiveIcons, _indicesLiveIcons);
        final TableInfo _existingLiveIcons = TableInfo.read(_db, "liveIcons");
        if (!_infoLiveIcons.equals(_existingLiveIcons)) {
            return new RoomOpenHelper.ValidationResult(false, "liveIcons(com.brinetia.brinetia.model.models.liveops.LiveIcon).\n Expected:\n" + _infoLiveIcons + "\n Found:\n" + _existingLiveIcons);
        }
        // In dialogs only dialogId, title and body are required; the five remaining text columns
        // are nullable and carry false.
        final HashMap<String, TableInfo.Column> _columnsDialogs = new HashMap<>(8);
        _columnsDialogs.put("dialogId", new TableInfo.Column("dialogId", "TEXT", true, 1, null, 1));
        _columnsDialogs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDialogs.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsDialogs.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsDialogs.put("positiveText", new TableInfo.Column("positiveText", "TEXT", false, 0, null, 1));
        _columnsDialogs.put("negativeText", new TableInfo.Column("negativeText", "TEXT", false, 0, null, 1));
        _columnsDialogs.put("onPositiveClicked", new TableInfo.Column("onPositiveClicked", "TEXT", false, 0, null, 1));
        _columnsDialogs.put("titleIconUrl", new TableInfo.Column("titleIconUrl", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDialogs = new HashSet<>(0);
        final HashSet _indicesDialogs = new HashSet<>(0);
        final TableInfo _infoDialogs = new TableInfo("dialogs", _columnsDialogs, _foreignKeysDialogs, _indicesDialogs);
        final TableInfo _existingDialogs = TableInfo.read(_db, "dialogs");
        if (!_infoDialogs.equals(_existingDialogs)) {
            return new RoomOpenHelper.ValidationResult(false, "dialogs(com.brinetia.brinetia.model.models.liveops.Dialog).\n Expected:\n" + _infoDialogs + "\n Found:\n" + _existingDialogs);
        }
        // easterEggs stores goal as INTEGER whereas gameAchievements stores a goal column as REAL;
        // the two are unrelated and each must match only its own CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEasterEggs = new HashMap<>(8);
        _columnsEasterEggs.put("easterEggId", new TableInfo.Column("easterEggId", "TEXT", true, 1, null, 1));
        _columnsEasterEggs.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, 1));
        _columnsEasterEggs.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsEasterEggs.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, 1));
        _columnsEasterEggs.put("goal", new TableInfo.Column("goal", "INTEGER", true, 0, null, 1));
        _columnsEasterEggs.put("animation", new TableInfo.Column("animation", "TEXT", true, 0, null, 1));
        _columnsEasterEggs.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsEasterEggs.put("collectedImageUrl", new TableInfo.Column("collectedImageUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysEasterEggs = new HashSet<>(0);
        final HashSet _indicesEasterEggs = new HashSet<>(0);
        final TableInfo _infoEasterEggs = new TableInfo("easterEggs", _columnsEasterEggs, _foreignKeysEasterEggs, _indicesEasterEggs);
        final TableInfo _existingEasterEggs = TableInfo.read(_db, "easterEggs");
        if (!_infoEasterEggs.equals(_existingEasterEggs)) {
            return new RoomOpenHelper.ValidationResult(false, "easterEggs(com.brinetia.brinetia.model.models.liveops.EasterEgg).\n Expected:\n" + _infoEasterEggs + "\n Found:\n" + _existingEasterEggs);
        }
        // welcomeBonus has six columns; its nullable ones are hostApp, hostAppTitle and imageUrl.
        final HashMap<String, TableInfo.Column> _columnsWelcomeBonus = new HashMap<>(6);
        _columnsWelcomeBonus.put("hostApp", new TableInfo.Column("hostApp", "TEXT", false, 0, null, 1));
        _columnsWelcomeBonus.put("hostAppTitle", new TableInfo.Column("hostAppTitle", "TEXT", false, 0, null, 1));
        _columnsWelcomeBonus.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
        _columnsWelcomeBonus.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsWelcomeBonus.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // TableInfo.Column has no field for AUTOINCREMENT, so id is described only as a not-null
        // INTEGER at key position 1; removing AUTOINCREMENT from createAllTables would not be
        // caught by this check.
        _columnsWelcomeBonus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysWelcomeBonus = new HashSet<>(0);
        final HashSet _indicesWelcomeBonus = new HashSet<>(0);
        final TableInfo _infoWelcomeBonus = new TableInfo("welcomeBonus", _columnsWelcomeBonus, _foreignKeysWelcomeBonus, _indicesWelcomeBonus);
        final TableInfo _existingWelcomeBonus = TableInfo.read(_db, "welcomeBonus");
        if (!_infoWelcomeBonus.equals(_existingWelcomeBonus)) {
            return new RoomOpenHelper.ValidationResult(false, "welcomeBonus(com.brinetia.common.model.models.bonus.WelcomeBonus).\n Expected:\n" + _infoWelcomeBonus + "\n Found:\n" + _existingWelcomeBonus);
        }
        // Reached only when all ten tables matched their descriptions; the null message goes with
        // a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
