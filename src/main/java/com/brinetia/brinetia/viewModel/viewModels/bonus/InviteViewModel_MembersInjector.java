/*
 * Fills the referralBoostRepository field of an existing InviteViewModel. create wraps the given
 * provider in a new injector, and injectMembers fetches one value from it and hands it to the
 * static setter. The view model has to be built before injection, so the field is still unset
 * while its constructor runs.
 */
package com.brinetia.brinetia.viewModel.viewModels.bonus;

import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InviteViewModel_MembersInjector implements MembersInjector<InviteViewModel> {
  private final Provider<ReferralBoostRepository> referralBoostRepositoryProvider;

  public InviteViewModel_MembersInjector(
      Provider<ReferralBoostRepository> referralBoostRepositoryProvider) {
    this.referralBoostRepositoryProvider = referralBoostRepositoryProvider;
  }

  public static MembersInjector<InviteViewModel> create(
      Provider<ReferralBoostRepository> referralBoostRepositoryProvider) {
    return new InviteViewModel_MembersInjector(referralBoostRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteViewModel instance) {
    injectReferralBoostRepository(instance, referralBoostRepositoryProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must stay reachable from this same-package
   * class; making it private would stop this assignment from compiling.
   */
  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel.referralBoostRepository")
  public static void injectReferralBoostRepository(InviteViewModel instance,
      ReferralBoostRepository referralBoostRepository) {
    instance.referralBoostRepository = referralBoostRepository;
  }
}
