/*
 * Captures every argument of GameListSection.GameList and repeats that call when invoked with a
 * Composer, so the same row can be composed again from the same inputs. The first invoke argument
 * supplies the Composer.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

import androidx.compose.foundation.lazy.LazyListState;
import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.d0a;

final class MixListRowComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    /**
     * Held by reference, so a repeated call sees the current state of this same LazyListState
     * object, not a snapshot.
     */
    public final LazyListState lazyListState;
    public final int index;
    public final d0a arrangement;
    public final String title;
    public final long tint;
    public final String label;
    public final ImpressionReporter impressionTracker;
    /**
     * Only this first flag word is altered before being passed on; changedFlags2 goes through
     * exactly as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public MixListRowComposable(kotlinx.collections.immutable.ImmutableList items, LazyListState lazyListState, int index, d0a arrangement, String title, long tint, String label, ImpressionReporter impressionTracker, int changedFlags, int changedFlags2) {
        super(2);
        this.items = items;
        this.lazyListState = lazyListState;
        this.index = index;
        this.arrangement = arrangement;
        this.title = title;
        this.tint = tint;
        this.label = label;
        this.impressionTracker = impressionTracker;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changedFlags is set for the call, so 4 becomes 5 and 5 stays 5.
        GameListSection.GameList(items, lazyListState, index, arrangement, title, tint, label, impressionTracker, composer, changedFlags | 1, changedFlags2);
        return Unit.INSTANCE;
    }
}
