/*
 * Supplies OrdersRespository instances to Dagger by taking an OrdersApi from the held provider on
 * each get() and passing it to newInstance, which calls the constructor.
 */
package com.elvotia.app_apper_riders_android.presentation.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRespository_Factory implements Factory<OrdersRespository> {
  private final Provider<OrdersApi> apiProvider;

  public OrdersRespository_Factory(Provider<OrdersApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrdersRespository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * create stores the provider without resolving it, and newInstance skips providers when the
   * caller already has an OrdersApi.
   */
  public static OrdersRespository_Factory create(Provider<OrdersApi> apiProvider) {
    return new OrdersRespository_Factory(apiProvider);
  }

  public static OrdersRespository newInstance(OrdersApi api) {
    return new OrdersRespository(api);
  }
}
