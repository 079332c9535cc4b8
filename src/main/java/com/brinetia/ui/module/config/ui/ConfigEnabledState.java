/*
 * Zero-argument lambda that reads isDynamicColorEnabled from the captured ThemeConfig on every
 * invocation instead of storing the value.
 */
package com.brinetia.ui.module.config.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigEnabledState extends Lambda implements Function0 {

    public final ThemeConfig settings;

    @Override
    public final Object invoke() {
        return this.settings.isDynamicColorEnabled();
    }

    public ConfigEnabledState(final ThemeConfig themeConfig) {
        super(0);
        this.settings = themeConfig;
    }
}
