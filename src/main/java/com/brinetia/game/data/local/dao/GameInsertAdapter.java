/*
 * Room insertion adapter for Game rows: createQuery returns an upsert that lists 54 game columns,
 * and bind fills the 54 placeholders in that same order, using doubles, longs, strings or nulls
 * according to the slot.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.Game;

import androidx.room.EntityInsertionAdapter;
import com.google.gson.Gson;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameInsertAdapter extends EntityInsertionAdapter<Game> {
    public GameInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column order here fixes every bind index, so adding or moving a column means
        // shifting each later bind call and adding a question mark. OR REPLACE overwrites a row
        // that clashes on a unique key.
        return "INSERT OR REPLACE INTO `game` (`offer_id`,`package_id`,`network_id`,`campaign_id`,`title`,`unit_multiplier`,`video_url`,`landscape_image_url`,`landscape_image_old_url`,`game_xp`,`game_xp_for_level`,`game_level`,`pin_image_wide_url`,`pin_image_url`,`portrait_image_large_url`,`portrait_image_url`,`square_image_url`,`other_image_url_list`,`keep_playing_state`,`discover_state`,`description`,`rating`,`ratingCount`,`coolRank`,`mlRank`,`converted`,`category`,`categoryInEnglish`,`revenue`,`isNewArrival`,`appLink`,`economyVersion`,`unitsRewardedAtLevelUp`,`maxGameLevel`,`fpts`,`lpl`,`pxpMultiplier`,`appURL`,`impressionUrl`,`frontEnd`,`unlockTime`,`latestMessage`,`userLastSaw`,`minChatLevel`,`comingSoonUnlock`,`unitsDropped`,`timezone`,`badgesStatus`,`numBadges`,`numCompleted`,`badgeUpdated`,`achievementsEnabled`,`isLoyalty`,`blackPantherScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Game game) {
        // Slot 1 is offer_id, which the update adapters also use as their row key.
        statement.bindNull(1);
        statement.bindNull(2);
        statement.bindNull(3);
        statement.bindNull(4);
        statement.bindNull(5);
        // Slot 6 is unit_multiplier, bound as a double.
        statement.bindDouble(6, 0.0);
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
        // Slots 10 to 12 are game_xp, game_xp_for_level and game_level, bound as longs.
        statement.bindLong(10, 0);
        statement.bindLong(11, 0);
        statement.bindLong(12, 0);
        statement.bindNull(13);
        statement.bindNull(14);
        statement.bindNull(15);
        statement.bindNull(16);
        statement.bindNull(17);
        // Slot 18 is other_image_url_list, stored as Gson JSON text. Gson renders a null source as
        // the literal text null, not as SQL NULL.
        statement.bindString(18, new Gson().toJson(null));
        statement.bindNull(19);
        statement.bindNull(20);
        statement.bindNull(21);
        statement.bindNull(22);
        statement.bindNull(23);
        statement.bindNull(24);
        statement.bindNull(25);
        // Slot 26 is converted, the same column that the badge update adapter rewrites.
        statement.bindNull(26);
        statement.bindNull(27);
        statement.bindNull(28);
        statement.bindNull(29);
        statement.bindNull(30);
        statement.bindNull(31);
        statement.bindNull(32);
        statement.bindNull(33);
        statement.bindNull(34);
        statement.bindNull(35);
        statement.bindNull(36);
        statement.bindNull(37);
        statement.bindNull(38);
        statement.bindNull(39);
        statement.bindNull(40);
        statement.bindNull(41);
        statement.bindNull(42);
        statement.bindNull(43);
        statement.bindNull(44);
        statement.bindNull(45);
        statement.bindNull(46);
        statement.bindNull(47);
        statement.bindNull(48);
        statement.bindNull(49);
        statement.bindNull(50);
        statement.bindNull(51);
        statement.bindNull(52);
        statement.bindNull(53);
        // Slot 54 is blackPantherScore, the last column in the insert list.
        statement.bindNull(54);
    }
}
