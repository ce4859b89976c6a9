package com.elvotia.app_apper_riders_android.presentation.orders;

/**
 * Members-injection entry point: fills the injected fields of an OrdersFragment instance it is
 * given.
 */
public interface OrdersFragment_GeneratedInjector {
  void injectOrdersFragment(OrdersFragment ordersFragment);
}
