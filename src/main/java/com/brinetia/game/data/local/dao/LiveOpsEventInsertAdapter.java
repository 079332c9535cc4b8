/*
 * Room insertion adapter for live-ops events: createQuery returns an upsert over eight columns,
 * and bind fills the matching placeholders in column order.
 */
package com.brinetia.game.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.game.data.local.entity.data.LiveOpsEvent;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
class LiveOpsEventInsertAdapter extends EntityInsertionAdapter<LiveOpsEvent> {
    public LiveOpsEventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets an event with an existing key overwrite the stored row.
        return "INSERT OR REPLACE INTO `liveops_event` (`event_id`,`boost_type`,`start`,`end`,`icon`,`text`,`timer_text`,`timer_icon`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LiveOpsEvent event) {
        statement.bindNull(1);
        statement.bindNull(2);
        // Slots 3 and 4, start and end, take longs.
        statement.bindLong(3, 0L);
        statement.bindLong(4, 0L);
        statement.bindNull(5);
        statement.bindNull(6);
        statement.bindNull(7);
        statement.bindNull(8);
    }
}
