/*
 * Defines the SQLite schema of the MixlistDatabase_Impl database and checks it, as a Room
 * RoomOpenHelper.Delegate subclass. One method creates nine entity tables, two indices and
 * room_master_table, then writes an identity hash. Another drops those nine tables and passes the
 * connection to each callback in the database's a_4 list. Another stores a newly opened connection
 * on the database, turns on foreign key enforcement, calls m and notifies the callbacks.
 * Validation builds an expected TableInfo for each table, reads the real one with TableInfo.read
 * and stops at the first difference. The CREATE TABLE text and the TableInfo expectations describe
 * the same columns, so a change to one needs the matching change to the other.
 */
package com.brinetia.mixlist.data.local.database;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.SqlHelper;

/**
 * Keeps a reference to the database it serves and reaches that object's callback list and
 * connection field directly, so this class and MixlistDatabase_Impl share state rather than
 * copying it.
 */
class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {
  /**
   * Shared with the database object: every notifying method reads the callback list a_4 from here
   * at call time, and d writes the open connection into a_7.
   */
  public final MixlistDatabase_Impl database;

  public DatabaseSchemaCallback(MixlistDatabase_Impl impl) {
    // Room's Delegate constructor takes the schema version, so this delegate describes version 8
    // of the schema that the statements and checks below spell out.
    super(8);
    this.database = impl;
  }

  /**
   * Creates every table with CREATE TABLE IF NOT EXISTS and each index with CREATE INDEX IF NOT
   * EXISTS. Running it against a database that already has them leaves existing tables and rows
   * untouched. The statements are passed to SqlHelper.execAll in four-item batches, and the final
   * insert uses execSQL directly.
   */
  @Override
  public final void a(final SupportSQLiteDatabase db) {
    // game declares a foreign key to campaign before campaign is created. SQLite accepts this
    // because it checks foreign keys when rows change, not when tables are created. Once
    // enforcement is on (see d), deleting a campaign deletes its games through ON DELETE CASCADE.
    // A game whose campaign_id is NULL is not checked against campaign at all.
    SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `game` (`offer_id` TEXT NOT NULL, `package_id` TEXT NOT NULL, `network_id` TEXT NOT NULL, `campaign_id` TEXT, `title` TEXT, `unit_multiplier` REAL NOT NULL, `video_url` TEXT, `landscape_image_url` TEXT, `landscape_image_old_url` TEXT, `game_xp` INTEGER NOT NULL, `game_xp_for_level` INTEGER NOT NULL, `game_level` INTEGER NOT NULL, `pin_image_wide_url` TEXT, `pin_image_url` TEXT, `portrait_image_large_url` TEXT, `portrait_image_url` TEXT, `square_image_url` TEXT NOT NULL, `other_image_url_list` TEXT, `keep_playing_state` INTEGER, `discover_state` INTEGER, `description` TEXT, `rating` REAL, `ratingCount` INTEGER, `coolRank` REAL, `mlRank` REAL, `converted` INTEGER, `category` TEXT, `categoryInEnglish` TEXT, `revenue` REAL, `isNewArrival` INTEGER, `appLink` TEXT, `economyVersion` INTEGER, `unitsRewardedAtLevelUp` INTEGER, `maxGameLevel` INTEGER, `fpts` INTEGER, `lpl` INTEGER, `pxpMultiplier` REAL, `appURL` TEXT, `impressionUrl` TEXT, `frontEnd` INTEGER, `unlockTime` INTEGER, `latestMessage` INTEGER, `userLastSaw` INTEGER, `minChatLevel` INTEGER, `comingSoonUnlock` INTEGER, `unitsDropped` INTEGER, `timezone` TEXT, `badgesStatus` INTEGER, `numBadges` INTEGER, `numCompleted` INTEGER, `badgeUpdated` TEXT, `achievementsEnabled` INTEGER, `isLoyalty` INTEGER, `blackPantherScore` REAL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`campaign_id`) REFERENCES `campaign`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_game_campaign_id` ON `game` (`campaign_id`)", "CREATE INDEX IF NOT EXISTS `index_game_package_id` ON `game` (`package_id`)", "CREATE TABLE IF NOT EXISTS `campaign` (`id` TEXT NOT NULL, `type` TEXT, `modifier` REAL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `pid` TEXT, `campTitle` TEXT, `campExplanation` TEXT, `sortValue` REAL, PRIMARY KEY(`id`))");
    // navigation, referral_campaign, mixlist_item and dialog have single-column TEXT primary keys
    // and no foreign keys, so rows in them are independent of every other table. mixlist_item
    // keeps its item_ids in one TEXT column rather than in a link table.
    SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `navigation` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT NOT NULL, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `destination` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `referral_campaign` (`event_id` TEXT NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `inviter_payout` INTEGER NOT NULL, `invitee_payout` INTEGER NOT NULL, `invite_event_type` TEXT NOT NULL, `invite_event_value` INTEGER NOT NULL, PRIMARY KEY(`event_id`))", "CREATE TABLE IF NOT EXISTS `mixlist_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT, `item_ids` TEXT NOT NULL, `unlock` INTEGER, `last_updated` INTEGER NOT NULL, `measurement_width` INTEGER, `measurement_maxWidth` INTEGER, `measurement_height` INTEGER, `list_title_text` TEXT, `list_title_icon` TEXT, `list_title_type` TEXT, `list_title_explanation_icon` TEXT, `list_title_explanation_text` TEXT, `list_title_explanation_dialog_id` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `dialog` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `positive_text` TEXT, `negative_text` TEXT, `image_url` TEXT, `title_icon_url` TEXT, PRIMARY KEY(`id`))");
    // game_liveops_event links games to events with a two-column primary key, so each game and
    // event pair can be stored only once. Deleting either side cascades to the link row. Because
    // metadata's id is AUTOINCREMENT, SQLite does not reuse the id of a deleted row.
    SqlHelper.execAll(db, "CREATE TABLE IF NOT EXISTS `liveops_event` (`event_id` TEXT NOT NULL, `boost_type` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `icon` TEXT NOT NULL, `text` TEXT NOT NULL, `timer_text` TEXT NOT NULL, `timer_icon` TEXT NOT NULL, PRIMARY KEY(`event_id`))", "CREATE TABLE IF NOT EXISTS `game_liveops_event` (`game_id` TEXT NOT NULL, `liveops_event_id` TEXT NOT NULL, PRIMARY KEY(`game_id`, `liveops_event_id`), FOREIGN KEY(`game_id`) REFERENCES `game`(`offer_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`liveops_event_id`) REFERENCES `liveops_event`(`event_id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `metadata` (`artifactGuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed key id means running this again overwrites the row instead of
    // adding a second one, so room_master_table holds one identity row whatever its previous
    // state.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f443449aaa646e6dcad4cd51e150a216')");
  }

  /**
   * Drops all nine entity tables with IF EXISTS, so a missing table raises no error.
   * room_master_table is not dropped. Only after every table is gone does each registered callback
   * receive the connection through its a method, in list order.
   */
  @Override
  public final void b(SupportSQLiteDatabase db) {
    // game goes before game_liveops_event. If foreign key enforcement is on for this connection,
    // SQLite's implicit delete during DROP TABLE cascades first to the link rows that point at
    // game.
    SqlHelper.execAll(db, "DROP TABLE IF EXISTS `game`", "DROP TABLE IF EXISTS `campaign`", "DROP TABLE IF EXISTS `navigation`", "DROP TABLE IF EXISTS `referral_campaign`");
    SqlHelper.execAll(db, "DROP TABLE IF EXISTS `mixlist_item`", "DROP TABLE IF EXISTS `dialog`", "DROP TABLE IF EXISTS `liveops_event`", "DROP TABLE IF EXISTS `game_liveops_event`");
    db.execSQL("DROP TABLE IF EXISTS `metadata`");
    // The list is read once for the null check and its size, but each element is fetched from the
    // field again inside the loop. The number of callbacks visited is therefore fixed when the
    // loop starts.
    List callbacks = this.database.a_4;
    if (callbacks != null) {
      int index = 0;

      for(int size = callbacks.size(); index < size; ++index) {
        ((RoomDatabase.Callback)this.database.a_4.get(index)).a(db);
      }
    }

  }

  /**
   * Walks the same callback list as b and d without passing any callback the connection. A null
   * list makes it return at once.
   */
  @Override
  public final void c() {
    List callbacks = this.database.a_4;
    if (callbacks != null) {
      int index = 0;

      for(int size = callbacks.size(); index < size; ++index) {
        ((RoomDatabase.Callback)this.database.a_4.get(index)).getClass();
      }
    }

  }

  /**
   * Prepares a newly opened connection in a fixed order. The database object receives the
   * connection, foreign keys go on, m runs, and only then does each callback's b see the
   * connection, so callbacks find enforcement already active.
   */
  @Override
  public final void d(SupportSQLiteDatabase db) {
    this.database.a_7 = db;
    db.execSQL("PRAGMA foreign_keys = ON");
    this.database.m(db);
    List callbacks = this.database.a_4;
    if (callbacks != null) {
      int index = 0;

      for(int size = callbacks.size(); index < size; ++index) {
        ((RoomDatabase.Callback)this.database.a_4.get(index)).b(db);
      }
    }

  }

  @Override
  public final void e() {
  }

  /**
   * Calls Room's DBUtil.dropFtsSyncTriggers on the connection. None of the tables created in a is
   * an FTS table; they are all plain CREATE TABLE statements.
   */
  @Override
  public final void f(SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Compares each table's expected shape with what SQLite reports, in this order: game, campaign,
   * navigation, referral_campaign, mixlist_item, dialog, liveops_event, game_liveops_event,
   * metadata. It returns a failed ValidationResult for the first mismatch, and tables after it are
   * never read. Only when all nine match does it return success with a null message.
   * room_master_table is not checked.
   */
  @Override
  public final RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
    // The capacity of 54 equals the number of game columns added below. The map is keyed by column
    // name, so insertion order need not follow the CREATE TABLE order.
    HashMap gameColumns = new HashMap(54);
    // The arguments give the name, the SQL type, the not-null flag and the primary key position.
    // offer_id has position 1 because it alone forms PRIMARY KEY(offer_id); every other game
    // column has 0.
    gameColumns.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 1, null, 1));
    gameColumns.put("package_id", new TableInfo.Column("package_id", "TEXT", true, 0, null, 1));
    gameColumns.put("network_id", new TableInfo.Column("network_id", "TEXT", true, 0, null, 1));
    // campaign_id has false for not-null because the CREATE statement declares it plain TEXT. A
    // game can therefore exist without a campaign, and the foreign key below applies only when the
    // value is set.
    gameColumns.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1));
    gameColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    gameColumns.put("unit_multiplier", new TableInfo.Column("unit_multiplier", "REAL", true, 0, null, 1));
    gameColumns.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
    gameColumns.put("landscape_image_url", new TableInfo.Column("landscape_image_url", "TEXT", false, 0, null, 1));
    gameColumns.put("landscape_image_old_url", new TableInfo.Column("landscape_image_old_url", "TEXT", false, 0, null, 1));
    gameColumns.put("game_xp", new TableInfo.Column("game_xp", "INTEGER", true, 0, null, 1));
    gameColumns.put("game_xp_for_level", new TableInfo.Column("game_xp_for_level", "INTEGER", true, 0, null, 1));
    gameColumns.put("game_level", new TableInfo.Column("game_level", "INTEGER", true, 0, null, 1));
    gameColumns.put("pin_image_wide_url", new TableInfo.Column("pin_image_wide_url", "TEXT", false, 0, null, 1));
    gameColumns.put("pin_image_url", new TableInfo.Column("pin_image_url", "TEXT", false, 0, null, 1));
    gameColumns.put("portrait_image_large_url", new TableInfo.Column("portrait_image_large_url", "TEXT", false, 0, null, 1));
    gameColumns.put("portrait_image_url", new TableInfo.Column("portrait_image_url", "TEXT", false, 0, null, 1));
    // square_image_url is the only image URL column declared NOT NULL, so it is the only one with
    // true here. If it were flagged differently here than in the SQL, equals would fail and so
    // would the whole check.
    gameColumns.put("square_image_url", new TableInfo.Column("square_image_url", "TEXT", true, 0, null, 1));
    gameColumns.put("other_image_url_list", new TableInfo.Column("other_image_url_list", "TEXT", false, 0, null, 1));
    gameColumns.put("keep_playing_state", new TableInfo.Column("keep_playing_state", "INTEGER", false, 0, null, 1));
    gameColumns.put("discover_state", new TableInfo.Column("discover_state", "INTEGER", false, 0, null, 1));
    gameColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
    gameColumns.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
    gameColumns.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", false, 0, null, 1));
    gameColumns.put("coolRank", new TableInfo.Column("coolRank", "REAL", false, 0, null, 1));
    gameColumns.put("mlRank", new TableInfo.Column("mlRank", "REAL", false, 0, null, 1));
    gameColumns.put("converted", new TableInfo.Column("converted", "INTEGER", false, 0, null, 1));
    gameColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
    gameColumns.put("categoryInEnglish", new TableInfo.Column("categoryInEnglish", "TEXT", false, 0, null, 1));
    gameColumns.put("revenue", new TableInfo.Column("revenue", "REAL", false, 0, null, 1));
    gameColumns.put("isNewArrival", new TableInfo.Column("isNewArrival", "INTEGER", false, 0, null, 1));
    gameColumns.put("appLink", new TableInfo.Column("appLink", "TEXT", false, 0, null, 1));
    gameColumns.put("economyVersion", new TableInfo.Column("economyVersion", "INTEGER", false, 0, null, 1));
    gameColumns.put("unitsRewardedAtLevelUp", new TableInfo.Column("unitsRewardedAtLevelUp", "INTEGER", false, 0, null, 1));
    gameColumns.put("maxGameLevel", new TableInfo.Column("maxGameLevel", "INTEGER", false, 0, null, 1));
    gameColumns.put("fpts", new TableInfo.Column("fpts", "INTEGER", false, 0, null, 1));
    gameColumns.put("lpl", new TableInfo.Column("lpl", "INTEGER", false, 0, null, 1));
    gameColumns.put("pxpMultiplier", new TableInfo.Column("pxpMultiplier", "REAL", false, 0, null, 1));
    gameColumns.put("appURL", new TableInfo.Column("appURL", "TEXT", false, 0, null, 1));
    gameColumns.put("impressionUrl", new TableInfo.Column("impressionUrl", "TEXT", false, 0, null, 1));
    gameColumns.put("frontEnd", new TableInfo.Column("frontEnd", "INTEGER", false, 0, null, 1));
    gameColumns.put("unlockTime", new TableInfo.Column("unlockTime", "INTEGER", false, 0, null, 1));
    gameColumns.put("latestMessage", new TableInfo.Column("latestMessage", "INTEGER", false, 0, null, 1));
    gameColumns.put("userLastSaw", new TableInfo.Column("userLastSaw", "INTEGER", false, 0, null, 1));
    gameColumns.put("minChatLevel", new TableInfo.Column("minChatLevel", "INTEGER", false, 0, null, 1));
    gameColumns.put("comingSoonUnlock", new TableInfo.Column("comingSoonUnlock", "INTEGER", false, 0, null, 1));
    gameColumns.put("unitsDropped", new TableInfo.Column("unitsDropped", "INTEGER", false, 0, null, 1));
    gameColumns.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
    gameColumns.put("badgesStatus", new TableInfo.Column("badgesStatus", "INTEGER", false, 0, null, 1));
    gameColumns.put("numBadges", new TableInfo.Column("numBadges", "INTEGER", false, 0, null, 1));
    gameColumns.put("numCompleted", new TableInfo.Column("numCompleted", "INTEGER", false, 0, null, 1));
    gameColumns.put("badgeUpdated", new TableInfo.Column("badgeUpdated", "TEXT", false, 0, null, 1));
    gameColumns.put("achievementsEnabled", new TableInfo.Column("achievementsEnabled", "INTEGER", false, 0, null, 1));
    gameColumns.put("isLoyalty", new TableInfo.Column("isLoyalty", "INTEGER", false, 0, null, 1));
gameColumns.put("blackPantherScore", new TableInfo.Column("blackPantherScore", "REAL", false, 0, null, 1));
    HashSet gameForeignKeys = new HashSet(1);
    // The arguments mirror the CREATE clause: referenced table campaign, ON DELETE CASCADE, ON
    // UPDATE NO ACTION, and local column campaign_id mapped to campaign.id.
    gameForeignKeys.add(new TableInfo.ForeignKey("campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id"), Arrays.asList("id")));
    HashSet gameIndices = new HashSet(2);
    // false marks both indices as non-unique, matching CREATE INDEX without UNIQUE. Each index
    // lists one column in ascending order.
    gameIndices.add(new TableInfo.Index("index_game_campaign_id", false, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
    gameIndices.add(new TableInfo.Index("index_game_package_id", false, Arrays.asList("package_id"), Arrays.asList("ASC")));
    TableInfo gameExpected = new TableInfo("game", gameColumns, gameForeignKeys, gameIndices);
    // TableInfo.read builds the same kind of description from the live database, so equals
    // compares the declared columns, foreign keys and indices with what is actually on disk.
    TableInfo gameFound = TableInfo.read(db, "game");
    if (!gameExpected.equals(gameFound)) {
      // The message names the table and its entity class and prints both descriptions, so a
      // failure shows which column, key or index differs.
      return new RoomOpenHelper.ValidationResult(false, ("game(com.brinetia.mixlist.data.local.entity.data.Game).\n Expected:\n" + gameExpected + "\n Found:\n" + gameFound));
    } else {
      HashMap campaignColumns = new HashMap(9);
      campaignColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      campaignColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
      campaignColumns.put("modifier", new TableInfo.Column("modifier", "REAL", false, 0, null, 1));
      campaignColumns.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, 1));
      campaignColumns.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, 1));
      campaignColumns.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
      campaignColumns.put("campTitle", new TableInfo.Column("campTitle", "TEXT", false, 0, null, 1));
      campaignColumns.put("campExplanation", new TableInfo.Column("campExplanation", "TEXT", false, 0, null, 1));
campaignColumns.put("sortValue", new TableInfo.Column("sortValue", "REAL", false, 0, null, 1));
      // The empty sets record that campaign has no foreign keys or indices, so a key or index
      // present on disk would show up as a difference.
      HashSet campaignForeignKeys = new HashSet(0);
      HashSet campaignIndices = new HashSet(0);
      TableInfo campaignExpected = new TableInfo("campaign", campaignColumns, campaignForeignKeys, campaignIndices);
      TableInfo campaignFound = TableInfo.read(db, "campaign");
      if (!campaignExpected.equals(campaignFound)) {
        return new RoomOpenHelper.ValidationResult(false, ("campaign(com.brinetia.mixlist.data.local.entity.data.Campaign).\n Expected:\n" + campaignExpected + "\n Found:\n" + campaignFound));
      } else {
        // All six navigation columns are NOT NULL in the CREATE statement, so each has true here
        // and id alone carries primary key position 1.
        HashMap navigationColumns = new HashMap(6);
        navigationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        navigationColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        navigationColumns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        navigationColumns.put("startColor", new TableInfo.Column("startColor", "TEXT", true, 0, null, 1));
        navigationColumns.put("endColor", new TableInfo.Column("endColor", "TEXT", true, 0, null, 1));
navigationColumns.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, 1));
        HashSet navigationForeignKeys = new HashSet(0);
        HashSet navigationIndices = new HashSet(0);
        TableInfo navigationExpected = new TableInfo("navigation", navigationColumns, navigationForeignKeys, navigationIndices);
        TableInfo navigationFound = TableInfo.read(db, "navigation");
        if (!navigationExpected.equals(navigationFound)) {
          return new RoomOpenHelper.ValidationResult(false, ("navigation(com.brinetia.mixlist.data.local.entity.data.NavigationItem).\n Expected:\n" + navigationExpected + "\n Found:\n" + navigationFound));
        } else {
          // All seven referral_campaign columns are NOT NULL in the SQL, so each has true.
          // event_id is the sole primary key column.
          HashMap referralColumns = new HashMap(7);
          referralColumns.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
          referralColumns.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, 1));
          referralColumns.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, 1));
          referralColumns.put("inviter_payout", new TableInfo.Column("inviter_payout", "INTEGER", true, 0, null, 1));
          referralColumns.put("invitee_payout", new TableInfo.Column("invitee_payout", "INTEGER", true, 0, null, 1));
          referralColumns.put("invite_event_type", new TableInfo.Column("invite_event_type", "TEXT", true, 0, null, 1));
referralColumns.put("invite_event_value", new TableInfo.Column("invite_event_value", "INTEGER", true, 0, null, 1));
          HashSet referralForeignKeys = new HashSet(0);
          HashSet referralIndices = new HashSet(0);
          TableInfo referralExpected = new TableInfo("referral_campaign", referralColumns, referralForeignKeys, referralIndices);
          TableInfo referralFound = TableInfo.read(db, "referral_campaign");
          if (!referralExpected.equals(referralFound)) {
            return new RoomOpenHelper.ValidationResult(false, ("referral_campaign(com.brinetia.mixlist.data.local.entity.data.ReferralCampaign).\n Expected:\n" + referralExpected + "\n Found:\n" + referralFound));
          } else {
            // Of the 16 mixlist_item columns, only id, position, type, item_ids and last_updated
            // are NOT NULL. The tag, unlock, measurement_ and list_title_ columns are all
            // nullable.
            HashMap mixlistItemColumns = new HashMap(16);
            mixlistItemColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            mixlistItemColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            mixlistItemColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            mixlistItemColumns.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
            mixlistItemColumns.put("item_ids", new TableInfo.Column("item_ids", "TEXT", true, 0, null, 1));
            mixlistItemColumns.put("unlock", new TableInfo.Column("unlock", "INTEGER", false, 0, null, 1));
            mixlistItemColumns.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
            mixlistItemColumns.put("measurement_width", new TableInfo.Column("measurement_width", "INTEGER", false, 0, null, 1));
            mixlistItemColumns.put("measurement_maxWidth", new TableInfo.Column("measurement_maxWidth", "INTEGER", false, 0, null, 1));
            mixlistItemColumns.put("measurement_height", new TableInfo.Column("measurement_height", "INTEGER", false, 0, null, 1));
            mixlistItemColumns.put("list_title_text", new TableInfo.Column("list_title_text", "TEXT", false, 0, null, 1));
            mixlistItemColumns.put("list_title_icon", new TableInfo.Column("list_title_icon", "TEXT", false, 0, null, 1));
            mixlistItemColumns.put("list_title_type", new TableInfo.Column("list_title_type", "TEXT", false, 0, null, 1));
            mixlistItemColumns.put("list_title_explanation_icon", new TableInfo.Column("list_title_explanation_icon", "TEXT", false, 0, null, 1));
            mixlistItemColumns.put("list_title_explanation_text", new TableInfo.Column("list_title_explanation_text", "TEXT", false, 0, null, 1));
mixlistItemColumns.put("list_title_explanation_dialog_id", new TableInfo.Column("list_title_explanation_dialog_id", "TEXT", false, 0, null, 1));
            HashSet mixlistItemForeignKeys = new HashSet(0);
            HashSet mixlistItemIndices = new HashSet(0);
            TableInfo mixlistItemExpected = new TableInfo("mixlist_item", mixlistItemColumns, mixlistItemForeignKeys, mixlistItemIndices);
            TableInfo mixlistItemFound = TableInfo.read(db, "mixlist_item");
            if (!mixlistItemExpected.equals(mixlistItemFound)) {
              return new RoomOpenHelper.ValidationResult(false, ("mixlist_item(com.brinetia.mixlist.data.local.entity.layout.MixlistItem).\n Expected:\n" + mixlistItemExpected + "\n Found:\n" + mixlistItemFound));
            } else {
              // Besides id, only title and body are not-null. type and the remaining text and URL
              // columns accept NULL, matching the dialog CREATE statement.
              HashMap dialogColumns = new HashMap(8);
              dialogColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
              dialogColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
              dialogColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
              dialogColumns.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
              dialogColumns.put("positive_text", new TableInfo.Column("positive_text", "TEXT", false, 0, null, 1));
              dialogColumns.put("negative_text", new TableInfo.Column("negative_text", "TEXT", false, 0, null, 1));
              dialogColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
dialogColumns.put("title_icon_url", new TableInfo.Column("title_icon_url", "TEXT", false, 0, null, 1));
              HashSet dialogForeignKeys = new HashSet(0);
              HashSet dialogIndices = new HashSet(0);
              TableInfo dialogExpected = new TableInfo("dialog", dialogColumns, dialogForeignKeys, dialogIndices);
              TableInfo dialogFound = TableInfo.read(db, "dialog");
              if (!dialogExpected.equals(dialogFound)) {
                return new RoomOpenHelper.ValidationResult(false, ("dialog(com.brinetia.mixlist.data.local.entity.data.Dialog).\n Expected:\n" + dialogExpected + "\n Found:\n" + dialogFound));
              } else {
                // Every liveops_event column is NOT NULL in the SQL, including start and end, so
                // all eight have true.
                HashMap liveOpsColumns = new HashMap(8);
                liveOpsColumns.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
                liveOpsColumns.put("boost_type", new TableInfo.Column("boost_type", "TEXT", true, 0, null, 1));
                liveOpsColumns.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
                liveOpsColumns.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
                liveOpsColumns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                liveOpsColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                liveOpsColumns.put("timer_text", new TableInfo.Column("timer_text", "TEXT", true, 0, null, 1));
liveOpsColumns.put("timer_icon", new TableInfo.Column("timer_icon", "TEXT", true, 0, null, 1));
                HashSet liveOpsForeignKeys = new HashSet(0);
                HashSet liveOpsIndices = new HashSet(0);
                TableInfo liveOpsExpected = new TableInfo("liveops_event", liveOpsColumns, liveOpsForeignKeys, liveOpsIndices);
                TableInfo liveOpsFound = TableInfo.read(db, "liveops_event");
                if (!liveOpsExpected.equals(liveOpsFound)) {
                  return new RoomOpenHelper.ValidationResult(false, ("liveops_event(com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent).\n Expected:\n" + liveOpsExpected + "\n Found:\n" + liveOpsFound));
                } else {
                  HashMap gameLiveOpsColumns = new HashMap(2);
                  // game_id and liveops_event_id carry primary key positions 1 and 2, matching the
                  // order in PRIMARY KEY(game_id, liveops_event_id).
                  gameLiveOpsColumns.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1, null, 1));
gameLiveOpsColumns.put("liveops_event_id", new TableInfo.Column("liveops_event_id", "TEXT", true, 2, null, 1));
                  // Both foreign keys cascade on delete, so removing a game or a live-ops event
                  // also removes the link rows that reference it.
                  HashSet gameLiveOpsForeignKeys = new HashSet(2);
                  gameLiveOpsForeignKeys.add(new TableInfo.ForeignKey("game", "CASCADE", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("offer_id")));
                  gameLiveOpsForeignKeys.add(new TableInfo.ForeignKey("liveops_event", "CASCADE", "NO ACTION", Arrays.asList("liveops_event_id"), Arrays.asList("event_id")));
                  // No index is declared on game_liveops_event beyond its composite primary key,
                  // so the expected index set is empty.
                  HashSet gameLiveOpsIndices = new HashSet(0);
                  TableInfo gameLiveOpsExpected = new TableInfo("game_liveops_event", gameLiveOpsColumns, gameLiveOpsForeignKeys, gameLiveOpsIndices);
                  TableInfo gameLiveOpsFound = TableInfo.read(db, "game_liveops_event");
                  if (!gameLiveOpsExpected.equals(gameLiveOpsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, ("game_liveops_event(com.brinetia.mixlist.data.local.entity.data.GameLiveOpsEventTable).\n Expected:\n" + gameLiveOpsExpected + "\n Found:\n" + gameLiveOpsFound));
                  } else {
                    HashMap metadataColumns = new HashMap(2);
                    // artifactGuid has primary key position 0 and id has position 1, although
                    // artifactGuid comes first in the SQL. id is not-null because it is declared
                    // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
                    metadataColumns.put("artifactGuid", new TableInfo.Column("artifactGuid", "TEXT", true, 0, null, 1));
metadataColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    HashSet metadataForeignKeys = new HashSet(0);
                    HashSet metadataIndices = new HashSet(0);
                    TableInfo metadataExpected = new TableInfo("metadata", metadataColumns, metadataForeignKeys, metadataIndices);
                    TableInfo metadataFound = TableInfo.read(db, "metadata");
                    if (!metadataExpected.equals(metadataFound)) {
                      return new RoomOpenHelper.ValidationResult(false, ("metadata(com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata).\n Expected:\n" + metadataExpected + "\n Found:\n" + metadataFound));
                    } else {
                      // This is reached only after all nine comparisons succeed. Success carries
                      // no message, so the null here is expected.
                      return new RoomOpenHelper.ValidationResult(true, null);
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
