/*
 * Zero-argument supplier that reads config.value each time it is called. Callers get the game's
 * value at call time, not at construction time.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import unnamed.Game;
import kotlin.jvm.internal.Lambda;
final class ConfigValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final Game config;

    @Override
    public final Object invoke() {
        return config.value;
    }

    public ConfigValueSupplier(Game game) {
        super(0);
        config = game;
    }
}
