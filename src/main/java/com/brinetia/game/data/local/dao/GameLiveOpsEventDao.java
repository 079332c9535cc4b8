/*
 * DAO for game_liveops_event whose constructor builds its insert and delete statements on the
 * given Room database.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class GameLiveOpsEventDao implements LiveOpsEventDao {
  public GameLiveOpsEventDao(final RoomDatabase __db) {
    new GameLiveOpsEventInsertAdapter(__db);
    new GameLiveOpsEventDeleteAdapter(__db);
  }
}
