/*
 * Reusable Room statement that empties game_liveops_event; the DELETE has no WHERE clause, so
 * every link row is removed.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

class GameLiveOpsEventDeleteAdapter extends SharedSQLiteStatement {
  public GameLiveOpsEventDeleteAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM game_liveops_event";
  }
}
