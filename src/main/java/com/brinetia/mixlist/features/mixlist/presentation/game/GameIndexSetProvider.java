/*
 * Shared two-argument function that unboxes both integer arguments and returns l65.a whatever
 * their values are. A null or non-Number argument fails during unboxing, before anything is
 * returned.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.l65;

final class GameIndexSetProvider extends Lambda<Set<? extends Integer>> implements Function2 {
    public static final GameIndexSetProvider INSTANCE = new GameIndexSetProvider();

    public GameIndexSetProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o).intValue();
        ((Number) o1).intValue();
        // The result never depends on the arguments, so every call returns the same l65.a object.
        return l65.a;
    }
}
