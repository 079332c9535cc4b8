/*
 * Supplies a DialogRepository with its DialogDao. injectMembers reads one DAO from the stored
 * provider and assigns it through the static injectDao, which writes the field directly.
 */
package com.brinetia.brinetia.api.repository.dialog;

import com.brinetia.brinetia.database.dao.dialog.DialogDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogRepository_MembersInjector implements MembersInjector<DialogRepository> {
  private final Provider<DialogDao> daoProvider;

  public DialogRepository_MembersInjector(Provider<DialogDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<DialogRepository> create(Provider<DialogDao> daoProvider) {
    return new DialogRepository_MembersInjector(daoProvider);
  }

  @Override
  public void injectMembers(DialogRepository instance) {
    injectDao(instance, daoProvider.get());
  }

  // The annotation names the exact field this setter writes. injectDao can be called alone, for
  // example with a test DAO, bypassing the provider.
  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.dialog.DialogRepository.dao")
  public static void injectDao(DialogRepository instance, DialogDao dao) {
    instance.dao = dao;
  }
}
