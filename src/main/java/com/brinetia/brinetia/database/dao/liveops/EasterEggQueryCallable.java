package com.brinetia.brinetia.database.dao.liveops;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import java.util.concurrent.Callable;

import com.brinetia.brinetia.model.models.liveops.EggAnimation;
import com.brinetia.brinetia.model.models.liveops.EggPosition;
import com.brinetia.brinetia.model.models.liveops.EggState;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Maps the single row from observeEggs to an EasterEgg, or returns null when the table is empty.
 */
class EasterEggQueryCallable implements Callable {
    public final LiveOpsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EasterEggQueryCallable(LiveOpsDaoImpl liveOpsDaoImpl, RoomSQLiteQuery pooledStatementBindings) {
        this.dao = liveOpsDaoImpl;
        this.statement = pooledStatementBindings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str;
        EggAnimation easterEggAnimation;
        int i;
        EggPosition easterEggPosition;
        EggState easterEggState;
        // Columns are read by position, 0 to 7. They must keep the order of the SELECT list in
        // observeEggs.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            if (query.moveToFirst()) {
                String string = query.isNull(0) ? null : query.getString(0);
                String string2 = query.isNull(1) ? null : query.getString(1);
                String string3 = query.getString(2);
                EggState easterEggState2;
                if (string3 == null) {
                    easterEggState2 = null;
                } else {
                    // These four names must match what stateToString writes. A stored value
                    // outside them throws IllegalArgumentException instead of yielding null.
                    switch (string3) {
                        case "Clicked":
                            easterEggState2 = EggState.Clicked;
                            break;
                        case "Animating":
                            easterEggState2 = EggState.Animating;
                            break;
                        case "Uncollected":
                            easterEggState2 = EggState.Uncollected;
                            break;
                        case "Collected":
                            easterEggState2 = EggState.Collected;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string3);
                    }
                }
                String string4 = query.getString(3);
                EggPosition position;
                if (string4 == null) {
                    position = null;
                } else {
                    // Only "GameDetailsTitle" is accepted. A NULL position maps to null, and any
                    // other text throws.
                    if (!string4.equals("GameDetailsTitle")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string4);
                    }
                    position = EggPosition.GameDetailsTitle;
                }
                int i2 = query.getInt(4);
                String string5 = query.getString(5);
                EggAnimation animation;
                if (string5 == null) {
                    animation = null;
                } else {
                    // Only "Confetti" is accepted. A NULL animation maps to null.
                    if (!string5.equals("Confetti")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string5);
                    }
                    animation = EggAnimation.Confetti;
                }
                if (query.isNull(6)) {
                    // Index 7 is collectedImageUrl, the last column in the SELECT.
                    i = 7;
                    easterEggAnimation = animation;
                    easterEggState = easterEggState2;
                    easterEggPosition = position;
                    str = null;
                } else {
                    easterEggAnimation = animation;
                    i = 7;
                    easterEggState = easterEggState2;
                    easterEggPosition = position;
                    str = query.getString(6);
                }
                return new EasterEgg(string, string2, easterEggState, easterEggPosition, i2, easterEggAnimation, str, query.isNull(i) ? null : query.getString(i));
            }
            // No row, so there is no egg.
            return null;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // The bindings are released here rather than in call, so every run of call can still use
        // them.
        this.statement.release();
    }
}
