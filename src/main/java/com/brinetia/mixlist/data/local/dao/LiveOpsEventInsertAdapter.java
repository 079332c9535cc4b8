/*
 * Binds a LiveOpsEvent's fields to an INSERT OR REPLACE for liveops_event, in the column order
 * given by createQuery.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent;

import unnamed.EntityInsertionAdapter2;
import androidx.sqlite.db.SupportSQLiteStatement;
class LiveOpsEventInsertAdapter extends EntityInsertionAdapter2<LiveOpsEvent> {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row whose unique key already exists is replaced instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `liveops_event` (`event_id`,`boost_type`,`start`,`end`,`icon`,`text`,`timer_text`,`timer_icon`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Passing anything other than a LiveOpsEvent throws ClassCastException.
        LiveOpsEvent liveOpsEvent = (LiveOpsEvent) entity;
        String eventId = liveOpsEvent.eventId;
        // Nullable strings are bound as NULL explicitly. Placeholder numbers 1 to 8 must stay
        // aligned with the column list in createQuery.
        if (eventId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, eventId);
        }
        String boostType = liveOpsEvent.boostType;
        if (boostType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, boostType);
        }
        // start and end are primitive longs, so they are always bound as integers and never as
        // NULL.
        statement.bindLong(3, liveOpsEvent.start);
        statement.bindLong(4, liveOpsEvent.end);
        String icon = liveOpsEvent.icon;
        if (icon == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, icon);
        }
        String text = liveOpsEvent.text;
        if (text == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, text);
        }
        String timerText = liveOpsEvent.timerText;
        if (timerText == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, timerText);
        }
        String timerIcon = liveOpsEvent.timerIcon;
        if (timerIcon == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, timerIcon);
        }
    }

    public LiveOpsEventInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
