/*
 * Supplies a LiveIconRepository with a LiveIconDao. The provider given to the constructor or to
 * create is queried in injectMembers, and the static injectDao writes the result to the
 * repository's dao field.
 */
package com.brinetia.brinetia.api.repository.liveops;

import com.brinetia.brinetia.database.dao.liveops.LiveIconDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveIconRepository_MembersInjector implements MembersInjector<LiveIconRepository> {
  private final Provider<LiveIconDao> daoProvider;

  public LiveIconRepository_MembersInjector(Provider<LiveIconDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<LiveIconRepository> create(Provider<LiveIconDao> daoProvider) {
    return new LiveIconRepository_MembersInjector(daoProvider);
  }

  @Override
  public void injectMembers(LiveIconRepository instance) {
    injectDao(instance, daoProvider.get());
  }

  // injectDao can be used on its own to set the field without any provider. The annotation names
  // the exact field it writes.
  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.liveops.LiveIconRepository.dao")
  public static void injectDao(LiveIconRepository instance, LiveIconDao dao) {
    instance.dao = dao;
  }
}
