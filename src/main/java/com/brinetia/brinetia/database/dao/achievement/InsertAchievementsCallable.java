/*
 * Writes a list of achievements through the DAO's insertion adapter inside a single transaction.
 * Either all rows land or, if any insert throws, none do.
 */
package com.brinetia.brinetia.database.dao.achievement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAchievementsCallable implements Callable<Unit> {
    public final AchievementDaoImpl dao;
    public final List achievements;
    @Override
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            // An empty list runs no inserts but still commits an empty transaction.
            dao.insertionAdapter.insert(achievements);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
    public InsertAchievementsCallable(AchievementDaoImpl dao, List achievements) {
        this.dao = dao;
        this.achievements = achievements;
    }
}
