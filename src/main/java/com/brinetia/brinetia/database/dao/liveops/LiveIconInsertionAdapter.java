/*
 * Writes a LiveIcon into liveIcons with INSERT OR REPLACE, filling six placeholders from the
 * icon's fields in the order of the column list in createQuery. Null text fields and enums become
 * SQL NULL, while start and end are always bound as integers. InsertLiveIconCallable runs it
 * through insertAndReturnId.
 */
package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.RoomDatabase;

import com.brinetia.brinetia.model.models.liveops.LiveIcon;

import androidx.room.EntityInsertionAdapter;
import com.brinetia.brinetia.model.models.liveops.LiveIconPosition;
import com.brinetia.brinetia.model.models.liveops.LiveIconType;
import androidx.sqlite.db.SupportSQLiteStatement;

class LiveIconInsertionAdapter extends EntityInsertionAdapter<LiveIcon> {
    public final LiveOpsEventDaoImpl dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, LiveIcon liveIcon) {
        String typeToString;
        String positionToString;
        // Parameter numbers must match the column order in createQuery: iconId, type, position,
        // start, end, imageUrl.
        if (liveIcon.getIconId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, liveIcon.getIconId());
        }
        if (liveIcon.getType() == null) {
            statement.bindNull(2);
        } else {
            LiveIconType type = liveIcon.getType();
            // The type goes through LiveOpsEventDaoImpl.typeToString, the same conversion
            // DeleteLiveIconsCallable binds, so a delete by type matches rows stored here.
            typeToString = LiveOpsEventDaoImpl.typeToString(type);
            statement.bindString(2, typeToString);
        }
        if (liveIcon.getPosition() == null) {
            statement.bindNull(3);
        } else {
            LiveIconPosition position = liveIcon.getPosition();
            if (position == null) {
                positionToString = null;
            } else {
                // Mixlist is the only position with a stored name; any other value throws
                // IllegalArgumentException and nothing is inserted.
                switch (position) {
                    case Mixlist:
                        positionToString = "Mixlist";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + position);
                }
            }
            statement.bindString(3, positionToString);
        }
        statement.bindLong(4, liveIcon.getStart());
        statement.bindLong(5, liveIcon.getEnd());
        if (liveIcon.getImageUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, liveIcon.getImageUrl());
        }
    }

    public LiveIconInsertionAdapter(LiveOpsEventDaoImpl liveOpsEventDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = liveOpsEventDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `liveIcons` (`iconId`,`type`,`position`,`start`,`end`,`imageUrl`) VALUES (?,?,?,?,?,?)";
    }
}
