/*
 * Callable of Unit whose call throws instead of producing a value, so it never completes normally.
 */
package com.brinetia.brinetia.database.dao.achievement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UnusedAchievementCallable implements Callable<Unit> {
    // Always fails with a NullPointerException.
    @Override
    public final Unit call() {
        throw null;
    }
}
