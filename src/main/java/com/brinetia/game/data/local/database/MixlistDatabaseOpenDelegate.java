package com.brinetia.game.data.local.database;

import androidx.room.f0;
import androidx.room.o0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.MigrationHelper;
import unnamed.SupportSqliteDb;

class MixlistDatabaseOpenDelegate extends o0.a {
  public final MixlistDatabase_Impl database;

  public MixlistDatabaseOpenDelegate(MixlistDatabase_Impl database) {
    // Schema version 7. Raise it whenever a table, column, index or foreign key changes, together
    // with the identity hash and the expected schema in g, or existing installs will not pass
    // validation.
    super(7);
    this.database = database;
  }

  // Creates every table and index, then records the schema identity hash.
  @Override
  public final void a(SupportSqliteDb _db) {
    _db.execSql("CREATE TABLE IF NOT EXISTS `game` (`offer_id` TEXT NOT NULL, `package_id` TEXT NOT NULL, `network_id` TEXT NOT NULL, `campaign_id` TEXT, `title` TEXT, `unit_multiplier` REAL NOT NULL, `video_url` TEXT, `landscape_image_url` TEXT, `landscape_image_old_url` TEXT, `game_xp` INTEGER NOT NULL, `game_xp_for_level` INTEGER NOT NULL, `game_level` INTEGER NOT NULL, `pin_image_wide_url` TEXT, `pin_image_url` TEXT, `portrait_image_large_url` TEXT, `portrait_image_url` TEXT, `square_image_url` TEXT NOT NULL, `other_image_url_list` TEXT, `keep_playing_state` INTEGER, `discover_state` INTEGER, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `coolRank` REAL, `mlRank` REAL, `converted` INTEGER, `category` TEXT, `categoryInEnglish` TEXT, `revenue` REAL, `isNewArrival` INTEGER, `appLink` TEXT, `economyVersion` INTEGER, `unitsRewardedAtLevelUp` INTEGER, `maxGameLevel` INTEGER, `fpts` INTEGER, `lpl` INTEGER, `pxpMultiplier` REAL, `appURL` TEXT, `impressionUrl` TEXT, `frontEnd` INTEGER, `unlockTime` INTEGER, `latestMessage` INTEGER, `userLastSaw` INTEGER, `minChatLevel` INTEGER, `comingSoonUnlock` INTEGER, `unitsDropped` INTEGER, `timezone` TEXT, `badgesStatus` INTEGER, `numBadges` INTEGER, `numCompleted` INTEGER, `badgeUpdated` TEXT, `achievementsEnabled` INTEGER, `isLoyalty` INTEGER, `blackPantherScore` REAL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`campaign_id`) REFERENCES `campaign`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexing the child column of the cascade lets a delete from `campaign` find the matching
    // game rows without scanning the whole table.
    _db.execSql("CREATE INDEX IF NOT EXISTS `index_game_campaign_id` ON `game` (`campaign_id`)");
    _db.execSql("CREATE INDEX IF NOT EXISTS `index_game_package_id` ON `game` (`package_id`)");
    _db.execSql("CREATE TABLE IF NOT EXISTS `campaign` (`id` TEXT NOT NULL, `type` TEXT, `modifier` REAL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `pid` TEXT, `campTitle` TEXT, `campExplanation` TEXT, `sortValue` REAL, PRIMARY KEY(`id`))");
    _db.execSql("CREATE TABLE IF NOT EXISTS `navigation` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT NOT NULL, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `destination` TEXT NOT NULL, PRIMARY KEY(`id`))");
    _db.execSql("CREATE TABLE IF NOT EXISTS `referral_campaign` (`event_id` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `inviter_payout` INTEGER NOT NULL, `invitee_payout` INTEGER NOT NULL, `invite_event_type` TEXT NOT NULL, `invite_event_value` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
    _db.execSql("CREATE TABLE IF NOT EXISTS `mixlist_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `item_ids` TEXT NOT NULL, `unlock` INTEGER, `last_updated` INTEGER NOT NULL, `measurement_width` INTEGER, `measurement_maxWidth` INTEGER, `measurement_height` INTEGER, `list_title_text` TEXT, `list_title_icon` TEXT, `list_title_type` TEXT, `list_title_explanation_icon` TEXT, `list_title_explanation_text` TEXT, `list_title_explanation_dialog_id` TEXT, PRIMARY KEY(`id`))");
    _db.execSql("CREATE TABLE IF NOT EXISTS `dialog` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `positive_text` TEXT, `negative_text` TEXT, `image_url` TEXT, `title_icon_url` TEXT, PRIMARY KEY(`id`))");
    _db.execSql("CREATE TABLE IF NOT EXISTS `liveops_event` (`event_id` TEXT NOT NULL, `boost_type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `timer_text` TEXT NOT NULL, `timer_icon` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
    // The two-column primary key allows each game and event pair only once. Deleting a game or an
    // event removes its link rows through the cascades.
    _db.execSql("CREATE TABLE IF NOT EXISTS `game_liveops_event` (`game_id` TEXT NOT NULL, `liveops_event_id` TEXT NOT NULL, PRIMARY KEY(`game_id`, `liveops_event_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`offer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`liveops_event_id`) REFERENCES `liveops_event`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The stored hash must equal the one this build expects for schema version 7. Any change to a
    // statement above needs a newly generated hash, or opening a database created by this code
    // will fail the identity check.
    _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a894cc80e01b9272d46bf771f335506')");
  }

  // Drops every table and notifies the registered callbacks.
  @Override
  public final void b(SupportSqliteDb _db) {
    // Order matters little here. With foreign keys on, dropping a parent table first runs an
    // implicit delete that cascades to any child rows still present.
    _db.execSql("DROP TABLE IF EXISTS `game`");
    _db.execSql("DROP TABLE IF EXISTS `campaign`");
    _db.execSql("DROP TABLE IF EXISTS `navigation`");
    _db.execSql("DROP TABLE IF EXISTS `referral_campaign`");
    _db.execSql("DROP TABLE IF EXISTS `mixlist_item`");
    _db.execSql("DROP TABLE IF EXISTS `dialog`");
    _db.execSql("DROP TABLE IF EXISTS `liveops_event`");
    _db.execSql("DROP TABLE IF EXISTS `game_liveops_event`");
    // The callbacks run only after every table is gone. A null list means nothing is registered.
    final List<? extends f0.b> _callbacks = database.a_4;
    if (_callbacks != null) {
      for (f0.b _callback : _callbacks) {
        _callback.a(_db);
      }
    }
  }

  @Override
  public final void c() {
    final List<? extends f0.b> _callbacks = database.a_4;
    if (_callbacks != null) {
      for (f0.b _callback : _callbacks) {
        // The callbacks have nothing to do when the tables are first created.
      }
    }
  }

  // Stores the opened database, enables foreign keys and notifies the callbacks.
  @Override
  public final void d(SupportSqliteDb _db) {
    database.a_7 = _db;
    // SQLite turns foreign key enforcement off on each new connection by default. Without this
    // line, the ON DELETE CASCADE clauses created in a are ignored.
    _db.execSql("PRAGMA foreign_keys = ON");
    database.m(_db);
    final List<? extends f0.b> _callbacks = database.a_4;
    if (_callbacks != null) {
      for (f0.b _callback : _callbacks) {
        _callback.b(_db);
      }
    }
  }

  @Override
  public final void e() {
  }

  @Override
  public final void f(SupportSqliteDb _db) {
    // This runs once the migrations have finished. All of its work is handed to the helper.
    MigrationHelper.afterMigration(_db);
  }

  // Compares the expected schema of each table with the one found in the database.
  @Override
  public final o0.b g(SupportSqliteDb _db) {
    // The capacity 54 equals the number of columns in `game`. In each entry, the first argument is
    // the column's position in the primary key (0 if it is not part of it). The text values give
    // the name and declared type. The boolean must match NOT NULL in the CREATE statement in a.
    final HashMap<String, androidx.room.util.a.a_2> _columnsGame = new HashMap<String, androidx.room.util.a.a_2>(54);
    _columnsGame.put("offer_id", new androidx.room.util.a.a_2(1, "offer_id", "TEXT", null, true, 1));
    _columnsGame.put("package_id", new androidx.room.util.a.a_2(0, "package_id", "TEXT", null, true, 1));
    _columnsGame.put("network_id", new androidx.room.util.a.a_2(0, "network_id", "TEXT", null, true, 1));
    _columnsGame.put("campaign_id", new androidx.room.util.a.a_2(0, "campaign_id", "TEXT", null, false, 1));
    _columnsGame.put("title", new androidx.room.util.a.a_2(0, "title", "TEXT", null, false, 1));
    _columnsGame.put("unit_multiplier", new androidx.room.util.a.a_2(0, "unit_multiplier", "REAL", null, true, 1));
    _columnsGame.put("video_url", new androidx.room.util.a.a_2(0, "video_url", "TEXT", null, false, 1));
    _columnsGame.put("landscape_image_url", new androidx.room.util.a.a_2(0, "landscape_image_url", "TEXT", null, false, 1));
    _columnsGame.put("landscape_image_old_url", new androidx.room.util.a.a_2(0, "landscape_image_old_url", "TEXT", null, false, 1));
    _columnsGame.put("game_xp", new androidx.room.util.a.a_2(0, "game_xp", "INTEGER", null, true, 1));
    _columnsGame.put("game_xp_for_level", new androidx.room.util.a.a_2(0, "game_xp_for_level", "INTEGER", null, true, 1));
    _columnsGame.put("game_level", new androidx.room.util.a.a_2(0, "game_level", "INTEGER", null, true, 1));
    _columnsGame.put("pin_image_wide_url", new androidx.room.util.a.a_2(0, "pin_image_wide_url", "TEXT", null, false, 1));
    _columnsGame.put("pin_image_url", new androidx.room.util.a.a_2(0, "pin_image_url", "TEXT", null, false, 1));
    _columnsGame.put("portrait_image_large_url", new androidx.room.util.a.a_2(0, "portrait_image_large_url", "TEXT", null, false, 1));
    _columnsGame.put("portrait_image_url", new androidx.room.util.a.a_2(0, "portrait_image_url", "TEXT", null, false, 1));
    _columnsGame.put("square_image_url", new androidx.room.util.a.a_2(0, "square_image_url", "TEXT", null, true, 1));
    _columnsGame.put("other_image_url_list", new androidx.room.util.a.a_2(0, "other_image_url_list", "TEXT", null, false, 1));
    _columnsGame.put("keep_playing_state", new androidx.room.util.a.a_2(0, "keep_playing_state", "INTEGER", null, false, 1));
    _columnsGame.put("discover_state", new androidx.room.util.a.a_2(0, "discover_state", "INTEGER", null, false, 1));
    _columnsGame.put("description", new androidx.room.util.a.a_2(0, "description", "TEXT", null, false, 1));
    _columnsGame.put("rating", new androidx.room.util.a.a_2(0, "rating", "REAL", null, false, 1));
    _columnsGame.put("ratingCount", new androidx.room.util.a.a_2(0, "ratingCount", "INTEGER", null, false, 1));
    _columnsGame.put("coolRank", new androidx.room.util.a.a_2(0, "coolRank", "REAL", null, false, 1));
    _columnsGame.put("mlRank", new androidx.room.util.a.a_2(0, "mlRank", "REAL", null, false, 1));
    _columnsGame.put("converted", new androidx.room.util.a.a_2(0, "converted", "INTEGER", null, false, 1));
    _columnsGame.put("category", new androidx.room.util.a.a_2(0, "category", "TEXT", null, false, 1));
    _columnsGame.put("categoryInEnglish", new androidx.room.util.a.a_2(0, "categoryInEnglish", "TEXT", null, false, 1));
    _columnsGame.put("revenue", new androidx.room.util.a.a_2(0, "revenue", "REAL", null, false, 1));
    _columnsGame.put("isNewArrival", new androidx.room.util.a.a_2(0, "isNewArrival", "INTEGER", null, false, 1));
    _columnsGame.put("appLink", new androidx.room.util.a.a_2(0, "appLink", "TEXT", null, false, 1));
    _columnsGame.put("economyVersion", new androidx.room.util.a.a_2(0, "economyVersion", "INTEGER", null, false, 1));
    _columnsGame.put("unitsRewardedAtLevelUp", new androidx.room.util.a.a_2(0, "unitsRewardedAtLevelUp", "INTEGER", null, false, 1));
    _columnsGame.put("maxGameLevel", new androidx.room.util.a.a_2(0, "maxGameLevel", "INTEGER", null, false, 1));
    _columnsGame.put("fpts", new androidx.room.util.a.a_2(0, "fpts", "INTEGER", null, false, 1));
    _columnsGame.put("lpl", new androidx.room.util.a.a_2(0, "lpl", "INTEGER", null, false, 1));
    _columnsGame.put("pxpMultiplier", new androidx.room.util.a.a_2(0, "pxpMultiplier", "REAL", null, false, 1));
    _columnsGame.put("appURL", new androidx.room.util.a.a_2(0, "appURL", "TEXT", null, false, 1));
    _columnsGame.put("impressionUrl", new androidx.room.util.a.a_2(0, "impressionUrl", "TEXT", null, false, 1));
    _columnsGame.put("frontEnd", new androidx.room.util.a.a_2(0, "frontEnd", "INTEGER", null, false, 1));
    _columnsGame.put("unlockTime", new androidx.room.util.a.a_2(0, "unlockTime", "INTEGER", null, false, 1));
    _columnsGame.put("latestMessage", new androidx.room.util.a.a_2(0, "latestMessage", "INTEGER", null, false, 1));
    _columnsGame.put("userLastSaw", new androidx.room.util.a.a_2(0, "userLastSaw", "INTEGER", null, false, 1));
    _columnsGame.put("minChatLevel", new androidx.room.util.a.a_2(0, "minChatLevel", "INTEGER", null, false, 1));
    _columnsGame.put("comingSoonUnlock", new androidx.room.util.a.a_2(0, "comingSoonUnlock", "INTEGER", null, false, 1));
    _columnsGame.put("unitsDropped", new androidx.room.util.a.a_2(0, "unitsDropped", "INTEGER", null, false, 1));
    _columnsGame.put("timezone", new androidx.room.util.a.a_2(0, "timezone", "TEXT", null, false, 1));
    _columnsGame.put("badgesStatus", new androidx.room.util.a.a_2(0, "badgesStatus", "INTEGER", null, false, 1));
    _columnsGame.put("numBadges", new androidx.room.util.a.a_2(0, "numBadges", "INTEGER", null, false, 1));
    _columnsGame.put("numCompleted", new androidx.room.util.a.a_2(0, "numCompleted", "INTEGER", null, false, 1));
    _columnsGame.put("badgeUpdated", new androidx.room.util.a.a_2(0, "badgeUpdated", "TEXT", null, false, 1));
    _columnsGame.put("achievementsEnabled", new androidx.room.util.a.a_2(0, "achievementsEnabled", "INTEGER", null, false, 1));
    _columnsGame.put("isLoyalty", new androidx.room.util.a.a_2(0, "isLoyalty", "INTEGER", null, false, 1));
    _columnsGame.put("blackPantherScore", new androidx.room.util.a.a_2(0, "blackPantherScore", "REAL", null, false, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysGame = new HashSet<androidx.room.util.a.b>(1);
    // The arguments are the target table, the ON DELETE action, the ON UPDATE action, the local
    // columns and the referenced columns. They must match the FOREIGN KEY clause in a exactly, or
    // validation fails.
    _foreignKeysGame.add(new androidx.room.util.a.b("campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id"), Arrays.asList("id")));
    final HashSet<androidx.room.util.a.d> _indicesGame = new HashSet<androidx.room.util.a.d>(2);
    // Index names, uniqueness (false here) and column order are all compared. Renaming an index in
    // a without changing it here makes every open fail.
    _indicesGame.add(new androidx.room.util.a.d("index_game_campaign_id", false, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
    _indicesGame.add(new androidx.room.util.a.d("index_game_package_id", false, Arrays.asList("package_id"), Arrays.asList("ASC")));
    final androidx.room.util.a _infoGame = new androidx.room.util.a("game", _columnsGame, _foreignKeysGame, _indicesGame);
    final androidx.room.util.a _existingGame = androidx.room.util.a.a(_db, "game");
    // The check stops at the first table that differs, so the tables after it are not checked. The
    // message lists the expected and found schemas side by side.
    if (!_infoGame.equals(_existingGame)) {
      return new o0.b(false, "game(com.brinetia.game.data.local.entity.data.Game).\n"
              + " Expected:\n" + _infoGame + "\n"
              + " Found:\n" + _existingGame);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsCampaign = new HashMap<String, androidx.room.util.a.a_2>(9);
    _columnsCampaign.put("id", new androidx.room.util.a.a_2(1, "id", "TEXT", null, true, 1));
    _columnsCampaign.put("type", new androidx.room.util.a.a_2(0, "type", "TEXT", null, false, 1));
    _columnsCampaign.put("modifier", new androidx.room.util.a.a_2(0, "modifier", "REAL", null, false, 1));
    _columnsCampaign.put("start_timestamp", new androidx.room.util.a.a_2(0, "start_timestamp", "INTEGER", null, true, 1));
    _columnsCampaign.put("end_timestamp", new androidx.room.util.a.a_2(0, "end_timestamp", "INTEGER", null, true, 1));
    _columnsCampaign.put("pid", new androidx.room.util.a.a_2(0, "pid", "TEXT", null, false, 1));
    _columnsCampaign.put("campTitle", new androidx.room.util.a.a_2(0, "campTitle", "TEXT", null, false, 1));
    _columnsCampaign.put("campExplanation", new androidx.room.util.a.a_2(0, "campExplanation", "TEXT", null, false, 1));
    _columnsCampaign.put("sortValue", new androidx.room.util.a.a_2(0, "sortValue", "REAL", null, false, 1));
    // Empty sets are still compared. A foreign key or index present in the database but absent
    // here counts as a mismatch.
    final HashSet<androidx.room.util.a.b> _foreignKeysCampaign = new HashSet<androidx.room.util.a.b>(0);
    final HashSet<androidx.room.util.a.d> _indicesCampaign = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoCampaign = new androidx.room.util.a("campaign", _columnsCampaign, _foreignKeysCampaign, _indicesCampaign);
    final androidx.room.util.a _existingCampaign = androidx.room.util.a.a(_db, "campaign");
    if (!_infoCampaign.equals(_existingCampaign)) {
      return new o0.b(false, "campaign(com.brinetia.game.data.local.entity.data.Campaign).\n"
              + " Expected:\n" + _infoCampaign + "\n"
              + " Found:\n" + _existingCampaign);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsNavigation = new HashMap<String, androidx.room.util.a.a_2>(6);
    _columnsNavigation.put("id", new androidx.room.util.a.a_2(1, "id", "TEXT", null, true, 1));
    _columnsNavigation.put("text", new androidx.room.util.a.a_2(0, "text", "TEXT", null, true, 1));
    _columnsNavigation.put("image", new androidx.room.util.a.a_2(0, "image", "TEXT", null, true, 1));
    _columnsNavigation.put("startColor", new androidx.room.util.a.a_2(0, "startColor", "TEXT", null, true, 1));
    _columnsNavigation.put("endColor", new androidx.room.util.a.a_2(0, "endColor", "TEXT", null, true, 1));
    _columnsNavigation.put("destination", new androidx.room.util.a.a_2(0, "destination", "TEXT", null, true, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysNavigation = new HashSet<androidx.room.util.a.b>(0);
    final HashSet<androidx.room.util.a.d> _indicesNavigation = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoNavigation = new androidx.room.util.a("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
    final androidx.room.util.a _existingNavigation = androidx.room.util.a.a(_db, "navigation");
    if (!_infoNavigation.equals(_existingNavigation)) {
      return new o0.b(false, "navigation(com.brinetia.game.data.local.entity.data.NavigationItem).\n"
              + " Expected:\n" + _infoNavigation + "\n"
              + " Found:\n" + _existingNavigation);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsReferralCampaign = new HashMap<String, androidx.room.util.a.a_2>(7);
    _columnsReferralCampaign.put("event_id", new androidx.room.util.a.a_2(1, "event_id", "TEXT", null, true, 1));
    _columnsReferralCampaign.put("start_timestamp", new androidx.room.util.a.a_2(0, "start_timestamp", "INTEGER", null, true, 1));
    _columnsReferralCampaign.put("end_timestamp", new androidx.room.util.a.a_2(0, "end_timestamp", "INTEGER", null, true, 1));
    _columnsReferralCampaign.put("inviter_payout", new androidx.room.util.a.a_2(0, "inviter_payout", "INTEGER", null, true, 1));
    _columnsReferralCampaign.put("invitee_payout", new androidx.room.util.a.a_2(0, "invitee_payout", "INTEGER", null, true, 1));
    _columnsReferralCampaign.put("invite_event_type", new androidx.room.util.a.a_2(0, "invite_event_type", "TEXT", null, true, 1));
    _columnsReferralCampaign.put("invite_event_value", new androidx.room.util.a.a_2(0, "invite_event_value", "INTEGER", null, true, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysReferralCampaign = new HashSet<androidx.room.util.a.b>(0);
    final HashSet<androidx.room.util.a.d> _indicesReferralCampaign = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoReferralCampaign = new androidx.room.util.a("referral_campaign", _columnsReferralCampaign, _foreignKeysReferralCampaign, _indicesReferralCampaign);
    final androidx.room.util.a _existingReferralCampaign = androidx.room.util.a.a(_db, "referral_campaign");
    if (!_infoReferralCampaign.equals(_existingReferralCampaign)) {
      return new o0.b(false, "referral_campaign(com.brinetia.game.data.local.entity.data.ReferralCampaign).\n"
              + " Expected:\n" + _infoReferralCampaign + "\n"
              + " Found:\n" + _existingReferralCampaign);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsMixlistItem = new HashMap<String, androidx.room.util.a.a_2>(15);
    _columnsMixlistItem.put("id", new androidx.room.util.a.a_2(1, "id", "TEXT", null, true, 1));
    _columnsMixlistItem.put("position", new androidx.room.util.a.a_2(0, "position", "INTEGER", null, true, 1));
    _columnsMixlistItem.put("type", new androidx.room.util.a.a_2(0, "type", "TEXT", null, true, 1));
    _columnsMixlistItem.put("item_ids", new androidx.room.util.a.a_2(0, "item_ids", "TEXT", null, true, 1));
    _columnsMixlistItem.put("unlock", new androidx.room.util.a.a_2(0, "unlock", "INTEGER", null, false, 1));
    _columnsMixlistItem.put("last_updated", new androidx.room.util.a.a_2(0, "last_updated", "INTEGER", null, true, 1));
    _columnsMixlistItem.put("measurement_width", new androidx.room.util.a.a_2(0, "measurement_width", "INTEGER", null, false, 1));
    _columnsMixlistItem.put("measurement_maxWidth", new androidx.room.util.a.a_2(0, "measurement_maxWidth", "INTEGER", null, false, 1));
    _columnsMixlistItem.put("measurement_height", new androidx.room.util.a.a_2(0, "measurement_height", "INTEGER", null, false, 1));
    _columnsMixlistItem.put("list_title_text", new androidx.room.util.a.a_2(0, "list_title_text", "TEXT", null, false, 1));
    _columnsMixlistItem.put("list_title_icon", new androidx.room.util.a.a_2(0, "list_title_icon", "TEXT", null, false, 1));
    _columnsMixlistItem.put("list_title_type", new androidx.room.util.a.a_2(0, "list_title_type", "TEXT", null, false, 1));
    _columnsMixlistItem.put("list_title_explanation_icon", new androidx.room.util.a.a_2(0, "list_title_explanation_icon", "TEXT", null, false, 1));
    _columnsMixlistItem.put("list_title_explanation_text", new androidx.room.util.a.a_2(0, "list_title_explanation_text", "TEXT", null, false, 1));
    _columnsMixlistItem.put("list_title_explanation_dialog_id", new androidx.room.util.a.a_2(0, "list_title_explanation_dialog_id", "TEXT", null, false, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysMixlistItem = new HashSet<androidx.room.util.a.b>(0);
    final HashSet<androidx.room.util.a.d> _indicesMixlistItem = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoMixlistItem = new androidx.room.util.a("mixlist_item", _columnsMixlistItem, _foreignKeysMixlistItem, _indicesMixlistItem);
    final androidx.room.util.a _existingMixlistItem = androidx.room.util.a.a(_db, "mixlist_item");
    if (!_infoMixlistItem.equals(_existingMixlistItem)) {
      return new o0.b(false, "mixlist_item(com.brinetia.game.data.local.entity.layout.MixlistItem).\n"
              + " Expected:\n" + _infoMixlistItem + "\n"
              + " Found:\n" + _existingMixlistItem);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsDialog = new HashMap<String, androidx.room.util.a.a_2>(8);
    _columnsDialog.put("id", new androidx.room.util.a.a_2(1, "id", "TEXT", null, true, 1));
    _columnsDialog.put("type", new androidx.room.util.a.a_2(0, "type", "TEXT", null, false, 1));
    _columnsDialog.put("title", new androidx.room.util.a.a_2(0, "title", "TEXT", null, true, 1));
    _columnsDialog.put("body", new androidx.room.util.a.a_2(0, "body", "TEXT", null, true, 1));
    _columnsDialog.put("positive_text", new androidx.room.util.a.a_2(0, "positive_text", "TEXT", null, false, 1));
    _columnsDialog.put("negative_text", new androidx.room.util.a.a_2(0, "negative_text", "TEXT", null, false, 1));
    _columnsDialog.put("image_url", new androidx.room.util.a.a_2(0, "image_url", "TEXT", null, false, 1));
    _columnsDialog.put("title_icon_url", new androidx.room.util.a.a_2(0, "title_icon_url", "TEXT", null, false, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysDialog = new HashSet<androidx.room.util.a.b>(0);
    final HashSet<androidx.room.util.a.d> _indicesDialog = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoDialog = new androidx.room.util.a("dialog", _columnsDialog, _foreignKeysDialog, _indicesDialog);
    final androidx.room.util.a _existingDialog = androidx.room.util.a.a(_db, "dialog");
    if (!_infoDialog.equals(_existingDialog)) {
      return new o0.b(false, "dialog(com.brinetia.game.data.local.entity.data.Dialog).\n"
              + " Expected:\n" + _infoDialog + "\n"
              + " Found:\n" + _existingDialog);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsLiveopsEvent = new HashMap<String, androidx.room.util.a.a_2>(8);
    _columnsLiveopsEvent.put("event_id", new androidx.room.util.a.a_2(1, "event_id", "TEXT", null, true, 1));
    _columnsLiveopsEvent.put("boost_type", new androidx.room.util.a.a_2(0, "boost_type", "TEXT", null, true, 1));
    _columnsLiveopsEvent.put("start", new androidx.room.util.a.a_2(0, "start", "INTEGER", null, true, 1));
    _columnsLiveopsEvent.put("end", new androidx.room.util.a.a_2(0, "end", "INTEGER", null, true, 1));
    _columnsLiveopsEvent.put("icon", new androidx.room.util.a.a_2(0, "icon", "TEXT", null, true, 1));
    _columnsLiveopsEvent.put("text", new androidx.room.util.a.a_2(0, "text", "TEXT", null, true, 1));
    _columnsLiveopsEvent.put("timer_text", new androidx.room.util.a.a_2(0, "timer_text", "TEXT", null, true, 1));
    _columnsLiveopsEvent.put("timer_icon", new androidx.room.util.a.a_2(0, "timer_icon", "TEXT", null, true, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysLiveopsEvent = new HashSet<androidx.room.util.a.b>(0);
    final HashSet<androidx.room.util.a.d> _indicesLiveopsEvent = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoLiveopsEvent = new androidx.room.util.a("liveops_event", _columnsLiveopsEvent, _foreignKeysLiveopsEvent, _indicesLiveopsEvent);
    final androidx.room.util.a _existingLiveopsEvent = androidx.room.util.a.a(_db, "liveops_event");
    if (!_infoLiveopsEvent.equals(_existingLiveopsEvent)) {
      return new o0.b(false, "liveops_event(com.brinetia.game.data.local.entity.data.LiveOpsEvent).\n"
              + " Expected:\n" + _infoLiveopsEvent + "\n"
              + " Found:\n" + _existingLiveopsEvent);
    }
    final HashMap<String, androidx.room.util.a.a_2> _columnsGameLiveopsEvent = new HashMap<String, androidx.room.util.a.a_2>(2);
    _columnsGameLiveopsEvent.put("game_id", new androidx.room.util.a.a_2(1, "game_id", "TEXT", null, true, 1));
    // Position 2 follows the PRIMARY KEY(`game_id`, `liveops_event_id`) order. Swapping the
    // columns in a requires swapping these positions.
    _columnsGameLiveopsEvent.put("liveops_event_id", new androidx.room.util.a.a_2(2, "liveops_event_id", "TEXT", null, true, 1));
    final HashSet<androidx.room.util.a.b> _foreignKeysGameLiveopsEvent = new HashSet<androidx.room.util.a.b>(2);
    // Both links cascade on delete and do nothing on update, matching the CREATE statement for
    // `game_liveops_event`.
    _foreignKeysGameLiveopsEvent.add(new androidx.room.util.a.b("game", "CASCADE", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("offer_id")));
    _foreignKeysGameLiveopsEvent.add(new androidx.room.util.a.b("liveops_event", "CASCADE", "NO ACTION", Arrays.asList("liveops_event_id"), Arrays.asList("event_id")));
    final HashSet<androidx.room.util.a.d> _indicesGameLiveopsEvent = new HashSet<androidx.room.util.a.d>(0);
    final androidx.room.util.a _infoGameLiveopsEvent = new androidx.room.util.a("game_liveops_event", _columnsGameLiveopsEvent, _foreignKeysGameLiveopsEvent, _indicesGameLiveopsEvent);
    final androidx.room.util.a _existingGameLiveopsEvent = androidx.room.util.a.a(_db, "game_liveops_event");
    if (!_infoGameLiveopsEvent.equals(_existingGameLiveopsEvent)) {
      return new o0.b(false, "game_liveops_event(com.brinetia.game.data.local.entity.data.GameLiveOpsEventTable).\n"
              + " Expected:\n" + _infoGameLiveopsEvent + "\n"
              + " Found:\n" + _existingGameLiveopsEvent);
    }
    // Success is reported only after all eight tables match. room_master_table is not part of this
    // comparison.
    return new o0.b(true, null);
  }
}
