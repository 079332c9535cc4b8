/*
 * A single stateless INSTANCE is kept so that callers needing an empty Function0 can share it
 * instead of allocating a new one each time; invoke only returns Unit.
 */
package com.brinetia.onboarding.view.compose.component.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-op action.
 */
final class PlaceholderAction extends Lambda implements Function0 {
    public static final PlaceholderAction INSTANCE = new PlaceholderAction();

    public PlaceholderAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
