/*
 * Turns the first row of an easterEggs query into an EasterEgg, or returns null when the query has
 * no rows. Columns are read by fixed position 0 to 7. This assumes the order easterEggId, eventId,
 * state, position, goal, animation, imageUrl, collectedImageUrl, which getAnyEgg spells out and
 * the insert adapter writes. getEgg and getAnyEgg both wrap it in a flow, so call runs again after
 * each change to the table.
 */
package com.brinetia.brinetia.database.dao.liveops;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.liveops.EasterEgg;

import java.util.concurrent.Callable;

import com.brinetia.brinetia.model.models.liveops.EggAnimation;
import com.brinetia.brinetia.model.models.liveops.EggPosition;
import com.brinetia.brinetia.model.models.liveops.EggState;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class EasterEggQueryCallable implements Callable {
    public final LiveOpsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EasterEggQueryCallable(LiveOpsDaoImpl liveOpsDaoImpl, RoomSQLiteQuery pooledStatementBindings) {
        this.dao = liveOpsDaoImpl;
        this.statement = pooledStatementBindings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Only the first row is used, which matches the LIMIT 1 in both queries that use this
            // callable.
            if (query.moveToFirst()) {
                String easterEggId = query.isNull(0) ? null : query.getString(0);
                String eventId = query.isNull(1) ? null : query.getString(1);
                String stateText = query.getString(2);
                EggState state;
                if (stateText == null) {
                    state = null;
                } else {
                    // These four names are the ones LiveOpsDaoImpl.stateToString produces; any
                    // other stored text throws IllegalArgumentException, which propagates out of
                    // call.
                    switch (stateText) {
                        case "Clicked":
                            state = EggState.Clicked;
                            break;
                        case "Animating":
                            state = EggState.Animating;
                            break;
                        case "Uncollected":
                            state = EggState.Uncollected;
                            break;
                        case "Collected":
                            state = EggState.Collected;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + stateText);
                    }
                }
                String positionText = query.getString(3);
                EggPosition position;
                if (positionText == null) {
                    position = null;
                } else {
                    // Position and animation each accept one stored name, mirroring the
                    // single-case switches in EasterEggInsertionAdapter.
                    if (!positionText.equals("GameDetailsTitle")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + positionText);
                    }
                    position = EggPosition.GameDetailsTitle;
                }
                // goal is read without a null check, because the insert adapter binds it on every
                // insert.
                int goal = query.getInt(4);
                String animationText = query.getString(5);
                EggAnimation animation;
                if (animationText == null) {
                    animation = null;
                } else {
                    if (!animationText.equals("Confetti")) {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + animationText);
                    }
                    animation = EggAnimation.Confetti;
                }
                String imageUrl = query.isNull(6) ? null : query.getString(6);
                return new EasterEgg(easterEggId, eventId, state, position, goal, animation, imageUrl, query.isNull(7) ? null : query.getString(7));
            }
            return null;
        } finally {
            // The cursor closes on every path, including when an unknown enum name throws.
            query.close();
        }
    }

    /**
     * The pooled query stays bound for the flow's whole life and returns to Room's pool only when
     * this object is collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
