package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Shared no-op handler for a boolean playback event. A null Boolean throws while being unboxed.
 */
@ComposeMarker
final class PlaybackIgnoreLambda extends FunctionBase<Unit> implements Function1<Boolean, Unit> {
    public static final PlaybackIgnoreLambda INSTANCE = new PlaybackIgnoreLambda();

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.a;
    }

    public final void invoke(boolean it) {
    }

    public PlaybackIgnoreLambda() {
        super(1);
    }
}
