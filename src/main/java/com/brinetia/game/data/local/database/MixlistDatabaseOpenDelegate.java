/*
 * Defines the SQLite schema for nine data tables plus room_master_table, and checks an existing
 * file against it. RoomOpenHelper calls this delegate at each stage of the database's life. For a
 * new file it calls createAllTables and then onCreate. On an upgrade it calls onPreMigrate, runs
 * the migrations, then calls onValidateSchema and onPostMigrate. It calls dropAllTables when it
 * discards data, and onOpen once the file is ready. The only state is the owning database object,
 * which supplies the callback list and receives the opened handle.
 */
package com.brinetia.game.data.local.database;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteDatabase;
/**
 * Every method here runs on the SupportSQLiteDatabase handle that RoomOpenHelper passes in. The
 * delegate keeps no handle of its own between calls.
 */
class MixlistDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * The owning database object, fixed at construction. Every lifecycle method reads its callback
   * list through this field, and onOpen also hands it the opened handle.
   */
  public final MixlistDatabase_Impl database;

  public MixlistDatabaseOpenDelegate(MixlistDatabase_Impl database) {
    // Schema version 8 (the mixlist module's: mixlist_item's tag and the metadata table). Raise it
    // whenever a table, column, index or foreign key changes, together with the identity hash and
    // the expected schema in onValidateSchema, or existing installs will not pass validation.
    super(8);
    // Stored as given. The methods below call it without a null check, so a null here would fail
    // at the first lifecycle call.
    this.database = database;
  }

  // Creates every table and index, then records the schema identity hash.
  @Override
  public final void createAllTables(SupportSQLiteDatabase _db) {
    // offer_id is the primary key. campaign_id may be NULL, and SQLite skips the foreign-key check
    // for a NULL child value, so a game needs no campaign. Deleting campaign 'c1' deletes every
    // game whose campaign_id is 'c1'. That delete then cascades on to those games'
    // game_liveops_event rows.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`offer_id` TEXT NOT NULL, `package_id` TEXT NOT NULL, `network_id` TEXT NOT NULL, `campaign_id` TEXT, `title` TEXT, `unit_multiplier` REAL NOT NULL, `video_url` TEXT, `landscape_image_url` TEXT, `landscape_image_old_url` TEXT, `game_xp` INTEGER NOT NULL, `game_xp_for_level` INTEGER NOT NULL, `game_level` INTEGER NOT NULL, `pin_image_wide_url` TEXT, `pin_image_url` TEXT, `portrait_image_large_url` TEXT, `portrait_image_url` TEXT, `square_image_url` TEXT NOT NULL, `other_image_url_list` TEXT, `keep_playing_state` INTEGER, `discover_state` INTEGER, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `coolRank` REAL, `mlRank` REAL, `converted` INTEGER, `category` TEXT, `categoryInEnglish` TEXT, `revenue` REAL, `isNewArrival` INTEGER, `appLink` TEXT, `economyVersion` INTEGER, `unitsRewardedAtLevelUp` INTEGER, `maxGameLevel` INTEGER, `fpts` INTEGER, `lpl` INTEGER, `pxpMultiplier` REAL, `appURL` TEXT, `impressionUrl` TEXT, `frontEnd` INTEGER, `unlockTime` INTEGER, `latestMessage` INTEGER, `userLastSaw` INTEGER, `minChatLevel` INTEGER, `comingSoonUnlock` INTEGER, `unitsDropped` INTEGER, `timezone` TEXT, `badgesStatus` INTEGER, `numBadges` INTEGER, `numCompleted` INTEGER, `badgeUpdated` TEXT, `achievementsEnabled` INTEGER, `isLoyalty` INTEGER, `blackPantherScore` REAL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`campaign_id`) REFERENCES `campaign`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // SQLite finds the child rows for a cascading delete from campaign by looking up
    // game.campaign_id, and this index serves that lookup. The expected schema lists it as
    // non-unique and ascending.
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_campaign_id` ON `game` (`campaign_id`)");
    // The index is not unique, so several game rows may share a package_id. Only offer_id must be
    // distinct.
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_package_id` ON `game` (`package_id`)");
    // The game table above references this table before it exists. That is allowed because SQLite
    // resolves foreign-key targets when rows change, not when tables are created.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `campaign` (`id` TEXT NOT NULL, `type` TEXT, `modifier` REAL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `pid` TEXT, `campTitle` TEXT, `campExplanation` TEXT, `sortValue` REAL, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `navigation` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT NOT NULL, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `destination` TEXT NOT NULL, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `referral_campaign` (`event_id` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `inviter_payout` INTEGER NOT NULL, `invitee_payout` INTEGER NOT NULL, `invite_event_type` TEXT NOT NULL, `invite_event_value` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
    // item_ids is one NOT NULL TEXT value, and no foreign key covers it or
    // list_title_explanation_dialog_id. The database therefore never checks those ids against
    // other tables.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `mixlist_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT, `item_ids` TEXT NOT NULL, `unlock` INTEGER, `last_updated` INTEGER NOT NULL, `measurement_width` INTEGER, `measurement_maxWidth` INTEGER, `measurement_height` INTEGER, `list_title_text` TEXT, `list_title_icon` TEXT, `list_title_type` TEXT, `list_title_explanation_icon` TEXT, `list_title_explanation_text` TEXT, `list_title_explanation_dialog_id` TEXT, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `dialog` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `positive_text` TEXT, `negative_text` TEXT, `image_url` TEXT, `title_icon_url` TEXT, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `liveops_event` (`event_id` TEXT NOT NULL, `boost_type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `timer_text` TEXT NOT NULL, `timer_icon` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
    // The composite primary key allows one row per game and event pair, so the same pair cannot be
    // inserted twice. Deleting either the game or the event removes the link row through its
    // cascade.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `game_liveops_event` (`game_id` TEXT NOT NULL, `liveops_event_id` TEXT NOT NULL, PRIMARY KEY(`game_id`, `liveops_event_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`offer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`liveops_event_id`) REFERENCES `liveops_event`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Because id is declared INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it on insert when
    // no id is given.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata` (`artifactGuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // RoomOpenHelper reads the identity hash back from this table when the file is opened, so the
    // table must exist before the INSERT below.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The stored hash must equal the one this build expects for schema version 8. Any change to a
    // statement above needs a newly generated hash, or opening a database created by this code
    // will fail the identity check.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f443449aaa646e6dcad4cd51e150a216')");
  }

  // Drops every table and notifies the registered callbacks.
  @Override
  public final void dropAllTables(SupportSQLiteDatabase _db) {
    // DROP TABLE IF EXISTS lets this run on a file where some or all of these tables are already
    // missing, without raising an error.
    _db.execSQL("DROP TABLE IF EXISTS `game`");
    _db.execSQL("DROP TABLE IF EXISTS `campaign`");
    _db.execSQL("DROP TABLE IF EXISTS `navigation`");
    _db.execSQL("DROP TABLE IF EXISTS `referral_campaign`");
    _db.execSQL("DROP TABLE IF EXISTS `mixlist_item`");
    _db.execSQL("DROP TABLE IF EXISTS `dialog`");
    _db.execSQL("DROP TABLE IF EXISTS `liveops_event`");
    _db.execSQL("DROP TABLE IF EXISTS `game_liveops_event`");
    // Only the data tables are dropped. room_master_table is left in place, and createAllTables
    // later overwrites its single row with INSERT OR REPLACE.
    _db.execSQL("DROP TABLE IF EXISTS `metadata`");
    // The tables are dropped before the callbacks are notified, so each onDestructiveMigration
    // sees a database that already has no data tables. A null list skips the notification.
    final List<? extends RoomDatabase.Callback> _callbacks = database.callbacks();
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(_db);
      }
    }
  }

  /**
   * Runs only for a newly created file, after createAllTables has built the tables. It issues no
   * SQL itself and only forwards the event to each registered callback in list order.
   */
  @Override
  public final void onCreate(SupportSQLiteDatabase _db) {
    final List<? extends RoomDatabase.Callback> _callbacks = database.callbacks();
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(_db);
      }
    }
  }

  // Stores the opened database, enables foreign keys and notifies the callbacks.
  @Override
  public final void onOpen(SupportSQLiteDatabase _db) {
    _db.execSQL("PRAGMA foreign_keys = ON");
    database.onDatabaseOpened(_db);
    final List<? extends RoomDatabase.Callback> _callbacks = database.callbacks();
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(_db);
      }
    }
  }

  /**
   * Left empty, so nothing runs after a migration. RoomOpenHelper still calls it after
   * onValidateSchema succeeds.
   */
  @Override
  public final void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public final void onPreMigrate(SupportSQLiteDatabase _db) {
    // Removes Room's FTS content-sync triggers before any migration runs. None of the tables
    // created in this schema is an FTS table.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  // Compares the expected schema of each table with the one found in the database.
  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    // Builds the expected description of game by hand and compares it with what SQLite reports.
    // The capacity of 54 matches the table's column count and only sizes the map.
    final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(54);
    // The Column arguments are name, declared type, NOT NULL, primary-key position and default
    // value; the last argument marks the column as coming from an entity. A position of 1 means
    // the first primary-key column, and 0 means the column is not part of the key.
    _columnsGame.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 1, null, 1));
    _columnsGame.put("package_id", new TableInfo.Column("package_id", "TEXT", true, 0, null, 1));
    _columnsGame.put("network_id", new TableInfo.Column("network_id", "TEXT", true, 0, null, 1));
    // Nullable here because campaign_id is nullable in the CREATE. If a migration added it as NOT
    // NULL, the notNull flags would differ and validation would fail for game.
    _columnsGame.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1));
    _columnsGame.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    _columnsGame.put("unit_multiplier", new TableInfo.Column("unit_multiplier", "REAL", true, 0, null, 1));
    _columnsGame.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("landscape_image_url", new TableInfo.Column("landscape_image_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("landscape_image_old_url", new TableInfo.Column("landscape_image_old_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("game_xp", new TableInfo.Column("game_xp", "INTEGER", true, 0, null, 1));
    _columnsGame.put("game_xp_for_level", new TableInfo.Column("game_xp_for_level", "INTEGER", true, 0, null, 1));
    _columnsGame.put("game_level", new TableInfo.Column("game_level", "INTEGER", true, 0, null, 1));
    _columnsGame.put("pin_image_wide_url", new TableInfo.Column("pin_image_wide_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("pin_image_url", new TableInfo.Column("pin_image_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("portrait_image_large_url", new TableInfo.Column("portrait_image_large_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("portrait_image_url", new TableInfo.Column("portrait_image_url", "TEXT", false, 0, null, 1));
    _columnsGame.put("square_image_url", new TableInfo.Column("square_image_url", "TEXT", true, 0, null, 1));
    _columnsGame.put("other_image_url_list", new TableInfo.Column("other_image_url_list", "TEXT", false, 0, null, 1));
    _columnsGame.put("keep_playing_state", new TableInfo.Column("keep_playing_state", "INTEGER", false, 0, null, 1));
    _columnsGame.put("discover_state", new TableInfo.Column("discover_state", "INTEGER", false, 0, null, 1));
    _columnsGame.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
    _columnsGame.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
    _columnsGame.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", false, 0, null, 1));
    _columnsGame.put("coolRank", new TableInfo.Column("coolRank", "REAL", false, 0, null, 1));
    _columnsGame.put("mlRank", new TableInfo.Column("mlRank", "REAL", false, 0, null, 1));
    _columnsGame.put("converted", new TableInfo.Column("converted", "INTEGER", false, 0, null, 1));
    _columnsGame.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
    _columnsGame.put("categoryInEnglish", new TableInfo.Column("categoryInEnglish", "TEXT", false, 0, null, 1));
    _columnsGame.put("revenue", new TableInfo.Column("revenue", "REAL", false, 0, null, 1));
    _columnsGame.put("isNewArrival", new TableInfo.Column("isNewArrival", "INTEGER", false, 0, null, 1));
    _columnsGame.put("appLink", new TableInfo.Column("appLink", "TEXT", false, 0, null, 1));
    _columnsGame.put("economyVersion", new TableInfo.Column("economyVersion", "INTEGER", false, 0, null, 1));
    _columnsGame.put("unitsRewardedAtLevelUp", new TableInfo.Column("unitsRewardedAtLevelUp", "INTEGER", false, 0, null, 1));
    _columnsGame.put("maxGameLevel", new TableInfo.Column("maxGameLevel", "INTEGER", false, 0, null, 1));
    _columnsGame.put("fpts", new TableInfo.Column("fpts", "INTEGER", false, 0, null, 1));
    _columnsGame.put("lpl", new TableInfo.Column("lpl", "INTEGER", false, 0, null, 1));
    _columnsGame.put("pxpMultiplier", new TableInfo.Column("pxpMultiplier", "REAL", false, 0, null, 1));
    _columnsGame.put("appURL", new TableInfo.Column("appURL", "TEXT", false, 0, null, 1));
    _columnsGame.put("impressionUrl", new TableInfo.Column("impressionUrl", "TEXT", false, 0, null, 1));
    _columnsGame.put("frontEnd", new TableInfo.Column("frontEnd", "INTEGER", false, 0, null, 1));
    _columnsGame.put("unlockTime", new TableInfo.Column("unlockTime", "INTEGER", false, 0, null, 1));
    _columnsGame.put("latestMessage", new TableInfo.Column("latestMessage", "INTEGER", false, 0, null, 1));
    _columnsGame.put("userLastSaw", new TableInfo.Column("userLastSaw", "INTEGER", false, 0, null, 1));
    _columnsGame.put("minChatLevel", new TableInfo.Column("minChatLevel", "INTEGER", false, 0, null, 1));
    _columnsGame.put("comingSoonUnlock", new TableInfo.Column("comingSoonUnlock", "INTEGER", false, 0, null, 1));
    _columnsGame.put("unitsDropped", new TableInfo.Column("unitsDropped", "INTEGER", false, 0, null, 1));
    _columnsGame.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
    _columnsGame.put("badgesStatus", new TableInfo.Column("badgesStatus", "INTEGER", false, 0, null, 1));
    _columnsGame.put("numBadges", new TableInfo.Column("numBadges", "INTEGER", false, 0, null, 1));
    _columnsGame.put("numCompleted", new TableInfo.Column("numCompleted", "INTEGER", false, 0, null, 1));
    _columnsGame.put("badgeUpdated", new TableInfo.Column("badgeUpdated", "TEXT", false, 0, null, 1));
    _columnsGame.put("achievementsEnabled", new TableInfo.Column("achievementsEnabled", "INTEGER", false, 0, null, 1));
    _columnsGame.put("isLoyalty", new TableInfo.Column("isLoyalty", "INTEGER", false, 0, null, 1));
    _columnsGame.put("blackPantherScore", new TableInfo.Column("blackPantherScore", "REAL", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(1);
    // The action arguments run onDelete first and then onUpdate, so "CASCADE", "NO ACTION" matches
    // ON UPDATE NO ACTION ON DELETE CASCADE, even though the SQL names them the other way round.
    _foreignKeysGame.add(new TableInfo.ForeignKey("campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(2);
    // Arguments are name, unique, columns and sort orders. Non-unique and ASC match the plain
    // CREATE INDEX statements, which name no order.
    _indicesGame.add(new TableInfo.Index("index_game_campaign_id", false, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
    _indicesGame.add(new TableInfo.Index("index_game_package_id", false, Arrays.asList("package_id"), Arrays.asList("ASC")));
    final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
    final TableInfo _existingGame = TableInfo.read(_db, "game");
    // The check stops at the first table that does not match. For example, if both game and dialog
    // were wrong, only game would be reported.
    if (!_infoGame.equals(_existingGame)) {
      // The failure message names the table and its entity class, then prints the expected and
      // found descriptions so the difference can be read off directly.
      return new RoomOpenHelper.ValidationResult(false, "game(com.brinetia.game.data.local.entity.data.Game).\n"
              + " Expected:\n" + _infoGame + "\n"
              + " Found:\n" + _existingGame);
    }
    // Same procedure for campaign. Its primary key is the single TEXT id column, at position 1.
    final HashMap<String, TableInfo.Column> _columnsCampaign = new HashMap<String, TableInfo.Column>(9);
    _columnsCampaign.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
    _columnsCampaign.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
    _columnsCampaign.put("modifier", new TableInfo.Column("modifier", "REAL", false, 0, null, 1));
    _columnsCampaign.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, 1));
    _columnsCampaign.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, 1));
    _columnsCampaign.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
    _columnsCampaign.put("campTitle", new TableInfo.Column("campTitle", "TEXT", false, 0, null, 1));
    _columnsCampaign.put("campExplanation", new TableInfo.Column("campExplanation", "TEXT", false, 0, null, 1));
    _columnsCampaign.put("sortValue", new TableInfo.Column("sortValue", "REAL", false, 0, null, 1));
    // These sets are empty, so the table on disk must have no foreign keys or indexes either. An
    // index added by hand in a migration would make validation fail.
    final HashSet<TableInfo.ForeignKey> _foreignKeysCampaign = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCampaign = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCampaign = new TableInfo("campaign", _columnsCampaign, _foreignKeysCampaign, _indicesCampaign);
    final TableInfo _existingCampaign = TableInfo.read(_db, "campaign");
    if (!_infoCampaign.equals(_existingCampaign)) {
      return new RoomOpenHelper.ValidationResult(false, "campaign(com.brinetia.game.data.local.entity.data.Campaign).\n"
              + " Expected:\n" + _infoCampaign + "\n"
              + " Found:\n" + _existingCampaign);
    }
    // All six navigation columns are NOT NULL, so a migration that adds any of them as nullable
    // fails here.
    final HashMap<String, TableInfo.Column> _columnsNavigation = new HashMap<String, TableInfo.Column>(6);
    _columnsNavigation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
    _columnsNavigation.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
    _columnsNavigation.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
    _columnsNavigation.put("startColor", new TableInfo.Column("startColor", "TEXT", true, 0, null, 1));
    _columnsNavigation.put("endColor", new TableInfo.Column("endColor", "TEXT", true, 0, null, 1));
    _columnsNavigation.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysNavigation = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNavigation = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNavigation = new TableInfo("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
    final TableInfo _existingNavigation = TableInfo.read(_db, "navigation");
    if (!_infoNavigation.equals(_existingNavigation)) {
      return new RoomOpenHelper.ValidationResult(false, "navigation(com.brinetia.game.data.local.entity.data.NavigationItem).\n"
              + " Expected:\n" + _infoNavigation + "\n"
              + " Found:\n" + _existingNavigation);
    }
    // Every referral_campaign column is NOT NULL, including both timestamps and both payouts.
    final HashMap<String, TableInfo.Column> _columnsReferralCampaign = new HashMap<String, TableInfo.Column>(7);
    _columnsReferralCampaign.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
    _columnsReferralCampaign.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, 1));
    _columnsReferralCampaign.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, 1));
    _columnsReferralCampaign.put("inviter_payout", new TableInfo.Column("inviter_payout", "INTEGER", true, 0, null, 1));
    _columnsReferralCampaign.put("invitee_payout", new TableInfo.Column("invitee_payout", "INTEGER", true, 0, null, 1));
    _columnsReferralCampaign.put("invite_event_type", new TableInfo.Column("invite_event_type", "TEXT", true, 0, null, 1));
    _columnsReferralCampaign.put("invite_event_value", new TableInfo.Column("invite_event_value", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysReferralCampaign = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesReferralCampaign = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoReferralCampaign = new TableInfo("referral_campaign", _columnsReferralCampaign, _foreignKeysReferralCampaign, _indicesReferralCampaign);
    final TableInfo _existingReferralCampaign = TableInfo.read(_db, "referral_campaign");
    if (!_infoReferralCampaign.equals(_existingReferralCampaign)) {
      return new RoomOpenHelper.ValidationResult(false, "referral_campaign(com.brinetia.game.data.local.entity.data.ReferralCampaign).\n"
              + " Expected:\n" + _infoReferralCampaign + "\n"
              + " Found:\n" + _existingReferralCampaign);
    }
    // All 16 mixlist_item columns must match. Only id, position, type, item_ids and last_updated
    // are NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsMixlistItem = new HashMap<String, TableInfo.Column>(16);
    _columnsMixlistItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
    _columnsMixlistItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
    _columnsMixlistItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
    _columnsMixlistItem.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
    _columnsMixlistItem.put("item_ids", new TableInfo.Column("item_ids", "TEXT", true, 0, null, 1));
    _columnsMixlistItem.put("unlock", new TableInfo.Column("unlock", "INTEGER", false, 0, null, 1));
    _columnsMixlistItem.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
    _columnsMixlistItem.put("measurement_width", new TableInfo.Column("measurement_width", "INTEGER", false, 0, null, 1));
    _columnsMixlistItem.put("measurement_maxWidth", new TableInfo.Column("measurement_maxWidth", "INTEGER", false, 0, null, 1));
    _columnsMixlistItem.put("measurement_height", new TableInfo.Column("measurement_height", "INTEGER", false, 0, null, 1));
    _columnsMixlistItem.put("list_title_text", new TableInfo.Column("list_title_text", "TEXT", false, 0, null, 1));
    _columnsMixlistItem.put("list_title_icon", new TableInfo.Column("list_title_icon", "TEXT", false, 0, null, 1));
    _columnsMixlistItem.put("list_title_type", new TableInfo.Column("list_title_type", "TEXT", false, 0, null, 1));
    _columnsMixlistItem.put("list_title_explanation_icon", new TableInfo.Column("list_title_explanation_icon", "TEXT", false, 0, null, 1));
    _columnsMixlistItem.put("list_title_explanation_text", new TableInfo.Column("list_title_explanation_text", "TEXT", false, 0, null, 1));
    _columnsMixlistItem.put("list_title_explanation_dialog_id", new TableInfo.Column("list_title_explanation_dialog_id", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMixlistItem = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMixlistItem = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMixlistItem = new TableInfo("mixlist_item", _columnsMixlistItem, _foreignKeysMixlistItem, _indicesMixlistItem);
    final TableInfo _existingMixlistItem = TableInfo.read(_db, "mixlist_item");
    if (!_infoMixlistItem.equals(_existingMixlistItem)) {
      return new RoomOpenHelper.ValidationResult(false, "mixlist_item(com.brinetia.game.data.local.entity.layout.MixlistItem).\n"
              + " Expected:\n" + _infoMixlistItem + "\n"
              + " Found:\n" + _existingMixlistItem);
    }
    // In dialog, title and body are NOT NULL, and type and the remaining text and URL columns may
    // be NULL.
    final HashMap<String, TableInfo.Column> _columnsDialog = new HashMap<String, TableInfo.Column>(8);
    _columnsDialog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
    _columnsDialog.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
    _columnsDialog.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
    _columnsDialog.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
    _columnsDialog.put("positive_text", new TableInfo.Column("positive_text", "TEXT", false, 0, null, 1));
    _columnsDialog.put("negative_text", new TableInfo.Column("negative_text", "TEXT", false, 0, null, 1));
    _columnsDialog.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
    _columnsDialog.put("title_icon_url", new TableInfo.Column("title_icon_url", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDialog = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDialog = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDialog = new TableInfo("dialog", _columnsDialog, _foreignKeysDialog, _indicesDialog);
    final TableInfo _existingDialog = TableInfo.read(_db, "dialog");
    if (!_infoDialog.equals(_existingDialog)) {
      return new RoomOpenHelper.ValidationResult(false, "dialog(com.brinetia.game.data.local.entity.data.Dialog).\n"
              + " Expected:\n" + _infoDialog + "\n"
              + " Found:\n" + _existingDialog);
    }
    // Every liveops_event column is NOT NULL, with event_id as the single-column key.
    final HashMap<String, TableInfo.Column> _columnsLiveopsEvent = new HashMap<String, TableInfo.Column>(8);
    _columnsLiveopsEvent.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
    _columnsLiveopsEvent.put("boost_type", new TableInfo.Column("boost_type", "TEXT", true, 0, null, 1));
    _columnsLiveopsEvent.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
    _columnsLiveopsEvent.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
    _columnsLiveopsEvent.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
    _columnsLiveopsEvent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
    _columnsLiveopsEvent.put("timer_text", new TableInfo.Column("timer_text", "TEXT", true, 0, null, 1));
    _columnsLiveopsEvent.put("timer_icon", new TableInfo.Column("timer_icon", "TEXT", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysLiveopsEvent = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesLiveopsEvent = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoLiveopsEvent = new TableInfo("liveops_event", _columnsLiveopsEvent, _foreignKeysLiveopsEvent, _indicesLiveopsEvent);
    final TableInfo _existingLiveopsEvent = TableInfo.read(_db, "liveops_event");
    if (!_infoLiveopsEvent.equals(_existingLiveopsEvent)) {
      return new RoomOpenHelper.ValidationResult(false, "liveops_event(com.brinetia.game.data.local.entity.data.LiveOpsEvent).\n"
              + " Expected:\n" + _infoLiveopsEvent + "\n"
              + " Found:\n" + _existingLiveopsEvent);
    }
    final HashMap<String, TableInfo.Column> _columnsGameLiveopsEvent = new HashMap<String, TableInfo.Column>(2);
    _columnsGameLiveopsEvent.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1, null, 1));
    // Position 2 makes liveops_event_id the second column of the composite key. Writing the key as
    // PRIMARY KEY(liveops_event_id, game_id) would swap the positions and fail validation.
    _columnsGameLiveopsEvent.put("liveops_event_id", new TableInfo.Column("liveops_event_id", "TEXT", true, 2, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGameLiveopsEvent = new HashSet<TableInfo.ForeignKey>(2);
    // Both foreign keys must exist with these exact tables, columns and actions. The set compares
    // them without regard to the order they are added.
    _foreignKeysGameLiveopsEvent.add(new TableInfo.ForeignKey("game", "CASCADE", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("offer_id")));
    _foreignKeysGameLiveopsEvent.add(new TableInfo.ForeignKey("liveops_event", "CASCADE", "NO ACTION", Arrays.asList("liveops_event_id"), Arrays.asList("event_id")));
    final HashSet<TableInfo.Index> _indicesGameLiveopsEvent = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoGameLiveopsEvent = new TableInfo("game_liveops_event", _columnsGameLiveopsEvent, _foreignKeysGameLiveopsEvent, _indicesGameLiveopsEvent);
    final TableInfo _existingGameLiveopsEvent = TableInfo.read(_db, "game_liveops_event");
    if (!_infoGameLiveopsEvent.equals(_existingGameLiveopsEvent)) {
      return new RoomOpenHelper.ValidationResult(false, "game_liveops_event(com.brinetia.game.data.local.entity.data.GameLiveOpsEventTable).\n"
              + " Expected:\n" + _infoGameLiveopsEvent + "\n"
              + " Found:\n" + _existingGameLiveopsEvent);
    }
    // The map is unordered, so the order of the put calls below does not matter. Only each
    // column's own fields are compared.
    final HashMap<String, TableInfo.Column> _columnsMetadata = new HashMap<String, TableInfo.Column>(2);
    _columnsMetadata.put("artifactGuid", new TableInfo.Column("artifactGuid", "TEXT", true, 0, null, 1));
    // id counts as a NOT NULL INTEGER primary key at position 1, which matches the INTEGER PRIMARY
    // KEY AUTOINCREMENT NOT NULL declaration.
    _columnsMetadata.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    // The empty sets are created inline here, but they act exactly like the named empty sets
    // above: no foreign keys and no indexes may exist on metadata.
    final TableInfo _infoMetadata = new TableInfo("metadata", _columnsMetadata, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existingMetadata = TableInfo.read(_db, "metadata");
    if (!_infoMetadata.equals(_existingMetadata)) {
      return new RoomOpenHelper.ValidationResult(false, "metadata(com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata).\n"
              + " Expected:\n" + _infoMetadata + "\n"
              + " Found:\n" + _existingMetadata);
    }
    // Success is reported only after all nine tables match. room_master_table is not part of this
    // comparison.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
