package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import unnamed.NavigationDao;

/**
 * Navigation DAO built on the insert and delete statements for the same database.
 */
public final class NavigationRoomDao implements NavigationDao {

    public NavigationRoomDao(RoomDatabase database) {
        new NavigationInsertAdapter(database);
        new NavigationDeleteStatement(database);
    }
}
