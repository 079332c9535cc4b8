package com.brinetia.brinetia.database.dao.liveops;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import java.util.concurrent.Callable;

import unnamed.EasterEggAnimation;
import unnamed.EasterEggPosition;
import unnamed.EasterEggState;
import unnamed.MigrationHelper;
import unnamed.PooledStatementBindings;

/**
 * Maps the single row from observeEggs to an EasterEgg, or returns null when the table is empty.
 */
class EasterEggQueryCallable implements Callable {
    public final LiveOpsDaoImpl dao;
    public final PooledStatementBindings statement;

    public EasterEggQueryCallable(LiveOpsDaoImpl liveOpsDaoImpl, PooledStatementBindings pooledStatementBindings) {
        this.dao = liveOpsDaoImpl;
        this.statement = pooledStatementBindings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str;
        EasterEggAnimation easterEggAnimation;
        int i;
        EasterEggPosition easterEggPosition;
        EasterEggState easterEggState;
        // Columns are read by position, 0 to 7. They must keep the order of the SELECT list in
        // observeEggs.
        Cursor query = MigrationHelper.query(this.dao.__db, this.statement, false);
        try {
            if (query.moveToFirst()) {
                String string = query.isNull(0) ? null : query.getString(0);
                String string2 = query.isNull(1) ? null : query.getString(1);
                String string3 = query.getString(2);
                EasterEggState easterEggState2;
                if (string3 == null) {
                    easterEggState2 = null;
                } else {
                    // These four names must match what stateToString writes. A stored value
                    // outside them throws IllegalArgumentException instead of yielding null.
                    switch (string3) {
                        case "Clicked":
                            easterEggState2 = EasterEggState.Clicked;
                            break;
                        case "Animating":
                            easterEggState2 = EasterEggState.Animating;
                            break;
                        case "Uncollected":
                            easterEggState2 = EasterEggState.Uncollected;
                            break;
                        case "Collected":
                            easterEggState2 = EasterEggState.Collected;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string3);
                    }
                }
                String string4 = query.getString(3);
                EasterEggPosition position;
                if (string4 == null) {
                    position = null;
                } else {
                    // Only "GameDetailsTitle" is accepted. A NULL position maps to null, and any
                    // other text throws.
                    if (!string4.equals("GameDetailsTitle")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string4);
                    }
                    position = EasterEggPosition.GameDetailsTitle;
                }
                int i2 = query.getInt(4);
                String string5 = query.getString(5);
                EasterEggAnimation animation;
                if (string5 == null) {
                    animation = null;
                } else {
                    // Only "Confetti" is accepted. A NULL animation maps to null.
                    if (!string5.equals("Confetti")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string5);
                    }
                    animation = EasterEggAnimation.Confetti;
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
