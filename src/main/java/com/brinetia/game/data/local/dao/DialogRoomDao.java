/*
 * Constructs the dialog insert adapter and the dialog delete statement over the Room database it
 * receives.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class DialogRoomDao implements DialogDao {

    public DialogRoomDao(RoomDatabase database) {
        new DialogInsertAdapter(database);
        new DialogDeleteStatement(database);
    }
}
