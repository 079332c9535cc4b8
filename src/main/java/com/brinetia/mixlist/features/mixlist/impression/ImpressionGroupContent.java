/*
 * Calls ImpressionTracker.TrackImpressions with the list state, key, coroutine scope and content
 * captured at construction whenever it is invoked with a Composer. The int argument is ignored.
 */
package com.brinetia.mixlist.features.mixlist.impression;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class ImpressionGroupContent extends Lambda implements Function2 {
    public final ImpressionTracker host;
    public final LazyListState scope;
    /**
     * Passed through unchanged. Being a boxed Integer, it may be null, and nothing here checks it.
     */
    public final Integer key;
    public final CoroutineScope coroutineScope;
    /**
     * Forwarded to TrackImpressions as is and never invoked here.
     */
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ImpressionGroupContent(ImpressionTracker host, LazyListState lazyListState, Integer num, CoroutineScope coroutineScope, Function2 function2, int changedFlags, int defaultFlags) {
        this.host = host;
        this.scope = lazyListState;
        this.key = num;
        this.coroutineScope = coroutineScope;
        this.content = function2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changedFlags gets bit 0 set, so 2 becomes 3; defaultFlags is forwarded as stored.
        this.host.TrackImpressions(this.scope, this.key, this.coroutineScope, this.content, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
