/*
 * Calls ImpressionTracker.trackVisibility for the captured list state whenever it is invoked with
 * a Composer. The int argument is read and ignored.
 */
package com.brinetia.mixlist.features.mixlist.impression;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class ImpressionComposableWrapper extends Lambda implements Function2 {
    public final ImpressionTracker host;
    public final LazyListState scope;
    public final int changedFlags;

    public ImpressionComposableWrapper(ImpressionTracker host, LazyListState lazyListState, int changedFlags) {
        this.host = host;
        this.scope = lazyListState;
        this.changedFlags = changedFlags;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Passes the stored flags with bit 0 set, so 4 becomes 5 and 5 stays 5.
        host.trackVisibility(scope, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
