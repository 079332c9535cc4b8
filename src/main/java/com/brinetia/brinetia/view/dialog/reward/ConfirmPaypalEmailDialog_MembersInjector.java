/*
 * Sets the userRepository field of a ConfirmPaypalEmailDialog from a stored UserRepository
 * provider. The dialog has to exist before injectMembers runs, because the injector only assigns
 * the field and never creates the dialog.
 */
package com.brinetia.brinetia.view.dialog.reward;

import com.brinetia.brinetia.api.repository.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConfirmPaypalEmailDialog_MembersInjector implements MembersInjector<ConfirmPaypalEmailDialog> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ConfirmPaypalEmailDialog_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ConfirmPaypalEmailDialog> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ConfirmPaypalEmailDialog_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ConfirmPaypalEmailDialog instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog.userRepository")
  public static void injectUserRepository(ConfirmPaypalEmailDialog instance,
      UserRepository userRepository) {
    // This is a plain field assignment with no checks. The field must be visible in this package,
    // and a later call overwrites the value.
    instance.userRepository = userRepository;
  }
}
