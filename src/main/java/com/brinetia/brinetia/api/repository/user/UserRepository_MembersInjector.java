package com.brinetia.brinetia.api.repository.user;

import com.brinetia.brinetia.api.apis.user.UserApi;
import com.brinetia.brinetia.database.dao.user.UserDao;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserApi> userApiProvider;

  public UserRepository_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<UserApi> userApiProvider) {
    this.userDaoProvider = userDaoProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<UserRepository> create(Provider<UserDao> userDaoProvider,
      Provider<UserApi> userApiProvider) {
    return new UserRepository_MembersInjector(userDaoProvider, userApiProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    injectUserDao(instance, userDaoProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.user.UserRepository.userDao")
  public static void injectUserDao(UserRepository instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  @InjectedFieldSignature("com.brinetia.brinetia.api.repository.user.UserRepository.userApi")
  public static void injectUserApi(UserRepository instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
