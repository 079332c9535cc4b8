package com.brinetia.ui.module.config.ui;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

/**
 * Supplier that reads the setting on every call instead of fixing it at construction.
 */
@ComposeMarker
final class ConfigEnabledState extends FunctionBase<Boolean> implements Function0<Boolean> {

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
