/*
 * Constructs the navigation insert adapter and delete statement over the Room database passed in.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class NavigationRoomDao implements NavigationDao, MixlistDao {

    public NavigationRoomDao(RoomDatabase database) {
        new NavigationInsertAdapter(database);
        new NavigationDeleteStatement(database);
    }
}
