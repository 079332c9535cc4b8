/*
 * Room insertion adapter that writes GameLiveOpsEventTable entities into game_liveops_event, one
 * row per insert.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.GameLiveOpsEventTable;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class GameLiveOpsEventInsertAdapter extends EntityInsertionAdapter<GameLiveOpsEventTable> {
  public GameLiveOpsEventInsertAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means inserting a pair whose (game_id, liveops_event_id) key already exists
    // replaces that row rather than failing; placeholder 1 is game_id and 2 is liveops_event_id,
    // in the order of the column list.
    return "INSERT OR REPLACE INTO `game_liveops_event` (`game_id`,`liveops_event_id`) VALUES (?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final GameLiveOpsEventTable entity) {
    statement.bindNull(1);
    statement.bindNull(2);
  }
}
