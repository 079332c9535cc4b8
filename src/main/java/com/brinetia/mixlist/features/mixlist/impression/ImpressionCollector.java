/*
 * Turns each emitted list of visible item indices into the indices that are new since the previous
 * emission. It hands those to a callback on a launched coroutine and keeps the full list in shared
 * Compose state for the next comparison.
 */
package com.brinetia.mixlist.features.mixlist.impression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
final class ImpressionCollector implements FlowCollector<List<? extends Integer>> {

    /**
     * Holds the previous emission's list; emit reads it first and overwrites it last.
     */
    public final MutableState impressionState;

    public final Function2 onImpressionsChanged;

    public final CoroutineScope scope;

    public ImpressionCollector(CoroutineScope scope, MutableState impressionState, Function2 onImpressionsChanged) {
        this.scope = scope;
        this.impressionState = impressionState;
        this.onImpressionsChanged = onImpressionsChanged;
    }

    @Override
    public final Object emit(List list, Continuation continuation) {
        Iterable list2 = list;
        Set set = CollectionsKt.toSet((List) this.impressionState.getValue());
        Intrinsics.checkNotNullParameter(list2, "<this>");
        // Example: previous [2, 3, 4] and incoming [3, 4, 5, 6] give the intersection {3, 4}, so
        // the new impressions are [5, 6]. An empty incoming list yields nothing to report.
        Collection collectionIntersect = CollectionsKt.intersect(set, list2);
        // Keep only the indices that were not visible before
        List newImpressions;
        if (collectionIntersect.isEmpty()) {
            newImpressions = CollectionsKt.toList(list2);
        } else {
            ArrayList filtered = new ArrayList<>();
            for (Object index : list2) {
                if (!collectionIntersect.contains(index)) {
                    filtered.add(index);
                }
            }
            newImpressions = filtered;
        }
        // The callback runs on its own coroutine in scope, so emit returns without waiting.
        // Duplicates in the incoming list that were not seen before stay duplicated in the list
        // handed over.
        if (!newImpressions.isEmpty()) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, emitter(newImpressions));
        }
        this.impressionState.setValue(list2);
        return Unit.INSTANCE;
    }

    /** The coroutine that hands the new indices to the callback (ImpressionsEmitter). */
    private Function2<CoroutineScope, Continuation<? super Unit>, Object> emitter(List impressions) {
        return (scope, continuation) -> ImpressionsEmitterKt.emitImpressions(scope, this.onImpressionsChanged, impressions, continuation);
    }
}
