/*
 * Supplies LoginRepository instances to Dagger: get() takes a LoginApi from the held provider and
 * passes it to newInstance, so each get() call builds a new repository.
 */
package com.elvotia.app_apper_riders_android.presentation.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginApi> apiProvider;

  public LoginRepository_Factory(Provider<LoginApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    // The API is resolved on each request, not when the factory is constructed.
    return newInstance(apiProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginApi> apiProvider) {
    return new LoginRepository_Factory(apiProvider);
  }

  public static LoginRepository newInstance(LoginApi api) {
    return new LoginRepository(api);
  }
}
