package com.brinetia.mixlist.features.mixlist.presentation.game;

import java.util.Set;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.l65;

/**
 * Shared function that ignores both integer arguments and always returns the same set from l65.
 */
@d6b
final class GameIndexSetProvider extends ci9<Set<? extends Integer>> implements a37<Integer, Integer, Set<? extends Integer>> {
    public static final GameIndexSetProvider INSTANCE = new GameIndexSetProvider();

    public GameIndexSetProvider() {
        super(2);
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        ((Number) o).intValue();
        ((Number) o1).intValue();
        return l65.a;
    }
}
