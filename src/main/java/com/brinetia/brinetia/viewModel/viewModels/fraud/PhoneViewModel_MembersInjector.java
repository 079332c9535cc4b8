/*
 * Fills three fields of an existing PhoneViewModel: a reward repository and two coroutine
 * dispatchers. The two dispatcher providers share one type and differ only by the IoDispatcher and
 * MainDispatcher qualifiers on their setters. injectMembers takes one value from each provider and
 * passes it to the matching static setter in a fixed order.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud;

import com.brinetia.brinetia.api.repository.reward.RewardRepository;
import com.brinetia.brinetia.di.module.IoDispatcher;
import com.brinetia.brinetia.di.module.MainDispatcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PhoneViewModel_MembersInjector implements MembersInjector<PhoneViewModel> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Both dispatcher parameters are Provider<CoroutineDispatcher>, so the compiler cannot catch
   * them being swapped; callers must pass the IO provider second and the main provider third.
   */
  public PhoneViewModel_MembersInjector(Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<PhoneViewModel> create(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PhoneViewModel_MembersInjector(rewardRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(PhoneViewModel instance) {
    // Runs in order: repository, IO dispatcher, main dispatcher. If a provider throws, the fields
    // set before it stay set and the later ones stay unset.
    injectRewardRepository(instance, rewardRepositoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel.rewardRepository")
  public static void injectRewardRepository(PhoneViewModel instance,
      RewardRepository rewardRepository) {
    instance.rewardRepository = rewardRepository;
  }

  /**
   * The qualifier marks which dispatcher binding this setter expects; the assignment itself
   * accepts any CoroutineDispatcher.
   */
  @IoDispatcher
  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel.ioDispatcher")
  public static void injectIoDispatcher(PhoneViewModel instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @MainDispatcher
  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel.mainDispatcher")
  public static void injectMainDispatcher(PhoneViewModel instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
