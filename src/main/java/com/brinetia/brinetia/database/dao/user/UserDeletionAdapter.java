/*
 * Deletes one user row by uid: Room compiles the DELETE once and calls bind before each run to
 * fill its single placeholder from the entity.
 */
package com.brinetia.brinetia.database.dao.user;

import androidx.room.RoomDatabase;

import com.brinetia.common.model.models.user.BaseUser;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class UserDeletionAdapter extends EntityDeletionOrUpdateAdapter<BaseUser> {
    @Override
    public final void bind(SupportSQLiteStatement statement, BaseUser o) {
        BaseUser user = (BaseUser) o;

        String uid = user.uid;
        // A null uid binds SQL NULL, and because = NULL never matches, no row is deleted.
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
    }

    public UserDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `user` WHERE `uid` = ?";
    }
}
