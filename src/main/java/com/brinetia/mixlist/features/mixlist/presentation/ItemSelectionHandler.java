/*
 * Handles a selected item id by looking it up among the game items of the view model's loaded
 * data. On a match, it emits an ItemSelected event for that item into the view model's refresh
 * flow.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import java.util.Iterator;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MixlistEvent;
import unnamed.MixlistGameItem;
import unnamed.MixlistState;
import kotlin.Unit;
final class ItemSelectionHandler extends Lambda implements Function1 {
    public final MixlistViewModel viewModel;

    public ItemSelectionHandler(MixlistViewModel mixlistViewModel) {
        this.viewModel = mixlistViewModel;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        MixlistViewModel mixlistViewModel = this.viewModel;
        mixlistViewModel.getClass();
        Object value = mixlistViewModel.loadState.getValue();
        // Any state other than Loaded makes the whole call a no-op.
        MixlistState.Loaded loaded = value instanceof MixlistState.Loaded ? (MixlistState.Loaded) value : null;
        if (loaded != null) {
            Iterator it = loaded.data.context.iterator();
            // A linear scan that stops at the first item whose id equals the argument, so with
            // duplicate ids the earliest one wins. When nothing matches, obj2 ends null and no
            // event is sent.
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (Intrinsics.areEqual(((MixlistGameItem) obj2).id, str)) {
                    break;
                }
            }
            MixlistGameItem selectedItem = (MixlistGameItem) obj2;
            if (selectedItem != null) {
                mixlistViewModel.refreshStateFlow.emit(new MixlistEvent.ItemSelected(selectedItem));
            }
        }
        return Unit.INSTANCE;
    }
}
