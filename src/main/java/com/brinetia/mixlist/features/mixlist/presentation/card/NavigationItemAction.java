/*
 * Click callback that starts a NavigationClickLogger coroutine in the view model's viewModelScope,
 * then calls the navigator with the item's destination. launch returns without waiting, so
 * navigation does not wait for that coroutine. The coroutine is tied to the view model's scope,
 * not to the screen that handled the click.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.NavigationItem;
import unnamed.NavigationViewModel;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

final class NavigationItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final NavigationViewModel viewModel;
    public final NavigationItem navigationItem;

    @Override
    public final Unit invoke() {
        NavigationViewModel viewModel = this.viewModel;
        NavigationItem navigationItem = this.navigationItem;
        viewModel.getClass();
        // A null item fails here, before either the coroutine or the navigation starts.
        Intrinsics.checkNotNullParameter(navigationItem, "navigationItem");
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NavigationClickLogger(viewModel, navigationItem, null));
        viewModel.navigator.navigate(navigationItem.destination);
        return Unit.INSTANCE;
    }

    public NavigationItemAction(NavigationViewModel model, NavigationItem item) {
        super(0);
        viewModel = model;
        navigationItem = item;
    }
}
