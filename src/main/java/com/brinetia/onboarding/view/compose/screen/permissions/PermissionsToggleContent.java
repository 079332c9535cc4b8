package com.brinetia.onboarding.view.compose.screen.permissions;

import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;
import unnamed.Composer;

/**
 * Restart lambda that re-invokes PermissionsIllustration when its scope recomposes.
 */
@Metadata
final class PermissionsToggleContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final boolean checked;
    public final int changedFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        PermissionsScreenKt.PermissionsIllustration(enabled, checked, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    /**
     * Constructor takes changedFlags first, unlike the field order, so callers must pass arguments
     * in this order.
     */
    public PermissionsToggleContent(int changedFlags, boolean enabled, boolean checked) {
        super(2);
        this.enabled = enabled;
        this.checked = checked;
        this.changedFlags = changedFlags;
    }
}
