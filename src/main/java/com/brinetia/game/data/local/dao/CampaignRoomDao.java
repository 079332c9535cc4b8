/*
 * On construction, creates the campaign insert adapter and delete statement over the supplied Room
 * database.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;


public final class CampaignRoomDao implements CampaignDao {

    public CampaignRoomDao(RoomDatabase database) {
        new CampaignInsertAdapter(database);
        new CampaignDeleteStatement(database);
    }
}
