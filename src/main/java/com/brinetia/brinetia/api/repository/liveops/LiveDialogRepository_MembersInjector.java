/*
 * Supplies a LiveDialogRepository with its LiveDialogsApi, its only injected member. injectMembers
 * reads one API from the stored provider and passes it to the static injectApi, which assigns the
 * repository's api field.
 */
package com.brinetia.brinetia.api.repository.liveops;

import com.brinetia.brinetia.api.apis.liveops.LiveDialogsApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveDialogRepository_MembersInjector implements MembersInjector<LiveDialogRepository> {
  private final Provider<LiveDialogsApi> apiProvider;

  public LiveDialogRepository_MembersInjector(Provider<LiveDialogsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LiveDialogRepository> create(
      Provider<LiveDialogsApi> apiProvider) {
    return new LiveDialogRepository_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(LiveDialogRepository instance) {
    // get is called afresh on each injection, so whether repositories share an instance is up to
    // the provider.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository.api")
  public static void injectApi(LiveDialogRepository instance, LiveDialogsApi api) {
    instance.api = api;
  }
}
