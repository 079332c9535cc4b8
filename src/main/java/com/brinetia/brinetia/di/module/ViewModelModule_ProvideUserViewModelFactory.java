/*
 * Adapts ViewModelModule's provideUserViewModel, which yields a GameRoomViewModel, to a Dagger
 * Factory. get() delegates to the static helper below, using the module given at construction.
 */
package com.brinetia.brinetia.di.module;

import com.brinetia.brinetia.viewModel.GameRoomViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideUserViewModelFactory implements Factory<GameRoomViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideUserViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public GameRoomViewModel get() {
    return provideUserViewModel(module);
  }

  public static ViewModelModule_ProvideUserViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideUserViewModelFactory(module);
  }

  /**
   * A null from the module method ends in a NullPointerException and is never returned to the
   * caller.
   */
  public static GameRoomViewModel provideUserViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserViewModel());
  }
}
