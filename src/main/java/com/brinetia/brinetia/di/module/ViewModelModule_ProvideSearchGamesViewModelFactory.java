/*
 * Wraps ViewModelModule's provideSearchGamesViewModel method as a Dagger Factory. Each get() call
 * asks the held module for a SearchGamesViewModel and rejects a null result.
 */
package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideSearchGamesViewModelFactory implements Factory<SearchGamesViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideSearchGamesViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchGamesViewModel get() {
    return provideSearchGamesViewModel(module);
  }

  public static ViewModelModule_ProvideSearchGamesViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideSearchGamesViewModelFactory(module);
  }

  /**
   * get() and callers that have no factory both use this. checkNotNullFromProvides throws a
   * NullPointerException when the module method returns null.
   */
  public static SearchGamesViewModel provideSearchGamesViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchGamesViewModel());
  }
}
