/*
 * Captures one configuration change so it can be replayed to every registered listener: each
 * object passed to accept is cast to ConfigListener and handed, together with the service and both
 * configs, to the static notifyListener.
 */
package io.embrace.android.embracesdk;

import java9.util.function.Consumer;

import unnamed.ConsumerUtils;

/**
 * A {@link Consumer} which passes two {@link Config}s to a
 * {@link ConfigListener} through {@link EmbraceConfigService}.
 */
public final class ConfigListenerConsumer implements Consumer {

    public final EmbraceConfigService configService;
    public final Config oldConfig;
    public final Config newConfig;

    public ConfigListenerConsumer(
        EmbraceConfigService configService,
        Config oldConfig,
        Config newConfig) {
        this.configService = configService;
        this.oldConfig = oldConfig;
        this.newConfig = newConfig;
    }

    @Override
    public void accept(Object configListener) {
        // An element that is not a ConfigListener throws ClassCastException here.
        EmbraceConfigService.notifyListener(configService, oldConfig, newConfig, (ConfigListener) configListener);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerUtils.andThen(this, after);
    }
}
