package com.brinetia.mixlist.data.local.database;

import androidx.room.f0;
import androidx.room.o0;
import androidx.room.util.a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.MigrationHelper;
import unnamed.SupportSqliteDb;
import unnamed.SqlHelper;

/**
 * Keeps the tables created in a, dropped in b and checked in g in step with each other. A column,
 * key or index changed in one of these three places must be changed in the other two, or g reports
 * a mismatch.
 */
class DatabaseSchemaCallback extends o0.a {
  public final MixlistDatabase_Impl database;

  /**
   * The 8 passed to the superclass is kept as given; this class never reads it again.
   */
  public DatabaseSchemaCallback(MixlistDatabase_Impl impl) {
    super(8);
    this.database = impl;
  }

  /**
   * Builds the whole schema on an empty database. IF NOT EXISTS makes each statement a no-op for a
   * table or index that already exists, so a rerun adds only what is missing.
   */
  @Override
  public final void a(final SupportSqliteDb db) {
    // game declares a foreign key to campaign before campaign exists; SQLite allows a reference to
    // a table created later. Both indices here have to match the two entries built into
    // gameIndices in g.
    SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `game` (`offer_id` TEXT NOT NULL, `package_id` TEXT NOT NULL, `network_id` TEXT NOT NULL, `campaign_id` TEXT, `title` TEXT, `unit_multiplier` REAL NOT NULL, `video_url` TEXT, `landscape_image_url` TEXT, `landscape_image_old_url` TEXT, `game_xp` INTEGER NOT NULL, `game_xp_for_level` INTEGER NOT NULL, `game_level` INTEGER NOT NULL, `pin_image_wide_url` TEXT, `pin_image_url` TEXT, `portrait_image_large_url` TEXT, `portrait_image_url` TEXT, `square_image_url` TEXT NOT NULL, `other_image_url_list` TEXT, `keep_playing_state` INTEGER, `discover_state` INTEGER, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `coolRank` REAL, `mlRank` REAL, `converted` INTEGER, `category` TEXT, `categoryInEnglish` TEXT, `revenue` REAL, `isNewArrival` INTEGER, `appLink` TEXT, `economyVersion` INTEGER, `unitsRewardedAtLevelUp` INTEGER, `maxGameLevel` INTEGER, `fpts` INTEGER, `lpl` INTEGER, `pxpMultiplier` REAL, `appURL` TEXT, `impressionUrl` TEXT, `frontEnd` INTEGER, `unlockTime` INTEGER, `latestMessage` INTEGER, `userLastSaw` INTEGER, `minChatLevel` INTEGER, `comingSoonUnlock` INTEGER, `unitsDropped` INTEGER, `timezone` TEXT, `badgesStatus` INTEGER, `numBadges` INTEGER, `numCompleted` INTEGER, `badgeUpdated` TEXT, `achievementsEnabled` INTEGER, `isLoyalty` INTEGER, `blackPantherScore` REAL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`campaign_id`) REFERENCES `campaign`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_game_campaign_id` ON `game` (`campaign_id`)", "CREATE INDEX IF NOT EXISTS `index_game_package_id` ON `game` (`package_id`)", "CREATE TABLE IF NOT EXISTS `campaign` (`id` TEXT NOT NULL, `type` TEXT, `modifier` REAL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `pid` TEXT, `campTitle` TEXT, `campExplanation` TEXT, `sortValue` REAL, PRIMARY KEY(`id`))");
    SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `navigation` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT NOT NULL, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `destination` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `referral_campaign` (`event_id` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `inviter_payout` INTEGER NOT NULL, `invitee_payout` INTEGER NOT NULL, `invite_event_type` TEXT NOT NULL, `invite_event_value` INTEGER NOT NULL, PRIMARY KEY(`event_id`))", "CREATE TABLE IF NOT EXISTS `mixlist_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT, `item_ids` TEXT NOT NULL, `unlock` INTEGER, `last_updated` INTEGER NOT NULL, `measurement_width` INTEGER, `measurement_maxWidth` INTEGER, `measurement_height` INTEGER, `list_title_text` TEXT, `list_title_icon` TEXT, `list_title_type` TEXT, `list_title_explanation_icon` TEXT, `list_title_explanation_text` TEXT, `list_title_explanation_dialog_id` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `dialog` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `positive_text` TEXT, `negative_text` TEXT, `image_url` TEXT, `title_icon_url` TEXT, PRIMARY KEY(`id`))");
    // game_liveops_event is created after game and liveops_event, the two tables it references.
    // Its key is the pair (game_id, liveops_event_id), so the same pair cannot be stored twice.
    SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `liveops_event` (`event_id` TEXT NOT NULL, `boost_type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `timer_text` TEXT NOT NULL, `timer_icon` TEXT NOT NULL, PRIMARY KEY(`event_id`))", "CREATE TABLE IF NOT EXISTS `game_liveops_event` (`game_id` TEXT NOT NULL, `liveops_event_id` TEXT NOT NULL, PRIMARY KEY(`game_id`, `liveops_event_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`offer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`liveops_event_id`) REFERENCES `liveops_event`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `metadata` (`artifactGuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row however often
    // this runs. The hash literal has to change whenever the schema text above changes.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f443449aaa646e6dcad4cd51e150a216')");
  }

  /**
   * Drops every entity table, then hands db to each registered callback. room_master_table is not
   * dropped here.
   */
  @Override
  public final void b(SupportSqliteDb db) {
    // game goes before campaign, and game_liveops_event goes after game and liveops_event. Each
    // DROP uses IF EXISTS, so a missing table does not stop the rest.
    SqlHelper.execAll(db, "DROP TABLE IF EXISTS `game`", "DROP TABLE IF EXISTS `campaign`", "DROP TABLE IF EXISTS `navigation`", "DROP TABLE IF EXISTS `referral_campaign`");
    SqlHelper.execAll(db, "DROP TABLE IF EXISTS `mixlist_item`", "DROP TABLE IF EXISTS `dialog`", "DROP TABLE IF EXISTS `liveops_event`", "DROP TABLE IF EXISTS `game_liveops_event`");
    db.execSQL("DROP TABLE IF EXISTS `metadata`");
    // A null list means no callbacks are registered. An empty list gives zero passes of the loop.
    List callbacks = this.database.a_4;
    if (callbacks != null) {
      int index = 0;

      // The size is read once before the loop and each entry is fetched again from a_4. The list
      // must not change length while this runs, or entries are skipped or an index goes past the
      // end.
      for(int size = callbacks.size(); index < size; ++index) {
        ((f0.b)this.database.a_4.get(index)).a(db);
      }
    }

  }

  /**
   * Walks the callback list but only calls getClass() on each entry. Nothing is done with db or
   * with any result.
   */
  @Override
  public final void c() {
    List callbacks = this.database.a_4;
    if (callbacks != null) {
      int index = 0;

      // Same single size read as in b, so the list must keep its length for the whole walk.
      for(int size = callbacks.size(); index < size; ++index) {
        ((f0.b)this.database.a_4.get(index)).getClass();
      }
    }

  }

  /**
   * Runs each time the database is opened. The handle is stored before any other step, so code
   * reached from m or from the callbacks can already read a_7.
   */
  @Override
  public final void d(SupportSqliteDb db) {
    this.database.a_7 = db;
    db.execSQL("PRAGMA foreign_keys = ON");
    // m receives db only after foreign keys are switched on.
    this.database.m(db);
    List callbacks = this.database.a_4;
    if (callbacks != null) {
      int index = 0;

      for(int size = callbacks.size(); index < size; ++index) {
        ((f0.b)this.database.a_4.get(index)).b(db);
      }
    }

  }

  @Override
  public final void e() {
  }

  /**
   * Passes db to MigrationHelper.prepare before anything else happens; this class does no other
   * work at this step.
   */
  @Override
  public final void f(SupportSqliteDb db) {
    MigrationHelper.prepare(db);
  }

  /**
   * Checks the tables on disk against the schema built in a, one table at a time. It returns false
   * with an "Expected / Found" text at the first mismatch, and later tables are not checked. It
   * returns true only when all nine tables match.
   */
  @Override
  public final o0.b g(SupportSqliteDb db) {
    // 54 is the number of game columns: 53 are put below, and putAndNewSet adds blackPantherScore
    // as the 54th.
    HashMap gameColumns = new HashMap(54);
    // In each column entry, the first number is the column's place in the primary key: 0 if it is
    // not part of the key, 1 for the first key column, 2 for the second. The boolean is true
    // exactly where the column is declared NOT NULL in a. The types must match the CREATE TABLE
    // text letter for letter.
    gameColumns.put("offer_id", new a.a_2(1, "offer_id", "TEXT", null, true, 1));
    gameColumns.put("package_id", new a.a_2(0, "package_id", "TEXT", null, true, 1));
    gameColumns.put("network_id", new a.a_2(0, "network_id", "TEXT", null, true, 1));
    gameColumns.put("campaign_id", new a.a_2(0, "campaign_id", "TEXT", null, false, 1));
    gameColumns.put("title", new a.a_2(0, "title", "TEXT", null, false, 1));
    gameColumns.put("unit_multiplier", new a.a_2(0, "unit_multiplier", "REAL", null, true, 1));
    gameColumns.put("video_url", new a.a_2(0, "video_url", "TEXT", null, false, 1));
    gameColumns.put("landscape_image_url", new a.a_2(0, "landscape_image_url", "TEXT", null, false, 1));
    gameColumns.put("landscape_image_old_url", new a.a_2(0, "landscape_image_old_url", "TEXT", null, false, 1));
    gameColumns.put("game_xp", new a.a_2(0, "game_xp", "INTEGER", null, true, 1));
    gameColumns.put("game_xp_for_level", new a.a_2(0, "game_xp_for_level", "INTEGER", null, true, 1));
    gameColumns.put("game_level", new a.a_2(0, "game_level", "INTEGER", null, true, 1));
    gameColumns.put("pin_image_wide_url", new a.a_2(0, "pin_image_wide_url", "TEXT", null, false, 1));
    gameColumns.put("pin_image_url", new a.a_2(0, "pin_image_url", "TEXT", null, false, 1));
    gameColumns.put("portrait_image_large_url", new a.a_2(0, "portrait_image_large_url", "TEXT", null, false, 1));
    gameColumns.put("portrait_image_url", new a.a_2(0, "portrait_image_url", "TEXT", null, false, 1));
    gameColumns.put("square_image_url", new a.a_2(0, "square_image_url", "TEXT", null, true, 1));
    gameColumns.put("other_image_url_list", new a.a_2(0, "other_image_url_list", "TEXT", null, false, 1));
    gameColumns.put("keep_playing_state", new a.a_2(0, "keep_playing_state", "INTEGER", null, false, 1));
    gameColumns.put("discover_state", new a.a_2(0, "discover_state", "INTEGER", null, false, 1));
    gameColumns.put("description", new a.a_2(0, "description", "TEXT", null, false, 1));
    gameColumns.put("rating", new a.a_2(0, "rating", "REAL", null, false, 1));
    gameColumns.put("ratingCount", new a.a_2(0, "ratingCount", "INTEGER", null, false, 1));
    gameColumns.put("coolRank", new a.a_2(0, "coolRank", "REAL", null, false, 1));
    gameColumns.put("mlRank", new a.a_2(0, "mlRank", "REAL", null, false, 1));
    gameColumns.put("converted", new a.a_2(0, "converted", "INTEGER", null, false, 1));
    gameColumns.put("category", new a.a_2(0, "category", "TEXT", null, false, 1));
    gameColumns.put("categoryInEnglish", new a.a_2(0, "categoryInEnglish", "TEXT", null, false, 1));
    gameColumns.put("revenue", new a.a_2(0, "revenue", "REAL", null, false, 1));
    gameColumns.put("isNewArrival", new a.a_2(0, "isNewArrival", "INTEGER", null, false, 1));
    gameColumns.put("appLink", new a.a_2(0, "appLink", "TEXT", null, false, 1));
    gameColumns.put("economyVersion", new a.a_2(0, "economyVersion", "INTEGER", null, false, 1));
    gameColumns.put("unitsRewardedAtLevelUp", new a.a_2(0, "unitsRewardedAtLevelUp", "INTEGER", null, false, 1));
    gameColumns.put("maxGameLevel", new a.a_2(0, "maxGameLevel", "INTEGER", null, false, 1));
    gameColumns.put("fpts", new a.a_2(0, "fpts", "INTEGER", null, false, 1));
    gameColumns.put("lpl", new a.a_2(0, "lpl", "INTEGER", null, false, 1));
    gameColumns.put("pxpMultiplier", new a.a_2(0, "pxpMultiplier", "REAL", null, false, 1));
    gameColumns.put("appURL", new a.a_2(0, "appURL", "TEXT", null, false, 1));
    gameColumns.put("impressionUrl", new a.a_2(0, "impressionUrl", "TEXT", null, false, 1));
    gameColumns.put("frontEnd", new a.a_2(0, "frontEnd", "INTEGER", null, false, 1));
    gameColumns.put("unlockTime", new a.a_2(0, "unlockTime", "INTEGER", null, false, 1));
    gameColumns.put("latestMessage", new a.a_2(0, "latestMessage", "INTEGER", null, false, 1));
    gameColumns.put("userLastSaw", new a.a_2(0, "userLastSaw", "INTEGER", null, false, 1));
    gameColumns.put("minChatLevel", new a.a_2(0, "minChatLevel", "INTEGER", null, false, 1));
    gameColumns.put("comingSoonUnlock", new a.a_2(0, "comingSoonUnlock", "INTEGER", null, false, 1));
    gameColumns.put("unitsDropped", new a.a_2(0, "unitsDropped", "INTEGER", null, false, 1));
    gameColumns.put("timezone", new a.a_2(0, "timezone", "TEXT", null, false, 1));
    gameColumns.put("badgesStatus", new a.a_2(0, "badgesStatus", "INTEGER", null, false, 1));
    gameColumns.put("numBadges", new a.a_2(0, "numBadges", "INTEGER", null, false, 1));
    gameColumns.put("numCompleted", new a.a_2(0, "numCompleted", "INTEGER", null, false, 1));
    gameColumns.put("badgeUpdated", new a.a_2(0, "badgeUpdated", "TEXT", null, false, 1));
    gameColumns.put("achievementsEnabled", new a.a_2(0, "achievementsEnabled", "INTEGER", null, false, 1));
    gameColumns.put("isLoyalty", new a.a_2(0, "isLoyalty", "INTEGER", null, false, 1));
    // putAndNewSet stores the last column and returns a new set. Its final number equals the count
    // of foreign keys added to that set afterwards: 1 here, 2 for game_liveops_event and 0
    // everywhere else.
    HashSet gameForeignKeys = SqlHelper.putAndNewSet(gameColumns, "blackPantherScore", new a.a_2(0, "blackPantherScore", "REAL", null, false, 1), 1);
    // Mirrors FOREIGN KEY(campaign_id) REFERENCES campaign(id) ON DELETE CASCADE ON UPDATE NO
    // ACTION in a. The delete action comes before the update action in the arguments.
    gameForeignKeys.add(new a.b("campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id"), Arrays.asList("id")));
    HashSet gameIndices = new HashSet(2);
    // The index names, columns and ASC order must match the CREATE INDEX statements in a, or game
    // fails the check.
    gameIndices.add(new a.d("index_game_campaign_id", false, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
    gameIndices.add(new a.d("index_game_package_id", false, Arrays.asList("package_id"), Arrays.asList("ASC")));
    a gameExpected = new a("game", gameColumns, gameForeignKeys, gameIndices);
    a gameFound = a.a(db, "game");
    if (!gameExpected.equals(gameFound)) {
      // The "Expected / Found" text names both the table and the entity it maps to. A mismatch on
      // game ends the check before campaign or any later table is read.
      return new o0.b(false, SqlHelper.concat("game(com.brinetia.mixlist.data.local.entity.data.Game).\n Expected:\n", gameExpected, "\n Found:\n", gameFound));
    } else {
      HashMap campaignColumns = new HashMap(9);
      campaignColumns.put("id", new a.a_2(1, "id", "TEXT", null, true, 1));
      campaignColumns.put("type", new a.a_2(0, "type", "TEXT", null, false, 1));
      campaignColumns.put("modifier", new a.a_2(0, "modifier", "REAL", null, false, 1));
      campaignColumns.put("start_timestamp", new a.a_2(0, "start_timestamp", "INTEGER", null, true, 1));
      campaignColumns.put("end_timestamp", new a.a_2(0, "end_timestamp", "INTEGER", null, true, 1));
      campaignColumns.put("pid", new a.a_2(0, "pid", "TEXT", null, false, 1));
      campaignColumns.put("campTitle", new a.a_2(0, "campTitle", "TEXT", null, false, 1));
      campaignColumns.put("campExplanation", new a.a_2(0, "campExplanation", "TEXT", null, false, 1));
      HashSet campaignForeignKeys = SqlHelper.putAndNewSet(campaignColumns, "sortValue", new a.a_2(0, "sortValue", "REAL", null, false, 1), 0);
      // Tables with no foreign keys or indices still pass empty sets, since the comparison also
      // covers keys and indices.
      HashSet campaignIndices = new HashSet(0);
      a campaignExpected = new a("campaign", campaignColumns, campaignForeignKeys, campaignIndices);
      a campaignFound = a.a(db, "campaign");
      if (!campaignExpected.equals(campaignFound)) {
        return new o0.b(false, SqlHelper.concat("campaign(com.brinetia.mixlist.data.local.entity.data.Campaign).\n Expected:\n", campaignExpected, "\n Found:\n", campaignFound));
      } else {
        HashMap navigationColumns = new HashMap(6);
        navigationColumns.put("id", new a.a_2(1, "id", "TEXT", null, true, 1));
        navigationColumns.put("text", new a.a_2(0, "text", "TEXT", null, true, 1));
        navigationColumns.put("image", new a.a_2(0, "image", "TEXT", null, true, 1));
        navigationColumns.put("startColor", new a.a_2(0, "startColor", "TEXT", null, true, 1));
        navigationColumns.put("endColor", new a.a_2(0, "endColor", "TEXT", null, true, 1));
        HashSet navigationForeignKeys = SqlHelper.putAndNewSet(navigationColumns, "destination", new a.a_2(0, "destination", "TEXT", null, true, 1), 0);
        HashSet navigationIndices = new HashSet(0);
        a navigationExpected = new a("navigation", navigationColumns, navigationForeignKeys, navigationIndices);
        a navigationFound = a.a(db, "navigation");
        if (!navigationExpected.equals(navigationFound)) {
          return new o0.b(false, SqlHelper.concat("navigation(com.brinetia.mixlist.data.local.entity.data.NavigationItem).\n Expected:\n", navigationExpected, "\n Found:\n", navigationFound));
        } else {
          HashMap referralColumns = new HashMap(7);
          referralColumns.put("event_id", new a.a_2(1, "event_id", "TEXT", null, true, 1));
          referralColumns.put("start_timestamp", new a.a_2(0, "start_timestamp", "INTEGER", null, true, 1));
          referralColumns.put("end_timestamp", new a.a_2(0, "end_timestamp", "INTEGER", null, true, 1));
          referralColumns.put("inviter_payout", new a.a_2(0, "inviter_payout", "INTEGER", null, true, 1));
          referralColumns.put("invitee_payout", new a.a_2(0, "invitee_payout", "INTEGER", null, true, 1));
          referralColumns.put("invite_event_type", new a.a_2(0, "invite_event_type", "TEXT", null, true, 1));
          HashSet referralForeignKeys = SqlHelper.putAndNewSet(referralColumns, "invite_event_value", new a.a_2(0, "invite_event_value", "INTEGER", null, true, 1), 0);
          HashSet referralIndices = new HashSet(0);
          a referralExpected = new a("referral_campaign", referralColumns, referralForeignKeys, referralIndices);
          a referralFound = a.a(db, "referral_campaign");
          if (!referralExpected.equals(referralFound)) {
            return new o0.b(false, SqlHelper.concat("referral_campaign(com.brinetia.mixlist.data.local.entity.data.ReferralCampaign).\n Expected:\n", referralExpected, "\n Found:\n", referralFound));
          } else {
            HashMap mixlistItemColumns = new HashMap(16);
            mixlistItemColumns.put("id", new a.a_2(1, "id", "TEXT", null, true, 1));
            mixlistItemColumns.put("position", new a.a_2(0, "position", "INTEGER", null, true, 1));
            mixlistItemColumns.put("type", new a.a_2(0, "type", "TEXT", null, true, 1));
            mixlistItemColumns.put("tag", new a.a_2(0, "tag", "TEXT", null, false, 1));
            mixlistItemColumns.put("item_ids", new a.a_2(0, "item_ids", "TEXT", null, true, 1));
            mixlistItemColumns.put("unlock", new a.a_2(0, "unlock", "INTEGER", null, false, 1));
            mixlistItemColumns.put("last_updated", new a.a_2(0, "last_updated", "INTEGER", null, true, 1));
            mixlistItemColumns.put("measurement_width", new a.a_2(0, "measurement_width", "INTEGER", null, false, 1));
            mixlistItemColumns.put("measurement_maxWidth", new a.a_2(0, "measurement_maxWidth", "INTEGER", null, false, 1));
            mixlistItemColumns.put("measurement_height", new a.a_2(0, "measurement_height", "INTEGER", null, false, 1));
            mixlistItemColumns.put("list_title_text", new a.a_2(0, "list_title_text", "TEXT", null, false, 1));
            mixlistItemColumns.put("list_title_icon", new a.a_2(0, "list_title_icon", "TEXT", null, false, 1));
            mixlistItemColumns.put("list_title_type", new a.a_2(0, "list_title_type", "TEXT", null, false, 1));
            mixlistItemColumns.put("list_title_explanation_icon", new a.a_2(0, "list_title_explanation_icon", "TEXT", null, false, 1));
            mixlistItemColumns.put("list_title_explanation_text", new a.a_2(0, "list_title_explanation_text", "TEXT", null, false, 1));
            HashSet mixlistItemForeignKeys = SqlHelper.putAndNewSet(mixlistItemColumns, "list_title_explanation_dialog_id", new a.a_2(0, "list_title_explanation_dialog_id", "TEXT", null, false, 1), 0);
            HashSet mixlistItemIndices = new HashSet(0);
            a mixlistItemExpected = new a("mixlist_item", mixlistItemColumns, mixlistItemForeignKeys, mixlistItemIndices);
            a mixlistItemFound = a.a(db, "mixlist_item");
            if (!mixlistItemExpected.equals(mixlistItemFound)) {
              return new o0.b(false, SqlHelper.concat("mixlist_item(com.brinetia.mixlist.data.local.entity.layout.MixlistItem).\n Expected:\n", mixlistItemExpected, "\n Found:\n", mixlistItemFound));
            } else {
              HashMap dialogColumns = new HashMap(8);
              dialogColumns.put("id", new a.a_2(1, "id", "TEXT", null, true, 1));
              dialogColumns.put("type", new a.a_2(0, "type", "TEXT", null, false, 1));
              dialogColumns.put("title", new a.a_2(0, "title", "TEXT", null, true, 1));
              dialogColumns.put("body", new a.a_2(0, "body", "TEXT", null, true, 1));
              dialogColumns.put("positive_text", new a.a_2(0, "positive_text", "TEXT", null, false, 1));
              dialogColumns.put("negative_text", new a.a_2(0, "negative_text", "TEXT", null, false, 1));
              dialogColumns.put("image_url", new a.a_2(0, "image_url", "TEXT", null, false, 1));
              HashSet dialogForeignKeys = SqlHelper.putAndNewSet(dialogColumns, "title_icon_url", new a.a_2(0, "title_icon_url", "TEXT", null, false, 1), 0);
              HashSet dialogIndices = new HashSet(0);
              a dialogExpected = new a("dialog", dialogColumns, dialogForeignKeys, dialogIndices);
              a dialogFound = a.a(db, "dialog");
              if (!dialogExpected.equals(dialogFound)) {
                return new o0.b(false, SqlHelper.concat("dialog(com.brinetia.mixlist.data.local.entity.data.Dialog).\n Expected:\n", dialogExpected, "\n Found:\n", dialogFound));
              } else {
                HashMap liveOpsColumns = new HashMap(8);
                liveOpsColumns.put("event_id", new a.a_2(1, "event_id", "TEXT", null, true, 1));
                liveOpsColumns.put("boost_type", new a.a_2(0, "boost_type", "TEXT", null, true, 1));
                liveOpsColumns.put("start", new a.a_2(0, "start", "INTEGER", null, true, 1));
                liveOpsColumns.put("end", new a.a_2(0, "end", "INTEGER", null, true, 1));
                liveOpsColumns.put("icon", new a.a_2(0, "icon", "TEXT", null, true, 1));
                liveOpsColumns.put("text", new a.a_2(0, "text", "TEXT", null, true, 1));
                liveOpsColumns.put("timer_text", new a.a_2(0, "timer_text", "TEXT", null, true, 1));
                HashSet liveOpsForeignKeys = SqlHelper.putAndNewSet(liveOpsColumns, "timer_icon", new a.a_2(0, "timer_icon", "TEXT", null, true, 1), 0);
                HashSet liveOpsIndices = new HashSet(0);
                a liveOpsExpected = new a("liveops_event", liveOpsColumns, liveOpsForeignKeys, liveOpsIndices);
                a liveOpsFound = a.a(db, "liveops_event");
                if (!liveOpsExpected.equals(liveOpsFound)) {
                  return new o0.b(false, SqlHelper.concat("liveops_event(com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent).\n Expected:\n", liveOpsExpected, "\n Found:\n", liveOpsFound));
                } else {
                  HashMap gameLiveOpsColumns = new HashMap(2);
                  gameLiveOpsColumns.put("game_id", new a.a_2(1, "game_id", "TEXT", null, true, 1));
                  // liveops_event_id carries primary key position 2 and game_id position 1,
                  // following PRIMARY KEY(game_id, liveops_event_id) in a.
                  HashSet gameLiveOpsForeignKeys = SqlHelper.putAndNewSet(gameLiveOpsColumns, "liveops_event_id", new a.a_2(2, "liveops_event_id", "TEXT", null, true, 1), 2);
                  gameLiveOpsForeignKeys.add(new a.b("game", "CASCADE", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("offer_id")));
                  gameLiveOpsForeignKeys.add(new a.b("liveops_event", "CASCADE", "NO ACTION", Arrays.asList("liveops_event_id"), Arrays.asList("event_id")));
                  HashSet gameLiveOpsIndices = new HashSet(0);
                  a gameLiveOpsExpected = new a("game_liveops_event", gameLiveOpsColumns, gameLiveOpsForeignKeys, gameLiveOpsIndices);
                  a gameLiveOpsFound = a.a(db, "game_liveops_event");
                  if (!gameLiveOpsExpected.equals(gameLiveOpsFound)) {
                    return new o0.b(false, SqlHelper.concat("game_liveops_event(com.brinetia.mixlist.data.local.entity.data.GameLiveOpsEventTable).\n Expected:\n", gameLiveOpsExpected, "\n Found:\n", gameLiveOpsFound));
                  } else {
                    HashMap metadataColumns = new HashMap(2);
                    // artifactGuid is position 0 even though it is listed first. id is declared
                    // INTEGER PRIMARY KEY AUTOINCREMENT after it, so id holds key position 1.
                    metadataColumns.put("artifactGuid", new a.a_2(0, "artifactGuid", "TEXT", null, true, 1));
                    HashSet metadataForeignKeys = SqlHelper.putAndNewSet(metadataColumns, "id", new a.a_2(1, "id", "INTEGER", null, true, 1), 0);
                    HashSet metadataIndices = new HashSet(0);
                    a metadataExpected = new a("metadata", metadataColumns, metadataForeignKeys, metadataIndices);
                    a metadataFound = a.a(db, "metadata");
                    if (!metadataExpected.equals(metadataFound)) {
                      return new o0.b(false, SqlHelper.concat("metadata(com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata).\n Expected:\n", metadataExpected, "\n Found:\n", metadataFound));
                    } else {
                      // Reached only when all nine tables match; no text is attached to a
                      // successful result.
                      return new o0.b(true, null);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
