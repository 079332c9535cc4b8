/*
 * Fills three repository fields of an existing EasterEggViewModel: live icons, dialogs and easter
 * eggs. The injector keeps one provider per field, taken in that order by the constructor and
 * create. Nothing is fetched when the injector is built. Each injectMembers call reads each
 * provider once and hands the values to three static setters, one field each.
 */
package com.brinetia.brinetia.viewModel.viewModels.liveops;

import com.brinetia.brinetia.api.repository.dialog.DialogRepository;
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EasterEggViewModel_MembersInjector implements MembersInjector<EasterEggViewModel> {
  private final Provider<LiveIconRepository> iconRepositoryProvider;

  private final Provider<DialogRepository> dialogRepositoryProvider;

  private final Provider<EasterEggRepository> easterEggRepositoryProvider;

  /**
   * The three parameters have distinct types, so the compiler rejects a misordered call, unlike
   * injectors whose providers share a type.
   */
  public EasterEggViewModel_MembersInjector(
      Provider<LiveIconRepository> iconRepositoryProvider,
      Provider<DialogRepository> dialogRepositoryProvider,
      Provider<EasterEggRepository> easterEggRepositoryProvider) {
    this.iconRepositoryProvider = iconRepositoryProvider;
    this.dialogRepositoryProvider = dialogRepositoryProvider;
    this.easterEggRepositoryProvider = easterEggRepositoryProvider;
  }

  public static MembersInjector<EasterEggViewModel> create(
      Provider<LiveIconRepository> iconRepositoryProvider,
      Provider<DialogRepository> dialogRepositoryProvider,
      Provider<EasterEggRepository> easterEggRepositoryProvider) {
    return new EasterEggViewModel_MembersInjector(iconRepositoryProvider, dialogRepositoryProvider, easterEggRepositoryProvider);
  }

  @Override
  public void injectMembers(EasterEggViewModel instance) {
    // Providers are read one at a time, in field order. If one fails, the fields set before it
    // keep their values.
    injectIconRepository(instance, iconRepositoryProvider.get());
    injectDialogRepository(instance, dialogRepositoryProvider.get());
    injectEasterEggRepository(instance, easterEggRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel.iconRepository")
  public static void injectIconRepository(EasterEggViewModel instance,
      LiveIconRepository iconRepository) {
    instance.iconRepository = iconRepository;
  }

  /**
   * Assigns with no null check, so a null from dialogRepositoryProvider becomes the field's value.
   */
  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel.dialogRepository")
  public static void injectDialogRepository(EasterEggViewModel instance,
      DialogRepository dialogRepository) {
    instance.dialogRepository = dialogRepository;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel.easterEggRepository")
  public static void injectEasterEggRepository(EasterEggViewModel instance,
      EasterEggRepository easterEggRepository) {
    instance.easterEggRepository = easterEggRepository;
  }
}
