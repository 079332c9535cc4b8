/*
 * Writes an EasterEgg into the easterEggs table with INSERT OR REPLACE, so a row that conflicts on
 * a unique key is replaced instead of aborting the insert. Room calls bind to fill the eight
 * placeholders in the order of the column list in createQuery. Enum fields are stored as their
 * constant names and null reference fields become SQL NULL. InsertEasterEggCallable drives it
 * through insertAndReturnId.
 */
package com.brinetia.brinetia.database.dao.liveops;

import androidx.room.RoomDatabase;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import com.brinetia.brinetia.model.models.liveops.EggAnimation;
import com.brinetia.brinetia.model.models.liveops.EggPosition;
import com.brinetia.brinetia.model.models.liveops.EggState;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class EasterEggInsertionAdapter extends EntityInsertionAdapter<EasterEgg> {
    public final LiveOpsDaoImpl dao;

    @Override
    public final void bind(SupportSQLiteStatement statement, EasterEgg easterEgg) {
        String stateToString;
        String positionToString;
        String animationToString = null;
        // Parameter numbers start at 1 and must line up with the column list in createQuery;
        // reordering one without the other stores values in the wrong columns.
        if (easterEgg.getEasterEggId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, easterEgg.getEasterEggId());
        }
        if (easterEgg.getEventId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, easterEgg.getEventId());
        }
        if (easterEgg.getState() == null) {
            statement.bindNull(3);
        } else {
            EggState state = easterEgg.getState();
            // State text comes from LiveOpsDaoImpl.stateToString, the same mapping getEggCount
            // uses to filter, and EasterEggQueryCallable reads those four names back.
            stateToString = LiveOpsDaoImpl.stateToString(state);
            statement.bindString(3, stateToString);
        }
        if (easterEgg.getPosition() == null) {
            statement.bindNull(4);
        } else {
            EggPosition position = easterEgg.getPosition();
            if (position == null) {
                positionToString = null;
            } else {
                // Only GameDetailsTitle has a stored form; any other position throws
                // IllegalArgumentException and the insert is abandoned.
                switch (position) {
                    case GameDetailsTitle:
                        positionToString = "GameDetailsTitle";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + position);
                }
            }
            statement.bindString(4, positionToString);
        }
        // goal is bound as a long on every insert, never as NULL.
        statement.bindLong(5, easterEgg.getGoal());
        if (easterEgg.getAnimation() == null) {
            statement.bindNull(6);
        } else {
            EggAnimation animation = easterEgg.getAnimation();
            if (animation != null) {
                // Confetti is the only animation with a stored name; any other value throws, like
                // the position branch above.
                switch (animation) {
                    case Confetti:
                        animationToString = "Confetti";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + animation);
                }
            }
            statement.bindString(6, animationToString);
        }
        if (easterEgg.getImageUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, easterEgg.getImageUrl());
        }
        if (easterEgg.getCollectedImageUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, easterEgg.getCollectedImageUrl());
        }
    }

    public EasterEggInsertionAdapter(LiveOpsDaoImpl liveOpsDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = liveOpsDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `easterEggs` (`easterEggId`,`eventId`,`state`,`position`,`goal`,`animation`,`imageUrl`,`collectedImageUrl`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
